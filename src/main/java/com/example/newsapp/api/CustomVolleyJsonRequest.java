/*
 * Sends form POSTs and turns the replies into lists for the screens. fetchList builds a request
 * whose listener checks the status, parses the "data" array with Gson into the caller's list type
 * and hands it on. The request itself decodes the raw bytes into a JSONObject and is queued
 * through AppController, and Volley delivers the results on the main thread.
 */
package com.example.newsapp.api;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts params as a form and parses the reply as a JSONObject.
 */
public class CustomVolleyJsonRequest extends Request<JSONObject> {

    private final Map<String, String> params;
    private final Response.Listener<JSONObject> listener;

    public CustomVolleyJsonRequest(int method, String url, Map<String, String> params,
                                   Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.params = params;
        this.listener = listener;
    }

    @Override
    protected Map<String, String> getParams() {
        // Volley reads this map when it builds the POST body as form fields.
        return params;
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the reply's Content-Type header and falls back to UTF-8 when
            // none is given.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            return Response.success(new JSONObject(json), HttpHeaderParser.parseCacheHeaders(response));
        } catch (java.io.UnsupportedEncodingException | JSONException e) {
            // A body that is not a JSON object, such as a bare array, ends up here as a ParseError
            // and never reaches the listener.
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        listener.onResponse(response);
    }

    /**
     * Posts params to url and hands on the reply's "data" read as a list of the given type, when
     * the status contains "1". Any other status, and network errors, leave the screen as it was.
     */
    public static <T> void fetchList(String url, Map<String, String> params, final Type listType,
                                     final Response.Listener<List<T>> dataListener) {
        CustomVolleyJsonRequest request = new CustomVolleyJsonRequest(Method.POST, url, params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // A status of "1" passes and "0" drops the reply silently. A missing
                            // "status" or "data" key throws JSONException, which is printed, and
                            // the reply is dropped as well.
                            if (response.getString("status").contains("1")) {
                                // The caller's TypeToken type is passed in because a generic list
                                // type cannot be named at runtime any other way.
                                List<T> list = new Gson().fromJson(response.getJSONArray("data").toString(), listType);
                                dataListener.onResponse(list);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, null);
        AppController.getInstance().addToRequestQueue(request, "json store req");
    }
}
