/*
 * Holds one fare entry from a fare reply: a vehicle type id with its fare, distance and journey
 * cost, all filled by Gson from the annotated keys. The three-argument constructor sets only type,
 * fare and distance, which leaves journeyCost null.
 */
package Dravoria.zcars.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContentFareTypes {

    /**
     * This is a Double wrapper, so a missing JourneyCost stays null, and unboxing it in arithmetic
     * with a double would throw.
     */
    @SerializedName("JourneyCost")
    @Expose
    private Double journeyCost;

    @SerializedName("VehicleTypeId")
    @Expose
    private Integer vehicleTypeId;
    @SerializedName("Fare")
    @Expose
    private Double fare;

    @SerializedName("Distance")
    @Expose
    private Double distance;


    public ContentFareTypes() {

    }

    /**
     * The journey cost is not a parameter, so objects built here report null from getJourneyCost
     * until it is set.
     */
    public ContentFareTypes(Integer vehicleTypeId, Double fare, Double distance) {
        this.vehicleTypeId = vehicleTypeId;
        this.fare = fare;
        this.distance = distance;
    }

    public Integer getVehicleTypeId() {
        return vehicleTypeId;
    }

    public void setVehicleTypeId(Integer vehicleTypeId) {
        this.vehicleTypeId = vehicleTypeId;
    }

    public Double getFare() {
        return fare;
    }

    public void setFare(Double fare) {
        this.fare = fare;
    }

    public Double getDistance() {
        return distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public Double getJourneyCost() {
        return journeyCost;
    }

    public void setJourneyCost(Double journeyCost) {
        this.journeyCost = journeyCost;
    }


}
