/*
 * Gson model of the signed-in user, kept inside the second entry of the login answer's Content.
 */
package Dravoria.zcars.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * {"UserId", "CompanyID", "UserName", "TelephoneNo", "EmailAddress"}. CompanyID is boxed, so it is
 * null when the key is absent.
 */
public class User {

    /**
     * Boxed like companyID, so it is null when the key is absent; unboxing it into an int then
     * throws NullPointerException.
     */
    @SerializedName("UserId")
    @Expose
    private Integer userId;
    /**
     * The key is spelt CompanyID with a capital D, unlike the other keys, and must stay that way
     * to match the answer.
     */
    @SerializedName("CompanyID")
    @Expose
    private Integer companyID;
    @SerializedName("UserName")
    @Expose
    private String userName;
    @SerializedName("TelephoneNo")
    @Expose
    private String telephoneNo;
    @SerializedName("EmailAddress")
    @Expose
    private String emailAddress;

    public Integer getUserId() {
        return userId;
    }

    public Integer getCompanyID() {
        return companyID;
    }

    public String getUserName() {
        return userName;
    }

    public String getTelephoneNo() {
        return telephoneNo;
    }

    public String getEmailAddress() {
        return emailAddress;
    }
}
