/*
 * Plain holder for one state: its id, full name and short name. Each field is "" until set, so a
 * getter returns an empty string rather than null unless null is set explicitly.
 */
package fert.goi.dbt.SalesOfFertilizer.SaleToFarmer;

/**
 * A state with its id, name and short name.
 */
public class SetDataStates {

    private String stateId = "";
    private String stateName = "";
    private String stateShortName = "";

    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public String getStateShortName() {
        return stateShortName;
    }

    public void setStateShortName(String stateShortName) {
        this.stateShortName = stateShortName;
    }
}
