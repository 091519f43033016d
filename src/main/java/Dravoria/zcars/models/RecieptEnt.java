/*
 * One label and value pair on a receipt screen, filled either by Gson or built in code.
 */
package Dravoria.zcars.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One receipt line, e.g. {"Label": "Base fare", "Value": "£5.00"}.
 */
public class RecieptEnt {

    @SerializedName("Label")
    @Expose
    private String label;
    @SerializedName("Value")
    @Expose
    private String value;

    /**
     * Lets Gson create the entry before filling both fields.
     */
    public RecieptEnt() {
    }

    /**
     * Value is already display text, such as an amount with its currency sign, not a number.
     */
    public RecieptEnt(String label, String value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
