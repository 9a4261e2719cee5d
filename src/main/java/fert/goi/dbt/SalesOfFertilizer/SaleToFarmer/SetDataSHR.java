/*
 * Carries one record of text values: sample and crop identifiers, a unit, crop and variety names,
 * and two fertilizer combinations of three fertilizers each, with a name, a dose and a requirement
 * for each fertilizer. Both constructors leave every field non-null unless a null is passed in.
 * The class only stores and returns values, with no checks. Implementing Serializable lets a whole
 * record be put into an Intent extra or a Bundle.
 */
package fert.goi.dbt.SalesOfFertilizer.SaleToFarmer;

import java.io.Serializable;

public class SetDataSHR implements Serializable {


        /**
         * SampleNo through Variety_Name describe the sample and its crop; they are set by either
         * constructor or by the setters.
         */
        private String SampleNo;
        private String Sample_id;
        private String CropDetails_id;
        private String UnitNameAcres;
        private String Crop_Name;
        private String Variety_Name;
        /**
         * In the CombX_FertY_ fields, X picks combination 1 or 2 and Y the fertilizer slot 1 to 3,
         * giving six slots that each hold a name, a dose and a requirement.
         */
        private String Comb1_Fert1_name;
        private String Comb1_Fert1_Mod_dose;
        /**
         * Requirement fields start as "" in their declarations, both constructors assign "" again,
         * and no constructor parameter sets them.
         */
        private String Comb1_Fert1_requirement="";
        private String Comb1_Fert2_name;
        private String Comb1_Fert2_Mod_dose;
        private String Comb1_Fert2_requirement="";
        private String Comb1_Fert3_name;
        private String Comb1_Fert3_Mod_dose;
        private String Comb1_Fert3_requirement="";
        private String Comb2_Fert1_name;
        private String Comb2_Fert1_Mod_dose;
        private String Comb2_Fert1_requirement="";
        private String Comb2_Fert2_name;
        private String Comb2_Fert2_Mod_dose;
        private String Comb2_Fert2_requirement="";
        private String Comb2_Fert3_name;
        private String Comb2_Fert3_Mod_dose;
        private String Comb2_Fert3_requirement="";




    /**
     * Sets all 24 fields to "", so getters return "" rather than null until a setter stores
     * something else.
     */
    public SetDataSHR() {
        SampleNo = "";
        Sample_id = "";
        CropDetails_id = "";
        UnitNameAcres = "";
        Crop_Name = "";
        Variety_Name = "";
        Comb1_Fert1_name = "";
        Comb1_Fert1_Mod_dose = "";
        Comb1_Fert1_requirement = "";
        Comb1_Fert2_name = "";
        Comb1_Fert2_Mod_dose = "";
        Comb1_Fert2_requirement = "";
        Comb1_Fert3_name = "";
        Comb1_Fert3_Mod_dose = "";
        Comb1_Fert3_requirement = "";
        Comb2_Fert1_name = "";
        Comb2_Fert1_Mod_dose = "";
        Comb2_Fert1_requirement = "";
        Comb2_Fert2_name = "";
        Comb2_Fert2_Mod_dose = "";
        Comb2_Fert2_requirement = "";
        Comb2_Fert3_name = "";
        Comb2_Fert3_Mod_dose = "";
        Comb2_Fert3_requirement = "";
    }

    /**
     * Parameter order is the six descriptive values, then the name and dose of fertilizers 1, 2
     * and 3 of combination 1 in turn, then the same for combination 2: the 7th and 8th arguments
     * become Comb1_Fert1_name and Comb1_Fert1_Mod_dose, and the 13th becomes Comb2_Fert1_name.
     * Because every parameter is a String, swapping two of them still compiles.
     */
    public SetDataSHR(String sampleNo, String sample_id, String cropDetails_id, String unitNameAcres, String crop_Name,
                      String variety_Name, String comb1_Fert1_name, String comb1_Fert1_Mod_dose, String comb1_Fert2_name,
                      String comb1_Fert2_Mod_dose, String comb1_Fert3_name, String comb1_Fert3_Mod_dose,
                      String comb2_Fert1_name, String comb2_Fert1_Mod_dose, String comb2_Fert2_name,
                      String comb2_Fert2_Mod_dose, String comb2_Fert3_name, String comb2_Fert3_Mod_dose) {
        // The requirements are reset to "" before the arguments are stored, so this constructor
        // never leaves them null.
        Comb1_Fert1_requirement="";
        Comb1_Fert2_requirement="";
        Comb1_Fert3_requirement="";
        Comb2_Fert1_requirement="";
        Comb2_Fert2_requirement="";
        Comb2_Fert3_requirement="";



        // Arguments are stored as passed, null included; nothing is trimmed or validated.
        SampleNo = sampleNo;
        Sample_id = sample_id;
        CropDetails_id = cropDetails_id;
        UnitNameAcres = unitNameAcres;
        Crop_Name = crop_Name;
        Variety_Name = variety_Name;
        Comb1_Fert1_name = comb1_Fert1_name;
        Comb1_Fert1_Mod_dose = comb1_Fert1_Mod_dose;
        Comb1_Fert2_name = comb1_Fert2_name;
        Comb1_Fert2_Mod_dose = comb1_Fert2_Mod_dose;
        Comb1_Fert3_name = comb1_Fert3_name;
        Comb1_Fert3_Mod_dose = comb1_Fert3_Mod_dose;
        Comb2_Fert1_name = comb2_Fert1_name;
        Comb2_Fert1_Mod_dose = comb2_Fert1_Mod_dose;
        Comb2_Fert2_name = comb2_Fert2_name;
        Comb2_Fert2_Mod_dose = comb2_Fert2_Mod_dose;
        Comb2_Fert3_name = comb2_Fert3_name;
        Comb2_Fert3_Mod_dose = comb2_Fert3_Mod_dose;
    }

    /**
     * Each getter returns its field as stored, and each setter replaces it without any check.
     */
    public String getSampleNo() {
        return SampleNo;
    }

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
     * These accessors read and write the name and dose of each slot in combination 1, in slot
     * order 1 to 3.
     */
    public String getComb1_Fert1_name() {
        return Comb1_Fert1_name;
    }

    public void setComb1_Fert1_name(String comb1_Fert1_name) {
        Comb1_Fert1_name = comb1_Fert1_name;
    }

    public String getComb1_Fert1_Mod_dose() {
        return Comb1_Fert1_Mod_dose;
    }

    public void setComb1_Fert1_Mod_dose(String comb1_Fert1_Mod_dose) {
        Comb1_Fert1_Mod_dose = comb1_Fert1_Mod_dose;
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

    /**
     * Combination 2 follows the same pattern as combination 1, slot by slot.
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

    public String getComb2_Fert3_name() {
        return Comb2_Fert3_name;
    }

    public void setComb2_Fert3_name(String comb2_Fert3_name) {
        Comb2_Fert3_name = comb2_Fert3_name;
    }

    /**
     * A setter given null makes the matching getter return null from then on, unlike the "" the
     * constructors set.
     */
    public String getComb2_Fert3_Mod_dose() {
        return Comb2_Fert3_Mod_dose;
    }

    public void setComb2_Fert3_Mod_dose(String comb2_Fert3_Mod_dose) {
        Comb2_Fert3_Mod_dose = comb2_Fert3_Mod_dose;
    }
}
