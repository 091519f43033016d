/*
 * Gson request body carrying the single promo code to check.
 */
package Dravoria.zcars.models.promo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body {"PromoCode"}.
 */
public class ValidatePromoBody {

    @SerializedName("PromoCode")
    @Expose
    private String promoCode;

    /**
     * The code is sent unchanged; any trimming or case change happens before this constructor is
     * called.
     */
    public ValidatePromoBody(String promoCode) {
        this.promoCode = promoCode;
    }

    public String getPromoCode() {
        return promoCode;
    }
}
