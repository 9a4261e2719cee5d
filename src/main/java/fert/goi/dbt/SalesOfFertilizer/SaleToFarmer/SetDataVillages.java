/*
 * Holds one village entry as three strings (an id, an English name and the id of its
 * sub-district), stored exactly as given.
 */
package fert.goi.dbt.SalesOfFertilizer.SaleToFarmer;

public class SetDataVillages
{
    private String villageId;
    private String villageNameInEnglish;
    private String subDistrictId;

    /**
     * Each field starts as an empty string, so a fresh instance returns "" rather than null from
     * its getters.
     */
    public SetDataVillages() {
        this.villageId = "";
        this.villageNameInEnglish = "";
        this.subDistrictId = "";
    }

    /**
     * No argument is checked, so null or empty values pass straight through to the getters.
     */
    public SetDataVillages(String villageId, String villageNameInEnglish, String subDistrictId) {
        this.villageId = villageId;
        this.villageNameInEnglish = villageNameInEnglish;
        this.subDistrictId = subDistrictId;
    }

    public String getVillageId() {
        return villageId;
    }

    public void setVillageId(String villageId) {
        this.villageId = villageId;
    }

    public String getVillageNameInEnglish() {
        return villageNameInEnglish;
    }

    public void setVillageNameInEnglish(String villageNameInEnglish) {
        this.villageNameInEnglish = villageNameInEnglish;
    }

    public String getSubDistrictId() {
        return subDistrictId;
    }

    public void setSubDistrictId(String subDistrictId) {
        this.subDistrictId = subDistrictId;
    }
}
