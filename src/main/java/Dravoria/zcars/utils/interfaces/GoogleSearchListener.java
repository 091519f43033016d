/*
 * Single no-argument callback, onSearchComplete, which passes no result data.
 */
package Dravoria.zcars.utils.interfaces;

public interface GoogleSearchListener {
    void onSearchComplete();

}
