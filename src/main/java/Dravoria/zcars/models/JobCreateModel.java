/*
 * Holds a job's status together with the company, driver and vehicle details that come with it, as
 * a Gson-mapped object whose JSON keys are the strings in each @SerializedName. Gson fills the
 * fields directly. The getters and setters give app code one-field access, and none checks or
 * derives a value. Boxed and String fields are null when their key is absent, while the primitive
 * ETA is 0.
 */
package Dravoria.zcars.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JobCreateModel {
    /**
     * Status and timestamp stay as text; nothing here parses the timestamp or limits the status to
     * a set of values.
     */
    @SerializedName("JobStatus")
    @Expose
    private String jobStatus;
    @SerializedName("ActivityTimeStamp")
    @Expose
    private String activityTimeStamp;
    /**
     * Boxed ids and counts such as CompanyID are null when their key is missing from the JSON, so
     * callers must check before unboxing.
     */
    @SerializedName("CompanyID")
    @Expose
    private Integer companyID;
    @SerializedName("CompanyName")
    @Expose
    private String companyName;

    /**
     * Kept as text, so a leading zero and a number of any length stay as sent.
     */
    @SerializedName("CompanyPhoneNumber")
    @Expose
    private String companyPhoneNumber;

    @SerializedName("DriverID")
    @Expose
    private Integer driverID;

    /**
     * Gson builds this nested object from the DriverLocation key; it is null when the key is
     * absent or null.
     */
    @SerializedName("DriverLocation")
    @Expose
    private DriverLocation driverLocation;

    @SerializedName("DriverName")
    @Expose
    private String driverName;
    /**
     * The rating is text while its id DriverRatingID is a boxed integer; no code here links the
     * two.
     */
    @SerializedName("DriverRating")
    @Expose
    private String driverRating;
    @SerializedName("DriverRatingID")
    @Expose
    private Integer driverRatingID;
    @SerializedName("DriverStatus")
    @Expose
    private String driverStatus;
    /**
     * JobNumber is an Integer, so a job read without it has null here, not 0.
     */
    @SerializedName("JobNumber")
    @Expose
    private Integer jobNumber;

    @SerializedName("VehicleColor")
    @Expose
    private String vehicleColor;
    /**
     * VehicleID and VehicleTypeID are boxed and may be null. The text fields VehicleMake,
     * VehicleModel and VehicleType are kept as sent.
     */
    @SerializedName("VehicleID")
    @Expose
    private Integer vehicleID;
    @SerializedName("VehicleMake")
    @Expose
    private String vehicleMake;
    @SerializedName("VehicleModel")
    @Expose
    private String vehicleModel;
    @SerializedName("VehicleRegID")
    @Expose
    private String vehicleRegID;
    @SerializedName("VehicleSeats")
    @Expose
    private Integer vehicleSeats;
    @SerializedName("VehicleType")
    @Expose
    private String vehicleType;
    @SerializedName("VehicleTypeID")
    @Expose
    private Integer vehicleTypeID;

    /**
     * Stores whatever string the JSON carries; the capitalised field name has no effect on the
     * key.
     */
    @SerializedName("DriverPicture")
    @Expose
    private String DriverPicture;

    /**
     * A primitive int, so a missing ETA key leaves 0, which looks the same as an ETA of zero.
     */
    @SerializedName("ETA")
    @Expose
    private int ETA;



    /**
     * Used by Gson to create instances before it sets the fields from JSON.
     */
    public JobCreateModel() {
    }

    /**
     * Sets only jobStatus; every other field stays null and ETA stays 0.
     */
    public JobCreateModel(String jobStatus) {
        this.jobStatus = jobStatus;
    }

    /**
     * Parameter order differs from field order: jobStatus sits twelfth, after jobNumber, and
     * driverPicture and eta come last. Many neighbouring parameters share a type, such as
     * driverName and driverRating or vehicleMake and vehicleModel, so swapping them compiles
     * without error.
     */
    public JobCreateModel(String activityTimeStamp, Integer companyID, String companyName, String companyPhoneNumber, Integer driverID, DriverLocation driverLocation, String driverName, String driverRating, Integer driverRatingID, String driverStatus, Integer jobNumber, String jobStatus, String vehicleColor, Integer vehicleID, String vehicleMake, String vehicleModel, String vehicleRegID, Integer vehicleSeats, String vehicleType, Integer vehicleTypeID, String driverPicture,int eta) {
        this.activityTimeStamp = activityTimeStamp;
        this.companyID = companyID;
        this.companyName = companyName;
        this.companyPhoneNumber = companyPhoneNumber;
        this.driverID = driverID;
        this.driverLocation = driverLocation;
        this.driverName = driverName;
        this.driverRating = driverRating;
        this.driverRatingID = driverRatingID;
        this.driverStatus = driverStatus;
        this.jobNumber = jobNumber;
        this.jobStatus = jobStatus;
        this.vehicleColor = vehicleColor;
        this.vehicleID = vehicleID;
        this.vehicleMake = vehicleMake;
        this.vehicleModel = vehicleModel;
        this.vehicleRegID = vehicleRegID;
        this.vehicleSeats = vehicleSeats;
        this.vehicleType = vehicleType;
        this.vehicleTypeID = vehicleTypeID;
        this.DriverPicture = driverPicture;
        this.ETA = eta;
    }

    public String getActivityTimeStamp() {
        return activityTimeStamp;
    }

    public void setActivityTimeStamp(String activityTimeStamp) {
        this.activityTimeStamp = activityTimeStamp;
    }

    public Integer getCompanyID() {
        return companyID;
    }

    public void setCompanyID(Integer companyID) {
        this.companyID = companyID;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyPhoneNumber() {
        return companyPhoneNumber;
    }

    public void setCompanyPhoneNumber(String companyPhoneNumber) {
        this.companyPhoneNumber = companyPhoneNumber;
    }

    public Integer getDriverID() {
        return driverID;
    }

    public void setDriverID(Integer driverID) {
        this.driverID = driverID;
    }

    public DriverLocation getDriverLocation() {
        return driverLocation;
    }

    public void setDriverLocation(DriverLocation driverLocation) {
        this.driverLocation = driverLocation;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverRating() {
        return driverRating;
    }

    public void setDriverRating(String driverRating) {
        this.driverRating = driverRating;
    }

    public Integer getDriverRatingID() {
        return driverRatingID;
    }

    public void setDriverRatingID(Integer driverRatingID) {
        this.driverRatingID = driverRatingID;
    }

    public String getDriverStatus() {
        return driverStatus;
    }

    public void setDriverStatus(String driverStatus) {
        this.driverStatus = driverStatus;
    }

    public Integer getJobNumber() {
        return jobNumber;
    }

    public void setJobNumber(Integer jobNumber) {
        this.jobNumber = jobNumber;
    }

    public String getJobStatus() {
        return jobStatus;
    }

    public void setJobStatus(String jobStatus) {
        this.jobStatus = jobStatus;
    }

    public String getVehicleColor() {
        return vehicleColor;
    }

    public void setVehicleColor(String vehicleColor) {
        this.vehicleColor = vehicleColor;
    }

    public Integer getVehicleID() {
        return vehicleID;
    }

    public void setVehicleID(Integer vehicleID) {
        this.vehicleID = vehicleID;
    }

    public String getVehicleMake() {
        return vehicleMake;
    }

    public void setVehicleMake(String vehicleMake) {
        this.vehicleMake = vehicleMake;
    }

    public String getVehicleModel() {
        return vehicleModel;
    }

    public void setVehicleModel(String vehicleModel) {
        this.vehicleModel = vehicleModel;
    }

    public String getVehicleRegID() {
        return vehicleRegID;
    }

    public void setVehicleRegID(String vehicleRegID) {
        this.vehicleRegID = vehicleRegID;
    }

    public Integer getVehicleSeats() {
        return vehicleSeats;
    }

    public void setVehicleSeats(Integer vehicleSeats) {
        this.vehicleSeats = vehicleSeats;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public Integer getVehicleTypeID() {
        return vehicleTypeID;
    }

    public void setVehicleTypeID(Integer vehicleTypeID) {
        this.vehicleTypeID = vehicleTypeID;
    }

    public String getDriverPicture() {
        return DriverPicture;
    }

    /**
     * Assigns without this, which works because the parameter name differs from the field in case.
     */
    public void setDriverPicture(String driverPicture) {
        DriverPicture = driverPicture;
    }

    /**
     * Returns 0 both when the key was absent and when it was zero.
     */
    public int getETA() {
        return ETA;
    }

    public void setETA(int eta) {
        this.ETA = eta;
    }
}
