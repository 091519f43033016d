/*
 * Declares three no-argument callbacks, for ok, status and resend, that an implementer handles.
 */
package Dravoria.zcars.interfaces;

public interface InterfaceBottomSheet {

    void bottomSheetOkClicked();
    void bottomSheetStatus();

    void bottomSheetResendClicked();
}
