/*
 * Holds one row of the active-users reply for a spinner. The caller sets each field from the reply
 * and builds the combined label itself. Every field starts as "", so a getter whose setter was
 * never called returns "" rather than null.
 */
package fert.goi.dbt.LoginPkg;

/**
 * An active user of the shop as listed by the fetch-active-users reply. shopuserPLUSaadhar is
 * the spinner label "name(aadhaar)".
 */
public class SetDataFetchActiveUsers {

    /**
     * Defaults are empty strings, so code that builds labels by string concatenation never prints
     * "null" for unset fields.
     */
    private String shopUserName = "";
    private String aadharUserId = "";
    private String aadharNo = "";
    private String shopUserType = "";
    private String mobileNo = "";
    private String shopuserPLUSaadhar = "";

    public String getShopUserName() {
        return shopUserName;
    }

    public void setShopUserName(String shopUserName) {
        this.shopUserName = shopUserName;
    }

    public String getAadharUserId() {
        return aadharUserId;
    }

    public void setAadharUserId(String aadharUserId) {
        this.aadharUserId = aadharUserId;
    }

    public void setAadharNo(String aadharNo) {
        this.aadharNo = aadharNo;
    }

    public String getShopUserType() {
        return shopUserType;
    }

    public void setShopUserType(String shopUserType) {
        this.shopUserType = shopUserType;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getShopuserPLUSaadhar() {
        return shopuserPLUSaadhar;
    }

    public void setShopuserPLUSaadhar(String shopuserPLUSaadhar) {
        this.shopuserPLUSaadhar = shopuserPLUSaadhar;
    }
}
