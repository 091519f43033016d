/*
 * Gson request body for a password reset, naming the company and the telephone number the reset is
 * for; the constructor sets both.
 */
package Dravoria.zcars.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body {"CompanyId", "TelephoneNo"}.
 */
public class ForgetPasswordRequest {

    @SerializedName("CompanyId")
    @Expose
    private String companyId;
    @SerializedName("TelephoneNo")
    @Expose
    private String telephoneNo;

    /**
     * Both values are sent exactly as given; any number formatting happens before this constructor
     * is called.
     */
    public ForgetPasswordRequest(String companyId, String telephoneNo) {
        this.companyId = companyId;
        this.telephoneNo = telephoneNo;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getTelephoneNo() {
        return telephoneNo;
    }
}
