/*
 * One help topic as Gson reads it from the server or as the app builds it locally.
 */
package Dravoria.zcars.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One help topic: {"Reason"}.
 */
public class HelpEnt {

    @SerializedName("Reason")
    @Expose
    private String reason;

    /**
     * Lets Gson create the object before filling reason.
     */
    public HelpEnt() {
    }

    /**
     * Builds a topic in code without going through JSON.
     */
    public HelpEnt(String reason) {
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }
}
