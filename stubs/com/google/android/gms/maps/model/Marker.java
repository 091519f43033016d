// Stand-in for the Google Maps SDK's Marker: a position on a map, which remove() takes off it.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {

    private final LatLng position;
    private final List<Marker> owner;

    /** Made by GoogleMap.addMarker; owner is the map's own marker list. */
    public Marker(MarkerOptions options, List<Marker> owner) {
        this.position = options.getPosition();
        this.owner = owner;
    }

    public LatLng getPosition() {
        return position;
    }

    public void remove() {
        owner.remove(this);
    }
}
