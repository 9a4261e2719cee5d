/*
 * Holds the request paths for the backend services as public static strings. Some are absolute
 * URLs built by joining a base-URL field with a path. Others begin with "/" and carry no host, so
 * the caller must prepend one. Java runs these static initializers once, in the order written, so
 * every joined field is fixed when the class loads. A later change to a base field does not update
 * strings already built from it.
 */
package fert.goi.dbt;

public class APIall {
    /**
     * Base for the joined service URLs. It ends in "/" so that appended paths such as
     * "services/rest/..." form one clean URL.
     */
    public static String initialWebServiceURL = "https://backend.example/DBT3_76/";
    public static String api_Acknowledgement = initialWebServiceURL + "services/rest/requestMfmsData.json";
    public static String api_ackSend = initialWebServiceURL + "services/rest/sendRetailerAcknowledgePos.json";
    /**
     * Relative path with a leading "/" and no host, like every other field here that is not joined
     * to a base.
     */
    public static String api_fetchSingleOrderDetails = "/services/rest/getOrderDetails.json";
    public static String api_fetchOrdersForDispatch = "/services/rest/fetchOrdersForDispatch.json";
    public static String api_fetchOrderDetails = "/services/rest/ordersDetails.json";
    public static String api_FinalOrderDispatch = "/services/rest/dispatchOrder.json";
    /**
     * Second base URL, for the state, district, label, crop and unit lookups rather than the rest
     * services.
     */
    public static String initialURLapis = "https://backend.example/mfmsapis/";
    /**
     * Ends in "/" so an id can be added directly, e.g. a district id of 12 gives
     * ".../getSubDistrictsOnDistrictId/12".
     */
    public static String api_getSubDistrict = initialURLapis + "stateDistrict/getSubDistrictsOnDistrictId/";
    public static String api_CheckAUTHorEKYC = "/services/rest/rtAuthOreKYC.json";

    public static String api_AddRBK = initialWebServiceURL + "services/rest/addRBKUser.json";
    public static String api_AddRBKWithAuth = initialWebServiceURL + "services/rest/addRBKUserWithAuth.json";
    public static String api_getvillage = initialURLapis + "stateDistrict/getVillagesOnSubDistrictId/";
    public static String registerPos = "/services/rest/registerPos.json";
    public static String registerPosWithAuth = "/services/rest/registerPosWithAuth.json";
    public static String api_fetchActiveUsers = "/services/rest/listActiveUsers3_1.json";
    public static String api_DeleteRBKUser = initialWebServiceURL+"services/rest/deleteRBKUser.json";
    /**
     * Holds the same path string as registerPos.
     */
    public static String api_Delete_User = "/services/rest/registerPos.json";

    public static String api_update_gstIn = "/services/rest/gstinUpdate.json";
    public static String api_generate_otp = initialWebServiceURL + "services/rest/AadharmobUpdate.json";
    public static String api_updatePin = initialWebServiceURL + "services/rest/aadharPospinUpdate.json";
    /**
     * Same joined string as api_Acknowledgement; several fields here resolve to this one service
     * path.
     */
    public static String api_getDetailsByDDnumbr = initialWebServiceURL + "services/rest/requestMfmsData.json";
    public static String api_submitReverseDispatch = initialWebServiceURL + "services/rest/reverseDispatchPos.json";
    /**
     * Relative form of the same service path that api_Acknowledgement reaches as an absolute URL.
     */
    public static String api_biometricAuthentication = "/services/rest/requestMfmsData.json";
    public static String api_todaysSale = "/services/rest/requestMfmsData.json";
    public static String api_CancelBillOrSale = "/services/rest/deleteBill.json";
    public static String api_verifyOTP = "/services/rest/BuyerAuthWithAadhaarOTP.json";
    public static String api_AadharOTP = "/services/rest/BuyerRequestAadhaarOTP.json";
    public static String api_getRetailerData = initialWebServiceURL + "services/rest/getUidStatus3_1.json";
    /**
     * Absolute counterpart of the relative api_CheckAUTHorEKYC path, built on
     * initialWebServiceURL.
     */
    public static String api_CheckAUTHorEKYC2 = initialWebServiceURL + "services/rest/rtAuthOreKYC.json";
    public static String registerPos2 = initialWebServiceURL + "services/rest/registerPos.json";
    public static String registerPosWithAuth2 = initialWebServiceURL + "services/rest/registerPosWithAuth.json";
    public static String registerRBKUser = initialWebServiceURL + "services/rest/registerRBKUser.json";
    public static String api_duplicate_Bill = "/services/rest/requestMfmsData.json";
    public static String latLongUpdate = "/services/rest/latLongUpdate.json";
    public static String api_forgotPinGenOTP= initialWebServiceURL + "services/rest/forgotPinGenOTP.json";
    public static String api_VerifyOTP_FP
            = initialWebServiceURL + "services/rest/forgotPinVerifyOTP.json";

