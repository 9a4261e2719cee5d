/*
 * Holds one unit entry as three strings (an id, a name and a weightage), stored exactly as given
 * with no parsing or lookup.
 */
package fert.goi.dbt.SalesOfFertilizer.SaleToFarmer;

public class SetDataUnits
{
    private String unitIdd;
    private String unitName;
    private String unitWeightage;


    /**
     * Fields start as empty strings so getters on a fresh instance return "" rather than null.
     */
    public SetDataUnits() {
        this.unitIdd = "";
        this.unitName = "";
        this.unitWeightage = "";

    }

    public SetDataUnits(String unitIdd, String unitName, String unitWeightage) {
        this.unitIdd = unitIdd;
        this.unitName = unitName;
        this.unitWeightage = unitWeightage;
    }

    public String getUnitIdd() {
        return unitIdd;
    }

    public void setUnitIdd(String unitIdd) {
        this.unitIdd = unitIdd;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getUnitWeightage() {
        return unitWeightage;
    }

    public void setUnitWeightage(String unitWeightage) {
        this.unitWeightage = unitWeightage;
    }
}
