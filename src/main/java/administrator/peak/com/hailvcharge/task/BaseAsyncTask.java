/*
 * Measures the cache size, clears internal and external caches through CacheUtils, and measures
 * again. It then packs both sizes, their difference and formatted strings into a CleanCacheEntity,
 * which is returned to onPostExecute.
 */
package administrator.peak.com.hailvcharge.task;

import administrator.peak.com.hailvcharge.entity.CleanCacheEntity;
import administrator.peak.com.hailvcharge.support.CacheUtils;

import android.content.Context;
import android.os.AsyncTask;

/**
 * Clears the app's internal and external cache in the background; the result is a
 * CleanCacheEntity with the sizes before and after.
 */
public class BaseAsyncTask extends AsyncTask<Void, Void, Object> {

    private final Context context;

    public BaseAsyncTask(Context context) {
        // Keeps the application context so that a running task does not hold on to an activity.
        this.context = context.getApplicationContext();
    }

    @Override
    protected Object doInBackground(Void... params) {
        long original = CacheUtils.getCacheSizeBytes(context);
        CacheUtils.clearInternalCache(context);
        CacheUtils.clearExternalCache(context);
        long current = CacheUtils.getCacheSizeBytes(context);
        CleanCacheEntity entity = new CleanCacheEntity();
        entity.setOriginalCacheSize(original);
        entity.setCurrentCacheSize(current);
        entity.setCurrentCacheSizeUnit(CacheUtils.formatSize(current));
        // The freed amount is before minus after; for example 5,000,000 bytes before and 200,000
        // left gives 4,800,000.
        entity.setHaveCleanCacheSize(original - current);
        entity.setHaveCleanCacheSizeUnit(CacheUtils.formatSize(original - current));
        return entity;
    }

    public void cancel() {
        // true interrupts the worker thread; AsyncTask then calls onCancelled instead of
        // onPostExecute.
        cancel(true);
    }
}
