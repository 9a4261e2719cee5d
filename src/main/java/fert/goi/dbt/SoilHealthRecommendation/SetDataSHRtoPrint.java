/*
 * Holds one soil-health recommendation for printing as twenty-four strings. These cover sample and
 * crop identifiers, a unit name, crop and variety names, and two combinations of three
 * fertilizers, each with name, dose and requirement. Nothing is computed or checked: the
 * constructors and setters store values as given and the getters return them unchanged.
 * Serializable needs nothing more because every field is a String.
 */
package fert.goi.dbt.SoilHealthRecommendation;

import java.io.Serializable;

public class SetDataSHRtoPrint  implements Serializable
{
    /**
     * SampleNo and Sample_id are separate fields, and neither is derived from the other here.
     */
    private String SampleNo;
    private String Sample_id;
    private String CropDetails_id;
    /**
     * Kept as plain text next to the requirement fields, and nothing in this class combines them.
     */
    private String UnitNameAcres;

    private String Crop_Name;
    private String Variety_Name;
    /**
     * Each first-combination fertilizer has a fixed triple (name, Mod_dose and requirement),
     * repeated for Fert1 to Fert3. The second combination below uses the identical pattern.
     */
    private String Comb1_Fert1_name;
    private String Comb1_Fert1_Mod_dose;
    private String Comb1_Fert1_requirement;
    private String Comb1_Fert2_name;
    private String Comb1_Fert2_Mod_dose;
    private String Comb1_Fert2_requirement;
    private String Comb1_Fert3_name;
    private String Comb1_Fert3_Mod_dose;
    private String Comb1_Fert3_requirement;

    /**
     * No field records how many fertilizers a combination has, so a caller sees an unused slot
     * only as an empty or null name.
     */
    private String Comb2_Fert1_name;
    private String Comb2_Fert1_Mod_dose;
    private String Comb2_Fert1_requirement;
    private String Comb2_Fert2_name;
    private String Comb2_Fert2_Mod_dose;
    private String Comb2_Fert2_requirement;
    private String Comb2_Fert3_name;
    private String Comb2_Fert3_Mod_dose;
    private String Comb2_Fert3_requirement;

    /**
     * Sets all twenty-four fields to empty strings, so any getter on a fresh instance returns ""
     * rather than null.
     */
    public SetDataSHRtoPrint() {
        this.SampleNo = "";
        this.Sample_id = "";
        this.CropDetails_id = "";
        this.UnitNameAcres = "";

        this.Crop_Name = "";
        this.Variety_Name = "";
        this.Comb1_Fert1_name = "";
        this.Comb1_Fert1_Mod_dose = "";
        this.Comb1_Fert1_requirement = "";
        this.Comb1_Fert2_name = "";
        this.Comb1_Fert2_Mod_dose = "";
        this.Comb1_Fert2_requirement = "";
        this.Comb1_Fert3_name = "";
        this.Comb1_Fert3_Mod_dose = "";
        this.Comb1_Fert3_requirement = "";

        this.Comb2_Fert1_name = "";
        this.Comb2_Fert1_Mod_dose = "";
        this.Comb2_Fert1_requirement = "";
        this.Comb2_Fert2_name = "";
        this.Comb2_Fert2_Mod_dose = "";
        this.Comb2_Fert2_requirement = "";
        this.Comb2_Fert3_name = "";
        this.Comb2_Fert3_Mod_dose = "";
        this.Comb2_Fert3_requirement = "";
    }

