/*
 * Carries one entered sale line as eight strings and stores each value exactly as supplied.
 * Nothing is parsed or computed, so quantity, price, amount and subsidy stay whatever text the
 * caller passed.
 */
package fert.goi.dbt.SalesOfFertilizer.SaleToFarmer;

import java.io.Serializable;

/**
 * Default Java serialization covers the whole object because every field is a String.
 */
public class SetDataSaleEntered  implements Serializable
{
    private String plantName;
    private String saleQty;
    private String saleQtyWithUnit;
    private String UnitPrice;
    private String amountRs;
    private String UnitId;
    private String Subsidy;
    private String UnitWeightage;

    /**
     * Every field starts as an empty string rather than null, so getters on a fresh instance
     * return "" instead of null.
     */
    public SetDataSaleEntered() {
        this.plantName = "";
        this.saleQty = "";
        this.saleQtyWithUnit= "";
        this.UnitPrice= "";
        this.amountRs= "";
        this.UnitId= "";
        this.Subsidy= "";
        this.UnitWeightage= "";
    }

    /**
     * All eight parameters are Strings taken by position in field order, so two swapped arguments
     * still compile.
     */
    public SetDataSaleEntered(String plantName, String saleQty, String saleQtyWithUnit, String unitPrice, String amountRs, String unitId, String subsidy, String unitWeightage) {
        this.plantName = plantName;
        this.saleQty = saleQty;
        this.saleQtyWithUnit = saleQtyWithUnit;
        this.UnitPrice = unitPrice;
        this.amountRs = amountRs;
        this.UnitId = unitId;
        this.Subsidy = subsidy;
        this.UnitWeightage = unitWeightage;
    }

    public String getPlantName() {
        return plantName;
    }

    public void setPlantName(String plantName) {
        this.plantName = plantName;
    }

    public String getSaleQty() {
        return saleQty;
    }

    public void setSaleQty(String saleQty) {
        this.saleQty = saleQty;
    }

    public String getSaleQtyWithUnit() {
        return saleQtyWithUnit;
    }

    public void setSaleQtyWithUnit(String saleQtyWithUnit) {
        this.saleQtyWithUnit = saleQtyWithUnit;
    }

    public String getUnitPrice() {
        return UnitPrice;
    }

    /**
     * The field and parameter differ only in the case of the first letter, so the bare name on the
     * left is the field. The setters for UnitId, Subsidy and UnitWeightage rely on the same
     * difference.
     */
    public void setUnitPrice(String unitPrice) {
        UnitPrice = unitPrice;
    }

    public String getAmountRs() {
        return amountRs;
    }

    public void setAmountRs(String amountRs) {
        this.amountRs = amountRs;
    }

    public String getUnitId() {
        return UnitId;
    }

    public void setUnitId(String unitId) {
        UnitId = unitId;
    }

    public String getSubsidy() {
        return Subsidy;
    }

    public void setSubsidy(String subsidy) {
        Subsidy = subsidy;
    }

    public String getUnitWeightage() {
        return UnitWeightage;
    }

    public void setUnitWeightage(String unitWeightage) {
        UnitWeightage = unitWeightage;
    }
}
