/*
 * Multipart request for a list of FileParts. The reply body is decoded as text using the charset
 * from the response headers, with UTF-8 when none is given.
 */
package administrator.peak.com.hailvcharge.module.network;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

/**
 * Uploads files as multipart/form-data; the reply body is delivered as a String.
 */
public class FileUploadRequest extends Multipart<String> {

    public FileUploadRequest(int method, String url, ArrayList<FilePart> parts, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, parts, listener, errorListener);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String body;
        try {
            body = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            // An unknown charset name falls back to the platform default charset instead of
            // failing the request.
            body = new String(response.data);
        }
        // The cache entry comes from the response headers, so Volley caches according to what the
        // server sent.
        return Response.success(body, HttpHeaderParser.parseCacheHeaders(response));
    }
}
