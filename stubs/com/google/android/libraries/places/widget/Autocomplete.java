// Stand-in for the Places SDK's Autocomplete: builds the Intent that opens the stand-in autocomplete
// screen (AutocompleteActivity) and reads the chosen place back from its result Intent.
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.ArrayList;
import java.util.List;

public final class Autocomplete {

    private Autocomplete() {
    }

    public static Place getPlaceFromIntent(Intent intent) {
        intent.setExtrasClassLoader(Place.class.getClassLoader());
        return intent.getParcelableExtra(AutocompleteActivity.EXTRA_PLACE);
    }

    public static final class IntentBuilder {
        private final AutocompleteActivityMode mode;
        private final List<Place.Field> fields;
        private String country;

        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
            this.mode = mode;
            this.fields = fields;
        }

        /** Kept in the Intent; every gazetteer place is in the UK, so it filters nothing. */
        public IntentBuilder setCountry(String country) {
            this.country = country;
            return this;
        }

        /** Like the real one, needs Places.initialize to have run. */
        public Intent build(Context context) {
            if (!Places.isInitialized()) {
                throw new IllegalStateException("Places must be initialized.");
            }
            ArrayList<String> fieldNames = new ArrayList<>();
            for (Place.Field field : fields) {
                fieldNames.add(field.name());
            }
            return new Intent(context, AutocompleteActivity.class)
                    .putExtra(AutocompleteActivity.EXTRA_MODE, mode.name())
                    .putStringArrayListExtra(AutocompleteActivity.EXTRA_FIELDS, fieldNames)
                    .putExtra(AutocompleteActivity.EXTRA_COUNTRY, country);
        }
    }
}
