/*
 * Mutable holder for one plot's identity, location and total land, with per-crop maps whose
 * LinkedHashMap keeps crops in the order first added.
 */
package fert.goi.dbt.RegistrationLandCrop;

import java.util.LinkedHashMap;
import java.util.Map;

public class PlotSummary {

    public String plotId;
    public String khasraNo;
    public String district;
    public String subDistrict;
    public String village;
    public double totalLand;


    // Crop → total land
    public Map<String, Double> cropLandMap = new LinkedHashMap<>();

    // Crop → eligibility count
    Map<String, Integer> eligibilityMap = new LinkedHashMap<>();

}
