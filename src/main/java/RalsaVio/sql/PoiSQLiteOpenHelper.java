/*
 * Opens the app's SQLite database temp.db at schema version 1. On first creation it builds a
 * records table of autoincrement ids and unique names; upgrades change nothing.
 */
package RalsaVio.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class PoiSQLiteOpenHelper extends SQLiteOpenHelper {
    private static String name = "temp.db";  //数据库名称
    private static Integer version = 1;
    public PoiSQLiteOpenHelper(Context context) {
        super(context, name, null,version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table records(id integer primary key autoincrement,name varchar(200) unique)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
