/*
 * Measures and clears the app's cache directories. The size is the internal cache plus the
 * external one when storage is mounted, each summed recursively over file lengths. The clear
 * methods remove each cache directory, contents first, through deleteDir.
 */
package administrator.peak.com.hailvcharge.support;

import administrator.peak.com.hailvcharge.module.utils.DecimalRounder;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 清除缓存
 */

public class CacheUtils {

    /**
     * 获取缓存
     * 内部+外部使用量
     */
    public static String getCacheSize(Context context){
        // The byte total goes through formatSize, so the string uses 1024-based units with two
        // decimals above bytes.
        return formatSize(getCacheSizeBytes(context));
    }

    /**获取缓存(内部+外部)的byte大小值*/
    public static long getCacheSizeBytes(Context context){
        long internal = getFolderSize(context.getCacheDir());
        long extra = 0L;
        // When external storage is not mounted, extra stays 0 and only the internal cache is
        // reported.
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            //获得根缓存目录
            extra = getFolderSize(context.getExternalCacheDir());
        }
        return internal+extra;
    }

    /**
     * 清空内部缓存
     */
    public static boolean clearInternalCache(Context context){
        return deleteDir(context.getCacheDir());
    }
    /**
     * 清空外部缓存
     */
    public static boolean clearExternalCache(Context context){
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            return deleteDir(context.getExternalCacheDir());
        }
        // Unmounted external storage is treated as nothing to clear, so the call reports success.
        return true;

    }

    /**
     * 删除其下所有文件夹包括其本身
     */
    public static boolean deleteDir(File dir) {
        //一个目录，首先先清空目录下的所有文件
        if(dir!=null && dir.isDirectory()){
            // Children are removed depth-first. The first child that fails to delete stops the
            // walk and returns false, leaving the remaining files in place.
            String[] children = dir.list();
            for(int  i=0;i<children.length;i++){
               boolean isSuccess = deleteDir(new File(dir,children[i]));
                if(!isSuccess){
                    return false;
                }
            }
        }
        // The directory itself is deleted as well, so clearing removes the cache folder and not
        // only its contents.
        return dir.delete();
    }

    /**
     * 取得文件夹大小
     */
    public static long getFolderSize(File f){
        long size = 0;
        try{
            File flist[] = f.listFiles();
            // Subdirectories recurse and files add their length. Any exception, such as a null
            // listing when f is not a readable directory, is printed and the sum gathered so far
            // is returned.
            for(int i=0;i<flist.length;i++){
                if(flist[i].isDirectory()){
                    size+= getFolderSize(flist[i]);
                }else{
                    size+=flist[i].length();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return size;
    }

    /**
     * Example: 1536 bytes gives kiloByte 1.5 and megaByte below 1, so the result is 1.5 rounded to
     * two places with KB. Below 1024 the raw double is appended, so 512 becomes "512.0B".
     */
    public static String formatSize(double size){
        double kiloByte = size / 1024;
        if(kiloByte < 1){
            return size + "B";
        }
        double megaByte = kiloByte / 1024;
        if(megaByte < 1){
            String result = DecimalRounder.roundToString(kiloByte,2,true,"KB");
            return result;
        }
        double gigaByte = megaByte/1024;
        if(gigaByte < 1){
            String result = DecimalRounder.roundToString(megaByte,2,true,"MB");
            return result;
        }
        double teraByte = gigaByte / 1024;
        if(teraByte < 1){
            String result = DecimalRounder.roundToString(gigaByte, 2, true, "GB");
            return result;
        }
        String result = DecimalRounder.roundToString(teraByte, 2, true, "TB");
        return result;
    }
}
