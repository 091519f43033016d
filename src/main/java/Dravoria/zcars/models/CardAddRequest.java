/*
 * Holds the card details and owner context sent when a payment card is added, with JSON keys set
 * by Gson annotations. The seven-argument constructor fills everything at once, while the empty
 * one plus setters lets fields be filled one at a time. Expiry month and year are Integers while
 * card number and CVV are Strings. That means leading zeros in the card number or CVV survive, but
 * a month such as 03 is sent as the number 3.
 */
package Dravoria.zcars.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CardAddRequest {

    public CardAddRequest() {

    }

    /**
     * This assigns fields declared below it; their position after the constructor does not affect
     * initialization because none has an initializer.
     */
    public CardAddRequest(String cardHolderName, String cardNo, Integer expiryMonth, Integer expiryYear, String telephoneNo, Integer companyId, String cvv) {
        this.cardHolderName = cardHolderName;
        this.cardNo = cardNo;
        this.expiryMonth = expiryMonth;
        this.expiryYear = expiryYear;
        this.telephoneNo = telephoneNo;
        this.companyId = companyId;
        this.cvv = cvv;
    }

    @SerializedName("CardHolderName")
    @Expose
    private String cardHolderName;
    @SerializedName("CardNo")
    @Expose
    private String cardNo;
    @SerializedName("ExpiryMonth")
    @Expose
    private Integer expiryMonth;
    @SerializedName("ExpiryYear")
    @Expose
    private Integer expiryYear;
    @SerializedName("TelephoneNo")
    @Expose
    private String telephoneNo;
    /**
     * The company is identified by an Integer; a null here is dropped from the JSON under default
     * Gson settings.
     */
    @SerializedName("CompanyId")
    @Expose
    private Integer companyId;
    /**
     * The CVV is a String so that a value like "012" keeps its leading zero.
     */
    @SerializedName("Cvv")
    @Expose
    private String cvv;

    public String getCardHolderName() {
        return cardHolderName;
    }

    public void setCardHolderName(String cardHolderName) {
        this.cardHolderName = cardHolderName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public Integer getExpiryMonth() {
        return expiryMonth;
    }

    public void setExpiryMonth(Integer expiryMonth) {
        this.expiryMonth = expiryMonth;
    }

    public Integer getExpiryYear() {
        return expiryYear;
    }

    public void setExpiryYear(Integer expiryYear) {
        this.expiryYear = expiryYear;
    }

    public String getTelephoneNo() {
        return telephoneNo;
    }

    public void setTelephoneNo(String telephoneNo) {
        this.telephoneNo = telephoneNo;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public String getCvv() {
        return cvv;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }


}
