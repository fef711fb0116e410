/*
 * Stores one name and one birthday as text in a single-row SQLite table, through one shared
 * helper. getInstance creates the helper and the database file on first call, and onCreate then
 * makes the table and seeds a row of empty strings. The setter overwrites that row and the getter
 * reads the first row, and both open and close the database on every call.
 */
package com.allenix.luckup_en;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {
	
	public static final String TABLE_NAME = "Personal_Data";
	public static final String NAME = "Name";
	public static final String BIRTHDAY = "Birthday";

	private static final String DB_NAME = "HoroscopeDB";
	private static final int VERSION = 1;
	
	private static final String CREATE_TABLE = 
			"CREATE TABLE " + TABLE_NAME + " (" + NAME + " TEXT, " 
					+ BIRTHDAY + " TEXT)";
	/**
	 * Seeds the only row, so the setter's update, which has no where clause, has a row to change.
	 */
	private static final String INIT_TABLE =
			"INSERT INTO " + TABLE_NAME + " ("+ NAME+ ", "+ BIRTHDAY+") " +
					"VALUES ('', '')";
	
    /**
     * Shared by all callers; the helper keeps the first Context passed to getInstance.
     */
    private static DBHelper helper;
    private static SQLiteDatabase db;
	
    private DBHelper(Context context) {
    	super(context, DB_NAME, null, VERSION);
    }
    
    public static DBHelper getInstance(final Context from_context){
    	if (helper == null) {
    		helper = new DBHelper(from_context);
    		// Create the database on first use
    		helper.getWritableDatabase().close();
    	}
    	return helper;
    }
    
    /**
     * A null where clause updates every row, which here is the one seeded row. The database and
     * helper are closed afterward, so each call reopens them.
     */
    public void setPersonalData(String name, String birthday) {
    	db = helper.getWritableDatabase();
    	db.update(TABLE_NAME, personalData(name, birthday), null, null);
    	db.close();
    	helper.close();
    }
    
    private ContentValues personalData(String name, String bday) {
    	ContentValues values = new ContentValues();
    	values.put(NAME, name);
    	values.put(BIRTHDAY, bday);
    	return values;
    }
    
    public String getPersonalData(PersonalData detail) {
    	db = helper.getReadableDatabase();
    	String str_bday = "";
        String str_name = "";
    	Cursor cursor = db.query(
                TABLE_NAME, 
                new String[] { BIRTHDAY, NAME }, 
                null, null, null, null, null);
        // With no row, both values stay empty strings. Column 0 is BIRTHDAY and column 1 is NAME,
        // matching the projection order.
        if (cursor.moveToFirst()){
        	str_bday = cursor.getString(0);
        	str_name = cursor.getString(1);
        } 
        cursor.close();
    	db.close();
		helper.close();
		switch (detail) {
		case NAME:
			return str_name;
		case BIRTHDAY:
			return str_bday;
		}
    	return null;
    }
    
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(CREATE_TABLE);
        db.execSQL(INIT_TABLE);		
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

}
