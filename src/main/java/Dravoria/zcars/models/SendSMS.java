package Dravoria.zcars.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body {"CompanyId", "TelephoneNo", "Message"}. The SendRegSMS answer is read into this
 * class too; keys it does not have are ignored.
 */
public class SendSMS {

    @SerializedName("CompanyId")
    @Expose
    private String companyId;
    @SerializedName("TelephoneNo")
    @Expose
    private String telephoneNo;
    @SerializedName("Message")
    @Expose
    private String message;

    public SendSMS(String companyId, String telephoneNo, String message) {
        this.companyId = companyId;
        this.telephoneNo = telephoneNo;
        this.message = message;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getTelephoneNo() {
        return telephoneNo;
    }

    public String getMessage() {
        return message;
    }
}
