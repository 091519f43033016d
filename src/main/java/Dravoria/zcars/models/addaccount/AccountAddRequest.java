/*
 * Gson request body carrying the credentials used to link a company account to the user.
 */
package Dravoria.zcars.models.addaccount;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body {"UserName", "Password"} for linking a company account.
 */
public class AccountAddRequest {

    @SerializedName("UserName")
    @Expose
    private String userName;
    @SerializedName("Password")
    @Expose
    private String password;

    /**
     * Both values are sent exactly as given, with no trimming or encoding done here.
     */
    public AccountAddRequest(String userName, String password) {
        this.userName = userName;
        this.password = password;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }
}
