/*
 * Holds a company id and telephone number as a Gson-mapped pair. The @SerializedName keys fix the
 * JSON names, so renaming the Java fields leaves the wire format unchanged.
 */
package Dravoria.zcars.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PhoneAvailable {

    @SerializedName("CompanyId")
    @Expose
    private String CompanyId;
    @SerializedName("TelephoneNo")
    @Expose
    private String TelephoneNo;

    /**
     * Sets both values with no checks. The class has no no-arg constructor, so Gson creates
     * instances without running this one.
     */
    public PhoneAvailable(String companyId, String telephoneNo) {
        CompanyId = companyId;
        TelephoneNo = telephoneNo;
    }


    public String getCompanyId() {
        return CompanyId;
    }

    public void setCompanyId(String companyId) {
        CompanyId = companyId;
    }

    public String getTelephoneNo() {
        return TelephoneNo;
    }

    public void setTelephoneNo(String telephoneNo) {
        TelephoneNo = telephoneNo;
    }
}
