/*
 * Holds one order-acknowledgment row as ten plain strings, with a full constructor and a getter
 * and setter for each field. Nothing is parsed or checked, so dates, timestamps and the selection
 * flag keep whatever text the caller passes in.
 */
package fert.goi.dbt.RBKmodule.OrderAcknowledgment;

public class SetDataRBKorderAck {

    private String sNo;
    private String shopUserName;
    private String villageName;
    private String orderId;
    private String txnStatus;
    private String buyerName;
    private String orderDate;
    /**
     * The selection flag is stored as text rather than a boolean, so its meaning depends entirely
     * on the strings callers choose to store.
     */
    private String isSelect;
    private String dispatchTimeStamp;
    private String dispatchAcknowledgmentTimeStamp;

    /**
     * Leaves every field null, unlike the no-argument constructor of the status-wise row class.
     * Callers that read a getter before setting it get null, not an empty string.
     */
    public SetDataRBKorderAck() {
    }

    /**
     * All arguments are positional Strings, so swapping two of them still compiles. The order is
     * serial number, shop user, village, order id, status, buyer, order date, selection flag,
     * dispatch time and acknowledgment time.
     */
    public SetDataRBKorderAck(String sNo, String shopUserName, String villageName, String orderId, String txnStatus, String buyerName, String orderDate, String isSelect, String dispatchTimeStamp, String dispatchAcknowledgmentTimeStamp) {
        this.sNo = sNo;
        this.shopUserName = shopUserName;
        this.villageName = villageName;
        this.orderId = orderId;
        this.txnStatus = txnStatus;
        this.buyerName = buyerName;
        this.orderDate = orderDate;
        this.isSelect = isSelect;
        this.dispatchTimeStamp = dispatchTimeStamp;
        this.dispatchAcknowledgmentTimeStamp = dispatchAcknowledgmentTimeStamp;
    }

    public String getsNo() {
        return sNo;
    }

    public void setsNo(String sNo) {
        this.sNo = sNo;
    }

    public String getShopUserName() {
        return shopUserName;
    }

    public void setShopUserName(String shopUserName) {
        this.shopUserName = shopUserName;
    }

    public String getVillageName() {
        return villageName;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getTxnStatus() {
        return txnStatus;
    }

    public void setTxnStatus(String txnStatus) {
        this.txnStatus = txnStatus;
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

    public String getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(String isSelect) {
        this.isSelect = isSelect;
    }

    public String getDispatchTimeStamp() {
        return dispatchTimeStamp;
    }

    public void setDispatchTimeStamp(String dispatchTimeStamp) {
        this.dispatchTimeStamp = dispatchTimeStamp;
    }

    public String getDispatchAcknowledgmentTimeStamp() {
        return dispatchAcknowledgmentTimeStamp;
    }

    public void setDispatchAcknowledgmentTimeStamp(String dispatchAcknowledgmentTimeStamp) {
        this.dispatchAcknowledgmentTimeStamp = dispatchAcknowledgmentTimeStamp;
    }

}
