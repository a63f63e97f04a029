/*
 * Stores charge stations in one SQLite table of ids and names, reached through the helper from
 * DatabaseProvider. getColumnName gives the names by index: 0 is the table, 1 the id column and 2
 * the name column, and any other index gives an empty string. saveStations makes the table match
 * the given list in one transaction. queryStations reads rows back, optionally filtered by a
 * substring of one column and sorted.
 */
package administrator.peak.com.hailvcharge.db;

import administrator.peak.com.hailvcharge.entity.ChargeStationEntity;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class ChargeStationTable {

	public static String getColumnName(int index) {
		String columnName = "";
		switch (index) {
			case 0:
				columnName = "station_name_table";
				break;
			case 1:
				columnName = "station_id";
				break;
			case 2:
				columnName = "station_name";
				break;
		}
		return columnName;
	}

	public static String getCreateTableSql() {
		// station_id is unique, so replace on an existing station removes the old row and inserts
		// the new one.
		return "create table if not exists "
				+ getColumnName(0)
				+ "( _id integer primary key autoincrement,"
				+ getColumnName(1) + " integer unique,"
				+ getColumnName(2) + " varchar(50))";
	}

	public static void saveStations(Context context, ArrayList<ChargeStationEntity> stationEntities) {
		if (stationEntities != null && stationEntities.size() > 0) {
			ChargeStationDbHelper dbHelper = DatabaseProvider.getInstance(context);
			if (dbHelper != null) {
				SQLiteDatabase sqLiteDatabase = dbHelper.getWritableDatabase();
				if (sqLiteDatabase.isOpen() && stationEntities.size() > 0) {
					StringBuffer ids = new StringBuffer();
					ids.append("(");
					sqLiteDatabase.beginTransaction();
					for (ChargeStationEntity entity : stationEntities) {
						ContentValues values = new ContentValues();
						Long stationId = entity.getChargesStationId();
						if (stationId != null) {
							// Each id is appended with a leading comma. For ids 5 and 9 the text
							// becomes "(,5,9" and then "(,5,9)".
							ids.append(",");
							ids.append(stationId);
						}
						values.put(getColumnName(1), stationId);
						values.put(getColumnName(2), entity.getChargeStationName());
						sqLiteDatabase.replace(getColumnName(0), null, values);
					}
					ids.append(")");
					// drops the leading comma, then removes stations missing from the saved list
					if (ids.length() > 2) {
						// "(,5,9)" has length 6, so removing index 1 leaves "(5,9)". With no ids
						// the text stays "()".
						ids.replace(1,2,"");
					}
					// With no non-null ids the clause is "not in ()", which SQLite treats as true,
					// so every row is deleted.
					sqLiteDatabase.delete(getColumnName(0), getColumnName(1) + " not in "+ids.toString(), null);
					sqLiteDatabase.setTransactionSuccessful();
					sqLiteDatabase.endTransaction();
					// The connection is shared through DatabaseProvider's single helper, so it stays open.
				}
			}
		}
	}

	public static ArrayList<ChargeStationEntity> queryStations(Context context, String keyWord, int nameIndex) {
		return queryStations(context, keyWord, nameIndex, false, 0, false);
	}

	public static ArrayList<ChargeStationEntity> queryStations(Context context, String keyWord, int nameIndex, boolean sorted, int sortColumn, boolean desc) {
		ArrayList<ChargeStationEntity> stationEntities = null;
		ChargeStationDbHelper dbHelper = DatabaseProvider.getInstance(context);
		if (dbHelper != null) {
			SQLiteDatabase sqLiteDatabase = dbHelper.getReadableDatabase();
			if (sqLiteDatabase.isOpen()) {
				String selection = null;
				String[] selectionArgs = null;
				if (keyWord != null && !keyWord.equals("")) {
					// nameIndex picks the column through getColumnName, normally 2 for the name.
					// keyWord is bound as an argument and wrapped in %, so any substring matches.
					selection = getColumnName(nameIndex) + " like ?";
					selectionArgs = new String[]{"%" + keyWord + "%"};
				}
				String orderBy = null;
				if (sorted) {
					// For example, sortColumn 1 with desc gives "station_id desc".
					orderBy = getColumnName(sortColumn) + (desc ? " desc" : " asc");
				}
				Cursor cursor = sqLiteDatabase.query(getColumnName(0), null, selection, selectionArgs, null, null, orderBy);
				if (cursor != null) {
					stationEntities = new ArrayList<>();
					// Each row becomes a clone of one blank entity; a failed clone skips only that
					// row.
					ChargeStationEntity entity = new ChargeStationEntity();
					while (cursor.moveToNext()) {
						try {
							ChargeStationEntity entity1 = (ChargeStationEntity) entity.clone();
							entity1.setChargesStationId(cursor.getLong(cursor.getColumnIndex(getColumnName(1))));
							entity1.setChargeStationName(cursor.getString(cursor.getColumnIndex(getColumnName(2))));
							stationEntities.add(entity1);
						} catch (CloneNotSupportedException e) {
							e.printStackTrace();
						}
					}
					cursor.close();
				}
			}
		}
		// Null when there is no helper, the database is closed or there is no cursor. Otherwise a
		// list, empty when no row matched.
		return stationEntities;
	}
}
