/*
 * Lets the app be re-themed from a separate skin APK by serving colours and drawables from it. A
 * lazily created singleton caches one Resources object and the skin's package name.
 * getSkinResources builds that cache on first use from the skin index saved in preferences.
 * getResId maps a local resource id to the skin entry with the same type and name, falling back to
 * the local id. loadSkinAsync copies a skin APK from assets to storage on a background thread,
 * loads it, stores it and reports back; reset clears the cache so the next lookup reloads.
 */
package administrator.peak.com.hailvcharge.support;

import administrator.peak.com.hailvcharge.config.StoragePaths;
import administrator.peak.com.hailvcharge.module.utils.PreferenceUtils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;

public class SkinManager {

    private static SkinManager instance;

    /**
     * This is shared state. skinResources is filled by getSkinResources or by a finished async
     * load, and loadSkinResources sets skinPackage on every path before it returns.
     */
    public Resources skinResources;
    public String skinPackage;

    /**
     * Maps a skin index to its APK file name. Any index other than 0 or 1 gives null, which
     * loadSkinResources treats as the app's built-in resources.
     */
    public static final String getSkinFileName(int index) {
        String ret = null;
        switch (index) {
            case 0:
                ret = "skinChargeGreen.apk";
                break;
            case 1:
                ret = "skinChargeBlue.apk";
                break;
        }
        return ret;
    }

    /**
     * The lock is taken only while no instance exists yet, so later calls return the cached one
     * without synchronizing.
     */
    public static SkinManager getInstance() {
        if (instance == null) {
            synchronized (SkinManager.class) {
                if (instance == null) {
                    instance = new SkinManager();
                }
            }
        }
        return instance;
    }

    public Resources getSkinResources(Context context) {
        if (skinResources == null) {
            // The saved index defaults to 2, which getSkinFileName maps to null, so with no saved
            // choice the app's own resources are used.
            int skinIndex = PreferenceUtils.getInt2(context, "KEY_SKIN_APK_INDEX", 2);
            String skinFileName = getSkinFileName(skinIndex);
            skinResources = loadSkinResources(context, skinFileName);
        }
        return skinResources;
    }

    /**
     * Clearing both fields makes the next getSkinResources call read the saved index and load
     * again.
     */
    public void reset() {
        skinPackage = null;
        skinResources = null;
    }

    /**
     * Each fallback returns the app's own resources with skinPackage set to the app package, so
     * later getIdentifier lookups resolve locally. Only a reflection failure returns null, which
     * getResId then treats as having no skin.
     */
    public Resources loadSkinResources(Context context, String skinFileName) {
        Resources ret = null;

        // 文件名为空或者空字符串，使用默认的皮肤
        if (skinFileName == null || skinFileName.equals("")) {
            skinPackage = context.getPackageName();
            return context.getResources();
        }

        // 文件如果不存在，使用默认的皮肤。
        String path = StoragePaths.getStorageDir(0);
        File skinFile = new File(path, skinFileName);
        if (skinFile.exists() == false) {
            skinPackage = context.getPackageName();
            return context.getResources();
        }

        // 获取要加载的皮肤应用的包名，如果包名为空，使用默认的皮肤
        String skinFilePath = skinFile.getAbsolutePath();
        PackageManager mPm = context.getPackageManager();
        // The archive's package name is what getIdentifier needs to find entries inside the skin.
        PackageInfo mInfo = mPm.getPackageArchiveInfo(skinFilePath, PackageManager.GET_ACTIVITIES);
        if (mInfo == null || TextUtils.isEmpty(mInfo.packageName)) {
            skinPackage = context.getPackageName();
            return context.getResources();
        }
        skinPackage = mInfo.packageName;

        try {
            // 使用反射机制创建and实例化AssetManager对象。
            AssetManager assetManager = AssetManager.class.newInstance();

            // 使用反射调用addAssetPath，使assetManager指向皮肤包的路径
            Method addAssetPath = assetManager.getClass().getMethod("addAssetPath", String.class);
            addAssetPath.invoke(assetManager, skinFilePath);

            // 使用内置资源和获取的皮肤包资源，创建一个新的resource对象。
            Resources superRes = context.getResources();
            // The new table reuses the app's display metrics and configuration, so skin values
            // resolve for the same density and locale.
            ret = Resources.class.getConstructor(AssetManager.class, superRes.getDisplayMetrics().getClass(), superRes.getConfiguration().getClass()).newInstance(assetManager, superRes.getDisplayMetrics(), superRes.getConfiguration());
        } catch (Exception e) {
            e.printStackTrace();
            ret = null;
        }

        return ret;
    }

    /**
     * Example: for a local colour named x, the lookup asks skinPackage for the colour entry x. A
     * hit returns the skin's id, while a miss (0) or a non-positive input returns the id
     * unchanged.
     */
    public int getResId(Context context, int id) {
        Resources skinResources = getSkinResources(context);
        if (skinResources == null || id <= 0) {
            return id;
        }
        // 根据应用包名，资源类型和资源名称获取现在所使用的皮肤的资源ID，找不到时使用本地的资源ID
        int idInternal = skinResources.getIdentifier(context.getResources().getResourceEntryName(id), context.getResources().getResourceTypeName(id), skinPackage);

        if (idInternal <= 0) {
            return id;
        } else {
            return idInternal;
        }
    }

