/*
 * Delivers a picked date and time as three separate strings.
 */
package Dravoria.zcars.utils.interfaces;

public interface onPickDateTimeListener {
    void onDateTimeSelect(String currentDate,String time,String currentDateTimeString);
}
