/*
 * Wraps one shared OkHttp client and one main-thread Handler. get, postForm and uploading only
 * build a body (none for GET) and pass it to enqueue, which rewrites the URL, tags the request and
 * posts the outcome to the Handler. The caller's tag is both the OkHttp request tag and the token
 * of each posted Runnable. That is what lets cancel stop a call and also drop an answer already
 * waiting.
 */
package com.evletix.erpleader.http;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.evletix.erpleader.R;
import com.evletix.erpleader.utils.UIUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * All requests of the app. Callbacks run on the main thread: analyseResult, then onSuccess for a
 * 2xx answer, or onFailed; onCompleted after either. The system property {@code erp.api} (such as
 * {@code http://127.0.0.1:8080}) sends every request to that scheme, host and port instead, path and
 * query kept.
 */
public class OkHttpManager {
    private static final String TAG = "OkHttpManager";
    /**
     * Shared by every request here, so cancel only walks this one dispatcher; connecting may take
     * 15 s, each read 30 s.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void get(String url, Object tag, OnResponse<String> onResponse) {
        enqueue(url, null, tag, onResponse);
    }

    /**
     * params must not be null; a null value is sent as an empty field.
     */
    public static void postForm(String url, HashMap<String, String> params, Object tag, OnResponse<String> onResponse) {
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        enqueue(url, builder.build(), tag, onResponse);
    }

    /**
     * Multipart upload: a value that names an existing file goes up as that file, others as fields.
     */
    public static void uploading(String url, HashMap<String, String> params, Object tag, OnResponse<String> onResponse) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Example: a value that is the path of an existing file becomes a part named after
            // that file, typed image/jpeg whatever it holds; a value such as "12" goes as text.
            File file = entry.getValue() == null ? null : new File(entry.getValue());
            if (file != null && file.isFile()) {
                builder.addFormDataPart(entry.getKey(), file.getName(),
                        RequestBody.create(MediaType.parse("image/jpeg"), file));
            } else {
                builder.addFormDataPart(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        enqueue(url, builder.build(), tag, onResponse);
    }

    /**
     * Cancels the queued and running requests made with this tag, and drops the callbacks of its
     * answers already posted; their callbacks are not called.
     */
    public static void cancel(Object tag) {
        // Handler.removeCallbacksAndMessages(null) would clear every pending callback on the
        // main-thread handler, so a null tag skips it; the tags below match by identity.
        if (tag != null) {
            handler.removeCallbacksAndMessages(tag);
        }
        for (Call call : client.dispatcher().queuedCalls()) {
            if (call.request().tag() == tag) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (call.request().tag() == tag) {
                call.cancel();
            }
        }
    }

    private static void enqueue(final String url, RequestBody body, Object tag, final OnResponse<String> onResponse) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        String api = System.getProperty("erp.api");
        HttpUrl apiUrl = api == null ? null : HttpUrl.parse(api);
        // Example: with erp.api at http, host H, port 8080, a request for https, host A, port 443,
        // path /list?p=2 goes to http, H, 8080 with the same path and query; an erp.api that does
        // not parse changes nothing.
        if (httpUrl != null && apiUrl != null) {
            httpUrl = httpUrl.newBuilder().scheme(apiUrl.scheme()).host(apiUrl.host()).port(apiUrl.port()).build();
        }
        // Posted with no call, hence with a null token that cancel(tag) cannot remove.
        if (httpUrl == null) {
            fail(null, onResponse, -1, "bad url", url);
            return;
        }
        Request.Builder builder = new Request.Builder().url(httpUrl).tag(tag);
        if (body != null) {
            builder.post(body);
        }
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Also reached for a cancelled call, which fail then drops; connection errors and
                // timeouts arrive with code -1.
                fail(call, onResponse, -1, e.toString(), url);
            }

            @Override
            public void onResponse(final Call call, Response response) throws IOException {
                final int code = response.code();
                // Read in full and closed on the OkHttp thread, so only the text reaches the main
                // thread and the connection is freed.
                final String result = response.body() == null ? "" : response.body().string();
                response.close();
                if (!response.isSuccessful()) {
                    fail(call, onResponse, code, result, url);
                    return;
                }
                handler.postAtTime(new Runnable() {
                    @Override
                    public void run() {
                        // Catches a cancel that ran while this answer was being read, before the
                        // Runnable existed for removeCallbacksAndMessages to remove.
                        if (call.isCanceled()) {
                            return;
                        }
                        // An exception from analyseResult or onSuccess, such as a parse error,
                        // becomes onFailed with the 2xx code; the log drops the query, so
                        // "a/b?x=1" logs as "a/b".
                        try {
                            onResponse.onSuccess(onResponse.analyseResult(result));
                        } catch (Exception e) {
                            Log.e(TAG, url.split("\\?")[0], e);
                            onResponse.onFailed(code, e.toString(), url);
                        }
                        onResponse.onCompleted();
                    }
                }, call.request().tag(), SystemClock.uptimeMillis());
            }
        });
    }

    /** Posts onFailed and onCompleted under the call's tag, unless the call (null when none was made) is cancelled by then. */
    private static void fail(final Call call, final OnResponse<String> onResponse, final int code, final String msg, final String url) {
        handler.postAtTime(new Runnable() {
            @Override
            public void run() {
                if (call != null && call.isCanceled()) {
                    return;
                }
                onResponse.onFailed(code, msg, url);
                onResponse.onCompleted();
            }
        }, call == null ? null : call.request().tag(), SystemClock.uptimeMillis());
    }

    public static abstract class OnResponse<T> {
        /**
         * Receives the body first, on the main thread; its result goes to onSuccess.
         */
        public abstract T analyseResult(String result);

        /**
         * May throw; the exception reaches onFailed with the answer's HTTP code.
         */
        public abstract void onSuccess(T result) throws Exception;

        /**
         * Overrides that call super keep the log line and the net_error toast.
         */
        public void onFailed(int code, String msg, String url) {
            Log.w(TAG, code + " " + msg + " " + url.split("\\?")[0]);
            UIUtils.showT(R.string.net_error);
        }

        public void onCompleted() {
        }
    }
}
