package android.utl.http;

/**
 * Receives the HTTP status and body of a finished PostTask, on the main thread.
 */
public interface ResponseCallback {
    void onResponse(int responseStatus, String returnResponse);
}
