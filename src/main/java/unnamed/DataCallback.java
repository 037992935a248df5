/*
 * JsonRequestTask calls both methods on the main thread.
 */
package unnamed;

/**
 * What a screen hears from a request: its code when the data came, or the error message.
 */
public interface DataCallback {
    void onDataChanged(int code);

    void onError(String message);
}
