/*
 * Carries a fare request for Gson to turn into JSON; it names the route and a promo discount but
 * has no seating, driver or channel. The pickup and drop-off fields use the same JSON keys as the
 * seat-specific fare request. The discount travels as two Floats, an amount and a percent, and the
 * class sets no rule between them, so callers choose which to fill. Values are stored as given,
 * either by the nine-argument constructor or by setters after the empty one.
 */
package Dravoria.zcars.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CarFareWithTypesRequest {

    @SerializedName("CustomerTelNumber")
    @Expose
    private String customerTelNumber;
    @SerializedName("PickupLatitude")
    @Expose
    private String pickupLatitude;
    @SerializedName("PickupLongitude")
    @Expose
    private String pickupLongitude;
    @SerializedName("PickupPostalCode")
    @Expose
    private String pickupPostalCode;
    /**
     * The key literal, not the field name, fixes what the fare endpoint receives, and it is
     * spelled exactly as in the seat-specific request.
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

    /**
     * Because these are Float wrappers, a missing discount is null and, under default Gson
     * settings, absent from the JSON rather than sent as 0.
     */
    @SerializedName("PromocodeDiscount")
    @Expose
    private Float promocodeDiscount;

    /**
     * The field spells PromoCode with a capital C while the key is PromocodeDiscountPercent; only
     * the annotation string decides the wire name.
     */
    @SerializedName("PromocodeDiscountPercent")
    @Expose
    private Float promoCodeDiscountPercent;


    /**
     * Both discount values come last, after the route. For a request without a promo, pass null to
     * omit them under default Gson settings, or 0 to send an explicit zero.
     */
    public CarFareWithTypesRequest(String customerTelNumber, String pickupLatitude, String pickupLongitude, String pickupPostalCode, String dropoffLatitide, String dropoffLongitude, String dropoffPostalCode, Float promocodeDiscount, Float promoCodeDiscountPercent) {
        this.customerTelNumber = customerTelNumber;
        this.pickupLatitude = pickupLatitude;
        this.pickupLongitude = pickupLongitude;
        this.pickupPostalCode = pickupPostalCode;
        this.dropoffLatitide = dropoffLatitide;
        this.dropoffLongitude = dropoffLongitude;
        this.dropoffPostalCode = dropoffPostalCode;
        this.promocodeDiscount = promocodeDiscount;
        this.promoCodeDiscountPercent = promoCodeDiscountPercent;
    }

    public Float getPromocodeDiscount() {
        return promocodeDiscount;
    }

    public void setPromocodeDiscount(Float promocodeDiscount) {
        this.promocodeDiscount = promocodeDiscount;
    }

    public Float getPromoCodeDiscountPercent() {
        return promoCodeDiscountPercent;
    }

    public void setPromoCodeDiscountPercent(Float promoCodeDiscountPercent) {
        this.promoCodeDiscountPercent = promoCodeDiscountPercent;
    }

    /**
     * Used when a caller or Gson builds the object field by field; all nine fields start null.
     */
    public CarFareWithTypesRequest() {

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
}
