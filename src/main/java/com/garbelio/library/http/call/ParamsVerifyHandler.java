/*
 * Last link of the chain and the one that sends the request. It encrypts the params as a single
 * data field and posts the form. On reply, it decrypts the data field, parses it into the caller's
 * bean class, and routes the result to the callback by its result code. Both the error path and
 * the response path first end any pull-to-refresh indicators and hide the loading dialog.
 */
package com.garbelio.library.http.call;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.orhanobut.logger.Logger;
import com.garbelio.library.R;
import com.garbelio.library.base.BaseActivity;
import com.garbelio.library.base.BaseApp;
import com.garbelio.library.base.BaseBean;
import com.garbelio.library.http.AesUtil;
import com.garbelio.library.util.ToastUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ParamsVerifyHandler extends VerifyHandler {

    /**
     * Query-style copy of the params, built only for the log line; it starts empty because each
     * chain is new.
     */
    String param = "";

    @Override
    public <T> void verify(final HttpCallBack requestResult, final HttpBuilder httpBuilder, PostFormBuilder builder, final Class<T> z) {
        for (Map.Entry entry : httpBuilder.params.entrySet()) {
            String key = entry.getKey().toString();
            String val = "";
            if (entry.getValue() != null) {
                val = entry.getValue().toString();
            }
            // For params {a=1, b=2} this builds a=1&b=2, with pairs in HashMap iteration order;
            // null values become empty strings.
            if ("".equals(param)) {
                param = key + "=" + val;
            } else {
                param = param + "&" + key + "=" + val;
            }
        }
        String jsonString = HttpCall.getJsonString(httpBuilder.params);
        try {
            // The JSON is URL-encoded before AES encryption. If any step throws, the data field is
            // simply not added and the request still goes out.
            String data = AesUtil.Encrypt(URLEncoder.encode(jsonString, "utf-8"), "AES_KEY_16_BYTES");
            builder.addParams("data", data);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.e("Http请求====", httpBuilder.url + "?" + param);
        builder.url(httpBuilder.url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

                if (httpBuilder.mPtrFrame != null) {
                    httpBuilder.mPtrFrame.refreshComplete();
                }
                if (httpBuilder.myPtr != null) {
                    httpBuilder.myPtr.refreshComplete();
                }
                if (httpBuilder.swipeLayout != null) {
                    httpBuilder.swipeLayout.setRefreshing(false);
                    httpBuilder.swipeLayout.setEnabled(true);
                }
                if (e != null) {
                    Log.e("Http请求====", "erro:" + e);
                }

                if (!httpBuilder.unShowDialog && httpBuilder.mContext instanceof BaseActivity) {
                    ((BaseActivity) httpBuilder.mContext).hideLoadingDialog();
                }
                // mContext is non-null here because the basics handler stops any request that
                // lacks one.
                ToastUtils.show(httpBuilder.mContext.getString(R.string.internet_erro));
                if (requestResult != null) {
                    requestResult.defeated(null, e, id);
                }

            }

            @Override
            public void onResponse(String response, int id) {

                if (httpBuilder.mPtrFrame != null) {
                    httpBuilder.mPtrFrame.refreshComplete();
                }
                if (httpBuilder.myPtr != null) {
                    httpBuilder.myPtr.refreshComplete();
                }
                if (httpBuilder.swipeLayout != null) {
                    httpBuilder.swipeLayout.setRefreshing(false);
                    httpBuilder.swipeLayout.setEnabled(true);
                }

                if (!httpBuilder.unShowDialog && httpBuilder.mContext instanceof BaseActivity) {
                    ((BaseActivity) httpBuilder.mContext).hideLoadingDialog();
                }

                String data = "";
                String s = "";
                // Reverses the request encoding: read data, AES-decrypt, then URL-decode. If JSON
                // parsing fails, s stays empty; if decryption or decoding fails, s keeps the raw
                // data string.
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    data = jsonObject.optString("data");
                    s = data;
                    //解密
                    String decrypted = AesUtil.Decrypt(data, "AES_KEY_16_BYTES");
                    s = URLDecoder.decode(decrypted, "utf-8");
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (requestResult != null) {
                    try {
                        // Pretty-printing is attempted only when a callback exists, and any logger
                        // failure is swallowed.
                        Logger.init();
                        Logger.json(s);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                Gson g = new Gson();
                BaseBean result = null;
                try {
                    // The cast requires z to be a BaseBean subclass; a JSON mismatch only leaves
                    // result null.
                    result = (BaseBean) g.fromJson(s, z);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    Log.e("Http请求======", "Bean不匹配");
                }
                if (result != null) {
                    if (result.isSuccess()) {
                        requestResult.successful(s, id, result);
                    } else {
                        // Result codes -1000 and -3000 end in a re-login prompt and onTokenExpire,
                        // and the callback is not called at all.
                        if (result.getResult() == -1000 || result.getResult() == -3000) {
                            ToastUtils.show("您长时间未登录，请重新登录");
                            BaseApp.getInstance().onTokenExpire();
                        } else if (result.getResult() == -100) {
                            requestResult.defeated(result, new Exception(result.getMsg()), id);
                        } else {
                            if (!httpBuilder.unShowToast) ToastUtils.show(result.getMsg());
                            requestResult.defeated(result, new Exception(result.getMsg()), id);
                        }
                    }

                } else if (requestResult != null) {
                    // A reply that cannot be parsed reports a Bean mismatch failure with no bean.
                    requestResult.defeated(null, new Exception("Bean不匹配"), id);
                }

            }
        });


    }

}
