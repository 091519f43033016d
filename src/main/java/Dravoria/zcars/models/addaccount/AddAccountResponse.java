/*
 * Gson model of the link-account answer, a Message plus one AddAccountResponseContent object.
 */
package Dravoria.zcars.models.addaccount;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * {"Message", "Content": AddAccountResponseContent}.
 */
public class AddAccountResponse {

    @SerializedName("Message")
    @Expose
    private String message;
    /**
     * Null when the Content key is absent, so the account details need a null check first.
     */
    @SerializedName("Content")
    @Expose
    private AddAccountResponseContent content;

    public String getMessage() {
        return message;
    }

    public AddAccountResponseContent getContent() {
        return content;
    }
}
