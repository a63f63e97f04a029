/*
 * Parses a station-list JSON reply with the shared Gson and writes its charging stations through
 * ChargeStationTable. It then stores the reply's station-name timestamp in preferences. Returns
 * Boolean true after both writes, or false when no string is given or the reply has no record.
 */
package administrator.peak.com.hailvcharge.task;

import administrator.peak.com.hailvcharge.config.GsonHolder;
import administrator.peak.com.hailvcharge.config.IntentKeys;
import administrator.peak.com.hailvcharge.db.ChargeStationTable;
import administrator.peak.com.hailvcharge.entity.response.RPStationListEntity;
import administrator.peak.com.hailvcharge.entity.response.StationListEntity;
import administrator.peak.com.hailvcharge.module.utils.PreferenceUtils;

import android.content.Context;
import android.os.AsyncTask;

/**
 * Stores the station names of a station-list reply (API 13 JSON) in the local database and
 * remembers their timestamp under key 18. The result is Boolean: true once saved.
 */
public class BaseTask extends AsyncTask<String, Void, Object> {

    private final Context context;

    public BaseTask(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    protected Object doInBackground(String... params) {
        // Covers execute() called with no argument or with a null string.
        if (params == null || params.length == 0 || params[0] == null) {
            return false;
        }
        RPStationListEntity entity = GsonHolder.getGson().fromJson(params[0], RPStationListEntity.class);
        // Gson gives null for empty input, and a reply without a record has nothing to save.
        if (entity == null || entity.getRecord() == null) {
            return false;
        }
        StationListEntity record = entity.getRecord();
        // Stations are written first, so the timestamp is stored only after saveStations has
        // returned.
        ChargeStationTable.saveStations(context, record.getChargStations());
        PreferenceUtils.putString2(context, IntentKeys.getKey(18), record.getStationNameTimeStamp());
        return true;
    }

    public void cancelTask() {
        // Cancels with interruption, so the Boolean result never reaches onPostExecute.
        cancel(true);
    }
}
