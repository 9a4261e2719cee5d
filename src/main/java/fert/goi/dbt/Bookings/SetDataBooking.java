/*
 * Serializable holder for one booking product line, with every field kept as a string. The
 * no-argument constructor starts all fields at "", and the response parser then fills only the
 * keys that are present. bookingId holds the full application id, which BookingsActivity uses to
 * remove duplicate rows, and last8AppID holds its last eight characters, which BookingAdapter
 * shows and matches on. The other constructor sets all nine fields at once.
 */
package fert.goi.dbt.Bookings;

import java.io.Serializable;

public class SetDataBooking implements Serializable {

    private String bookingId, plantShortName, productName, unitName, quantity, dateOfBookings, status,
            qrExpired, last8AppID;

    /**
     * Every field starts as "" rather than null. Because of this, status.equalsIgnoreCase and
     * getLast8AppID().equals in BookingAdapter still work when a JSON key was missing.
     */
    public SetDataBooking() {
        this.bookingId = "";
        this.plantShortName = "";
        this.productName = "";
        this.unitName = "";
        this.quantity = "";
        this.dateOfBookings = "";
        this.status = "";
        this.qrExpired = "";
        this.last8AppID = "";
    }

    public SetDataBooking(String bookingId, String plantShortName, String productName, String unitName,
                          String quantity, String dateOfBookings, String status, String qrExpired,
                          String last8AppID) {
        this.bookingId = bookingId;
        this.plantShortName = plantShortName;
        this.productName = productName;
        this.unitName = unitName;
        this.quantity = quantity;
        this.dateOfBookings = dateOfBookings;
        this.status = status;
        this.qrExpired = qrExpired;
        this.last8AppID = last8AppID;
    }

    /**
     * Stays "" unless the full id has at least eight characters, so every short id shows and
     * matches as the same empty string.
     */
    public String getLast8AppID() {
        return last8AppID;
    }

    public void setLast8AppID(String last8AppID) {
        this.last8AppID = last8AppID;
    }    public String getQrExpired() {
        return qrExpired;
    }
    public void setQrExpired(String qrExpired) {
        this.qrExpired = qrExpired;
    }

    public String getDateOfBookings() {
        return dateOfBookings;
    }
    public void setDateOfBookings(String dateOfBookings) {
        this.dateOfBookings = dateOfBookings;
    }

    public String getStatus() {
        return status;
    }
    public void setStatus(String status) {
        this.status = status;
    }

    public String getBookingId() {
        return bookingId;
    }
    /**
     * The full id, compared exactly when distinct rows are built. Lines with equal ids count as
     * one booking.
     */
    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public String getPlantShortName() {
        return plantShortName;
    }
    public void setPlantShortName(String plantShortName) {
        this.plantShortName = plantShortName;
    }



    public String getProductName() {
        return productName;
    }
    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getUnitName() {
        return unitName;
    }
    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getQuantity() {
        return quantity;
    }
    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }
}
