package Dravoria.zcars.utils.interfaces;

import com.google.android.gms.maps.model.LatLng;

public interface onBottomSheetItemListener {
    /**
     * pos is the clicked item's index, latlng its coordinates.
     */
    void onBottomSheetItemClicked(LatLng latlng, int pos);
}