    /**
     * Takes twenty-four Strings in field-declaration order. These are the four sample, crop-detail
     * and unit fields, then crop and variety, then Comb1 Fert1 to Fert3 and Comb2 Fert1 to Fert3,
     * each as name, Mod_dose and requirement. Swapped arguments still compile, so callers must
     * match this order exactly.
     */
    public SetDataSHRtoPrint(String sampleNo, String sample_id, String cropDetails_id, String unitNameAcres, String crop_Name, String variety_Name, String comb1_Fert1_name, String comb1_Fert1_Mod_dose, String comb1_Fert1_requirement, String comb1_Fert2_name, String comb1_Fert2_Mod_dose, String comb1_Fert2_requirement, String comb1_Fert3_name, String comb1_Fert3_Mod_dose, String comb1_Fert3_requirement, String comb2_Fert1_name, String comb2_Fert1_Mod_dose, String comb2_Fert1_requirement, String comb2_Fert2_name, String comb2_Fert2_Mod_dose, String comb2_Fert2_requirement, String comb2_Fert3_name, String comb2_Fert3_Mod_dose, String comb2_Fert3_requirement) {
        this.SampleNo = sampleNo;
        this.Sample_id = sample_id;
        this.CropDetails_id = cropDetails_id;
        this.UnitNameAcres = unitNameAcres;

        // Crop and variety names come after the identifiers and before the Comb1 fields, matching
        // their parameter positions.
        this.Crop_Name = crop_Name;
        this.Variety_Name = variety_Name;
        this.Comb1_Fert1_name = comb1_Fert1_name;
        this.Comb1_Fert1_Mod_dose = comb1_Fert1_Mod_dose;
        this.Comb1_Fert1_requirement = comb1_Fert1_requirement;
        this.Comb1_Fert2_name = comb1_Fert2_name;
        this.Comb1_Fert2_Mod_dose = comb1_Fert2_Mod_dose;
        this.Comb1_Fert2_requirement = comb1_Fert2_requirement;
        this.Comb1_Fert3_name = comb1_Fert3_name;
        this.Comb1_Fert3_Mod_dose = comb1_Fert3_Mod_dose;
        this.Comb1_Fert3_requirement = comb1_Fert3_requirement;

        // Comb2 assignments start at the sixteenth parameter, after the nine Comb1 values.
        this.Comb2_Fert1_name = comb2_Fert1_name;
        this.Comb2_Fert1_Mod_dose = comb2_Fert1_Mod_dose;
        this.Comb2_Fert1_requirement = comb2_Fert1_requirement;
        this.Comb2_Fert2_name = comb2_Fert2_name;
        this.Comb2_Fert2_Mod_dose = comb2_Fert2_Mod_dose;
        this.Comb2_Fert2_requirement = comb2_Fert2_requirement;
        this.Comb2_Fert3_name = comb2_Fert3_name;
        this.Comb2_Fert3_Mod_dose = comb2_Fert3_Mod_dose;
        this.Comb2_Fert3_requirement = comb2_Fert3_requirement;
    }

    /**
     * Getters return the stored reference unchanged, with no trimming or parsing.
     */
    public String getSampleNo() {
        return SampleNo;
    }

    /**
     * The field name starts with a capital and the parameter with a lowercase letter, so the bare
     * name on the left is the field. Every setter in this class depends on that case difference,
     * and a parameter renamed to match the field would assign to itself.
     */
    public void setSampleNo(String sampleNo) {
        SampleNo = sampleNo;
    }

    public String getSample_id() {
        return Sample_id;
    }

    public void setSample_id(String sample_id) {
        Sample_id = sample_id;
    }

    public String getCropDetails_id() {
        return CropDetails_id;
    }

    public void setCropDetails_id(String cropDetails_id) {
        CropDetails_id = cropDetails_id;
    }

    public String getUnitNameAcres() {
        return UnitNameAcres;
    }

    public void setUnitNameAcres(String unitNameAcres) {
        UnitNameAcres = unitNameAcres;
    }

    public String getCrop_Name() {
        return Crop_Name;
    }

    public void setCrop_Name(String crop_Name) {
        Crop_Name = crop_Name;
    }

    public String getVariety_Name() {
        return Variety_Name;
    }

    public void setVariety_Name(String variety_Name) {
        Variety_Name = variety_Name;
    }

    /**
     * The Comb1 accessors follow the field triples in order, with one getter and setter each for
     * name, Mod_dose and requirement.
     */
    public String getComb1_Fert1_name() {
        return Comb1_Fert1_name;
    }

    public void setComb1_Fert1_name(String comb1_Fert1_name) {
        Comb1_Fert1_name = comb1_Fert1_name;
    }

    /**
     * Returns the dose exactly as stored, so arithmetic on it needs parsing and a plan for the
     * empty default.
     */
    public String getComb1_Fert1_Mod_dose() {
        return Comb1_Fert1_Mod_dose;
    }

    public void setComb1_Fert1_Mod_dose(String comb1_Fert1_Mod_dose) {
        Comb1_Fert1_Mod_dose = comb1_Fert1_Mod_dose;
    }

    public String getComb1_Fert1_requirement() {
        return Comb1_Fert1_requirement;
    }

    public void setComb1_Fert1_requirement(String comb1_Fert1_requirement) {
        Comb1_Fert1_requirement = comb1_Fert1_requirement;
    }

