/*
 * Carries the string fields a registration call sends, each written by Gson under the JSON key in
 * its @SerializedName. Instances are built through the ten-argument constructor, and the setters
 * can adjust single fields before serialization. With Gson's default settings, any field left null
 * is dropped from the output instead of being written as null.
 */
package Dravoria.zcars.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserRegistrationRequest {

    @SerializedName("CompanyId")
    @Expose
    private String CompanyId;
    @SerializedName("UserName")
    @Expose
    private String UserName;
    @SerializedName("Password")
    @Expose
    private String Password;
    @SerializedName("TelephoneNo")
    @Expose
    private String TelephoneNo;
    @SerializedName("Email")
    @Expose
    private String Email;
    @SerializedName("VerificationCode")
    @Expose
    private String VerificationCode;
    /**
     * The JSON key starts with a lowercase s, unlike the capitalized keys around it. The server
     * sees exactly sMode, and the Java field and getter names have no effect on that key.
     */
    @SerializedName("sMode")
    @Expose
    private String sMode;
    @SerializedName("SocialId")
    @Expose
    private String SocialId;
    @SerializedName("SocialName")
    @Expose
    private String SocialName;
    /**
     * The key keeps its underscore, FCM_Token. Gson takes it from the annotation, not from the
     * field or getter name.
     */
    @SerializedName("FCM_Token")
    @Expose
    private  String FCM_Token;


    /**
     * All ten parameters are Strings in a fixed order, so the compiler cannot catch swapped
     * arguments, for example an email passed where telephoneNo belongs. Null is accepted for any
     * of them without a check.
     */
    public UserRegistrationRequest(String companyId, String userName, String password, String telephoneNo, String email, String verificationCode, String sMode, String socialId, String socialName, String FCM_Token) {
        CompanyId = companyId;
        UserName = userName;
        Password = password;
        TelephoneNo = telephoneNo;
        Email = email;
        VerificationCode = verificationCode;
        this.sMode = sMode;
        SocialId = socialId;
        SocialName = socialName;
        this.FCM_Token = FCM_Token;
    }



    public String getCompanyId() {
        return CompanyId;
    }

    public void setCompanyId(String companyId) {
        CompanyId = companyId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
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

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getVerificationCode() {
        return VerificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        VerificationCode = verificationCode;
    }

    public String getsMode() {
        return sMode;
    }

    public void setsMode(String sMode) {
        this.sMode = sMode;
    }

    public String getSocialId() {
        return SocialId;
    }

    public void setSocialId(String socialId) {
        SocialId = socialId;
    }

    public String getSocialName() {
        return SocialName;
    }

    public void setSocialName(String socialName) {
        SocialName = socialName;
    }

    public String getFCM_Token() {
        return FCM_Token;
    }

    public void setFCM_Token(String FCM_Token) {
        this.FCM_Token = FCM_Token;
    }
}