    public static String api_Languages = initialURLapis + "labels/languages";
    public static String api_complete_Language_Data = initialURLapis + "labels/getLabelsOnLanguageId/";
    /**
     * Same string as api_complete_Language_Data; the language id is appended after the trailing
     * "/".
     */
    public static String api_all_labels = initialURLapis + "labels/getLabelsOnLanguageId/";
    public static String api_gstIn = "/services/rest/gstin.json";
    public static String api_Login = "/services/rest/login3_1.json";
    public static String api_Orders = "/services/rest/fetchOrdersForOrderCancel.json";
    public static String api_CancelOrder = "/services/rest/cancelOrder.json";
    public static String api_fetchOrdersToBeDeliver = "/services/rest/fetchOrder.json";
    public static String api_getOrderDetails = "/services/rest/getOrderDetails.json";
    public static String api_finalDeliveryConfirmation = "/services/rest/acknowledgeOrder.json";
    public static String api_fetchOrdersForAck = "/services/rest/fetchOrdersForDispatch.json";
    public static String api_FinalOrderAck = "/services/rest/acknowledgeDispatchedOrder.json";
    public static String api_RBKOrderReports = "/services/rest/RBKOrderReports.json";
    public static String api_receivedFromTo = "/services/rest/requestMfmsData.json";
    public static String api_receivedToday = "/services/rest/requestMfmsData.json";
    public static String api_saleFromTo = "/services/rest/requestMfmsData.json";
    public static String api_saleToday = "/services/rest/requestMfmsData.json";
    public static String api_stockToday = "/services/rest/requestMfmsData.json";
    public static String api_logout = "/services/rest/logout.json";
    public static String api_getStates = initialURLapis + "stateDistrict/getStates";
    /**
     * Unlike api_getvillage, this string ends in a literal angle-bracket token rather than a bare
     * "/", so it is not ready to take an id by simple appending.
     */
    public static String api_villages = initialURLapis + "stateDistrict/getVillagesOnSubDistrictId/<subdistrictId>";
    public static String api_buyerDetails = "/services/rest/buyerDetails.json";
    public static String api_getDistrict = initialURLapis + "stateDistrict/getDistrictsOnStateId/";
    public static String api_buyerAUTHorEKYC = "/services/rest/buyerAuthOreKYC.json";
    public static String api_submitEpicKcc = "/services/rest/requestMfmsData.json";
    public static String api_buyerRequestAadharOTP = "/services/rest/BuyerRequestAadhaarOTP.json";
    public static String api = "/services/rest/requestMfmsData.json";
    /**
     * Same string as api_getStates.
     */
    public static String api_states = initialURLapis + "stateDistrict/getStates";
    public static String api_shcRecommendation = initialWebServiceURL + "services/rest/SHCRecommendation.json";
    public static String api_checkStockAvailability = "/services/rest/requestMfmsData.json";
    public static String api_submitSaleInEpicCase = "/services/rest/salePos.json";
    public static String api_buyerLandReg = "/services/rest/buyerLandReg.json";
    public static String api_CropMaster = initialURLapis + "cropMasters/getCropMaster";
    public static String api_get_Units = initialURLapis + "unit/getProductId/";
    public static String api_bookOrder = "/services/rest/bookOrder.json";

    public static String api_fetchAgency = initialWebServiceURL + "services/rest/fetchAgencyName.json";
    public static String api_submitAgencyName = initialWebServiceURL + "services/rest/submitAgencyName.json";

    public static String api_RequestOTP = "/services/rest/BuyerRequestAadhaarOTP.json";
    /**
     * The base already ends in "/" and this path also starts with "/", so the joined string has
     * two slashes at that point.
     */
    public static String api_lgdUpdate = initialWebServiceURL + "/services/rest/rtlgdUpdate.json";
    /**
     * Absolute URL on a host that no base field covers, and unlike the other paths it has no
     * ".json" suffix.
     */
    public static String api_fetchBooking = "https://portal.example/POS/services/rest/fetchBooking";
    public static String api_ViewBooking = "https://portal.example/POS/services/rest/view-booking";


}
