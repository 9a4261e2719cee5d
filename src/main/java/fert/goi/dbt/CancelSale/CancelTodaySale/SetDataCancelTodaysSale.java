/*
 * Holds one sale record for the cancel-today's-sale screen as sixteen String fields, with no
 * parsing or checking of any value. It can be filled through the full constructor or through the
 * empty constructor plus setters. The cancel list adapter reads only the invoice number, invoice
 * time and seller or buyer name; the other fields are only stored and returned.
 */
package fert.goi.dbt.CancelSale.CancelTodaySale;

public class SetDataCancelTodaysSale
{
    /**
     * The serial number is kept as text, so ordering by it is textual ("10" sorts before "9").
     */
    private String sNo;
    private String retailerId;
    private String txnId;
    private String invoiceNumber;
    /**
     * Date and time are separate strings; the cancel list shows only the time, so rows from
     * different days look the same there.
     */
    private String invoiceDate;
    private String invoiceTime;
    /**
     * The seller or buyer number is stored exactly as given, with no length or format check.
     */
    private String sellerOrBuyerAadharNo;
    private String sellerOrBuyerAadharName;
    private String companyShortName;
    private String plantShortName;
    private String productName;
    private String unitName;
    /**
     * Quantity, price, amount and received quantity stay as text, so any sum or comparison needs
     * the caller to parse them first, and bad text only fails at that point.
     */
    private String quantity;
    private String price;
    private String amount;
    private String receivedQty;



    /**
     * Every field stays null until its setter is called, so each getter returns null on a record
     * built this way.
     */
    public SetDataCancelTodaysSale() {
    }

    /**
     * All sixteen parameters are Strings, so passing two of them in the wrong order still compiles
     * and silently puts values into the wrong fields; callers must follow this exact order.
     */
    public SetDataCancelTodaysSale(String sNo, String retailerId, String txnId, String invoiceNumber,
                                   String invoiceDate, String invoiceTime, String sellerOrBuyerAadharNo,
                                   String sellerOrBuyerAadharName, String companyShortName, String plantShortName,
                                   String productName, String unitName, String quantity, String price,
                                   String amount, String receivedQty)
    {
        // Each argument is stored as given, and a null argument leaves that field null.
        this.sNo = sNo;
        this.retailerId = retailerId;
        this.txnId = txnId;
        this.invoiceNumber = invoiceNumber;
        this.invoiceDate = invoiceDate;
        this.invoiceTime = invoiceTime;
        this.sellerOrBuyerAadharNo = sellerOrBuyerAadharNo;
        this.sellerOrBuyerAadharName = sellerOrBuyerAadharName;
        this.companyShortName = companyShortName;
        this.plantShortName = plantShortName;
        this.productName = productName;
        this.unitName = unitName;
        this.quantity = quantity;
        this.price = price;
        this.amount = amount;
        this.receivedQty = receivedQty;
    }


    public String getsNo() {
        return sNo;
    }

    public void setsNo(String sNo) {
        this.sNo = sNo;
    }

    public String getRetailerId() {
        return retailerId;
    }

    public void setRetailerId(String retailerId) {
        this.retailerId = retailerId;
    }

    public String getTxnId() {
        return txnId;
    }

    public void setTxnId(String txnId) {
        this.txnId = txnId;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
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

    public String getSellerOrBuyerAadharNo() {
        return sellerOrBuyerAadharNo;
    }

    public void setSellerOrBuyerAadharNo(String sellerOrBuyerAadharNo) {
        this.sellerOrBuyerAadharNo = sellerOrBuyerAadharNo;
    }

    public String getSellerOrBuyerAadharName() {
        return sellerOrBuyerAadharName;
    }

    public void setSellerOrBuyerAadharName(String sellerOrBuyerAadharName) {
        this.sellerOrBuyerAadharName = sellerOrBuyerAadharName;
    }

    public String getCompanyShortName() {
        return companyShortName;
    }

    public void setCompanyShortName(String companyShortName) {
        this.companyShortName = companyShortName;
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

    /**
     * Returns the raw quantity text, with no unit attached.
     */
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

    /**
     * Returns the amount exactly as stored; it is not recomputed from quantity and price.
     */
    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * Returns the received quantity as stored, apart from the sold quantity field.
     */
    public String getReceivedQty() {
        return receivedQty;
    }

    public void setReceivedQty(String receivedQty) {
        this.receivedQty = receivedQty;
    }
}
