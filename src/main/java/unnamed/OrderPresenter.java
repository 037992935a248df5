/*
 * Builds order requests from the signed-in user and the form fields, sends them through the
 * inherited request methods, and keeps the order the platform returns. Both submitOrder forms use
 * the same action and reply code, so parseResponse treats them alike. confirmPayment uses code 1,
 * and its reply is not read.
 */
package unnamed;

import com.fasterxml.jackson.databind.JsonNode;
import com.zx.zhubaozhuanmai201501100000002.application.AppConfig;
import com.zx.zhubaozhuanmai201501100000002.entity.OrderInfo;

import java.io.IOException;
import java.util.Map;

/**
 * Places orders on the platform, one product or a cart's order JSON (answered with code 0; the
 * platform's order is then getOrder()), and confirms an order's payment (code 1).
 */
public class OrderPresenter extends JsonRequestTask {
    private OrderInfo order;

    public OrderPresenter(DataCallback callback) {
        super(callback);
    }

    /** Orders one product for the signed-in user; tradeWay "0" is online pay, "1" offline. */
    public void submitOrder(String productId, String quantity, String linkMan, String linkMobile, String address,
            String tradeWay, String standardId, String remark) {
        Map<String, String> params = params("submitOrder");
        // The buyer id is read from AppConfig at call time and is null when nobody is signed in,
        // so this should follow a true LoginUtils.checkLogin.
        params.put("buyerId", AppConfig.getInstance().userInfo.getUserId());
        params.put("productId", productId);
        params.put("quantity", quantity);
        params.put("buyerLinkMan", linkMan);
        params.put("buyerLinkMobile", linkMobile);
        params.put("shippingAddress", address);
        params.put("tradeWay", tradeWay);
        params.put("standardId", standardId);
        params.put("remark", remark);
        request(params);
    }

    /** Orders the goods of an order JSON (a PlaceOrderEntity). */
    public void submitOrder(String orderJson) {
        Map<String, String> params = params("submitOrder");
        params.put("order", orderJson);
        request(params);
    }

    public void confirmPayment(String orderId) {
        Map<String, String> params = params("confirmPayment");
        params.put("orderId", orderId);
        request(params, 1);
    }

    public OrderInfo getOrder() {
        return order;
    }

    @Override
    public void parseResponse(JsonNode body, int what) throws IOException {
        if (what == 0) {
            // Only the order reply is kept; a confirmation leaves order as it was, and a missing
            // or null dataList sets it to null.
            order = JsonUtils.parseObject(body.get("dataList"), OrderInfo.class);
        }
    }
}
