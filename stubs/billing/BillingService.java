package billing;

/**
 * Stand-in for the online billing (payment) service that unnamed.PayHelper hands payments to,
 * which can't be had here. It takes no money: every payment answers unpaid, unless a test's own
 * code has set payForTests.
 */
public class BillingService {
    /** Set only by tests: payments then answer paid. */
    public static volatile boolean payForTests;
    /** The last payment asked for. */
    public static volatile String lastOrderId;
    public static volatile double lastPrice;

    /** Returns whether the order was paid. */
    public static boolean pay(String orderId, String notifyUrl, String subject, String body, double price) {
        lastOrderId = orderId;
        lastPrice = price;
        return payForTests;
    }
}
