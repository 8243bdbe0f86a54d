/*
 * Read-only content provider that serves location search suggestions from the table DatabaseHelper
 * fills. query turns the first selection argument into a substring LIKE match on suggest_text_1
 * and returns at most 20 rows with _id, suggestion text and intent data. Both the bare locations
 * path and any locations/ child map to the same code.
 */
package com.ixrotia.waterfall.utils;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import java.util.HashMap;

public class LocationNameProvider extends ContentProvider {
    static final String CREATE_DB_TABLE = "CREATE TABLE locations (_id INTEGER PRIMARY KEY AUTOINCREMENT, suggest_text_1 TEXT, suggest_intent_data TEXT) ";
    static final String PROVIDER_NAME = "com.ixrotia.waterfall.LocationNameProvider";
    static final String URL = "content://" + PROVIDER_NAME + "/locations";
    static final int uriCode = 1;
    private static HashMap<String, String> values;
    public static final Uri CONTENT_URI = Uri.parse(URL);

    static final UriMatcher uriMatcher;
    static {
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(PROVIDER_NAME, "locations", uriCode);
        uriMatcher.addURI(PROVIDER_NAME, "locations/*", uriCode);
    }

    DatabaseHelper databaseHelper;
    SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // Uses the shared helper so the provider reads the same database the fill methods write.
        databaseHelper = DatabaseHelper.getInstance(getContext());
        db = databaseHelper.getWritableDatabase();
        return true;
    }

    public void close(){
        databaseHelper.close();
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        // Only a non-empty first argument starts a search. With no argument or an empty one, query
        // returns null.
        if (selectionArgs != null && selectionArgs.length > 0 && selectionArgs[0].length() > 0) {
            // The caller's array is changed in place, e.g. lake becomes %lake%, so any name
            // containing lake matches; SQLite's default LIKE ignores case for ASCII letters.
            selectionArgs[0] = "%" + selectionArgs[0] + "%";

            databaseHelper = DatabaseHelper.getInstance(getContext());
            db = databaseHelper.getReadableDatabase();

            String TABLE_NAME = "locations";
            String _ID = "_id";
            String SUGGEST_COLUMN_TEXT_1 = "suggest_text_1";
            String SUGGEST_COLUMN_INTENT_DATA = "suggest_intent_data";

            SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
            qb.setTables(TABLE_NAME);

            switch (uriMatcher.match(uri)) {
                case uriCode:
                    qb.setProjectionMap(values);
                    break;

                default:
                    qb.setProjectionMap(values);
            }

            // Falls back to ordering by name when no sort is given.
            if (sortOrder == null || sortOrder.isEmpty()){

                sortOrder = SUGGEST_COLUMN_TEXT_1;
            }

            String nproject[] ={_ID,SUGGEST_COLUMN_TEXT_1,SUGGEST_COLUMN_INTENT_DATA};

            // The caller's projection is ignored in favor of these three columns, and limit 0,20
            // means offset 0 with at most 20 rows.
            Cursor c = qb.query(db,    nproject,
                    SUGGEST_COLUMN_TEXT_1 + " LIKE ?" , selectionArgs,
                    null, null, sortOrder,
                    "0,20");

            return c;
        }

        return null;
    }

    @Override
    public String getType(Uri uri) {
        switch (uriMatcher.match(uri)){

            case uriCode:
                return "vnd.android.cursor.dir/locations";
            default:
                throw new IllegalArgumentException("Unsupported URI: " + uri);
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        return 0;
    }

}
