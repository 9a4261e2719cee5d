/*
 * Plain crop record of id, group id and name. Every field starts as an empty string, so an object
 * built with the no-argument constructor returns non-null values until a setter passes null.
 */
package fert.goi.dbt.RegistrationLandCrop;

public class SetDataCrops {

    private String cropId = "";
    private String cropGroupId = "";
    private String cropName = "";

    public SetDataCrops() {
    }

    /**
     * Stores the values as given, so null arguments are kept.
     */
    public SetDataCrops(String cropId, String cropGroupId, String cropName) {
        this.cropId = cropId;
        this.cropGroupId = cropGroupId;
        this.cropName = cropName;
    }

    public String getCropId() {
        return cropId;
    }

    public void setCropId(String cropId) {
        this.cropId = cropId;
    }

    public String getCropGroupId() {
        return cropGroupId;
    }

    public void setCropGroupId(String cropGroupId) {
        this.cropGroupId = cropGroupId;
    }

    public String getCropName() {
        return cropName;
    }

    public void setCropName(String cropName) {
        this.cropName = cropName;
    }
}
