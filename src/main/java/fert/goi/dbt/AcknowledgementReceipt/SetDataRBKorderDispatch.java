/*
 * Holds one order dispatch record as ten plain String fields. They are filled either by the
 * ten-argument constructor or by the empty constructor followed by setters, and read back through
 * matching getters. Nothing is parsed, checked or converted, so null and empty values are stored
 * and returned exactly as given.
 */
package fert.goi.dbt.AcknowledgementReceipt;

public class SetDataRBKorderDispatch {

    /**
     * Leaves every field null until a setter is called, so callers must set each field they later
     * read.
     */
    public SetDataRBKorderDispatch(){}

    /**
     * All ten parameters are Strings, so two swapped arguments at a call site still compile and
     * land silently in the wrong fields; keep call sites in this parameter order.
     */
    public SetDataRBKorderDispatch(String buyerName, String dispatchAcknowledgmentTimeStamp, String dispatchTimeStamp, String isSelect, String orderDate, String orderId, String sNo, String shopUserName, String txnStatus, String villageName) {
        this.buyerName = buyerName;
        this.dispatchAcknowledgmentTimeStamp = dispatchAcknowledgmentTimeStamp;
        this.dispatchTimeStamp = dispatchTimeStamp;
        this.isSelect = isSelect;
        this.orderDate = orderDate;
        this.orderId = orderId;
        this.sNo = sNo;
        this.shopUserName = shopUserName;
        this.txnStatus = txnStatus;
        this.villageName = villageName;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public String getDispatchAcknowledgmentTimeStamp() {
        return dispatchAcknowledgmentTimeStamp;
    }

    public void setDispatchAcknowledgmentTimeStamp(String dispatchAcknowledgmentTimeStamp) {
        this.dispatchAcknowledgmentTimeStamp = dispatchAcknowledgmentTimeStamp;
    }

    public String getDispatchTimeStamp() {
        return dispatchTimeStamp;
    }

    public void setDispatchTimeStamp(String dispatchTimeStamp) {
        this.dispatchTimeStamp = dispatchTimeStamp;
    }

    /**
     * The selection flag is stored as text; no conversion to a boolean happens here.
     */
    public String getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(String isSelect) {
        this.isSelect = isSelect;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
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

    public String getTxnStatus() {
        return txnStatus;
    }

    public void setTxnStatus(String txnStatus) {
        this.txnStatus = txnStatus;
    }

    public String getVillageName() {
        return villageName;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }

    /**
     * All ten fields share one declaration and stay mutable; the timestamps and order date are
     * kept as unparsed strings.
     */
    private String buyerName,dispatchAcknowledgmentTimeStamp,dispatchTimeStamp,isSelect,orderDate,orderId,sNo,shopUserName,txnStatus,villageName;
}
