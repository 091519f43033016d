/*
 * Wraps one Boolean that Gson reads from a server reply, saying whether a phone number is
 * available. It is null when the key is absent, and unboxing null throws.
 */
package Dravoria.zcars.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContentEmail {

    @SerializedName("IsPhoneNumberAvailable")
    @Expose
    private Boolean isPhoneNumberAvailable;

    public Boolean getIsPhoneNumberAvailable() {
        return isPhoneNumberAvailable;
    }

    public void setIsPhoneNumberAvailable(Boolean isPhoneNumberAvailable) {
        this.isPhoneNumberAvailable = isPhoneNumberAvailable;
    }

}
