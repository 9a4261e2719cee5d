/*
 * Carries one transaction offered for reverse consent. It inherits the dispatch-line fields and
 * their text-only rule from SetDataAcknowledgement and adds quantity, receiver, dispatch, company
 * and plant text. As in the parent, every value is stored as a string through setters.
 */
package fert.goi.dbt.CancelSale.AckCancel;

import fert.goi.dbt.AcknowledgementReceipt.SetDataAcknowledgement;

/**
 * One transaction of a dealer dispatch offered for reverse consent; every value is kept as text.
 */
public class SetDataAckReverse extends SetDataAcknowledgement {
    private String quantity;
    private String isIntendedReceiver;
    private String dealerDispatchNo;
    private String companyName;
    private String plantName;
    /**
     * Holds a single combined string; this class does not join or split the plant short name and
     * product name itself.
     */
    private String plantShortNamePLUSproductName;

    public SetDataAckReverse(){}

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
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

    public void setPlantName(String plantName) {
        this.plantName = plantName;
    }

    public String getplantShortNamePLUSproductName() {
        return plantShortNamePLUSproductName;
    }

    public void setplantShortNamePLUSproductName(String plantShortNamePLUSproductName) {
        this.plantShortNamePLUSproductName = plantShortNamePLUSproductName;
    }
}
