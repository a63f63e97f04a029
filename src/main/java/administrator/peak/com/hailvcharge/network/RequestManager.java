/*
 * Wraps one Volley RequestQueue, built from the application context, and sends JSON POST requests
 * and multipart image or file uploads through it. Every request carries the static token and uuid
 * fields as headers. getInstance reloads those fields from preferences when they are null or
 * empty, and setCredentials overwrites them. The request overloads fill in a default tag,
 * targetCls and timeout, resolve the id to a URL with ApiUrls.getApiPath, and then call send. Each
 * response or error goes to the caller's ResponseListener together with targetCls, so one listener
 * can tell its requests apart.
 */
package administrator.peak.com.hailvcharge.network;

import administrator.peak.com.hailvcharge.config.ApiUrls;
import administrator.peak.com.hailvcharge.config.IntentKeys;
import administrator.peak.com.hailvcharge.module.callback.ResponseListener;
import administrator.peak.com.hailvcharge.module.network.FilePart;
import administrator.peak.com.hailvcharge.module.network.FileUploadRequest;
import administrator.peak.com.hailvcharge.module.network.ImagePart;
import administrator.peak.com.hailvcharge.module.network.ImageUploadRequest;
import administrator.peak.com.hailvcharge.module.utils.PreferenceUtils;

import android.content.Context;
import android.graphics.Bitmap;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.android.volley.VolleyError;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Use RequestManager.getInstance(Context)
 * will return a only RequestManager instance
 * <p/>
 */
@SuppressWarnings({"unchecked", "unused"})
public class RequestManager {
    private static RequestManager instance;
    // Shared by every request, because each request's getHeaders reads this static field when
    // Volley calls it.
    private static String token = null;
    private static String uuid = null;

    // Default timeout in milliseconds, used by send when a caller passes zero or a negative value.
    // It is public and non-final, so changing it affects later sends.
    public static int timeout = 1000 * 10; // 10 seconds

    private RequestQueue queue;

    // Built on the application context, so the queue is not tied to the Activity or Fragment
    // passed in.
    private RequestManager(Context context) {
        queue = Volley.newRequestQueue(context.getApplicationContext());
    }

    /**
     * use only one wrap RequestQueue instance
     *
     * @param context
     * @return RequestManager instance
     */
    public static RequestManager getInstance(Context context) {
        // The null check is repeated inside the class lock, so a thread that waited on the lock
        // does not create a second instance. Once the instance exists, the context of later calls
        // is not used for construction.
        if (instance == null) {
            synchronized (RequestManager.class) {
                if (instance == null) {
                    instance = new RequestManager(context);
                }
            }
        }
        // Credentials are reloaded from preferences only while they are null or empty. Once set,
        // they stay until setCredentials replaces them.
        if (null == token || token.equals("")) {
            token = PreferenceUtils.getString2(context, IntentKeys.getKey(9), null);
        }
        if (null == uuid || uuid.equals("")) {
            uuid = PreferenceUtils.getString2(context, IntentKeys.getKey(10), null);
        }
        return instance;
    }

    /***
     * Set volley unique token field
     *
     * @param token2
     * @param uuid2
     */
    public void setCredentials(String token2, String uuid2) {
        // The new values apply to any request whose headers are built after this call.
        token = token2;
        uuid = uuid2;
    }

    /**
     * 取消请求
     *
     * @param tag
     */
    public void cancel(Object tag) {
        // Cancels every queued or running request whose tag equals the argument. The short request
        // overloads use the boxed request id or targetCls as the tag.
        queue.cancelAll(tag);
    }

    public void request(int requestId, String strJson, ResponseListener responseListener) {
        // A timeout of 0 means send falls back to RequestManager.timeout, which is 10000 ms unless
        // changed.
        request(requestId, strJson, 0, responseListener);
    }

    public void request(int requestId, String strJson, int timeout, ResponseListener responseListener) {
        // The id is passed on as targetCls, and the next overload also reuses it as the tag. So
        // request(5, json, l) ends up with tag and targetCls both Integer 5.
        request(requestId, requestId, strJson, timeout, responseListener);
    }

    public void request(Object targetCls, int requestId, String strJson, ResponseListener responseListener) {
        request(targetCls, requestId, strJson, 0, responseListener);
    }

    public void request(Object targetCls, int requestId, String strJson, int timeout, ResponseListener responseListener) {
        // targetCls is reused as the tag, so cancel(targetCls) cancels this request.
        request(targetCls, requestId, requestId, strJson, timeout, responseListener);
    }

    public void request(Object tag, Object targetCls, int requestId, String strJson, ResponseListener responseListener) {
        request(tag, targetCls, requestId, strJson, 0, responseListener);
    }

