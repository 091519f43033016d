/*
 * Holds company and app-release settings that Gson parses from a server response: company
 * identity, per-platform app names, versions and update messages, and two feature settings. Gson
 * creates it through the implicit no-argument constructor and writes each annotated field
 * directly, so the setters serve only code that builds or changes an instance. Every value is a
 * String or Integer exactly as sent; nothing here compares versions or interprets the settings.
 */
package Dravoria.zcars.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Content {
    @SerializedName("CompanyId")
    @Expose
    private Integer companyId;
    @SerializedName("CompanyName")
    @Expose
    private String companyName;
    @SerializedName("IosAppName")
    @Expose
    private String iosAppName;
    /**
     * Versions are kept as text, and a plain string comparison would rank "1.10" below "1.9".
     */
    @SerializedName("IosVersion")
    @Expose
    private String iosVersion;
    @SerializedName("AndroidAppName")
    @Expose
    private String androidAppName;
    @SerializedName("AndroidAppVersion")
    @Expose
    private String androidAppVersion;

    /**
     * Each platform has its own message next to its version, so Android code reads the Android
     * fields and ignores the iOS pair.
     */
    @SerializedName("IosVersionMessage")
    @Expose
    private String iosVersionMessage;

    @SerializedName("AndroidVersionMessage")
    @Expose
    private String androidVersionMessage;

    /**
     * Payments and ShowCars are strings, not booleans. Gson's String adapter turns a JSON true
     * into "true" and a number into its text, so the caller must parse the value.
     */
    @SerializedName("Payments")
    @Expose
    private String payments;

    @SerializedName("ShowCars")
    @Expose
    private String showCars;


    public Integer getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getIosAppName() {
        return iosAppName;
    }

    public void setIosAppName(String iosAppName) {
        this.iosAppName = iosAppName;
    }

    public String getIosVersion() {
        return iosVersion;
    }

    public void setIosVersion(String iosVersion) {
        this.iosVersion = iosVersion;
    }

    public String getAndroidAppName() {
        return androidAppName;
    }

    public void setAndroidAppName(String androidAppName) {
        this.androidAppName = androidAppName;
    }

    public String getAndroidAppVersion() {
        return androidAppVersion;
    }

    public void setAndroidAppVersion(String androidAppVersion) {
        this.androidAppVersion = androidAppVersion;
    }

    public String getIosVersionMessage() {
        return iosVersionMessage;
    }

    public void setIosVersionMessage(String iosVersionMessage) {
        this.iosVersionMessage = iosVersionMessage;
    }

    public String getAndroidVersionMessage() {
        return androidVersionMessage;
    }

    public void setAndroidVersionMessage(String androidVersionMessage) {
        this.androidVersionMessage = androidVersionMessage;
    }


    public String getPayments() {
        return payments;
    }

    public void setPayments(String payments) {
        this.payments = payments;
    }

    public String getShowCars() {
        return showCars;
    }

    public void setShowCars(String showCars) {
        this.showCars = showCars;
    }

}
