/*
 * Runs a blocking billing call on a new thread for each pay() and hands the result back through
 * Activity.runOnUiThread, so the callback may touch views.
 */
package unnamed;

import android.app.Activity;

import billing.BillingService;

/**
 * Pays an order online: hands the payment to the billing service off the main thread and reports
 * whether it was paid to the PayCallback on the main thread.
 */
public class PayHelper {
    public interface PayCallback {
        void onPayResult(boolean paid);
    }

    private final Activity activity;
    private final PayCallback callback;

    public PayHelper(Activity activity, PayCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void pay(final String orderId, final String notifyUrl, final String subject, final String body,
            final double price) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Blocks this worker thread until the billing service answers; the result is held
                // in a final local so the posted Runnable can read it.
                final boolean paid = BillingService.pay(orderId, notifyUrl, subject, body, price);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onPayResult(paid);
                    }
                });
            }
        }).start();
    }
}
