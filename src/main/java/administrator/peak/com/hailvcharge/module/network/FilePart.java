/*
 * Reads the whole file into memory, then passes its bytes to Multipart.writePart with the form
 * field, the file's own name and the content type. writePart frames them as one section of the
 * body.
 */
package administrator.peak.com.hailvcharge.module.network;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * One file of a multipart upload: the file, its content type and its form field name.
 */
public class FilePart implements Multipart.Part {

    private final File file;
    private final String fileType;
    private final String fileProperty;

    public FilePart(File file, String fileType, String fileProperty) {
        this.file = file;
        this.fileType = fileType;
        this.fileProperty = fileProperty;
    }

    @Override
    public void writeTo(ByteArrayOutputStream out) throws IOException {
        // The whole file is buffered here, so the upload holds its full size in heap while the
        // body is built.
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        FileInputStream in = new FileInputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                data.write(buffer, 0, len);
            }
        } finally {
            // The input is closed even when a read fails; the IOException then propagates up to
            // Multipart.getBody.
            in.close();
        }
        Multipart.writePart(out, fileProperty, file.getName(), fileType, data.toByteArray());
    }
}
