/*
 * Lazily builds the one ChargeStationDbHelper for hailvcharge.db at schema version 1. The volatile
 * field, checked again under the lock, keeps concurrent first calls from creating two helpers.
 */
package administrator.peak.com.hailvcharge.db;

import android.content.Context;

public class DatabaseProvider {
    private static volatile ChargeStationDbHelper dbHelper;

    public static ChargeStationDbHelper getInstance(Context context) {
        if (dbHelper == null) {
            synchronized (ChargeStationDbHelper.class) {
                if (dbHelper == null) {
                    dbHelper = new ChargeStationDbHelper(context.getApplicationContext(), "hailvcharge.db", null, 1);
                }
            }
        }
        return dbHelper;
    }
}
