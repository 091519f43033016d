package Dravoria.zcars.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * One past (or future) job. Keys: JobNumber, Status (e.g. "Completed", "Canceled"), JourneyDateTime,
 * Pickup, Dropoff, PickUpLatitude, PickUpLongitude, DestinyLatitude, DestinyLongitude, Fare, CarType,
 * Distance (decimal string), TimeTakeToDrop, SubTotal, Total, JobCost, JobCostDetails [RecieptEnt],
 * DriverName, DriverPicture, DriverRate, Make. The keys it shares with ContentUpcoming are
 * ContentUpcoming's own fields.
 */
public class ContentJobHistory extends ContentUpcoming {

    /**
     * Starts as "" so a job without "Status" still compares; an explicit JSON null sets null.
     */
    @SerializedName("Status")
    @Expose
    private String status = "";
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

    public String getStatus() {
        return status;
    }

    /**
     * The fare under "Fare", which ContentUpcoming keeps as fair.
     */
    public Double getFare() {
        return getFair();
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