    /**
     * The skin's table when the skin has the entry, else local resources; the id alone can't tell,
     * since a skin entry may get the same number as the local one.
     */
    private Resources getResourcesFor(Context context, int id) {
        Resources skinRes = getSkinResources(context);
        boolean fromSkin = skinRes != null && id > 0 && skinRes.getIdentifier(context.getResources().getResourceEntryName(id), context.getResources().getResourceTypeName(id), skinPackage) > 0;
        return fromSkin ? skinRes : context.getResources();
    }

    public int getColor(Context context, int id) {
        int idInternal = getResId(context, id);
        // getResId and getResourcesFor each repeat the identifier lookup. The id and the table
        // agree as long as the skin is not swapped between the two calls.
        Resources resources = getResourcesFor(context, id);
        // From API 23 the themed overload is used, with a fresh theme taken from the same table.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return resources.getColor(idInternal, resources.newTheme());
        } else {
            return resources.getColor(idInternal);
        }
    }

    public ColorStateList getColorStateList(Context context, int id) {
        int idInternal = getResId(context, id);
        // A non-positive id returns null here instead of being passed to the lookup, which would
        // throw a not-found error.
        if (idInternal <= 0) {
            return null;
        }
        Resources resources = getResourcesFor(context, id);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return resources.getColorStateList(idInternal, resources.newTheme());
        } else {
            return resources.getColorStateList(idInternal);
        }
    }

    public Drawable getDrawable(Context context, int id) {
        int idInternal = getResId(context, id);
        if (idInternal <= 0) {
            return null;
        }
        Resources resources = getResourcesFor(context, id);
        // The themed getDrawable overload exists from API 21, hence a lower version check than for
        // colours.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return resources.getDrawable(idInternal, resources.newTheme());
        } else {
            return resources.getDrawable(idInternal);
        }
    }

    /**
     * Copies an asset into dirPath under the same name, replacing any earlier file. It returns
     * true only when the whole stream was written; a missing asset or a write error returns false.
     */
    public boolean copyAssetToDir(final Context context, String dirPath, String assetFileName) {
        boolean ret = false;
        try {
            final InputStream inputStream = context.getAssets().open(assetFileName);
            File outDir = new File(dirPath);
            if (!outDir.exists()) {
                outDir.mkdirs();
            }
            File file = new File(dirPath, assetFileName);
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            FileOutputStream fileOutputStream = new FileOutputStream(file);

            byte[] buffer = new byte[1024];
            int count = 0;
            // The loop copies up to 1 KB per pass and ends when read reports no more bytes.
            while ((count = inputStream.read(buffer)) > 0) {
                fileOutputStream.write(buffer, 0, count);
            }
            fileOutputStream.close();
            inputStream.close();
            ret = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * The callback hears about the start before any work begins, and about success or failure only
     * after skinResources has been replaced.
     */
    public void loadSkinAsync(Context context, String skinFileName, SkinLoadCallback callback) {
        new SkinLoadTask(context, callback).execute(skinFileName);
    }

    public interface SkinLoadCallback {
        public void onLoadStart();
        public void onLoadSuccess();
        public void onLoadFailed();
    }

    /**
     * As an inner class, the task writes the outer skinResources field directly when it finishes.
     */
    private class SkinLoadTask extends AsyncTask<String, Void, Resources> {

        private Context context;
        private SkinLoadCallback callback;

        public SkinLoadTask(Context context, SkinLoadCallback callback) {
            this.context = context;
            this.callback = callback;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (callback != null) {
                callback.onLoadStart();
            }
        }

        protected Resources loadSkin(String... skinFileNames) {
            Resources ret = null;
            // Only the first name is used. Any exception leaves ret null, which applySkin reports
            // as a failure.
            String skinFileName = skinFileNames[0];
            try {
                String path = StoragePaths.getStorageDir(0);
                boolean isSuccess = copyAssetToDir(context, path, skinFileName);
                if (isSuccess) {
                    // loadSkinResources falls back to the app's own resources when the file or
                    // package name is missing, so a non-null result here can still be the default
                    // resources.
                    ret = loadSkinResources(context, skinFileName);
                }
            } catch (Exception e) {

            }
            return ret;
        }

        protected void applySkin(Resources resources) {
            super.onPostExecute(resources);
            // A failed load also stores null, so the next getSkinResources call reloads from the
            // saved index.
            skinResources = resources;
            if (callback != null) {
                if (skinResources != null) {
                    callback.onLoadSuccess();
                } else {
                    callback.onLoadFailed();
                }
            }
        }

        @Override
        protected Resources doInBackground(String... strings) {
            // doInBackground runs off the main thread while onPostExecute runs on it, so copying
            // and parsing stay off the UI thread and the field update and callbacks happen on it.
            return loadSkin(strings);
        }

        @Override
        protected void onPostExecute(Resources resources) {
            applySkin(resources);
        }
    }

}
