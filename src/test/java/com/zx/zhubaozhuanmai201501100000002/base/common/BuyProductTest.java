/*
 * Drives the single-product buy screen against the local platform. It checks what the screen
 * shows, how quantity changes the total, which missing fields block an order, and what order
 * reaches the server for offline and online payment. The test sits in the screen's package, so it
 * can use BuyProductActivity and call its onActivityResult directly.
 */
package com.zx.zhubaozhuanmai201501100000002.base.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.zx.zhubaozhuanmai201501100000002.PlatformTest;
import com.zx.zhubaozhuanmai201501100000002.R;
import com.zx.zhubaozhuanmai201501100000002.application.AppConfig;
import com.zx.zhubaozhuanmai201501100000002.entity.UserInfo;
import com.zx.zhubaozhuanmai201501100000002.library.cart.CartOrderActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import billing.BillingService;

public class BuyProductTest extends PlatformTest {
    private BuyProductActivity a;

    @After
    public void stopPaying() {
        // payForTests is static, so it is reset after each test; left false, a payment fails,
        // which the online test relies on.
        BillingService.payForTests = false;
    }

    private void open() {
        // The screen gets the product id, price, name, standard and image address as extras; the
        // price string becomes the first total.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuyProductActivity.class)
                .putExtra("pid", "p1").putExtra("price", "19.9").putExtra("productName", "足金转运珠手链")
                .putExtra("standardId", "s1").putExtra("standardText", "16cm").putExtra("productImg", server.imageUrl("p1.png"));
        a = Robolectric.buildActivity(BuyProductActivity.class, intent).setup().get();
        // Drains the main looper once so that work posted during setup has run.
        waitFor(() -> true);
    }

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        a.findViewById(id).performClick();
        waitFor(() -> true);
    }

    @Test
    public void offlineOrderIsStoredWithQuantityAddressPayTypeAndRemark() {
        signIn();
        open();
        assertEquals("足金转运珠手链", text(R.id.buy_product_name));
        assertEquals("张三   13800000000", text(R.id.buy_product_person));
        assertEquals("广东深圳福田区华强北路1号", text(R.id.buy_product_address));
        // With one item, the total is the price itself.
        assertEquals("19.9", text(R.id.buy_product_total_price));
        click(R.id.buy_product_num_add_btn);
        click(R.id.buy_product_num_add_btn);
        // Two adds make 3 items, and 19.9 x 3 is 59.7, rounded to the cent.
        assertEquals("59.7", text(R.id.buy_product_total_price));
        for (int i = 0; i < 3; i++) {
            click(R.id.buy_product_num_minus_btn);
        }
        // Three minus clicks from 3 go to 2, then 1, then stay at 1, so the quantity never drops
        // below one.
        assertEquals("1", text(R.id.buy_product_num));
        click(R.id.buy_product_num_add_btn);
        // Back at 2 items, the total is 39.8.
        assertEquals("39.8", text(R.id.buy_product_total_price));

        click(R.id.buy_product_button_ok);
        // With no payment way picked, the order is refused before anything is sent.
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.list("orders").size());
        click(R.id.buy_product_buy_offline);
        ((EditText) a.findViewById(R.id.buy_product_buy_remark)).setText("礼盒包装");
        click(R.id.buy_product_button_ok);
        waitFor(a::isFinishing);
        assertEquals("订单提交成功", ShadowToast.getTextOfLatestToast());
        JsonNode order = server.list("orders").get(0);
        // The stored order keeps the goods as a list, here p1 x 2, along with the buyer fields
        // from signIn; tradeWay 1 marks offline.
        assertEquals("p1 2 u1 张三 13800000000 福田区华强北路1号 1 礼盒包装", order.at("/goods/0/productId").asText() + " "
                + order.at("/goods/0/quantity").asText() + " " + order.get("buyerId").asText() + " "
                + order.get("buyerLinkMan").asText() + " " + order.get("buyerLinkMobile").asText() + " "
                + order.get("shippingAddress").asText() + " " + order.get("tradeWay").asText() + " " + order.get("remark").asText());
    }

    @Test
    public void pickedAddressFillsTheScreenAndEachMissingFieldIsRefused() {
        AppConfig.getInstance().userInfo = new UserInfo("u1", "张三", null);
        open();
        assertEquals(View.VISIBLE, a.findViewById(R.id.buy_product_address_add).getVisibility());
        click(R.id.buy_product_button_ok);
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        Intent picked = new Intent();
        String[][] steps = {{"address", "西湖路2号", "收货地址不能为空"}, {"linkName", "李四", "收货人不能为空"},
                {"linkPhone", "13900000000", "联系电话不能为空"}};
        // Each round returns the address picked so far and clicks OK: first with nothing, then
        // with the street address, then with the name too. The refusals therefore come in the
        // order address, name, phone.
        for (String[] step : steps) {
            a.onActivityResult(0, Activity.RESULT_OK, picked);
            click(R.id.buy_product_button_ok);
            assertEquals(step[2], ShadowToast.getTextOfLatestToast());
            picked.putExtra(step[0], step[1]);
        }
        // After the full pick, the person line is the name, three spaces and the phone, and the
        // address line joins province, city and street with no gap.
        a.onActivityResult(0, Activity.RESULT_OK, picked.putExtra("province", "浙江").putExtra("city", "杭州"));
        assertEquals("李四   13900000000", text(R.id.buy_product_person));
        assertEquals("浙江杭州西湖路2号", text(R.id.buy_product_address));
        assertEquals(View.GONE, a.findViewById(R.id.buy_product_address_add).getVisibility());
    }

    @Test
    public void onlinePayFailsUnpaidAndAPaidOrderIsConfirmed() {
        signIn();
        // Online pay is offered only when this flag is set before the screen opens.
        AppConfig.getInstance().onlinePayEnabled = true;
        open();
        click(R.id.buy_product_buy_online);
        click(R.id.buy_product_button_ok);
        // The payment runs off the main thread, so the test waits for the failure toast rather
        // than checking at once.
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // The first order the server stores gets id o1, and the billing call received that id and
        // the total of one item.
        assertEquals("o1", BillingService.lastOrderId);
        assertEquals(19.9, BillingService.lastPrice, 0);
        // A failed payment leaves the stored order unpaid and the screen open for another try.
        assertFalse(server.list("orders").get(0).get("paid").asBoolean());
        assertFalse(a.isFinishing());

        BillingService.payForTests = true;
        // A second OK stores a new order at index 1 with tradeWay 0 for online; once it is paid,
        // the screen closes and the order is marked paid.
        click(R.id.buy_product_button_ok);
        waitFor(a::isFinishing);
        assertEquals("0", server.list("orders").get(1).get("tradeWay").asText());
        assertTrue(server.list("orders").get(1).get("paid").asBoolean());
    }

    @Test
    public void onlinePayIsOfferedOnlyWhenTheConfigEnablesIt() {
        signIn();
        AppConfig.getInstance().onlinePayEnabled = false;
        open();
        assertEquals(View.GONE, a.findViewById(R.id.buy_product_buy_online).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.buy_product_buy_online_line).getVisibility());
        // The cart's order screen follows the same flag; an empty goods object is enough to build
        // it.
        Intent cart = new Intent(a, CartOrderActivity.class).putExtra("goods", "{}");
        assertEquals(View.GONE, Robolectric.buildActivity(CartOrderActivity.class, cart).setup().get()
                .findViewById(R.id.buy_product_buy_online).getVisibility());
        // The flag is read when a screen opens, so it must be set before open().
        AppConfig.getInstance().onlinePayEnabled = true;
        open();
        assertEquals(View.VISIBLE, a.findViewById(R.id.buy_product_buy_online).getVisibility());
    }
}
