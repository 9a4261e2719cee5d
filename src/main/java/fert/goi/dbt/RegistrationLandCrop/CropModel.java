/*
 * Pairs a crop name with a land area, both strings, with no setters after construction, and lets
 * the pair pass through a Parcel by way of the standard Creator.
 */
package fert.goi.dbt.RegistrationLandCrop;

import android.os.Parcel;
import android.os.Parcelable;

public class CropModel implements Parcelable {

    private String cropName;
    private String landArea;

    public CropModel(String cropName, String landArea) {
        this.cropName = cropName;
        this.landArea = landArea;
    }

    /**
     * Reads fields in the same order writeToParcel writes them, crop name then land area; changing
     * one order without the other swaps the two values.
     */
    protected CropModel(Parcel in) {
        cropName = in.readString();
        landArea = in.readString();
    }

    public static final Creator<CropModel> CREATOR = new Creator<CropModel>() {
        @Override
        public CropModel createFromParcel(Parcel in) {
            return new CropModel(in);
        }

        @Override
        public CropModel[] newArray(int size) {
            return new CropModel[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cropName);
        dest.writeString(landArea);
    }

    public String getCropName() {
        return cropName;
    }

    public String getLandArea() {
        return landArea;
    }
}
