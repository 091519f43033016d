/*
 * Reports a chosen place as coordinates together with its address text.
 */
package Dravoria.zcars.utils.interfaces;

import com.google.android.gms.maps.model.LatLng;

public interface onPlaceItemSelectListener {
    void onPlaceSelect(LatLng position,String address);
}
