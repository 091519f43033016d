package Dravoria.zcars.models.promo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * {"valid": boolean, "code", "reason", "tracking_id", "discount": {"type", "percent_off",
 * "amount_off"}}. These keys are lower case / snake case like those of the nested discount.
 * reason explains a code that is not valid.
 */
public class ValidatePromoResponseContent {

    @SerializedName("valid")
    @Expose
    private boolean valid;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("reason")
    @Expose
    private String reason;
    @SerializedName("tracking_id")
    @Expose
    private String tracking_id;
    @SerializedName("discount")
    @Expose
    private ValidatePromoResponseContentDiscount discount;

    public boolean isValid() {
        return valid;
    }

    public String getCode() {
        return code;
    }

    public String getReason() {
        return reason;
    }

    public String getTracking_id() {
        return tracking_id;
    }

    public ValidatePromoResponseContentDiscount getDiscount() {
        return discount;
    }
}
