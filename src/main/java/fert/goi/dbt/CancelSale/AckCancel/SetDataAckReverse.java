package fert.goi.dbt.CancelSale.AckCancel;

/**
 * One transaction of a dealer dispatch offered for reverse consent; every value is kept as text.
 */
public class SetDataAckReverse {
    private String sNo;
    private String txnId;
    private String txnType;
    private String sellerId;
    private String invoiceNumber;
    private String sellerName;
    private String invoiceDate;
    private String companyShortName;
    private String unAckQty;
    private String plantShortName;
    private String companyId;
    private String plantId;
    private String productId;
    private String quantity;
    private String unitId;
    private String challanNo;
    private String receiverId;
    private String isIntendedReceiver;
    private String dealerDispatchNo;
    private String companyName;
    private String productName;
    private String plantName;
    private String balanceQty;
    private String plantShortNamePLUSproductName;

    public SetDataAckReverse(){}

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

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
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

    public void setIsIntendedReceiver(String isIntendedReceiver) {
        this.isIntendedReceiver = isIntendedReceiver;
    }

    public void setDealerDispatchNo(String dealerDispatchNo) {
        this.dealerDispatchNo = dealerDispatchNo;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setPlantName(String plantName) {
        this.plantName = plantName;
    }

    public void setBalanceQty(String balanceQty) {
        this.balanceQty = balanceQty;
    }

    public String getplantShortNamePLUSproductName() {
        return plantShortNamePLUSproductName;
    }

    public void setplantShortNamePLUSproductName(String plantShortNamePLUSproductName) {
        this.plantShortNamePLUSproductName = plantShortNamePLUSproductName;
    }
}
