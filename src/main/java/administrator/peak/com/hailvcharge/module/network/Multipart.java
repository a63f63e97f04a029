/*
 * Volley request base that builds a multipart/form-data body from its list of parts each time
 * getBody runs. Each part writes its own section through writePart, and the closing delimiter
 * follows. getBodyContentType announces the same boundary. Subclasses supply only
 * parseNetworkResponse, and successful results go to the listener given to the constructor.
 */
package administrator.peak.com.hailvcharge.module.network;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A multipart/form-data upload of its parts (FileUploadRequest, ImageUploadRequest).
 */
abstract class Multipart<T> extends Request<T> {

    /**
     * Static and fixed when the class loads, so every request shares one boundary, and writePart
     * and getBodyContentType always agree.
     */
    static final String BOUNDARY = "----HailvChargeFormBoundary" + System.currentTimeMillis();

    /** One part of the body. */
    interface Part {
        void writeTo(ByteArrayOutputStream out) throws IOException;
    }

    private final List<? extends Part> parts;
    private final Response.Listener<T> listener;

    Multipart(int method, String url, List<? extends Part> parts, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.parts = parts;
        this.listener = listener;
    }

    static void writePart(ByteArrayOutputStream out, String field, String fileName, String contentType, byte[] data) throws IOException {
        // Each section is a delimiter line, a disposition with field and filename, a content type
        // and a blank line, then the raw data and a CRLF before the next delimiter.
        String head = "--" + BOUNDARY + "\r\n"
                + "Content-Disposition: form-data; name=\"" + field + "\"; filename=\"" + fileName + "\"\r\n"
                + "Content-Type: " + contentType + "\r\n\r\n";
        out.write(head.getBytes("UTF-8"));
        out.write(data);
        out.write("\r\n".getBytes("UTF-8"));
    }

    /**
     * Returns a new mutable map, so subclasses can add their own headers.
     */
    @Override
    public Map<String, String> getHeaders() {
        return new HashMap<String, String>();
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + BOUNDARY;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            // A null list of parts gives a body holding only the closing delimiter.
            if (parts != null) {
                for (Part part : parts) {
                    part.writeTo(out);
                }
            }
            // The trailing "--" after the boundary marks the end of the whole body.
            out.write(("--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
        } catch (IOException e) {
            // The IOException is wrapped in AuthFailureError because getBody may only throw that
            // checked type.
            throw new AuthFailureError("cannot build the upload body", e);
        }
        return out.toByteArray();
    }

    @Override
    protected void deliverResponse(T response) {
        // Volley calls this on the main thread with the parsed result.
        listener.onResponse(response);
    }
}
