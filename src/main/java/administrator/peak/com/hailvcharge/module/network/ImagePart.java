/*
 * Encodes its bitmap as PNG into memory while the body is built, and writes it through
 * Multipart.writePart with a fixed image/png type.
 */
package administrator.peak.com.hailvcharge.module.network;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * One bitmap of a multipart upload, sent as PNG under the given form field and file name.
 */
public class ImagePart implements Multipart.Part {

    private final Bitmap bitmap;
    private final String field;
    private final String fileName;

    public ImagePart(Bitmap bitmap, String field, String fileName) {
        this.bitmap = bitmap;
        this.field = field;
        this.fileName = fileName;
    }

    @Override
    public void writeTo(ByteArrayOutputStream out) throws IOException {
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect; the encoding is redone each
        // time getBody runs.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, data);
        Multipart.writePart(out, field, fileName, "image/png", data.toByteArray());
    }
}