    public String getComb1_Fert2_name() {
        return Comb1_Fert2_name;
    }

    public void setComb1_Fert2_name(String comb1_Fert2_name) {
        Comb1_Fert2_name = comb1_Fert2_name;
    }

    public String getComb1_Fert2_Mod_dose() {
        return Comb1_Fert2_Mod_dose;
    }

    public void setComb1_Fert2_Mod_dose(String comb1_Fert2_Mod_dose) {
        Comb1_Fert2_Mod_dose = comb1_Fert2_Mod_dose;
    }

    public String getComb1_Fert2_requirement() {
        return Comb1_Fert2_requirement;
    }

    public void setComb1_Fert2_requirement(String comb1_Fert2_requirement) {
        Comb1_Fert2_requirement = comb1_Fert2_requirement;
    }

    public String getComb1_Fert3_name() {
        return Comb1_Fert3_name;
    }

    public void setComb1_Fert3_name(String comb1_Fert3_name) {
        Comb1_Fert3_name = comb1_Fert3_name;
    }

    public String getComb1_Fert3_Mod_dose() {
        return Comb1_Fert3_Mod_dose;
    }

    public void setComb1_Fert3_Mod_dose(String comb1_Fert3_Mod_dose) {
        Comb1_Fert3_Mod_dose = comb1_Fert3_Mod_dose;
    }

    public String getComb1_Fert3_requirement() {
        return Comb1_Fert3_requirement;
    }

    public void setComb1_Fert3_requirement(String comb1_Fert3_requirement) {
        Comb1_Fert3_requirement = comb1_Fert3_requirement;
    }

    /**
     * The Comb2 accessors mirror the Comb1 set. A new slot would need its three fields, default
     * values in the no-argument constructor, parameters in the full one, and six accessors.
     */
    public String getComb2_Fert1_name() {
        return Comb2_Fert1_name;
    }

    public void setComb2_Fert1_name(String comb2_Fert1_name) {
        Comb2_Fert1_name = comb2_Fert1_name;
    }

    public String getComb2_Fert1_Mod_dose() {
        return Comb2_Fert1_Mod_dose;
    }

    public void setComb2_Fert1_Mod_dose(String comb2_Fert1_Mod_dose) {
        Comb2_Fert1_Mod_dose = comb2_Fert1_Mod_dose;
    }

    public String getComb2_Fert1_requirement() {
        return Comb2_Fert1_requirement;
    }

    public void setComb2_Fert1_requirement(String comb2_Fert1_requirement) {
        Comb2_Fert1_requirement = comb2_Fert1_requirement;
    }

    public String getComb2_Fert2_name() {
        return Comb2_Fert2_name;
    }

    public void setComb2_Fert2_name(String comb2_Fert2_name) {
        Comb2_Fert2_name = comb2_Fert2_name;
    }

    public String getComb2_Fert2_Mod_dose() {
        return Comb2_Fert2_Mod_dose;
    }

    public void setComb2_Fert2_Mod_dose(String comb2_Fert2_Mod_dose) {
        Comb2_Fert2_Mod_dose = comb2_Fert2_Mod_dose;
    }

    public String getComb2_Fert2_requirement() {
        return Comb2_Fert2_requirement;
    }

    /**
     * Setters accept null without complaint and replace the empty default, so a getter can return
     * null after one.
     */
    public void setComb2_Fert2_requirement(String comb2_Fert2_requirement) {
        Comb2_Fert2_requirement = comb2_Fert2_requirement;
    }

    public String getComb2_Fert3_name() {
        return Comb2_Fert3_name;
    }

    public void setComb2_Fert3_name(String comb2_Fert3_name) {
        Comb2_Fert3_name = comb2_Fert3_name;
    }

    public String getComb2_Fert3_Mod_dose() {
        return Comb2_Fert3_Mod_dose;
    }

    public void setComb2_Fert3_Mod_dose(String comb2_Fert3_Mod_dose) {
        Comb2_Fert3_Mod_dose = comb2_Fert3_Mod_dose;
    }

    /**
     * No equals, hashCode or toString is defined here, so two instances holding equal text compare
     * as different objects.
     */
    public String getComb2_Fert3_requirement() {
        return Comb2_Fert3_requirement;
    }

    public void setComb2_Fert3_requirement(String comb2_Fert3_requirement) {
        Comb2_Fert3_requirement = comb2_Fert3_requirement;
    }

}
