package Dravoria.zcars.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * {"Message", "Content": {"IsPhoneNumberAvailable": Boolean}}. The content key is shared with the
 * phone check: true means the email address is already taken.
 */
public class EmailExistsResponse {

    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("Content")
    @Expose
    private ContentEmail content;

    public String getMessage() {
        return message;
    }

    public ContentEmail getContent() {
        return content;
    }
}
