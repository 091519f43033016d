package Dravoria.zcars.utils.interfaces;

import com.google.android.gms.maps.model.LatLng;

public interface onBottomSheetItemListener {
    /**
     * requestCode is the sheet's item code (AppConstants.BOTTOMSHEET_PLACE or BOTTOMSHEET_LATER),
     * latlng its coordinates.
     */
    void onBottomSheetItemClicked(LatLng latlng, int requestCode);
}
