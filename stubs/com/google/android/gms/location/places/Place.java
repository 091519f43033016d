// Stand-in for the legacy Places API's Place (play-services-places): one place of the gazetteer.
package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

import places.Gazetteer;

public final class Place {

    private final Gazetteer.Entry entry;

    Place(Gazetteer.Entry entry) {
        this.entry = entry;
    }

    public CharSequence getAddress() {
        return entry.address;
    }

    public LatLng getLatLng() {
        return new LatLng(entry.latitude, entry.longitude);
    }
}
