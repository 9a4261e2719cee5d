/*
 * Holds one entered land record as plain fields. These are the state, district and sub-district
 * identifiers and names, the village, plot number and identifier, total land, season, year, a
 * numeric buyer identifier, crop data already in org.json form as a JSONArray, and a separate
 * JSONObject. Unlike the parcelable land record, it has no serialization of its own. Instances are
 * filled either through the full constructor or field by field with setters.
 */
package fert.goi.dbt.RegistrationLandCrop;

import org.json.JSONArray;
import org.json.JSONObject;

public class SetDataLandEntered {
    private String stateId = "";
    private String buyerDistrictId = "";
    private String buyerSubDistrictId = "";
    private String buyerVillageName = "";
    private String khasraNum = "";
    private String plotId = "";
    private String totalLand = "";
    private String season = "";
    private String year = "";
    /**
     * This is a boxed Long and package-private, so it stays null until set. Unboxing it to a long
     * before it is assigned throws NullPointerException.
     */
    Long uniqueBuyerId;
    private String buyerSubDistrictName = "";
    /**
     * Package-private like uniqueBuyerId, so classes in this package can read or replace it
     * without the accessor. It is null until set.
     */
    JSONArray cropArray;

    private JSONObject jsonObject;

    /**
     * Has no initial value, so it is null after the no-argument constructor while the other String
     * fields start empty.
     */
    private String buyerDistrictName;

    public SetDataLandEntered() {
    }

    /**
     * Takes buyerDistrictName third and buyerSubDistrictName last, so the argument sequence
     * differs from the field layout. Most parameters are Strings, so a misplaced argument still
     * compiles. Both JSON values are kept by reference, so edits the caller makes through them
     * after construction appear in this record.
     */
    public SetDataLandEntered(String stateId, String buyerDistrictId, String buyerDistrictName,String buyerSubDistrictId, String buyerVillageName,
                              String khasraNum, String plotId, String totalLand, String season,
                              String year, Long uniqueBuyerId, JSONArray cropArray, JSONObject jsonObject,String buyerSubDistrictName) {

        this.stateId = stateId;
        this.buyerDistrictId = buyerDistrictId;
        this.buyerSubDistrictId = buyerSubDistrictId;
        this.buyerDistrictName = buyerDistrictName;
        this.buyerVillageName = buyerVillageName;
        this.khasraNum = khasraNum;
        this.plotId = plotId;
        this.totalLand = totalLand;
        this.season = season;
        this.year = year;
        this.uniqueBuyerId = uniqueBuyerId;
        this.cropArray = cropArray;
        this.jsonObject = jsonObject;
        this.buyerSubDistrictName = buyerSubDistrictName;
    }

    public String getBuyerDistrictName() {
        return buyerDistrictName;
    }

    public void setBuyerDistrictName(String buyerDistrictName) {
        this.buyerDistrictName = buyerDistrictName;
    }

    public String getBuyerSubDistrictName() {
        return buyerSubDistrictName;
    }

    public void setBuyerSubDistrictName(String buyerSubDistrictName) {
        this.buyerSubDistrictName = buyerSubDistrictName;
    }

    public JSONObject getJsonObject() {
        return jsonObject;
    }

    public void setJsonObject(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public String getBuyerDistrictId() {
        return buyerDistrictId;
    }

    public void setBuyerDistrictId(String buyerDistrictId) {
        this.buyerDistrictId = buyerDistrictId;
    }

    public String getBuyerSubDistrictId() {
        return buyerSubDistrictId;
    }

    public void setBuyerSubDistrictId(String buyerSubDistrictId) {
        this.buyerSubDistrictId = buyerSubDistrictId;
    }

    public String getBuyerVillageName() {
        return buyerVillageName;
    }

    public void setBuyerVillageName(String buyerVillageName) {
        this.buyerVillageName = buyerVillageName;
    }

    public String getKhasraNum() {
        return khasraNum;
    }

    public void setKhasraNum(String khasraNum) {
        this.khasraNum = khasraNum;
    }

    public String getPlotId() {
        return plotId;
    }

    public void setPlotId(String plotId) {
        this.plotId = plotId;
    }

    public String getTotalLand() {
        return totalLand;
    }

    public void setTotalLand(String totalLand) {
        this.totalLand = totalLand;
    }

    public String getSeason() {
        return season;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public Long getUniqueBuyerId() {
        return uniqueBuyerId;
    }

    public void setUniqueBuyerId(Long uniqueBuyerId) {
        this.uniqueBuyerId = uniqueBuyerId;
    }


    /**
     * Returns the stored array itself, so appending to it changes this record's crop data.
     */
    public JSONArray getCropArray() {
        return cropArray;
    }

    public void setCropArray(JSONArray cropArray) {
        this.cropArray = cropArray;
    }


}
