/*
 * Gson model of the access token returned at login, kept inside the first entry of the login
 * answer's Content.
 */
package Dravoria.zcars.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * {"TokenType", "AccessToken"}. The Authorization header is TokenType + " " + AccessToken.
 */
public class Token {

    @SerializedName("TokenType")
    @Expose
    private String tokenType;
    @SerializedName("AccessToken")
    @Expose
    private String accessToken;

    /**
     * Joined with a space before getAccessToken to form the Authorization header value.
     */
    public String getTokenType() {
        return tokenType;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
