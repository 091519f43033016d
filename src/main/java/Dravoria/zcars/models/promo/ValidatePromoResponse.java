/*
 * Gson model of the promo check answer, a Message plus one ValidatePromoResponseContent object.
 */
package Dravoria.zcars.models.promo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * {"Message", "Content": ValidatePromoResponseContent}.
 */
public class ValidatePromoResponse {

    @SerializedName("Message")
    @Expose
    private String message;
    /**
     * Null when the Content key is absent, so the valid flag can only be read after a null check.
     */
    @SerializedName("Content")
    @Expose
    private ValidatePromoResponseContent content;

    public String getMessage() {
        return message;
    }

    public ValidatePromoResponseContent getContent() {
        return content;
    }
}
