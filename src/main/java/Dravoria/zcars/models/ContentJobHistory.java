package Dravoria.zcars.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * One past (or future) job. Keys: JobNumber, Status (e.g. "Completed", "Canceled"), JourneyDateTime,
 * Pickup, Dropoff, PickUpLatitude, PickUpLongitude, DestinyLatitude, DestinyLongitude, Fare, CarType,
 * Distance (decimal string), TimeTakeToDrop, SubTotal, Total, JobCost, JobCostDetails [RecieptEnt],
 * DriverName, DriverPicture, DriverRate, Make. The keys shared with ContentUpcoming have the same types.
 */
public class ContentJobHistory {

    @SerializedName("JobNumber")
    @Expose
    private Integer jobNumber;
    /**
     * Starts as "" so a job without "Status" still compares; an explicit JSON null sets null.
     */
    @SerializedName("Status")
    @Expose
    private String status = "";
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
    @SerializedName("Fare")
    @Expose
    private Double fare;
    /**
     * Read by nobody here, but GetFutureJobs answers pass through this class on their way
     * to ContentUpcoming, which needs it.
     */
    @SerializedName("CarType")
    @Expose
    private String carType;
    @SerializedName("Distance")
    @Expose
    private String distance;
    @SerializedName("TimeTakeToDrop")
    @Expose
    private String timeTakeToDrop;
    @SerializedName("SubTotal")
    @Expose
    private Double subTotal;
    @SerializedName("Total")
    @Expose
    private Double total;
    @SerializedName("JobCost")
    @Expose
    private Double jobCost;
    @SerializedName("JobCostDetails")
    @Expose
    private List<RecieptEnt> jobCostDetails;
    @SerializedName("DriverName")
    @Expose
    private String driverName;
    @SerializedName("DriverPicture")
    @Expose
    private String driverPicture;
    @SerializedName("DriverRate")
    @Expose
    private String driverRate;
    @SerializedName("Make")
    @Expose
    private String make;

    public Integer getJobNumber() {
        return jobNumber;
    }

    public String getStatus() {
        return status;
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

    public Double getFare() {
        return fare;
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

    public Double getJobCost() {
        return jobCost;
    }

    public List<RecieptEnt> getJobCostDetails() {
        return jobCostDetails;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDriverPicture() {
        return driverPicture;
    }

    public String getDriverRate() {
        return driverRate;
    }

    public String getMake() {
        return make;
    }
}
