/*
 * Pairs a picture's file path with its decoded Bitmap. The two are set separately, so the bitmap
 * stays null until setBitmap is called.
 */
package administrator.peak.com.hailvcharge.entity;

import android.graphics.Bitmap;

/**
 * One picture of a station error report.
 */
public class StationInfoErrorEntity {
    private String imagePath;
    private Bitmap bitmap;

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
