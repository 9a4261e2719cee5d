/*
 * Holds one row of the stock report as strings, filled field by field from the server JSON. The
 * adapter displays it, and the activity serializes it into the print intents. Every field starts
 * as "", so a key missing from the response leaves an empty string rather than null. The total is
 * not stored but computed from ob and recvd on each call.
 */
package fert.goi.dbt.Report.StockToday;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Serializable so that a list of rows can travel as an intent extra. With no serialVersionUID
 * declared, the default id derived from the class structure is used.
 */
public class SetDataStockTodayReport  implements Serializable
{
    private String retailerName = "";
    private String companyName = "";
    private String plantName = "";
    private String productName = "";

    /**
     * recvd, sold, cb and ob keep the quantities as the server sent them. Only ob and recvd are
     * parsed, and only inside getTotal.
     */
    private String recvd = "";
    private String sold = "";
    private String cb = "";
    private String ob = "";
    private String stockDate = "";
    private String month = "";
    private String year = "";
    private String state = "";
    private String isPos = "";
    private String fromDate = "";
    private String toDate = "";

    /**
     * The activity uses this constructor and then calls a setter for each key present in the JSON.
     */
    public SetDataStockTodayReport()
    {
    }

    /**
     * Stores each argument as given, including null, unlike the "" defaults kept by the
     * no-argument path.
     */
    public SetDataStockTodayReport(String retailerName, String companyName, String plantName, String productName, String recvd, String sold, String cb, String ob, String stockDate, String month, String year, String state, String isPos, String fromDate, String toDate)
    {
        this.retailerName = retailerName;
        this.companyName = companyName;
        this.plantName = plantName;
        this.productName = productName;
        this.recvd = recvd;
        this.sold = sold;
        this.cb = cb;
        this.ob = ob;
        this.stockDate = stockDate;
        this.month = month;
        this.year = year;
        this.state = state;
        this.isPos = isPos;
        this.fromDate = fromDate;
        this.toDate = toDate;
    }

    public String getRetailerName() {
        return retailerName;
    }

    public void setRetailerName(String retailerName) {
        this.retailerName = retailerName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getPlantName() {
        return plantName;
    }

    public void setPlantName(String plantName) {
        this.plantName = plantName;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getRecvd() {
        return recvd;
    }

    public void setRecvd(String recvd) {
        this.recvd = recvd;
    }

    /**
     * The total quantity of the row: opening balance plus received, e.g. "9.000" and "2.000" give
     * "11.000". It is "" when either of them is not a number.
     */
    public String getTotal() {
        try {
            // BigDecimal keeps the larger scale of the two operands: "3.5" plus "2.25" gives
            // "5.75", and "1" plus "2.000" gives "3.000". toPlainString avoids exponent notation.
            return new BigDecimal(ob).add(new BigDecimal(recvd)).toPlainString();
        } catch (NumberFormatException e) {
            return "";
        }
    }

    public String getSold() {
        return sold;
    }

    public void setSold(String sold) {
        this.sold = sold;
    }

    /**
     * The closing balance is returned as received, and nothing checks it against ob, recvd and
     * sold.
     */
    public String getCb() {
        return cb;
    }

    public void setCb(String cb) {
        this.cb = cb;
    }

    public String getOb() {
        return ob;
    }

    public void setOb(String ob) {
        this.ob = ob;
    }

    public String getStockDate() {
        return stockDate;
    }

    public void setStockDate(String stockDate) {
        this.stockDate = stockDate;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getIsPos() {
        return isPos;
    }

    public void setIsPos(String isPos) {
        this.isPos = isPos;
    }

    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }
}
