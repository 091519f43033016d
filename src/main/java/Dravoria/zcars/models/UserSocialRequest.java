/*
 * Request body that pairs a company id with a social id, social name and social access token,
 * serialized by Gson under the keys shown. It shares CompanyId, SocialId and SocialName with the
 * registration request and adds SocialAccessToken, with no password, phone or FCM token fields.
 */
package Dravoria.zcars.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserSocialRequest {

    @SerializedName("CompanyId")
    @Expose
    private String CompanyId;
    @SerializedName("SocialId")
    @Expose
    private String SocialId;
    @SerializedName("SocialName")
    @Expose
    private String SocialName;
    @SerializedName("SocialAccessToken")
    @Expose
    private  String SocialAccessToken;


    /**
     * Copies the four arguments as given, with no checks. The order is company id, social id,
     * social name, then access token.
     */
    public UserSocialRequest(String companyId, String socialId, String socialName, String socialAccessToken) {
        CompanyId = companyId;
        SocialId =socialId;
        SocialName = socialName;
        SocialAccessToken = socialAccessToken;
    }


    public String getCompanyId() {
        return CompanyId;
    }

    public void setCompanyId(String companyId) {
        CompanyId = companyId;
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

    public String getSocialAccessToken() {
        return SocialAccessToken;
    }

    public void setSocialAccessToken(String socialAccessToken) {
        SocialAccessToken = socialAccessToken;
    }
}
