// Stand-in for the Places SDK's autocomplete screen: a plain Activity built in code (no resources),
// an EditText (id android.R.id.edit) and a ListView (id android.R.id.list) of the gazetteer places
// matching the typed text, shown as "name, address". Tapping a row finishes with RESULT_OK and the
// place (with only the fields asked for) in the result Intent; Back finishes with RESULT_CANCELED.
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;

import java.util.ArrayList;
import java.util.List;

import places.Gazetteer;

/**
 * Unlike the SDK's screen, this class defines no RESULT_ERROR code, and it only finishes with
 * RESULT_OK or RESULT_CANCELED.
 */
public class AutocompleteActivity extends Activity {

    static final String EXTRA_PLACE = "places.autocomplete.place";
    /**
     * Autocomplete.IntentBuilder fills this extra, but nothing here reads it, so the screen looks
     * the same whatever mode is asked for.
     */
    static final String EXTRA_MODE = "places.autocomplete.mode";
    static final String EXTRA_FIELDS = "places.autocomplete.fields";
    static final String EXTRA_COUNTRY = "places.autocomplete.country";

    private final List<Gazetteer.Entry> matches = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditText query = new EditText(this);
        query.setId(android.R.id.edit);
        query.setHint("Search");
        query.setSingleLine(true);
        ListView list = new ListView(this);
        list.setId(android.R.id.list);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(query, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showMatches(s.toString());
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                choose(matches.get(position));
            }
        });
    }

    private void showMatches(String text) {
        matches.clear();
        matches.addAll(Gazetteer.search(text));
        adapter.clear();
        for (Gazetteer.Entry entry : matches) {
            adapter.add(entry.name + ", " + entry.address);
        }
    }

    private void choose(Gazetteer.Entry entry) {
        List<String> fields = getIntent().getStringArrayListExtra(EXTRA_FIELDS);
        Place.Builder place = Place.builder();
        if (fields == null || fields.contains(Place.Field.ID.name())) {
            place.setId(entry.id);
        }
        if (fields == null || fields.contains(Place.Field.NAME.name())) {
            place.setName(entry.name);
        }
        if (fields == null || fields.contains(Place.Field.ADDRESS.name())) {
            place.setAddress(entry.address);
        }
        if (fields == null || fields.contains(Place.Field.LAT_LNG.name())) {
            place.setLatLng(new LatLng(entry.latitude, entry.longitude));
        }
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_PLACE, place.build()));
        finish();
    }
}
