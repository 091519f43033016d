/*
 * Carries one booking's customer, route, fare, schedule, payment, account and promo details as a
 * Gson-mapped object. Each field's JSON key is the string in its @SerializedName, and Gson reads
 * and writes the fields directly, so the getters and setters serve app code only, and none of them
 * validates or derives a value. Six constructors fill different subsets of the fields. Whatever a
 * constructor does not take keeps its Java default: null for String and boxed types, 0 for
 * primitives. With Gson's default settings null fields are left out of the JSON, while primitives
 * are always written.
 */
package Dravoria.zcars.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JobBookingRequest {
    /**
     * The JSON key, not the Java field name, is what Gson writes and reads. Renaming a field
     * therefore changes nothing in the JSON, while editing a key string changes the JSON for
     * whatever consumes it.
     */
    @SerializedName("CustName")
    @Expose
    private String custName;
    @SerializedName("CustPhone")
    @Expose
    private String custPhone;
    @SerializedName("CustEmail")
    @Expose
    private String custEmail;
    @SerializedName("PickupAddress")
    @Expose
    private String pickupAddress;
    @SerializedName("DropoffAddress")
    @Expose
    private String dropoffAddress;
    /**
     * Boxed, so when it is never set it stays null and Gson's defaults omit it rather than send 0.
     * The key is spelled NoPassanger and must stay that way to match the JSON.
     */
    @SerializedName("NoPassanger")
    @Expose
    private Integer noPassanger;
    /**
     * Distance is kept as text and never parsed here, so its format is whatever the caller passes
     * in.
     */
    @SerializedName("TotalDistance")
    @Expose
    private String totalDistance;
    /**
     * A primitive double, so it is always written, as 0.0 when no constructor or setter set it.
     */
    @SerializedName("TotalFare")
    @Expose
    private double totalFare;
    @SerializedName("Notes")
    @Expose
    private String notes;
    @SerializedName("CarType")
    @Expose
    private String carType;
    /**
     * RatingID is text while CarTypeID and DriverID are boxed integers; nothing in this class
     * checks any of the three against anything.
     */
    @SerializedName("RatingID")
    @Expose
    private String ratingID;
    @SerializedName("CarTypeID")
    @Expose
    private Integer carTypeID;
    @SerializedName("DriverID")
    @Expose
    private Integer driverID;
    /**
     * The pickup address split into number, street, town and post code. Only the 21-argument
     * constructor and the setters fill these, and nothing here keeps them in step with the
     * one-line pickupAddress.
     */
    @SerializedName("PickupAddNo")
    @Expose
    private String pickupAddNo;
    @SerializedName("PickupAddStreet")
    @Expose
    private String pickupAddStreet;
    @SerializedName("PickupAddTown")
    @Expose
    private String pickupAddTown;
    @SerializedName("PickupAddPostCode")
    @Expose
    private String pickupAddPostCode;
    /**
     * Destination address parts, filled and kept exactly like the pickup parts above.
     */
    @SerializedName("DestinyAddNo")
    @Expose
    private String destinyAddNo;
    @SerializedName("DestinyAddStreet")
    @Expose
    private String destinyAddStreet;
    @SerializedName("DestinyAddTown")
    @Expose
    private String destinyAddTown;
    @SerializedName("DestinyAddPostCode")
    @Expose
    private String destinyAddPostCode;

    /**
     * Coordinates travel as strings, unparsed. The capitalised field names do not affect the JSON
     * because each key is fixed by its annotation.
     */
    @SerializedName("PickUpLatitude")
    @Expose
    private String PickUpLatitude;


    @SerializedName("PickUpLongitude")
    @Expose
    private String PickUpLongitude;

    @SerializedName("DestinyLatitude")
    @Expose
    private String DestinyLatitude;


    @SerializedName("DestinyLongitude")
    @Expose
    private String DestinyLongitude;


    /**
     * Date and time as text in whatever format the caller chose; only the 13-, 18- and 23-argument
     * constructors and the setter fill it.
     */
    @SerializedName("JourneyDateTime")
    @Expose
    private String JourneyDateTime;

    @SerializedName("PaymentMode")
    @Expose
    private String PaymentMode;

    /**
     * An int, so a value that was never set and a value set to zero both serialise as 0.
     */
    @SerializedName("CreditCardNo")
    @Expose
    private int CreditCardNo;

    /**
     * The account ids are primitives, a long for the customer and an int for the user, so both
     * default to 0 and are always written.
     */
    @SerializedName("Acc_CustomerId")
    @Expose
    private long accCustomerId;

    @SerializedName("Acc_UserId")

    @Expose
    private int accUserId;

    /**
     * Both promo values are stored as given. No code here derives one from the other or applies
     * either to TotalFare.
     */
    @SerializedName("Promodiscount")
    @Expose
    private float promoDiscount;

    @SerializedName("PromodiscountPercentage")
    @Expose
    private float promoDiscountPercentage;

    @SerializedName("PromoCode")
    @Expose
    private String promoCode;

    /**
     * Only the 23-argument constructor and the setter fill it.
     */
    @SerializedName("TrackingId")
    @Expose
    private String trackingId;

    /**
     * Separate from totalFare and set only by the 23-argument constructor; no code here relates
     * the two amounts.
     */
    @SerializedName("JourneyCost")
    @Expose
    private double journeyCost;


    /**
     * Leaves every field at its default. Gson uses a no-argument constructor when it creates an
     * instance from JSON, and then sets the fields directly.
     */
    public JobBookingRequest() {
    }

    /**
     * The only constructor that fills noPassanger, carType, ratingID, driverID and the split
     * address parts. The coordinates, journey time, payment, account and promo fields stay null or
     * 0.
     */
    public JobBookingRequest(String custName, String custPhone, String custEmail, String pickupAddress, String dropoffAddress,
                             Integer noPassanger, String totalDistance, double totalFare, String notes, String carType,
                             String ratingID, Integer carTypeID, Integer driverID, String pickupAddNo, String pickupAddStreet,
                             String pickupAddTown, String pickupAddPostCode, String destinyAddNo, String destinyAddStreet,
                             String destinyAddTown, String destinyAddPostCode) {
        this.custName = custName;
        this.custPhone = custPhone;
        this.custEmail = custEmail;
        this.pickupAddress = pickupAddress;
        this.dropoffAddress = dropoffAddress;
        this.noPassanger = noPassanger;
        this.totalDistance = totalDistance;
        this.totalFare = totalFare;
        this.notes = notes;
        this.carType = carType;
        this.ratingID = ratingID;
        this.carTypeID = carTypeID;
        this.driverID = driverID;
        this.pickupAddNo = pickupAddNo;
        this.pickupAddStreet = pickupAddStreet;
        this.pickupAddTown = pickupAddTown;
        this.pickupAddPostCode = pickupAddPostCode;
        this.destinyAddNo = destinyAddNo;
        this.destinyAddStreet = destinyAddStreet;
        this.destinyAddTown = destinyAddTown;
        this.destinyAddPostCode = destinyAddPostCode;
    }

    /**
     * carTypeID is taken as an int and boxed, so instances built here never hold a null car type
     * id. JourneyDateTime and every payment field stay unset.
     */
    public JobBookingRequest(String custName, String custPhone, String custEmail, String pickupAddress, String dropoffAddress, String totalDistance, double totalFare, int carTypeID, String pickUpLatitude, String pickUpLongitude, String destinyLatitude, String destinyLongitude) {
        this.custName = custName;
        this.custPhone = custPhone;
        this.custEmail = custEmail;
        this.pickupAddress = pickupAddress;
        this.dropoffAddress = dropoffAddress;
        this.totalDistance = totalDistance;
        this.totalFare = totalFare;
        this.carTypeID = carTypeID;
        this.PickUpLatitude = pickUpLatitude;
        this.PickUpLongitude = pickUpLongitude;
        this.DestinyLatitude = destinyLatitude;
        this.DestinyLongitude = destinyLongitude;
    }

    /**
     * Same as the 12-argument form plus journeyDateTime, which is the only difference.
     */
    public JobBookingRequest(String custName, String custPhone, String custEmail, String pickupAddress, String dropoffAddress, String totalDistance, double totalFare, int carTypeID, String pickUpLatitude, String pickUpLongitude, String destinyLatitude, String destinyLongitude, String journeyDateTime) {
        this.custName = custName;
        this.custPhone = custPhone;
        this.custEmail = custEmail;
        this.pickupAddress = pickupAddress;
        this.dropoffAddress = dropoffAddress;
        this.totalDistance = totalDistance;
        this.totalFare = totalFare;
        this.carTypeID = carTypeID;
        this.PickUpLatitude = pickUpLatitude;
        this.PickUpLongitude = pickUpLongitude;
        this.DestinyLatitude = destinyLatitude;
        this.DestinyLongitude = destinyLongitude;
        this.JourneyDateTime = journeyDateTime;
    }

    /**
     * Fills the 13-argument set plus payment, notes, account, promo, tracking and journeyCost.
     * journeyCost is a Double unboxed into a double field, so passing null throws
     * NullPointerException. The int accUserId comes before the long accCustomerId, and an int
     * value compiles in either slot, so swapped ids are not caught.
     */
    public JobBookingRequest(String custName, String custPhone, String custEmail, String pickupAddress, String dropoffAddress,
                             String totalDistance, double totalFare, int carTypeID, String pickUpLatitude, String pickUpLongitude,
                             String destinyLatitude, String destinyLongitude, String journeyDateTime, String paymentMode,
                             int creditCardNo, String notes,
                             int accUserId, long accCustomerId, float promoDiscount, float promoDiscountPercentage, String promoCode, String trackingId, Double journeyCost) {
        this.custName = custName;
        this.custPhone = custPhone;
        this.custEmail = custEmail;
        this.pickupAddress = pickupAddress;
        this.dropoffAddress = dropoffAddress;
        this.totalDistance = totalDistance;
        this.totalFare = totalFare;
        this.carTypeID = carTypeID;
        this.PickUpLatitude = pickUpLatitude;
        this.PickUpLongitude = pickUpLongitude;
        this.DestinyLatitude = destinyLatitude;
        this.DestinyLongitude = destinyLongitude;
        this.JourneyDateTime = journeyDateTime;
        this.PaymentMode = paymentMode;
        this.CreditCardNo = creditCardNo;
        this.notes = notes;
        this.accCustomerId = accCustomerId;
        this.accUserId = accUserId;
        this.promoDiscount = promoDiscount;
        this.promoDiscountPercentage = promoDiscountPercentage;
        this.promoCode = promoCode;
        this.trackingId = trackingId;
        this.journeyCost = journeyCost;
    }

    /**
     * The 23-argument form without promo, tracking and journeyCost, which stay 0 or null; the same
     * accUserId-then-accCustomerId order applies.
     */
    public JobBookingRequest(String custName, String custPhone, String custEmail, String pickupAddress, String dropoffAddress,
                             String totalDistance, double totalFare, int carTypeID, String pickUpLatitude, String pickUpLongitude,
                             String destinyLatitude, String destinyLongitude, String journeyDateTime, String paymentMode,
                             int creditCardNo, String notes,
                             int accUserId, long accCustomerId) {
        this.custName = custName;
        this.custPhone = custPhone;
        this.custEmail = custEmail;
        this.pickupAddress = pickupAddress;
        this.dropoffAddress = dropoffAddress;
        this.totalDistance = totalDistance;
        this.totalFare = totalFare;
        this.carTypeID = carTypeID;
        this.PickUpLatitude = pickUpLatitude;
        this.PickUpLongitude = pickUpLongitude;
        this.DestinyLatitude = destinyLatitude;
        this.DestinyLongitude = destinyLongitude;
        this.JourneyDateTime = journeyDateTime;
        this.PaymentMode = paymentMode;
        this.CreditCardNo = creditCardNo;
        this.notes = notes;
        this.accCustomerId = accCustomerId;
        this.accUserId = accUserId;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getCustPhone() {
        return custPhone;
    }

    public void setCustPhone(String custPhone) {
        this.custPhone = custPhone;
    }

    public String getCustEmail() {
        return custEmail;
    }

    public void setCustEmail(String custEmail) {
        this.custEmail = custEmail;
    }

    public String getPickupAddress() {
        return pickupAddress;
    }

    public void setPickupAddress(String pickupAddress) {
        this.pickupAddress = pickupAddress;
    }

    public String getDropoffAddress() {
        return dropoffAddress;
    }

    public void setDropoffAddress(String dropoffAddress) {
        this.dropoffAddress = dropoffAddress;
    }

    /**
     * Returns null when no constructor or setter filled it, and unboxing that into an int at the
     * caller throws NullPointerException.
     */
    public Integer getNoPassanger() {
        return noPassanger;
    }

    public void setNoPassanger(Integer noPassanger) {
        this.noPassanger = noPassanger;
    }

    public String getTotalDistance() {
        return totalDistance;
    }

    public void setTotalDistance(String totalDistance) {
        this.totalDistance = totalDistance;
    }

    public double getTotalFare() {
        return totalFare;
    }

    public void setTotalFare(double totalFare) {
        this.totalFare = totalFare;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getRatingID() {
        return ratingID;
    }

    public void setRatingID(String ratingID) {
        this.ratingID = ratingID;
    }

    /**
     * Null after the no-argument constructor or a 21-argument call given null. The other
     * constructors always store a value.
     */
    public Integer getCarTypeID() {
        return carTypeID;
    }

    public void setCarTypeID(Integer carTypeID) {
        this.carTypeID = carTypeID;
    }

    public Integer getDriverID() {
        return driverID;
    }

    public void setDriverID(Integer driverID) {
        this.driverID = driverID;
    }

    public String getPickupAddNo() {
        return pickupAddNo;
    }

    public void setPickupAddNo(String pickupAddNo) {
        this.pickupAddNo = pickupAddNo;
    }

    public String getPickupAddStreet() {
        return pickupAddStreet;
    }

    public void setPickupAddStreet(String pickupAddStreet) {
        this.pickupAddStreet = pickupAddStreet;
    }

    public String getPickupAddTown() {
        return pickupAddTown;
    }

    public void setPickupAddTown(String pickupAddTown) {
        this.pickupAddTown = pickupAddTown;
    }

    public String getPickupAddPostCode() {
        return pickupAddPostCode;
    }

    public void setPickupAddPostCode(String pickupAddPostCode) {
        this.pickupAddPostCode = pickupAddPostCode;
    }

    public String getDestinyAddNo() {
        return destinyAddNo;
    }

    public void setDestinyAddNo(String destinyAddNo) {
        this.destinyAddNo = destinyAddNo;
    }

    public String getDestinyAddStreet() {
        return destinyAddStreet;
    }

    public void setDestinyAddStreet(String destinyAddStreet) {
        this.destinyAddStreet = destinyAddStreet;
    }

    public String getDestinyAddTown() {
        return destinyAddTown;
    }

    public void setDestinyAddTown(String destinyAddTown) {
        this.destinyAddTown = destinyAddTown;
    }

    public String getDestinyAddPostCode() {
        return destinyAddPostCode;
    }

    public void setDestinyAddPostCode(String destinyAddPostCode) {
        this.destinyAddPostCode = destinyAddPostCode;
    }

    /**
     * Returns the stored text unchanged; callers must parse it themselves to get a number.
     */
    public String getPickUpLatitude() {
        return PickUpLatitude;
    }

    public void setPickUpLatitude(String pickUpLatitude) {
        this.PickUpLatitude = pickUpLatitude;
    }


    public String getPickUpLongitude() {
        return PickUpLongitude;
    }

    public void setPickUpLongitude(String pickUpLongitude) {
        this.PickUpLongitude = pickUpLongitude;
    }

    public String getDestinyLatitude() {
        return DestinyLatitude;
    }

    public void setDestinyLatitude(String destinyLatitude) {
        this.DestinyLatitude = destinyLatitude;
    }

    public String getDestinyLongitude() {
        return DestinyLongitude;
    }

    public void setDestinyLongitude(String destinyLongitude) {
        this.DestinyLongitude = destinyLongitude;
    }

    public String getJourneyDateTime() {
        return JourneyDateTime;
    }

    public void setJourneyDateTime(String journeyDateTime) {
        this.JourneyDateTime = journeyDateTime;
    }

    public String getPaymentMode() {
        return PaymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.PaymentMode = paymentMode;
    }

    public int getCreditCardNo() {
        return CreditCardNo;
    }

    public void setCreditCardNo(int creditCardNo) {
        this.CreditCardNo = creditCardNo;
    }

    public int getAccUserId() {
        return accUserId;
    }

    public void setAccUserId(int accUserId) {
        this.accUserId = accUserId;
    }

    /**
     * Returns 0 when never set, which callers cannot tell apart from an id of 0.
     */
    public long getAccCustomerId() {
        return accCustomerId;
    }

    public void setAccCustomerId(long accCustomerId) {
        this.accCustomerId = accCustomerId;
    }

    public float getPromoDiscount() {
        return promoDiscount;
    }

    public void setPromoDiscount(float promoDiscount) {
        this.promoDiscount = promoDiscount;
    }

    /**
     * Returns the percentage exactly as stored; nothing here scales it or checks its range.
     */
    public float getPromoDiscountPercentage() {
        return promoDiscountPercentage;
    }

    public void setPromoDiscountPercentage(float promoDiscountPercentage) {
        this.promoDiscountPercentage = promoDiscountPercentage;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public String getTrackingId() {
        return trackingId;
    }

    /**
     * Writes only trackingId; the other fields of the 23-argument set are untouched.
     */
    public void setTrackingId(String trackingId) {
        this.trackingId = trackingId;
    }

}
