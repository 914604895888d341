/*
 * Entry point for a POST request. post() returns a fresh HttpBuilder, build() wraps it in an
 * HttpCall, and call() adds the token header and runs a new handler chain over the builder. The
 * constructor copies the builder's fields and may show the loading dialog, which only the handlers
 * hide again, so call() must follow. getJsonString serialises the params for the encrypted body.
 */
package com.garbelio.library.http.call;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;

import com.garbelio.library.base.BaseActivity;
import com.garbelio.library.util.TokenUtils;
import com.garbelio.library.view.MyPtr;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpCall {
    private String url;
    private boolean unShowDialog = false, unShowToast = false;
    private String param = "";
    private String fileName = "";
    private String _fileName = "";
    private HttpBuilder httpBuilder;

    private Context mContext;
    private HashMap<String, String> params;
    private HashMap<String, File> file;
    private HashMap<String, File[]> files;
    private Object adapter;
    private PtrClassicFrameLayout mPtrFrame;
    private MyPtr myPtr;
    private SwipeRefreshLayout swipeLayout;

    public static HttpBuilder post() {
        return new HttpBuilder();
    }

    public HttpCall(HttpBuilder httpBuilder) {
        this.httpBuilder = httpBuilder;
        initParameters();
    }

    private void initParameters() {
        files = httpBuilder.files;
        file = httpBuilder.file;
        url = httpBuilder.url;
        mContext = httpBuilder.mContext;
        params = httpBuilder.params;
        unShowDialog = httpBuilder.unShowDialog;
        unShowToast = httpBuilder.unShowToast;
        mPtrFrame = httpBuilder.mPtrFrame;
        swipeLayout = httpBuilder.swipeLayout;
        myPtr = httpBuilder.myPtr;
        adapter = httpBuilder.adapter;
        // A null or empty params map is replaced by one that holds a single empty key and value,
        // so params is never null and later handlers always iterate at least one entry. The map is
        // written back to the builder because the handlers read the builder, not this copy.
        if (params == null || params.size() <= 0) {
            params = new HashMap<>();
            params.put("", "");
            httpBuilder.params = params;
        }
        if (!unShowDialog && mContext instanceof BaseActivity)
            ((BaseActivity) mContext).showLoadingDialog();
    }


    private <T> void judge(final HttpCallBack requestResult, PostFormBuilder builder, Class<T> z) {
        // A new chain per request keeps each handler's accumulated fields from carrying over
        // between requests.
        VerifyHandler verifyHandler = VerifyHandler.creatHandler();
        verifyHandler.verify(requestResult, httpBuilder, builder, z);
    }


    public <T> void call(final HttpCallBack requestResult, Class<T> z) {
        PostFormBuilder builder = new PostFormBuilder();
        // The token header is added before the chain runs, so it goes out with every request made
        // through call().
        builder.addHeader("headerToken", TokenUtils.getMemberToken());
        judge(requestResult, builder, z);
    }


    /**
     * Copies every entry into a JSONObject as strings. A null value makes toString throw, which is
     * caught and turns the whole result into null. For example, {page=1} yields {"page":"1"}.
     */
    public static String getJsonString(HashMap<String, String> params) {
        JSONObject jsonObject = new JSONObject();
        String result = null;
        try {
            Iterator<Map.Entry<String, String>> iter = params.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry entry = iter.next();
                String key = entry.getKey().toString();
                String val = entry.getValue().toString();
                jsonObject.put(key, val);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return result;
        }
        result = jsonObject.toString();
        return result;
    }


}
