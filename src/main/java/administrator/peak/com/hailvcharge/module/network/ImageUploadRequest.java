/*
 * Multipart request for a list of ImageParts. The reply is decoded with the header charset, or
 * UTF-8 by default, and parsed into a JSONObject.
 */
package administrator.peak.com.hailvcharge.module.network;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

/**
 * Uploads bitmaps as multipart/form-data; the reply body is parsed as JSON.
 */
public class ImageUploadRequest extends Multipart<JSONObject> {

    public ImageUploadRequest(int method, String url, ArrayList<ImagePart> parts, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, parts, listener, errorListener);
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            String body = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            // A body that is not a JSON object, such as an array or an HTML page, throws
            // JSONException. It then becomes a ParseError, which ErrorMessages maps to the parse
            // message.
            return Response.success(new JSONObject(body), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            // Unlike FileUploadRequest, an unknown charset fails the request with a ParseError
            // instead of falling back.
            return Response.error(new ParseError(e));
        } catch (JSONException e) {
            return Response.error(new ParseError(e));
        }
    }
}
