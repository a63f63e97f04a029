package administrator.peak.com.hailvcharge.module.network;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Uploads files as multipart/form-data; the reply body is delivered as a String.
 */
public class FileUploadRequest extends Request<String> {

    private final ArrayList<FilePart> parts;
    private final Response.Listener<String> listener;

    public FileUploadRequest(int method, String url, ArrayList<FilePart> parts, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.parts = parts;
        this.listener = listener;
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
        return Multipart.CONTENT_TYPE;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            if (parts != null) {
                for (FilePart part : parts) {
                    part.writeTo(out);
                }
            }
            Multipart.writeEnd(out);
        } catch (IOException e) {
            throw new AuthFailureError("cannot build the upload body", e);
        }
        return out.toByteArray();
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String body;
        try {
            body = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            body = new String(response.data);
        }
        return Response.success(body, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(String response) {
        listener.onResponse(response);
    }
}
