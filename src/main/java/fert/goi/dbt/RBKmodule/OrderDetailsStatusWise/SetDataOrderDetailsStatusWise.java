/*
 * Holds one row of the status-wise order list as eight strings.
 * CustomOrderDetailsStatusWiseAdapter reads each getter to fill a row, shows
 * deliverCancelTimeStamp in its date column, and uses orderId for both the masked display and the
 * details request.
 */
package fert.goi.dbt.RBKmodule.OrderDetailsStatusWise;

public class SetDataOrderDetailsStatusWise {

    private String sNo;
    private String shopUserName;
    private String villageName;
    private String orderId;
    private String txnStatus;
    private String buyerName;
    private String orderDate;
    /**
     * The adapter shows this in the row's date column. It is returned unchanged, with no parsing
     * as a date.
     */
    private String deliverCancelTimeStamp;


    /**
     * Starts every field as an empty string, so a row shown before its setters run gets empty text
     * from its getters rather than null.
     */
    public SetDataOrderDetailsStatusWise() {
        sNo = "";
        shopUserName = "";
        villageName = "";
        orderId = "";
        txnStatus = "";
        buyerName = "";
        orderDate = "";
        deliverCancelTimeStamp = "";
    }


    /**
     * All eight parameters are Strings taken in the same order as the fields above, so a swapped
     * argument is not caught at compile time.
     */
    public SetDataOrderDetailsStatusWise(String sNo, String shopUserName, String villageName, String orderId, String txnStatus, String buyerName, String orderDate, String deliverCancelTimeStamp) {
        this.sNo = sNo;
        this.shopUserName = shopUserName;
        this.villageName = villageName;
        this.orderId = orderId;
        this.txnStatus = txnStatus;
        this.buyerName = buyerName;
        this.orderDate = orderDate;
        this.deliverCancelTimeStamp = deliverCancelTimeStamp;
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

    public String getDeliverCancelTimeStamp() {
        return deliverCancelTimeStamp;
    }

    public void setDeliverCancelTimeStamp(String deliverCancelTimeStamp) {
        this.deliverCancelTimeStamp = deliverCancelTimeStamp;
    }
}
