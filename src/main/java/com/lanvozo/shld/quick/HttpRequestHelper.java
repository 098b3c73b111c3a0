/*
 * Runs one GET or POST per call on a background AsyncTask and hands the body or an error message
 * to a callback on the main thread. Each static helper builds a fresh HttpAsyncTask holding
 * method, optional body, headers and callback. doInBackground does the network exchange and
 * records any exception; onPostExecute then picks onSuccess or onFailure from that recorded state.
 * Only HTTP 200 counts as success.
 */
package com.lanvozo.shld.quick;

import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class HttpRequestHelper {
    private static final String TAG = "HttpRequestHelper";

    // 回调接口
    public interface HttpCallback {
        void onSuccess(String result);
        void onFailure(String error);
    }

    // GET 请求
    public static void getRequest(String url, HttpCallback callback) {
        // The three-argument constructor leaves postData null, so no body is written.
        new HttpAsyncTask("GET", null, callback).execute(url);
    }

    // GET 请求带请求头
    public static void getRequest(String url, Map<String, String> headers, HttpCallback callback) {
        new HttpAsyncTask("GET", headers, callback).execute(url);
    }

    // POST 请求
    public static void postRequest(String url, String postData, HttpCallback callback) {
        // A null postData still sends a POST, just with no body, because the write step needs both
        // POST and non-null data.
        new HttpAsyncTask("POST", postData, null, callback).execute(url);
    }

    // POST 请求带请求头
    public static void postRequest(String url, String postData, Map<String, String> headers, HttpCallback callback) {
        new HttpAsyncTask("POST", postData, headers, callback).execute(url);
    }

    // AsyncTask 实现
    private static class HttpAsyncTask extends AsyncTask<String, Void, String> {
        private String method;
        private String postData;
        private Map<String, String> headers;
        private HttpCallback callback;
        /**
         * Set when any step throws; onPostExecute reads it after the background step, and its
         * message becomes the failure text.
         */
        private Exception exception;

        public HttpAsyncTask(String method, Map<String, String> headers, HttpCallback callback) {
            this.method = method;
            this.headers = headers;
            this.callback = callback;
        }

        public HttpAsyncTask(String method, String postData, Map<String, String> headers, HttpCallback callback) {
            this.method = method;
            this.postData = postData;
            this.headers = headers;
            this.callback = callback;
        }

        @Override
        protected String doInBackground(String... params) {
            HttpURLConnection urlConnection = null;
            BufferedReader reader = null;

            try {
                // execute(url) passes one element, but a bare execute() lands here and is reported
                // through onFailure instead of being thrown.
                if (params == null || params.length == 0) {
                    throw new IllegalArgumentException("URL 参数不能为空");
                }

                String urlString = params[0];
                URL url = new URL(urlString);
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod(method);
                // Both limits are in milliseconds: 15 seconds to connect and 15 seconds per read.
                urlConnection.setConnectTimeout(15000);
                urlConnection.setReadTimeout(15000);

                // 设置请求头
                if (headers != null) {
                    for (Map.Entry<String, String> entry : headers.entrySet()) {
                        urlConnection.setRequestProperty(entry.getKey(), entry.getValue());
                    }
                }

                // POST 请求处理
                if ("POST".equals(method) && postData != null) {
                    urlConnection.setDoOutput(true);
                    urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    // Content-Length is the UTF-8 byte count, not the character count: "a=中" is 3
                    // characters but 5 bytes.
                    byte[] outputBytes = postData.getBytes("UTF-8");
                    urlConnection.setRequestProperty("Content-Length", String.valueOf(outputBytes.length));

                    urlConnection.getOutputStream().write(outputBytes);
                }

                // Reading the status completes sending the request and waits for the reply.
                int responseCode = urlConnection.getResponseCode();
                // Any status except 200, such as 201 or 204, becomes a failure with the message
                // "HTTP Error: 204".
                if (responseCode != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP Error: " + responseCode);
                }

                // 读取响应
                InputStream inputStream = urlConnection.getInputStream();
                // With no charset given, the reader decodes with the platform default, which is
                // UTF-8 on Android.
                reader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder result = new StringBuilder();
                String line;

                while ((line = reader.readLine()) != null) {
                    // readLine strips line endings and none are added back, so a body "a\nb" comes
                    // back as "ab".
                    result.append(line);
                }

                return result.toString();

            } catch (Exception e) {
                this.exception = e;
                Log.e(TAG, "HTTP请求失败", e);
                // A null result plus the stored exception is what routes the outcome to onFailure.
                return null;
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        Log.e(TAG, "关闭流失败", e);
                    }
                }
            }
        }

        @Override
        protected void onPostExecute(String result) {
            if (callback != null) {
                if (result != null && exception == null) {
                    callback.onSuccess(result);
                } else {
                    // An exception's message can itself be null, and it is then passed to
                    // onFailure unchanged.
                    String errorMsg = exception != null ? exception.getMessage() : "未知错误";
                    callback.onFailure(errorMsg);
                }
            }
        }
    }
}
