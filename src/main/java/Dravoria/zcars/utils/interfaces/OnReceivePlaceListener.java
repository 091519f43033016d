/*
 * Single no-argument callback; the received place itself is not passed.
 */
package Dravoria.zcars.utils.interfaces;

public interface OnReceivePlaceListener {
    void OnPlaceReceive();
}
