/*
 * Holds one duplicate-bill record as plain strings: invoice, buyer, product, quantity, price,
 * amount, subsidy, sale-type and payment details. The class only stores values and does no
 * parsing, formatting or checking. Data enters through the 21-argument constructor or through the
 * setters, and leaves through the matching getters. Every field is a String and the class
 * implements Serializable, so a whole record can be written and read with standard Java
 * serialization.
 */
package fert.goi.dbt.DuplicateBill;

import java.io.Serializable;

/**
 * Each getter returns exactly what was last stored: an empty string after the no-argument
 * constructor, or the argument as given, which may be null.
 */
public class SetDataDuplicateBill implements Serializable {
    /**
     * Every field starts as "" rather than null, so a record built with the no-argument
     * constructor reads back empty strings until a setter fills it.
     */
    private String invoiceDate = "";
    private String invoiceTime = "";
    private String invoiceNumber = "";
    private String retailerId = "";
    private String buyerName = "";
    private String buyerAadharNo = "";
    private String buyerAddress = "";
    private String plantShortName = "";
    private String productName = "";
    private String unitName = "";
    /**
     * Quantity, price and amount are kept as text and never related here, so nothing checks that
     * amount matches quantity times price.
     */
    private String quantity = "";
    private String price = "";
    private String amount = "";
    /**
     * The unit id is stored separately from the unit name, and no code here keeps the two
     * consistent.
     */
    private String unitId = "";
    private String subsidyPaid = "";
    private String otherIdType = "";
    private String saleTypeId = "";
    private String saleType = "";
    private String gstin = "";
    private String paymentType = "";
    /**
     * This is the only capitalised field, and getSaleQtyWithUnit and setSaleQtyWithUnit read and
     * write it directly.
     */
    private String SaleQtyWithUnit = "";


    /**
     * Leaves all 21 fields at their "" defaults, giving a blank record that the setters fill one
     * by one.
     */
    public SetDataDuplicateBill() {

    }

    /**
     * Arguments are assigned in declaration order without trimming or null checks, so passing null
     * for any argument replaces that field's "" default with null.
     */
    public SetDataDuplicateBill(String invoiceDate, String invoiceTime, String invoiceNumber, String retailerId, String buyerName, String buyerAadharNo, String buyerAddress, String plantShortName, String productName, String unitName, String quantity, String price, String amount, String unitId, String subsidyPaid, String otherIdType, String saleTypeId, String saleType, String gstin, String paymentType, String saleQtyWithUnit) {
        this.invoiceDate = invoiceDate;
        this.invoiceTime = invoiceTime;
        this.invoiceNumber = invoiceNumber;
        this.retailerId = retailerId;
        this.buyerName = buyerName;
        this.buyerAadharNo = buyerAadharNo;
        this.buyerAddress = buyerAddress;
        this.plantShortName = plantShortName;
        this.productName = productName;
        this.unitName = unitName;
        this.quantity = quantity;
        this.price = price;
        this.amount = amount;
        this.unitId = unitId;
        this.subsidyPaid = subsidyPaid;
        this.otherIdType = otherIdType;
        this.saleTypeId = saleTypeId;
        this.saleType = saleType;
        this.gstin = gstin;
        this.paymentType = paymentType;
        // No "this." is needed because the field's capital S makes its name differ from the
        // parameter; renaming the parameter to match would turn this into a self-assignment and
        // leave the field unset.
        SaleQtyWithUnit = saleQtyWithUnit;
    }

    public String getInvoiceDate() {
        return invoiceDate;
    }

    public void setInvoiceDate(String invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public String getInvoiceTime() {
        return invoiceTime;
    }

    public void setInvoiceTime(String invoiceTime) {
        this.invoiceTime = invoiceTime;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public String getRetailerId() {
        return retailerId;
    }

    public void setRetailerId(String retailerId) {
        this.retailerId = retailerId;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public String getBuyerAadharNo() {
        return buyerAadharNo;
    }

    public void setBuyerAadharNo(String buyerAadharNo) {
        this.buyerAadharNo = buyerAadharNo;
    }

    public String getBuyerAddress() {
        return buyerAddress;
    }

    public void setBuyerAddress(String buyerAddress) {
        this.buyerAddress = buyerAddress;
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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getSubsidyPaid() {
        return subsidyPaid;
    }

    public void setSubsidyPaid(String subsidyPaid) {
        this.subsidyPaid = subsidyPaid;
    }

    public String getOtherIdType() {
        return otherIdType;
    }

    public void setOtherIdType(String otherIdType) {
        this.otherIdType = otherIdType;
    }

    public String getSaleTypeId() {
        return saleTypeId;
    }

    public void setSaleTypeId(String saleTypeId) {
        this.saleTypeId = saleTypeId;
    }

    public String getSaleType() {
        return saleType;
    }

    public void setSaleType(String saleType) {
        this.saleType = saleType;
    }

    public String getGstin() {
        return gstin;
    }

    public void setGstin(String gstin) {
        this.gstin = gstin;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getSaleQtyWithUnit() {
        return SaleQtyWithUnit;
    }

    public void setSaleQtyWithUnit(String saleQtyWithUnit) {
        // As in the constructor, the case difference between field and parameter is the only thing
        // that makes this assignment reach the field.
        SaleQtyWithUnit = saleQtyWithUnit;
    }

}
