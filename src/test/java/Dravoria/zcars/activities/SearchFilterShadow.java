package Dravoria.zcars.activities;

import android.widget.Filter;

import org.robolectric.annotation.Implements;

/**
 * Takes the place of Robolectric's Filter shadow, which filters on the calling thread: the
 * platform's Filter then filters on its own worker thread and publishes on the main looper, as on
 * a device, where the autocomplete adapter waits for its predictions.
 */
@Implements(Filter.class)
public class SearchFilterShadow {
}
