/*
 * Stores saved places in one SQLite table through SQLiteOpenHelper. addPlace appends a row and
 * never replaces one, so saving a type twice leaves two rows. Every read goes through query, which
 * returns rows in id order, that is insertion order. getPlaceTypeWise relies on that order to
 * return the newest place of a type.
 */
package Dravoria.zcars.utils;

import Dravoria.zcars.models.SavedPlacesModel;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The places the user saved (Home, Work and named ones), in a local SQLite table.
 */
public class DatabaseHandler extends SQLiteOpenHelper {

    /**
     * Raising this makes Android call onUpgrade on existing installs, which deletes every saved
     * place.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "zcars_places";
    private static final String TABLE_PLACES = "places";
    private static final String KEY_ID = "id";
    private static final String KEY_NAME = "name";
    private static final String KEY_ADDRESS = "address";
    private static final String KEY_LAT = "lat";
    private static final String KEY_LNG = "lng";
    private static final String KEY_TYPE = "type";

    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT ids never go backwards, which is what makes ordering by id the same as
        // ordering by insertion; lat and lng are TEXT, matching the String fields of
        // SavedPlacesModel.
        db.execSQL("CREATE TABLE " + TABLE_PLACES + " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + KEY_NAME + " TEXT, " + KEY_ADDRESS + " TEXT, " + KEY_LAT + " TEXT, " + KEY_LNG + " TEXT, "
                + KEY_TYPE + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // No migration is done: the old table and all its rows are dropped and an empty one is
        // created.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_PLACES);
        onCreate(db);
    }

    /**
     * No duplicate check is made: each call adds a new row, even for a type such as Home that
     * already has one.
     */
    public void addPlace(SavedPlacesModel place) {
        ContentValues values = new ContentValues();
        values.put(KEY_NAME, place.getName());
        values.put(KEY_ADDRESS, place.getAddress());
        values.put(KEY_LAT, place.getLat());
        values.put(KEY_LNG, place.getLng());
        values.put(KEY_TYPE, place.getType());
        SQLiteDatabase db = getWritableDatabase();
        db.insert(TABLE_PLACES, null, values);
    }

    /**
     * No filter is applied, so every row comes back, oldest first.
     */
    public List<SavedPlacesModel> getAllPlaces() {
        return query(null, null);
    }

    /**
     * The last place saved with this type, or null when there is none.
     */
    public SavedPlacesModel getPlaceTypeWise(String type) {
        // Example: Home saved as ids 3 and 7 gives the list [3, 7], and the method returns the
        // place from row 7.
        List<SavedPlacesModel> places = query(KEY_TYPE + " = ?", new String[]{type});
        return places.isEmpty() ? null : places.get(places.size() - 1);
    }

    /**
     * Shared by both read methods; a null selection and null args return every row.
     */
    private List<SavedPlacesModel> query(String selection, String[] args) {
        List<SavedPlacesModel> places = new ArrayList<>();
        // The projection order fixes the column indexes read below, so reordering these columns
        // means changing the getString indexes too; ordering by KEY_ID keeps the oldest row first.
        Cursor cursor = getReadableDatabase().query(TABLE_PLACES,
                new String[]{KEY_NAME, KEY_ADDRESS, KEY_LAT, KEY_LNG, KEY_TYPE},
                selection, args, null, null, KEY_ID);
        // The finally block closes the cursor even if building a model throws, so the cursor is
        // not left open.
        try {
            while (cursor.moveToNext()) {
                places.add(new SavedPlacesModel(cursor.getString(0), cursor.getString(1),
                        cursor.getString(2), cursor.getString(3), cursor.getString(4)));
            }
        } finally {
            cursor.close();
        }
        return places;
    }
}
