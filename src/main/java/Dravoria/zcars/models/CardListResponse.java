/*
 * Describes one stored card as returned by the server and read back through Gson: an id, the last
 * four digits, a card type, and payment-provider references. Gson fills it through the no-argument
 * constructor and the field annotations. The six-argument constructor is for building instances in
 * code.
 */
package Dravoria.zcars.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CardListResponse {
    @SerializedName("Id")
    @Expose
    private Integer id;
    @SerializedName("CardLast4Digits")
    @Expose
    private String cardLast4Digits;
    @SerializedName("CardType")
    @Expose
    private String cardType;
    /**
     * Declared Integer, so a JSON value here that is not an integer number makes Gson throw a
     * JsonSyntaxException while parsing.
     */
    @SerializedName("StripeCustomerId")
    @Expose
    private Integer stripeCustomerId;
    @SerializedName("StripeSourceToken")
    @Expose
    private String stripeSourceToken;
    /**
     * Unlike the other keys this one starts lower-case, and the match is case-sensitive. It is
     * typed as Object, so Gson fills it with whatever shape arrives: a map for a JSON object, a
     * list for an array, a Double for a number, or null.
     */
    @SerializedName("stripeCustomer")
    @Expose
    private Object stripeCustomer;

    public CardListResponse() {

    }

    public CardListResponse(Integer id, String cardLast4Digits, String cardType, Integer stripeCustomerId, String stripeSourceToken, Object stripeCustomer) {
        this.id = id;
        this.cardLast4Digits = cardLast4Digits;
        this.cardType = cardType;
        this.stripeCustomerId = stripeCustomerId;
        this.stripeSourceToken = stripeSourceToken;
        this.stripeCustomer = stripeCustomer;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCardLast4Digits() {
        return cardLast4Digits;
    }

    public void setCardLast4Digits(String cardLast4Digits) {
        this.cardLast4Digits = cardLast4Digits;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public Integer getStripeCustomerId() {
        return stripeCustomerId;
    }

    public void setStripeCustomerId(Integer stripeCustomerId) {
        this.stripeCustomerId = stripeCustomerId;
    }

    public String getStripeSourceToken() {
        return stripeSourceToken;
    }

    public void setStripeSourceToken(String stripeSourceToken) {
        this.stripeSourceToken = stripeSourceToken;
    }

    public Object getStripeCustomer() {
        return stripeCustomer;
    }

    public void setStripeCustomer(Object stripeCustomer) {
        this.stripeCustomer = stripeCustomer;
    }


}
