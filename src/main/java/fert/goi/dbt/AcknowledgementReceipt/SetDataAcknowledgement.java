/*
 * Holds one dispatch line as plain strings, filled through setters by the code that parses the
 * server list and read back by the acknowledgement screens. Quantities such as unAckQty, saleQty
 * and balanceQty are text, so a caller has to parse them before comparing or adding. receivedQty
 * starts as an empty string rather than null, so a row can display it before anything is typed.
 * SetDataAckReverse extends this class and adds the reverse-consent fields.
 */
package fert.goi.dbt.AcknowledgementReceipt;

/**
 * One unacknowledged dispatch line of a dealer dispatch, as the server lists it; every value is kept as text.
 */
public class SetDataAcknowledgement {
    private String sNo;
    private String txnId;
    private String txnType;
    private String sellerId;
    private String invoiceNumber;
    private String sellerName;
    private String invoiceDate;
    private String companyShortName;
    /**
     * Kept as text exactly as the server sent it; nothing here checks that it is numeric.
     */
    private String unAckQty;
    private String plantShortName;
    private String companyId;
    private String plantId;
    private String productId;
    private String unitId;
    private String challanNo;
    private String receiverId;
    private String productName;
    private String saleQty;
    private String balanceQty;
    // the received quantity typed in this line's row, kept here so a recycled row shows its own line's value
    private String receivedQty = "";

    /**
     * The no-argument constructor leaves every field null except receivedQty. SetDataAckReverse
     * relies on it through its own constructor.
     */
    public SetDataAcknowledgement(){}

    public void setsNo(String sNo) {
        this.sNo = sNo;
    }

    public String getTxnId() {
        return txnId;
    }

    public void setTxnId(String txnId) {
        this.txnId = txnId;
    }

    public String getTxnType() {
        return txnType;
    }

    public void setTxnType(String txnType) {
        this.txnType = txnType;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public String getInvoiceDate() {
        return invoiceDate;
    }

    public void setInvoiceDate(String invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public void setCompanyShortName(String companyShortName) {
        this.companyShortName = companyShortName;
    }

    public String getUnAckQty() {
        return unAckQty;
    }

    public void setUnAckQty(String unAckQty) {
        this.unAckQty = unAckQty;
    }

    public void setPlantShortName(String plantShortName) {
        this.plantShortName = plantShortName;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getPlantId() {
        return plantId;
    }

    public void setPlantId(String plantId) {
        this.plantId = plantId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setChallanNo(String challanNo) {
        this.challanNo = challanNo;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getSaleQty() {
        return saleQty;
    }

    public void setSaleQty(String saleQty) {
        this.saleQty = saleQty;
    }

    public String getBalanceQty() {
        return balanceQty;
    }

    public void setBalanceQty(String balanceQty) {
        this.balanceQty = balanceQty;
    }

    /**
     * Returns an empty string until setReceivedQty is called, and afterwards whatever was stored,
     * which may be null if null was passed.
     */
    public String getReceivedQty() {
        return receivedQty;
    }

    /**
     * Called as the user types in this line's row, so the value belongs to the data item and not
     * to the view that shows it.
     */
    public void setReceivedQty(String receivedQty) {
        this.receivedQty = receivedQty;
    }
}
