/*
 * Plain holder for one sub-district: its id, its name and the districtId of the district it falls
 * under. Each field is "" until set, so an unset getter returns an empty string.
 */
package fert.goi.dbt.SalesOfFertilizer.SaleToFarmer;

/**
 * A sub-district with its name and the districtId it belongs to.
 */
public class SetDataSubDistricts {

    private String subDistrictId = "";
    private String subDistrictName = "";
    private String districtId = "";

    public String getSubDistrictId() {
        return subDistrictId;
    }

    public void setSubDistrictId(String subDistrictId) {
        this.subDistrictId = subDistrictId;
    }

    public String getSubDistrictName() {
        return subDistrictName;
    }

    public void setSubDistrictName(String subDistrictName) {
        this.subDistrictName = subDistrictName;
    }

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }
}
