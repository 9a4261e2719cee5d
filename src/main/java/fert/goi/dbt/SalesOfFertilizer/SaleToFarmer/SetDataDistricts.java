/*
 * Plain holder for one district row: its id, name, LGD district id and parent stateId. Each field
 * starts as "", so an unset field reads as an empty string rather than null.
 */
package fert.goi.dbt.SalesOfFertilizer.SaleToFarmer;

/**
 * A district with its name, its LGD id and the stateId it belongs to.
 */
public class SetDataDistricts {

    private String districtId = "";
    private String districtName = "";
    private String stateId = "";
    private String lgdDistrictId = "";

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public String getLgdDistrictId() {
        return lgdDistrictId;
    }

    public void setLgdDistrictId(String lgdDistrictId) {
        this.lgdDistrictId = lgdDistrictId;
    }
}
