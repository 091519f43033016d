/*
 * Gson fills the fields by their JSON keys, and every field is boxed, so any missing key reads as
 * null. The no-argument constructor serves Gson, while the other builds a job in code with its
 * arguments in key order. ContentJobHistory inherits these fields and getters and adds its own
 * keys on top.
 */
package Dravoria.zcars.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One future job: {"JobNumber", "JourneyDateTime", "Pickup", "Dropoff", "PickUpLatitude",
 * "PickUpLongitude", "DestinyLatitude", "DestinyLongitude", "Fare", "CarType", "Distance",
 * "TimeTakeToDrop", "SubTotal", "Total"}. A past job (ContentJobHistory) adds its own keys to these.
 * Distance is a decimal string; fare is under "Fare".
 */
public class ContentUpcoming {

    /**
     * Boxed: unboxing a missing job number into an int throws NullPointerException.
     */
    @SerializedName("JobNumber")
    @Expose
    private Integer jobNumber;
    @SerializedName("JourneyDateTime")
    @Expose
    private String journeyDateTime;
    @SerializedName("Pickup")
    @Expose
    private String pickup;
    @SerializedName("Dropoff")
    @Expose
    private String dropoff;
    @SerializedName("PickUpLatitude")
    @Expose
    private Double pickUpLatitude;
    @SerializedName("PickUpLongitude")
    @Expose
    private Double pickUpLongitude;
    @SerializedName("DestinyLatitude")
    @Expose
    private Double destinyLatitude;
    @SerializedName("DestinyLongitude")
    @Expose
    private Double destinyLongitude;
    /**
     * Named fair but bound to "Fare"; ContentJobHistory.getFare reads it through getFair.
     */
    @SerializedName("Fare")
    @Expose
    private Double fair;
    @SerializedName("CarType")
    @Expose
    private String carType;
    /**
     * Kept as text, so it has to be parsed before any arithmetic, e.g. "3.4" through
     * Double.parseDouble.
     */
    @SerializedName("Distance")
    @Expose
    private String distance;
    @SerializedName("TimeTakeToDrop")
    @Expose
    private String timeTakeToDrop;
    /**
     * SubTotal and Total come as separate keys; nothing here derives one from the other.
     */
    @SerializedName("SubTotal")
    @Expose
    private Double subTotal;
    @SerializedName("Total")
    @Expose
    private Double total;

    public ContentUpcoming() {
    }

    /**
     * Arguments follow the field order, so swapping two Doubles, such as the two latitudes, still
     * compiles.
     */
    public ContentUpcoming(Integer jobNumber, String journeyDateTime, String pickup, String dropoff, Double pickUpLatitude, Double pickUpLongitude, Double destinyLatitude, Double destinyLongitude, Double fair, String carType, String distance, String timeTakeToDrop, Double subTotal, Double total) {
        this.jobNumber = jobNumber;
        this.journeyDateTime = journeyDateTime;
        this.pickup = pickup;
        this.dropoff = dropoff;
        this.pickUpLatitude = pickUpLatitude;
        this.pickUpLongitude = pickUpLongitude;
        this.destinyLatitude = destinyLatitude;
        this.destinyLongitude = destinyLongitude;
        this.fair = fair;
        this.carType = carType;
        this.distance = distance;
        this.timeTakeToDrop = timeTakeToDrop;
        this.subTotal = subTotal;
        this.total = total;
    }

    public Integer getJobNumber() {
        return jobNumber;
    }

    public String getJourneyDateTime() {
        return journeyDateTime;
    }

    public String getPickup() {
        return pickup;
    }

    public String getDropoff() {
        return dropoff;
    }

    public Double getPickUpLatitude() {
        return pickUpLatitude;
    }

    public Double getPickUpLongitude() {
        return pickUpLongitude;
    }

    public Double getDestinyLatitude() {
        return destinyLatitude;
    }

    public Double getDestinyLongitude() {
        return destinyLongitude;
    }

    public Double getFair() {
        return fair;
    }

    public String getCarType() {
        return carType;
    }

    public String getDistance() {
        return distance;
    }

    public String getTimeTakeToDrop() {
        return timeTakeToDrop;
    }

    public Double getSubTotal() {
        return subTotal;
    }

    public Double getTotal() {
        return total;
    }
}
