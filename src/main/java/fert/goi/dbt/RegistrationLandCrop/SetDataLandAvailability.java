/*
 * Carries one land-and-crop record between Android components by implementing Parcelable. It holds
 * location names, plot identifiers, season and year, land areas, five fertilizer quantities and
 * five purchased amounts, all as strings, plus a list of CropModel entries. A record is either
 * built empty and filled through the setters and addCrop, or built all at once through the long
 * constructor. The CREATOR rebuilds an instance through the Parcel constructor, which must read
 * the fields in exactly the sequence writeToParcel writes them.
 */
package fert.goi.dbt.RegistrationLandCrop;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SetDataLandAvailability implements Parcelable {
    /**
     * Each string field starts empty rather than null, so getters on a record from the no-argument
     * constructor never return null until a setter, the long constructor or a parcel supplies
     * null.
     */
    private String stateName = "";
    private String districtName = "";
    private String subDistrictName = "";
    private String villageNameInEnglish = "";
    private String khasraNo = "";
    private String plotId = "";
    private String season = "";
    private String year1 = "";
    private String cropName = "";
    private String totalLand = "";
    private String buyerLandRegId = "";
    private String cropLand = "";
    private String ureaQty = "";
    private String dapQty = "";
    private String mopQty = "";
    private String npksQty = "";
    private String sspQty = "";
    private String ureaPurchased = "";
    private String dapPurchased = "";
    private String mopPurchased = "";
    private String npksPurchased = "";
    private String sspPurchased = "";
    /**
     * Starts as an empty ArrayList so addCrop works on a record made with the no-argument
     * constructor. The long constructor replaces it with whatever list the caller passes, so
     * passing null there makes a later addCrop throw NullPointerException.
     */
    private List<CropModel> cropList = new ArrayList<>();
    /**
     * Declared last, but it is the first value written to and read from the parcel.
     */
    private String sNo = "";

    /**
     * Parcelable requires this field. The framework calls createFromParcel to rebuild a record
     * through the Parcel constructor, and calls newArray to allocate a typed array whose slots
     * start null.
     */
    public static final Creator<SetDataLandAvailability> CREATOR = new Creator<SetDataLandAvailability>() {
        @Override
        public SetDataLandAvailability createFromParcel(Parcel in) {
            return new SetDataLandAvailability(in);
        }

        @Override
        public SetDataLandAvailability[] newArray(int size) {
            return new SetDataLandAvailability[size];
        }
    };

    public SetDataLandAvailability() {
    }

    /**
     * Assigns every field in one call. Every parameter except the list is a String, so two
     * arguments in the wrong positions still compile, for example ureaQty and ureaPurchased
     * swapped. The list is stored by reference, not copied, so later changes the caller makes to
     * it show up in this record.
     */
    public SetDataLandAvailability(String sNo, String stateName, String districtName,
                                   String subDistrictName, String villageNameInEnglish,
                                   String khasraNo, String plotId, String season, String year1,
                                   String cropName, String totalLand, String buyerLandRegId,
                                   String cropLand, String ureaQty, String dapQty, String mopQty,
                                   String npksQty, String sspQty, String ureaPurchased, String dapPurchased,
                                   String mopPurchased, String npksPurchased, String sspPurchased,
                                   List<CropModel> cropList) {
        this.sNo = sNo;
        this.stateName = stateName;
        this.districtName = districtName;
        this.subDistrictName = subDistrictName;
        this.villageNameInEnglish = villageNameInEnglish;
        this.khasraNo = khasraNo;
        this.plotId = plotId;
        this.season = season;
        this.year1 = year1;
        this.cropName = cropName;
        this.totalLand = totalLand;
        this.buyerLandRegId = buyerLandRegId;
        this.cropLand = cropLand;
        this.ureaQty = ureaQty;
        this.dapQty = dapQty;
        this.mopQty = mopQty;
        this.npksQty = npksQty;
        this.sspQty = sspQty;
        this.ureaPurchased = ureaPurchased;
        this.dapPurchased = dapPurchased;
        this.mopPurchased = mopPurchased;
        this.npksPurchased = npksPurchased;
        this.sspPurchased = sspPurchased;
        this.cropList = cropList;
    }

    /**
     * Reads values back in the exact sequence writeToParcel wrote them: sNo, the location names,
     * plot and season data, the land areas, the five quantities, the five purchased amounts, then
     * the crop list. Adding or moving a field on only one side shifts every later value into the
     * wrong field without any error.
     */
    protected SetDataLandAvailability(Parcel in) {
        sNo = in.readString();
        stateName = in.readString();
        districtName = in.readString();
        subDistrictName = in.readString();
        villageNameInEnglish = in.readString();
        khasraNo = in.readString();
        plotId = in.readString();
        season = in.readString();
        year1 = in.readString();
        cropName = in.readString();
        totalLand = in.readString();
        buyerLandRegId = in.readString();
        cropLand = in.readString();
        ureaQty = in.readString();
        dapQty = in.readString();
        mopQty = in.readString();
        npksQty = in.readString();
        sspQty = in.readString();
        ureaPurchased = in.readString();
        dapPurchased = in.readString();
        mopPurchased = in.readString();
        npksPurchased = in.readString();
        sspPurchased = in.readString();
        // Rebuilds each entry through CropModel's own CREATOR. A list that was written as null
        // comes back as null rather than empty.
        cropList = in.createTypedArrayList(CropModel.CREATOR);
    }

    /**
     * The flags argument is not used. A null string is written as a null marker, so readString
     * returns null for it on the other side instead of the empty default.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sNo);
        dest.writeString(stateName);
        dest.writeString(districtName);
        dest.writeString(subDistrictName);
        dest.writeString(villageNameInEnglish);
        dest.writeString(khasraNo);
        dest.writeString(plotId);
        dest.writeString(season);
        dest.writeString(year1);
        dest.writeString(cropName);
        dest.writeString(totalLand);
        dest.writeString(buyerLandRegId);
        dest.writeString(cropLand);
        dest.writeString(ureaQty);
        dest.writeString(dapQty);
        dest.writeString(mopQty);
        dest.writeString(npksQty);
        dest.writeString(sspQty);
        dest.writeString(ureaPurchased);
        dest.writeString(dapPurchased);
        dest.writeString(mopPurchased);
        dest.writeString(npksPurchased);
        dest.writeString(sspPurchased);
        dest.writeTypedList(cropList);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getsNo() {
        return sNo;
    }

    public void setsNo(String sNo) {
        this.sNo = sNo;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getSubDistrictName() {
        return subDistrictName;
    }

    public void setSubDistrictName(String subDistrictName) {
        this.subDistrictName = subDistrictName;
    }

    public String getVillageNameInEnglish() {
        return villageNameInEnglish;
    }

    public void setVillageNameInEnglish(String villageNameInEnglish) {
        this.villageNameInEnglish = villageNameInEnglish;
    }

    public String getKhasraNo() {
        return khasraNo;
    }

    public void setKhasraNo(String khasraNo) {
        this.khasraNo = khasraNo;
    }

    public String getPlotId() {
        return plotId;
    }

    public void setPlotId(String plotId) {
        this.plotId = plotId;
    }

    public String getSeason() {
        return season;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public String getYear1() {
        return year1;
    }

    public void setYear1(String year1) {
        this.year1 = year1;
    }

    public String getCropName() {
        return cropName;
    }

    public void setCropName(String cropName) {
        this.cropName = cropName;
    }

    public String getTotalLand() {
        return totalLand;
    }

    public void setTotalLand(String totalLand) {
        this.totalLand = totalLand;
    }

    public String getbuyerLandRegId() {
        return buyerLandRegId;
    }

    public void setbuyerLandRegId(String buyerLandRegId) {
        this.buyerLandRegId = buyerLandRegId;
    }

    public String getcropLand() {
        return cropLand;
    }

    public void setcropLand(String cropLand) {
        this.cropLand = cropLand;
    }

    public String getUreaQty() {
        return ureaQty;
    }

    public void setUreaQty(String ureaQty) {
        this.ureaQty = ureaQty;
    }

    public String getDapQty() {
        return dapQty;
    }

    public void setDapQty(String dapQty) {
        this.dapQty = dapQty;
    }

    public String getMopQty() {
        return mopQty;
    }

    public void setMopQty(String mopQty) {
        this.mopQty = mopQty;
    }

    public String getNpksQty() {
        return npksQty;
    }

    public void setNpksQty(String npksQty) {
        this.npksQty = npksQty;
    }

    public String getSspQty() {
        return sspQty;
    }

    public void setSspQty(String sspQty) {
        this.sspQty = sspQty;
    }

    public String getNpksPurchased() {
        return npksPurchased;
    }

    public void setNpksPurchased(String npksPurchased) {
        this.npksPurchased = npksPurchased;
    }

    public String getSspPurchased() {
        return sspPurchased;
    }

    public void setSspPurchased(String sspPurchased) {
        this.sspPurchased = sspPurchased;
    }

    public String getUreaPurchased() {
        return ureaPurchased;
    }

    public void setUreaPurchased(String ureaPurchased) {
        this.ureaPurchased = ureaPurchased;
    }

    public String getDapPurchased() {
        return dapPurchased;
    }

    public void setDapPurchased(String dapPurchased) {
        this.dapPurchased = dapPurchased;
    }

    public String getMopPurchased() {
        return mopPurchased;
    }

    public void setMopPurchased(String mopPurchased) {
        this.mopPurchased = mopPurchased;
    }

    /**
     * Returns the live list, so a caller that adds or removes entries changes this record
     * directly. No setter exists, so the list is replaced only through the long constructor or by
     * reading a parcel.
     */
    public List<CropModel> getCropList() {
        return cropList;
    }

    /**
     * Appends without checking for duplicates, so adding the same CropModel twice stores it twice.
     */
    public void addCrop(CropModel cropModel) {
        this.cropList.add(cropModel);
    }
}
