package Dravoria.zcars.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * {"Message", "Content": {"IsPhoneNumberAvailable": Boolean}}. true means the number is already
 * taken. Also the declared answer of CancelJob and UpdateCustomerFeedback.
 */
public class PhoneAvailableResponse {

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
