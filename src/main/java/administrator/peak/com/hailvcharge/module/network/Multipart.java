package administrator.peak.com.hailvcharge.module.network;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Writes multipart/form-data bodies for FileUploadRequest and ImageUploadRequest.
 */
final class Multipart {

    static final String BOUNDARY = "----HailvChargeFormBoundary" + System.currentTimeMillis();
    static final String CONTENT_TYPE = "multipart/form-data; boundary=" + BOUNDARY;

    private Multipart() {
    }

    static void writePart(ByteArrayOutputStream out, String field, String fileName, String contentType, byte[] data) throws IOException {
        String head = "--" + BOUNDARY + "\r\n"
                + "Content-Disposition: form-data; name=\"" + field + "\"; filename=\"" + fileName + "\"\r\n"
                + "Content-Type: " + contentType + "\r\n\r\n";
        out.write(head.getBytes("UTF-8"));
        out.write(data);
        out.write("\r\n".getBytes("UTF-8"));
    }

    static void writeEnd(ByteArrayOutputStream out) throws IOException {
        out.write(("--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
    }
}
