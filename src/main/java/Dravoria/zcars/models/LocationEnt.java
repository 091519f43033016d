/*
 * Pairs an address string with a Google Maps LatLng and an optional place name. It has no Gson
 * annotations, so app code builds it through its two constructors, and the two-argument one leaves
 * Place null.
 */
package Dravoria.zcars.models;

import com.google.android.gms.maps.model.LatLng;

public class LocationEnt {

    /**
     * The capitalised fields are assigned without this, which works because the constructor and
     * setter parameters are lowercase and do not shadow them.
     */
    private String Address;
    private LatLng latlng;
    private String Place;

    public LocationEnt(String address, LatLng latlng, String place) {
        Address = address;
        this.latlng = latlng;
        Place = place;
    }

    public LocationEnt(String address, LatLng latlng) {
        Address = address;
        this.latlng = latlng;
    }

    public String getPlace() {
        return Place;
    }

    public void setPlace(String place) {
        Place = place;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public LatLng getLatlng() {
        return latlng;
    }

    public void setLatlng(LatLng latlng) {
        this.latlng = latlng;
    }
}
