/*
 * Request body with a company id, password, telephone number and FCM token, which Gson serializes
 * under the capitalized keys shown. It uses a subset of the registration request's keys, without
 * user name, email, verification code, sMode or social fields.
 */
package Dravoria.zcars.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserRequest {

    @SerializedName("CompanyId")
    @Expose
    private String CompanyId;
    @SerializedName("Password")
    @Expose
    private String Password;
    @SerializedName("TelephoneNo")
    @Expose
    private String TelephoneNo;
    @SerializedName("FCM_Token")
    @Expose
    private String FCM_Token;

    /**
     * Takes four Strings by position with no checks. A null argument stays null, and under Gson
     * defaults its key is left out of the JSON.
     */
    public UserRequest(String companyId, String password, String telephoneNo, String FCM_Token) {
        CompanyId = companyId;
        Password = password;
        TelephoneNo = telephoneNo;
        this.FCM_Token = FCM_Token;
    }


    public String getCompanyId() {
        return CompanyId;
    }

    public void setCompanyId(String companyId) {
        CompanyId = companyId;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getTelephoneNo() {
        return TelephoneNo;
    }

    public void setTelephoneNo(String telephoneNo) {
        TelephoneNo = telephoneNo;
    }

    public String getFCM_Token() {
        return FCM_Token;
    }

    public void setFCM_Token(String FCM_Token) {
        this.FCM_Token = FCM_Token;
    }
}
