package administrator.peak.com.hailvcharge.module.network;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Uploads bitmaps as multipart/form-data; the reply body is parsed as JSON.
 */
public class ImageUploadRequest extends Request<JSONObject> {

    private final ArrayList<ImagePart> parts;
    private final Response.Listener<JSONObject> listener;

    public ImageUploadRequest(int method, String url, ArrayList<ImagePart> parts, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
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
                for (ImagePart part : parts) {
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
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            String body = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            return Response.success(new JSONObject(body), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        listener.onResponse(response);
    }
}
