/*
 * Opens the station database and, when the file is first created, builds its single table from
 * ChargeStationTable; DatabaseProvider holds the shared instance.
 */
package administrator.peak.com.hailvcharge.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ChargeStationDbHelper extends SQLiteOpenHelper {


    public ChargeStationDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Because the SQL says "if not exists", it does nothing when the table is already there.
        db.execSQL(ChargeStationTable.getCreateTableSql());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
