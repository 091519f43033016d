/*
 * Holds one block of values parsed by Gson from JSON: the string key "type" and the float keys
 * "percent_off" and "amount_off". Gson fills the fields through the no-argument constructor, and
 * the getters and setters read and replace them.
 */
package Dravoria.zcars.models.promo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ValidatePromoResponseContentDiscount {

    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("percent_off")
    @Expose
    private Float percentOff;
    @SerializedName("amount_off")
    @Expose
    private Float amountOff;


    public ValidatePromoResponseContentDiscount() {
    }


    /**
     * The primitive parameters are autoboxed, so an object built here always has non-null amounts.
     */
    public ValidatePromoResponseContentDiscount(String type, float percentOff, float amountOff) {

        this.type = type;
        this.percentOff = percentOff;
        this.amountOff = amountOff;
    }

    /**
     * 
     * @return
     *     The type
     */
    public String getType() {
        return type;
    }

    /**
     * 
     * @param type
     *     The type
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * 
     * @return
     *     The percentOff
     */
    public Float getPercentOff() {
        return percentOff;
    }

    /**
     * 
     * @param percentOff
     *     The percent_off
     */
    public void setPercentOff(Float percentOff) {
        this.percentOff = percentOff;
    }

    /**
     * 
     * @return
     *     The amountOff
     */
    public Float getAmountOff() {
        return amountOff;
    }

    /**
     * 
     * @param amountOff
     *     The amount_off
     */
    public void setAmountOff(Float amountOff) {
        this.amountOff = amountOff;
    }

}
