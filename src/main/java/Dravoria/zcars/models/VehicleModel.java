/*
 * Maps a reply that wraps a list of VehicleItemEnt under Content, alongside Message and DevMessage
 * strings.
 */
package Dravoria.zcars.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class VehicleModel {
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("DevMessage")
    @Expose
    private String devMessage;
    /**
     * JSON keys are case-sensitive, so the lowercase message key fills this field while Message
     * fills the one above. A single reply can set both.
     */
    @Expose
    @SerializedName("message")
    private String autorizeErrormessage;
    @SerializedName("Content")
    @Expose
    private ArrayList<VehicleItemEnt> content = null;


    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDevMessage() {
        return devMessage;
    }

    public void setDevMessage(String devMessage) {
        this.devMessage = devMessage;
    }

    public ArrayList<VehicleItemEnt> getContent() {
        return content;
    }

    public void setContent(ArrayList<VehicleItemEnt> content) {
        this.content = content;
    }

    public String getAutorizeErrormessage() {
        return autorizeErrormessage;
    }

    public void setAutorizeErrormessage(String autorizeErrormessage) {
        this.autorizeErrormessage = autorizeErrormessage;
    }
}
