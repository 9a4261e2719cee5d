/*
 * Holds one cancellable order as plain strings for the cancel-order list. Its isSelect flag is "Y"
 * or "N", set by the adapter's row checkbox, and is how callers tell which orders were chosen.
 */
package fert.goi.dbt.RBKmodule.CancelOrder;

public class SetDataCancelOrder {

    private String sNo;
    private String orderId;
    private  String buyerName;
    private String orderDate;
    private String rid;
    private String isSelect;
    private String txnId;
    private String productCount;

    /**
     * Leaves every field null. A null isSelect shows as an unchecked box, because the adapter only
     * treats "Y" as selected.
     */
    public SetDataCancelOrder(){}

    /**
     * Every argument is a String and is stored as given, with no parsing or checks, so the
     * argument order must match the field order.
     */
    public SetDataCancelOrder(String sNo, String orderId, String buyerName, String orderDate, String rid, String isSelect, String txnId, String productCount){
        this.sNo = sNo;
        this.orderId = orderId;
        this.buyerName = buyerName;
        this.orderDate = orderDate;
        this.rid = rid;
        this.isSelect = isSelect;
        this.txnId = txnId;
        this.productCount = productCount;
    }

    public String getsNo() {
        return sNo;
    }

    public void setsNo(String sNo) {
        this.sNo = sNo;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    /**
     * The adapter compares this value with "Y" ignoring case, so "y" also counts as selected, and
     * any other value, including null, counts as not selected.
     */
    public String getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(String isSelect) {
        this.isSelect = isSelect;
    }

    public String getTxnId() {
        return txnId;
    }

    public void setTxnId(String txnId) {
        this.txnId = txnId;
    }

    public String getProductCount() {
        return productCount;
    }

    public void setProductCount(String productCount) {
        this.productCount = productCount;
    }
}
