// Stand-in for the legacy Places API's AutocompletePrediction: a gazetteer place matching the typed
// text; primary text is its name, secondary text its address, with the matched words styled.
package com.google.android.gms.location.places;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;

import java.util.Locale;

import places.Gazetteer;

/**
 * Matched parts are found locally, by searching the lowercased text for each query word, rather
 * than taken from ranges sent by the Places service.
 */
public final class AutocompletePrediction {

    private final Gazetteer.Entry entry;
    private final String query;

    AutocompletePrediction(Gazetteer.Entry entry, String query) {
        this.entry = entry;
        this.query = query;
    }

    public String getPlaceId() {
        return entry.id;
    }

    public CharSequence getPrimaryText(CharacterStyle matchStyle) {
        return styled(entry.name, matchStyle);
    }

    public CharSequence getSecondaryText(CharacterStyle matchStyle) {
        return styled(entry.address, matchStyle);
    }

    private CharSequence styled(String text, CharacterStyle matchStyle) {
        if (matchStyle == null) {
            return text;
        }
        SpannableString spannable = new SpannableString(text);
        String lower = text.toLowerCase(Locale.ROOT);
        for (String word : Gazetteer.words(query)) {
            for (int at = lower.indexOf(word); at >= 0; at = lower.indexOf(word, at + word.length())) {
                spannable.setSpan(CharacterStyle.wrap(matchStyle), at, at + word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }
}
