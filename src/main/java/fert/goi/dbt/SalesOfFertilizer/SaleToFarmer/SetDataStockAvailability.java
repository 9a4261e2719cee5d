/*
 * Holds one stock-availability row as fourteen strings. The constructors and setters store values
 * as given, and no field is derived from any other, including the combined plant-and-product
 * field.
 */
package fert.goi.dbt.SalesOfFertilizer.SaleToFarmer;

public class SetDataStockAvailability
{
    private String companyId;
    private String companyShortName;
    private String mrp;
    private String plantId;
    private String plantShortName;
    private String productId;
    private String productName;
    private String retailerId;
    private String sNo;
    /**
     * stock and stockInMT are kept side by side as separate text, and this class does not convert
     * either one from the other.
     */
    private String stock;
    private String stockInMT;
    private String subsidyAmount;
    private String timestamp;
    /**
     * This class does not fill it from plantShortName and productName. A caller must set it, and
     * changing either part later leaves it as it was.
     */
    private String plantShortNamePLUSproductName;

    /**
     * Sets thirteen fields to empty strings but leaves plantShortNamePLUSproductName null. Its
     * getter returns null on an instance built this way until the setter is called.
     */
    public SetDataStockAvailability() {
        this.companyId = "";
        this.companyShortName = "";
        this.mrp = "";
        this.plantId = "";
        this.plantShortName = "";
        this.productId = "";
        this.productName = "";
        this.retailerId = "";
        this.sNo = "";
        this.stock = "";
        this.stockInMT = "";
        this.subsidyAmount = "";
        this.timestamp = "";
    }

    /**
     * Takes all fourteen values as positional Strings in field-declaration order. The compiler
     * cannot catch two swapped arguments, such as stock and stockInMT.
     */
    public SetDataStockAvailability(String companyId, String companyShortName, String mrp, String plantId, String plantShortName, String productId, String productName, String retailerId, String sNo, String stock, String stockInMT, String subsidyAmount, String timestamp, String plantShortNamePLUSproductName) {
        this.companyId = companyId;
        this.companyShortName = companyShortName;
        this.mrp = mrp;
        this.plantId = plantId;
        this.plantShortName = plantShortName;
        this.productId = productId;
        this.productName = productName;
        this.retailerId = retailerId;
        this.sNo = sNo;
        this.stock = stock;
        this.stockInMT = stockInMT;
        this.subsidyAmount = subsidyAmount;
        this.timestamp = timestamp;
        this.plantShortNamePLUSproductName = plantShortNamePLUSproductName;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyShortName() {
        return companyShortName;
    }

    public void setCompanyShortName(String companyShortName) {
        this.companyShortName = companyShortName;
    }

    public String getMrp() {
        return mrp;
    }

    public void setMrp(String mrp) {
        this.mrp = mrp;
    }

    public String getPlantId() {
        return plantId;
    }

    public void setPlantId(String plantId) {
        this.plantId = plantId;
    }

    public String getPlantShortName() {
        return plantShortName;
    }

    public void setPlantShortName(String plantShortName) {
        this.plantShortName = plantShortName;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getRetailerId() {
        return retailerId;
    }

    public void setRetailerId(String retailerId) {
        this.retailerId = retailerId;
    }

    /**
     * The accessor names keep the field's lowercase s, giving getsNo and setsNo, and callers must
     * use this exact spelling.
     */
    public String getsNo() {
        return sNo;
    }

    public void setsNo(String sNo) {
        this.sNo = sNo;
    }

    /**
     * Returns the stock text unchanged. A caller doing arithmetic must parse it and handle the
     * empty string the default constructor leaves.
     */
    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getStockInMT() {
        return stockInMT;
    }

    public void setStockInMT(String stockInMT) {
        this.stockInMT = stockInMT;
    }

    public String getSubsidyAmount() {
        return subsidyAmount;
    }

    public void setSubsidyAmount(String subsidyAmount) {
        this.subsidyAmount = subsidyAmount;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Like getsNo, this pair keeps the field's lowercase first letter after get and set, so the
     * names are getplantShortNamePLUSproductName and setplantShortNamePLUSproductName.
     */
    public String getplantShortNamePLUSproductName() {
        return plantShortNamePLUSproductName;
    }

    public void setplantShortNamePLUSproductName(String plantShortNamePLUSproductName)
    {
        this.plantShortNamePLUSproductName = plantShortNamePLUSproductName;

    }
}
