/*
 * Gson request body for rating a finished job, with five fields set once by the constructor and
 * read only through getters.
 */
package Dravoria.zcars.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body {"JobNumber": String, "DriverId", "Comment", "Rating" (whole stars), "CarId"}.
 */
public class DriverFeedbackRequest {

    /**
     * The job number is a String here, while HelpRequest sends it as an int, so the two bodies
     * take the same number in different forms.
     */
    @SerializedName("JobNumber")
    @Expose
    private String jobNumber;
    @SerializedName("DriverId")
    @Expose
    private int driverId;
    @SerializedName("Comment")
    @Expose
    private String comment;
    /**
     * An int, so only whole stars can be sent; any fraction must be dropped or rounded before the
     * constructor is called.
     */
    @SerializedName("Rating")
    @Expose
    private int rating;
    @SerializedName("CarId")
    @Expose
    private int carId;

    /**
     * Three of these arguments are ints next to each other, so passing driverId, rating and carId
     * in the wrong order still compiles.
     */
    public DriverFeedbackRequest(String jobNumber, int driverId, String comment, int rating, int carId) {
        this.jobNumber = jobNumber;
        this.driverId = driverId;
        this.comment = comment;
        this.rating = rating;
        this.carId = carId;
    }

    public String getJobNumber() {
        return jobNumber;
    }

    public int getDriverId() {
        return driverId;
    }

    public String getComment() {
        return comment;
    }

    public int getRating() {
        return rating;
    }

    public int getCarId() {
        return carId;
    }
}
