/*
 * Gson request body asking whether an email address is already registered with a company; both
 * values are set only by the constructor.
 */
package Dravoria.zcars.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body {"CompanyId", "Email"}.
 */
public class EmailExists {

    @SerializedName("CompanyId")
    @Expose
    private String companyId;
    @SerializedName("Email")
    @Expose
    private String email;

    /**
     * companyId is a String here even though User holds CompanyID as an Integer, so the caller
     * converts it.
     */
    public EmailExists(String companyId, String email) {
        this.companyId = companyId;
        this.email = email;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getEmail() {
        return email;
    }
}
