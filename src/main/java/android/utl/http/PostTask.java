/*
 * Sends one form-encoded POST off the main thread and reports back on it. The caller builds the
 * task with its params, sets message and callback, then calls execute with the url. onPreExecute
 * shows the dialog, doInBackground does the network work and keeps the status in a field, and
 * onPostExecute closes the dialog and hands status and body to the callback.
 */
package android.utl.http;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Posts the params form-encoded to the url given to execute, showing a progress dialog with the
 * message meanwhile, then hands the HTTP status and body to the callback. When the connection
 * fails the body is empty.
 */
public class PostTask extends AsyncTask<String, Void, String> {
    private final Context context;
    private final HashMap<String, String> params;
    private String message;
    private ResponseCallback callback;
    private ProgressDialog progressDialog;
    /**
     * Written in doInBackground and read in onPostExecute; stays 0 if the request fails before a
     * response code arrives.
     */
    private int responseStatus;

    public PostTask(Context context, HashMap<String, String> params) {
        this.context = context;
        this.params = params;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCallback(ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        // Reads message at this moment, so setMessage must be called before execute.
        progressDialog = ProgressDialog.show(context, null, message);
    }

    @Override
    protected String doInBackground(String... urls) {
        try {
            StringBuilder form = new StringBuilder();
            // Pairs are joined with '&' in HashMap order, which is unspecified; a param q with
            // value "a b" encodes as q=a+b.
            for (Map.Entry<String, String> param : params.entrySet()) {
                if (form.length() > 0) {
                    form.append('&');
                }
                form.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(param.getValue(), "UTF-8"));
            }
            // Only the first url given to execute is used.
            HttpURLConnection connection = (HttpURLConnection) new URL(urls[0]).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            out.write(form.toString().getBytes("UTF-8"));
            out.close();

            responseStatus = connection.getResponseCode();
            // Status 400 and above reads the error stream, which may be null; the loop's null
            // check then leaves the body empty.
            InputStream in = responseStatus < 400 ? connection.getInputStream()
                    : connection.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; in != null && (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
            connection.disconnect();
            return body.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    protected void onPostExecute(String returnResponse) {
        progressDialog.dismiss();
        // callback must be set before the task finishes, since it is called here without a check.
        callback.onResponse(responseStatus, returnResponse);
    }
}