    public void request(Object tag, final Object targetCls, final int requestId, String strJson, int timeout, ResponseListener responseListener) {
        String url = ApiUrls.getApiPath(requestId);
        JSONObject jsonRequest = null;
        try {
            // A null strJson sends an empty object. Otherwise every occurrence of the text null
            // becomes @ALL before parsing, including text inside keys or string values.
            jsonRequest = strJson == null ? new JSONObject() : new JSONObject(strJson.replaceAll("null", "@ALL"));
            send(tag, targetCls, url, jsonRequest, timeout, responseListener);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * send request to server
     */
    public void send(Object tag, final Object targetCls, String url, JSONObject jsonRequest, int timeout, final ResponseListener listener) {
        // Built once per request and shared by both callbacks, so success and error logs name the
        // same listener, URL and body.
        final String requestLog = "来自: " + listener.getClass().getSimpleName() + "\n网址: " + url + " \npost参数: " + (jsonRequest != null ? jsonRequest.toString() : "json为空");
        JsonObjectRequest jsonObjRequest = new JsonObjectRequest(Method.POST,
                url, jsonRequest,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        com.logger.Logger.print(requestLog + "\n接口返回:" + ((response != null) ? response.toString() : "json为空"));
                        listener.onResponse(targetCls, response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                com.logger.Logger.print(requestLog + "\n接口异常" + ",异常信息:\n" + error.getMessage());
                listener.onErrorResponse(targetCls, error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                // Every JSON request carries a fixed Authorization header and a JSON content type.
                // It also carries the current token and uuid, which are null if preferences held
                // none.
                headers.put("Authorization", "Basic <BASIC_AUTH_CREDENTIALS>");
                headers.put("Content-type", "application/json; charset=UTF-8");
                headers.put("token", token);
                headers.put("uuid", uuid);
                return headers;
            }
        };
        // A non-positive value falls back to the class default: 0 becomes 10000 ms, and 5000 stays
        // 5000 ms.
        timeout = timeout > 0 ? timeout : RequestManager.timeout;
        // Zero retries with a backoff multiplier of 1, so each request gets one attempt of timeout
        // ms before the error listener runs.
        jsonObjRequest.setRetryPolicy(new DefaultRetryPolicy(timeout, 0, 1));
        jsonObjRequest.setTag(tag);
        queue.add(jsonObjRequest);
    }

    /*
    * 上传多个图片
    * @param targetCls
    * @param url
    * @param field
    * @param bitmaps 位图
    * @param filePrefix 文件前缀
    * @param listener
    *
    * */
    public void uploadBitmaps(Object tag, Object targetCls, String url, String field, ArrayList<Bitmap> bitmaps, String filePrefix, ResponseListener listener) {
        // Stays null when bitmaps is null, and that null list is passed on to uploadImages
        // unchanged.
        ArrayList<ImagePart> imageParts = null;
        if (bitmaps != null) {
            imageParts = new ArrayList<ImagePart>();
            // Null bitmaps are skipped, but the index still counts, so file names follow list
            // positions. With prefix img and [b0, null, b2], the names are img0.png and img2.png.
            for (int i = 0; i < bitmaps.size(); i++) {
                Bitmap bitmap = bitmaps.get(i);
                if (bitmap != null) {
                    imageParts.add(new ImagePart(bitmap, field, filePrefix + i + ".png"));
                }
            }
        }
        uploadImages(tag, targetCls, url, imageParts, listener);
    }

    public void uploadImages(Object tag, final Object targetCls, String url, ArrayList<ImagePart> imageParts, final ResponseListener listener) {
        ImageUploadRequest req = new ImageUploadRequest(Method.POST, url,
                imageParts, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                listener.onResponse(targetCls, response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onErrorResponse(targetCls, error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                // Puts token and uuid into the map returned by the parent request's getHeaders.
                // The Authorization header that send adds is not added here.
                Map<String, String> head = super.getHeaders();
                head.put("token", token);
                head.put("uuid", uuid);
                return head;
            }
        };
        // Fixed at 20000 ms with no retry. RequestManager.timeout does not apply to uploads.
        req.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1));
        req.setTag(tag);
        queue.add(req);
    }

    /**
     * upload single file
     *
     * @param tag              the request tag
     * @param requestId        the Url's specification
     * @param fileType         the upload file's type
     * @param file             the file wait to upload
     * @param fileProperty     the file's property key name
     * @param responseListener request callback
     */
    public void uploadFile(Object tag, int requestId, String fileType, File file, String fileProperty, ResponseListener responseListener) {
        // The request id is the URL key, and it is also passed on, boxed, as the targetCls that
        // the listener receives.
        String url = ApiUrls.getApiPath(requestId);
        uploadFile(tag, requestId, url, fileType, file, fileProperty, responseListener);
    }


    public void uploadFile(Object tag, Object targetCls, String url, String fileType, File file, String fileProperty, ResponseListener responseListener) {
        // Wraps the single file in a one-element list so it shares the multipart path with
        // uploadFiles.
        FilePart part = new FilePart(file, fileType, fileProperty);
        ArrayList<FilePart> fileParts = new ArrayList<FilePart>();
        fileParts.add(part);
        uploadFiles(tag, targetCls, url, fileParts, responseListener);
    }

    public void uploadFiles(Object tag, final Object targetCls, String url, ArrayList<FilePart> parts, final ResponseListener listener) {
        FileUploadRequest req = new FileUploadRequest(Method.POST, url,
                parts, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // The body arrives as a String and is parsed here. If it is not a JSON object,
                    // the exception is printed and the listener is not called.
                    listener.onResponse(targetCls, new JSONObject(response));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onErrorResponse(targetCls, error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> head = super.getHeaders();
                head.put("token", token);
                head.put("uuid", uuid);
                return head;
            }
        };
        // Same fixed 20000 ms single attempt as image uploads.
        req.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1));
        req.setTag(tag);
        queue.add(req);
    }
}
