package fert.goi.dbt.RBKmodule.ConfirmationOfDelivery;

/**
 * Plain holder for one product line of an order. Every field is a String, and the no-argument
 * constructor leaves each one null.
 */
public class SetDataConfirmationOfDelivery {

    private String productName;
    private String plantName;
    private String unitName;
    private String qty;
    private String price;
    private String amount;


    public SetDataConfirmationOfDelivery() {
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getPlantName() {
        return plantName;
    }

    public void setPlantName(String plantName) {
        this.plantName = plantName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
