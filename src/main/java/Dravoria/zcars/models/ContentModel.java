package Dravoria.zcars.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of UserResponse.Content: {"Token": {...}} or {"User": {...}}; the other key is absent
 * and its getter returns null.
 */
public class ContentModel {

    @SerializedName("Token")
    @Expose
    private Token token;
    @SerializedName("User")
    @Expose
    private User user;

    public Token getToken() {
        return token;
    }

    public User getUser() {
        return user;
    }
}
