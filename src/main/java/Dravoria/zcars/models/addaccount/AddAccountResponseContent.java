/*
 * Gson model of the user and customer details returned after an account is linked; all seven
 * fields are read-only.
 */
package Dravoria.zcars.models.addaccount;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * {"UserId": int, "UserName", "UserEmail", "UserPhone", "CustomerId": long, "CustomerName",
 * "CustomerPhone"}. The ids are primitive, so a missing key reads as 0.
 */
public class AddAccountResponseContent {

    /**
     * An int, so a missing or null UserId reads as 0 rather than null, and 0 cannot be told apart
     * from an absent value.
     */
    @SerializedName("UserId")
    @Expose
    private int userId;
    @SerializedName("UserName")
    @Expose
    private String userName;
    @SerializedName("UserEmail")
    @Expose
    private String userEmail;
    @SerializedName("UserPhone")
    @Expose
    private String userPhone;
    /**
     * A long, wider than the int UserId, so code that copies it into an int can overflow on large
     * ids.
     */
    @SerializedName("CustomerId")
    @Expose
    private long customerId;
    @SerializedName("CustomerName")
    @Expose
    private String customerName;
    @SerializedName("CustomerPhone")
    @Expose
    private String customerPhone;

    /**
     * Returns 0 when the answer had no UserId.
     */
    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public long getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }
}
