/*
 * Keeps a local SQLite table of location names used for search suggestions, reached through one
 * shared helper from getInstance. The fill methods load a list of location beans inside a
 * transaction: fillDb clears rows first, fillDb2 drops and rebuilds the table, and addToDb
 * appends. getDbSize, getContact and deleteDb count, read or clear the stored rows, while onCreate
 * and onUpgrade build the schema.
 */
package com.ixrotia.waterfall.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixrotia.waterfall.model.response.AllLocationNameResponse;

import java.util.List;

public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "findlocationsdb";
    private static final int DB_VERSION = 1;
    private static final String TABLE_NAME = "locations";
    private static final String _ID = "_id";
    private static final String SUGGEST_COLUMN_TEXT_1 = "suggest_text_1";
    private static final String SUGGEST_COLUMN_INTENT_DATA = "suggest_intent_data";
    private static final String _LOCATION_ID = "location_id";

    private SQLiteDatabase db;
    /**
     * The table has no primary key, so _id values are not forced unique. location_id is filled
     * only by fillDb2 and addToDb; fillDb leaves it null.
     */
    static final String CREATE_DB_TABLE =
            "CREATE TABLE " + TABLE_NAME +
                    " (" + _ID + " INTEGER, " +
                    SUGGEST_COLUMN_TEXT_1 + " TEXT, " +
                    SUGGEST_COLUMN_INTENT_DATA + " TEXT, " +
                    _LOCATION_ID + " INTEGER) ";

    /**
     * Callers that go through getInstance share this one helper and its open database.
     */
    private static DatabaseHelper sInstance;

    /**
     * Synchronized so two threads arriving first at the same time cannot build two helpers. The
     * application context is kept so the static field holds no activity.
     */
    public static synchronized DatabaseHelper getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DatabaseHelper(context.getApplicationContext());
        }

        return sInstance;
    }

    DatabaseHelper(Context context){
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * Replaces the rows with one row per bean and returns true. A null list returns false and
     * leaves the table untouched, while an empty list just clears it. Each row gets _id from 1
     * upward and the bean name in both suggestion columns, e.g. beans [Falls, Lake] give rows (1,
     * Falls, Falls) and (2, Lake, Lake).
     */
    public Boolean fillDb(List<AllLocationNameResponse.DataBean> routeDataBeans) {
        db = getWritableDatabase();

        if(routeDataBeans != null){
            db.delete(TABLE_NAME, null, null);

            db.beginTransaction();

            for(int i = 1; i <= routeDataBeans.size(); i++){
                ContentValues contentValues = new ContentValues();
                contentValues.put(_ID, i);
                contentValues.put(SUGGEST_COLUMN_TEXT_1, routeDataBeans.get(i-1).getName());
                contentValues.put(SUGGEST_COLUMN_INTENT_DATA, routeDataBeans.get(i-1).getName());
                db.insert(TABLE_NAME, null, contentValues);
            }

            db.setTransactionSuccessful();
            db.endTransaction();

            return true;
        }
        else{
            return false;
        }
    }

    public Boolean fillDb2(List<AllLocationNameResponse.DataBean> routeDataBeans) {
        db = getWritableDatabase();

        // Dropping and recreating first gives the table the current schema even for a null list,
        // which then leaves an empty table and returns false.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);

        if(routeDataBeans != null){
            db.delete(TABLE_NAME, null, null);

            db.beginTransaction();

            for(int i = 1; i <= routeDataBeans.size(); i++){
                ContentValues contentValues = new ContentValues();
                contentValues.put(_ID, i);
                contentValues.put(SUGGEST_COLUMN_TEXT_1, routeDataBeans.get(i-1).getName());
                contentValues.put(SUGGEST_COLUMN_INTENT_DATA, routeDataBeans.get(i-1).getName());
                contentValues.put(_LOCATION_ID, routeDataBeans.get(i-1).getId());
                db.insert(TABLE_NAME, null, contentValues);
            }

            db.setTransactionSuccessful();
            db.endTransaction();

            return true;
        }
        else{
            return false;
        }
    }

    /**
     * Appends without clearing and numbers _id from 1 again within this call, so after two rows
     * are loaded, adding one more gives a second row with _id 1.
     */
    public Boolean addToDb(List<AllLocationNameResponse.DataBean> routeDataBeans) {
        db = getWritableDatabase();

        if(routeDataBeans != null){
            db.beginTransaction();

            for(int i = 1; i <= routeDataBeans.size(); i++){
                ContentValues contentValues = new ContentValues();
                contentValues.put(_ID, i);
                contentValues.put(SUGGEST_COLUMN_TEXT_1, routeDataBeans.get(i-1).getName());
                contentValues.put(SUGGEST_COLUMN_INTENT_DATA, routeDataBeans.get(i-1).getName());
                contentValues.put(_LOCATION_ID, routeDataBeans.get(i-1).getId());
                db.insert(TABLE_NAME, null, contentValues);
            }

            db.setTransactionSuccessful();
            db.endTransaction();

            return true;
        }
        else{
            return false;
        }
    }

    /**
     * Row count of the table, or 0 if the count query throws, for example when the table does not
     * exist.
     */
    public long getDbSize() {
        db = getWritableDatabase();
        try {
            long count = DatabaseUtils.queryNumEntries(db, TABLE_NAME);
            return count;
        } catch (Exception e) {
            return 0;
        }
    }

    public Boolean deleteDb() {
        db = getWritableDatabase();

        db.beginTransaction();

        db.delete(TABLE_NAME, null, null);

        db.setTransactionSuccessful();
        db.endTransaction();

        return true;
    }

    /**
     * Finds the first row whose _id equals id and joins its four columns with spaces, e.g. "2 Lake
     * Lake 17"; a null location_id appears as the text null. Returns null when no row matches.
     */
    public String getContact(int id)
    {
        db = getWritableDatabase();

        String table = TABLE_NAME;
        String[] columns = {_ID, SUGGEST_COLUMN_TEXT_1, SUGGEST_COLUMN_INTENT_DATA, _LOCATION_ID};
        String selection = _ID+"=?";
        String[] selectionArgs = {String.valueOf(id)};
        String groupBy = null;
        String having = null;
        String orderBy = null;

        Cursor cursor = (Cursor)db.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);

        try {
            if(cursor==null || !cursor.moveToFirst()){
                return null;
            }

            String data = cursor.getString(0) + " " + cursor.getString(1) + " " + cursor.getString(2) + " " + cursor.getString(3);

            return data;
        } finally {
            if(cursor!=null){
                cursor.close();
            }
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_DB_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion){
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }
}
