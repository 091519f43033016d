/*
 * Carries the inputs of a fare request as a Gson-mapped bean: seating, driver, customer phone,
 * pickup and drop-off points, and a channel. Each field's @SerializedName sets its JSON key, so
 * the Java name and the wire name can differ in case. A caller either passes all twelve values to
 * the full constructor or starts from the empty one and fills fields through setters before
 * handing the object to Gson. Nothing is checked or derived here, so whatever is set is what gets
 * serialized.
 */
package Dravoria.zcars.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CarFareRequest {
    /**
     * Boxed Integer rather than int, so an unset value stays null; Gson leaves null fields out of
     * its output unless serializeNulls is enabled on the builder.
     */
    @SerializedName("CabSeating")
    @Expose
    private Integer cabSeating;
    @SerializedName("CabSeatingId")
    @Expose
    private Integer cabSeatingId;
    @SerializedName("DriverId")
    @Expose
    private Integer driverId;
    @SerializedName("CustomerTelNumber")
    @Expose
    private String customerTelNumber;
    /**
     * Coordinates are kept as strings, so they go out as JSON strings such as "51.5" rather than
     * as numbers, in whatever format the caller produced.
     */
    @SerializedName("PickupLatitude")
    @Expose
    private String pickupLatitude;
    @SerializedName("PickupLongitude")
    @Expose
    private String pickupLongitude;
    @SerializedName("PickupPostalCode")
    @Expose
    private String pickupPostalCode;
    @SerializedName("JobSeatingPreference")
    @Expose
    private String jobSeatingPreference;
    /**
     * The JSON key is this exact literal. Renaming the field has no effect on the wire because of
     * the annotation, but editing the string changes the key the receiver sees.
     */
    @SerializedName("DropoffLatitide")
    @Expose
    private String dropoffLatitide;
    @SerializedName("DropoffLongitude")
    @Expose
    private String dropoffLongitude;
    @SerializedName("DropoffPostalCode")
    @Expose
    private String dropoffPostalCode;

    @SerializedName("Channel")
    @Expose
    private String channel;


    /**
     * Gson can instantiate through this no-argument constructor, which leaves every field null
     * until it is set.
     */
    public CarFareRequest() {
    }

    /**
     * Arguments follow the field order above. Because several String and Integer parameters sit
     * next to each other, a swapped argument still compiles, for example a longitude passed where
     * the latitude belongs.
     */
    public CarFareRequest(Integer cabSeating, Integer cabSeatingId, Integer driverId, String customerTelNumber, String pickupLatitude, String pickupLongitude, String pickupPostalCode, String jobSeatingPreference, String dropoffLatitide, String dropoffLongitude, String dropoffPostalCode, String channel) {
        this.cabSeating = cabSeating;
        this.cabSeatingId = cabSeatingId;
        this.driverId = driverId;
        this.customerTelNumber = customerTelNumber;
        this.pickupLatitude = pickupLatitude;
        this.pickupLongitude = pickupLongitude;
        this.pickupPostalCode = pickupPostalCode;
        this.jobSeatingPreference = jobSeatingPreference;
        this.dropoffLatitide = dropoffLatitide;
        this.dropoffLongitude = dropoffLongitude;
        this.dropoffPostalCode = dropoffPostalCode;
        this.channel = channel;
    }

    public Integer getCabSeating() {
        return cabSeating;
    }

    public void setCabSeating(Integer cabSeating) {
        this.cabSeating = cabSeating;
    }

    public Integer getCabSeatingId() {
        return cabSeatingId;
    }

    public void setCabSeatingId(Integer cabSeatingId) {
        this.cabSeatingId = cabSeatingId;
    }

    public Integer getDriverId() {
        return driverId;
    }

    public void setDriverId(Integer driverId) {
        this.driverId = driverId;
    }

    public String getCustomerTelNumber() {
        return customerTelNumber;
    }

    public void setCustomerTelNumber(String customerTelNumber) {
        this.customerTelNumber = customerTelNumber;
    }

    public String getPickupLatitude() {
        return pickupLatitude;
    }

    public void setPickupLatitude(String pickupLatitude) {
        this.pickupLatitude = pickupLatitude;
    }

    public String getPickupLongitude() {
        return pickupLongitude;
    }

    public void setPickupLongitude(String pickupLongitude) {
        this.pickupLongitude = pickupLongitude;
    }

    public String getPickupPostalCode() {
        return pickupPostalCode;
    }

    public void setPickupPostalCode(String pickupPostalCode) {
        this.pickupPostalCode = pickupPostalCode;
    }

    public String getJobSeatingPreference() {
        return jobSeatingPreference;
    }

    public void setJobSeatingPreference(String jobSeatingPreference) {
        this.jobSeatingPreference = jobSeatingPreference;
    }

    public String getDropoffLatitide() {
        return dropoffLatitide;
    }

    public void setDropoffLatitide(String dropoffLatitide) {
        this.dropoffLatitide = dropoffLatitide;
    }

    public String getDropoffLongitude() {
        return dropoffLongitude;
    }

    public void setDropoffLongitude(String dropoffLongitude) {
        this.dropoffLongitude = dropoffLongitude;
    }

    public String getDropoffPostalCode() {
        return dropoffPostalCode;
    }

    public void setDropoffPostalCode(String dropoffPostalCode) {
        this.dropoffPostalCode = dropoffPostalCode;
    }


    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
