/*
 * Serializable holder for one QR record, with every field kept as a string: application id and its
 * last eight characters, booking date, product name, quantity, unit and an error message. The
 * no-argument constructor sets all seven fields to "", and the other sets them all at once.
 */
package fert.goi.dbt.Bookings;

import java.io.Serializable;

public class SetDataQR implements Serializable {

    private String applicationId, bookingDate, errorMsg, productName, quantity, unitName,
            last8AppID;;

    /**
     * All fields start as "", so a getter called before its setter returns an empty string, not
     * null.
     */
    public SetDataQR() {
        applicationId = "";
        bookingDate = "";
        errorMsg = "";
        productName = "";
        quantity = "";
        unitName = "";
        last8AppID= "";
    }

    public SetDataQR(String applicationId, String bookingDate, String errorMsg, String productName,
                     String quantity, String unitName, String last8AppID) {
        this.applicationId = applicationId;
        this.bookingDate = bookingDate;
        this.errorMsg = errorMsg;
        this.productName = productName;
        this.quantity = quantity;
        this.unitName = unitName;
        this.last8AppID = last8AppID;
    }

    public String getApplicationId() {
        return applicationId;
    }
    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public String getBookingDate() {
        return bookingDate;
    }
    public void setBookingDate(String bookingDate) {
        this.bookingDate = bookingDate;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getProductName() {
        return productName;
    }
    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getQuantity() {
        return quantity;
    }
    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getUnitName() {
        return unitName;
    }
    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }
    /**
     * last8AppID is set on its own and is never computed from applicationId.
     */
    public String getLast8AppID() {
        return last8AppID;
    }
    public void setLast8AppID(String last8AppID) {
        this.last8AppID = last8AppID;
    }

}
