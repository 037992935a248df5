/*
 * Submits cart goods through CartOrderActivity and checks the order the server stores. order
 * builds the activity with a fixed price and two goods lines, picks offline or online pay, and
 * confirms. It then waits for the activity to finish with RESULT_OK and returns the newest stored
 * order. BillingService.payForTests is set by one test and reset after every test, so it does not
 * carry into other tests.
 */
package com.zx.zhubaozhuanmai201501100000002.library.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.zx.zhubaozhuanmai201501100000002.PlatformTest;
import com.zx.zhubaozhuanmai201501100000002.R;
import com.zx.zhubaozhuanmai201501100000002.application.AppConfig;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import billing.BillingService;

public class CartOrderTest extends PlatformTest {
    @After
    public void stopPaying() {
        BillingService.payForTests = false;
    }

    /** Orders the cart's goods with this pay button and returns the stored order. */
    private JsonNode order(int payButton) {
        // The price is a double extra and must show unchanged as 3338.8. The goods extra is JSON
        // text holding p1 with quantity 2 and p2 with quantity 1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CartOrderActivity.class).putExtra("price", 3338.8)
                .putExtra("goods", "{\"goods\":[{\"productId\":\"p1\",\"quantity\":2},{\"productId\":\"p2\",\"quantity\":1}]}");
        CartOrderActivity a = Robolectric.buildActivity(CartOrderActivity.class, intent).setup().get();
        assertEquals("3338.8", ((TextView) a.findViewById(R.id.buy_product_total_price)).getText().toString());
        a.findViewById(payButton).performClick();
        a.findViewById(R.id.buy_product_button_ok).performClick();
        waitFor(a::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(a).getResultCode());
        // Orders are appended, so the last element is the one this call placed.
        return server.list("orders").get(server.list("orders").size() - 1);
    }

    @Test
    public void cartGoodsBecomeAnOrderThatClosesOfflineOrOncePaidOnline() {
        signIn();
        // Online pay is switched on so the online button can be used later in this test.
        AppConfig.getInstance().onlinePayEnabled = true;
        JsonNode offline = order(R.id.buy_product_buy_offline);
        // An offline order carries the signed-in buyer's id, contact name, mobile and address with
        // tradeWay 1, plus both goods lines as given and the total price.
        assertEquals("u1 张三 13800000000 福田区华强北路1号 1", offline.get("buyerId").asText() + " "
                + offline.get("buyerLinkMan").asText() + " " + offline.get("buyerLinkMobile").asText() + " "
                + offline.get("shippingAddress").asText() + " " + offline.get("tradeWay").asText());
        assertEquals(2, offline.get("goods").size());
        assertEquals(2, offline.at("/goods/0/quantity").asInt());
        assertEquals(3338.8, offline.get("totalPrice").asDouble(), 0);

        // With payForTests on, the online order goes through BillingService at the same price and
        // is stored with tradeWay 0 and marked paid.
        BillingService.payForTests = true;
        JsonNode online = order(R.id.buy_product_buy_online);
        assertEquals("0", online.get("tradeWay").asText());
        assertEquals(3338.8, BillingService.lastPrice, 0);
        assertTrue(online.get("paid").asBoolean());
    }

    @Test
    public void aMissingOrderPlacesNothingAndAFailedSubmitEndsTheProgress() {
        signIn();
        // The count is taken first, so the check does not depend on orders the server already
        // held.
        int orders = server.list("orders").size();
        // Neither a missing goods extra nor text that is not JSON may place an order on the
        // server.
        for (String goods : new String[] {null, "{goods"}) {
            CartOrderActivity a = Robolectric.buildActivity(CartOrderActivity.class, new Intent().putExtra("goods", goods))
                    .setup().get();
            a.findViewById(R.id.buy_product_buy_offline).performClick();
            a.findViewById(R.id.buy_product_button_ok).performClick();
        }
        assertEquals(orders, server.list("orders").size());

        // Submit now fails on the server, and "{}" is used as the goods. The title progress shows
        // while the call runs and must be hidden once the error toast appears, with the activity
        // still open.
        server.register("submitOrder", params -> server.error("库存不足"));
        CartOrderActivity a = Robolectric.buildActivity(CartOrderActivity.class, new Intent().putExtra("goods", "{}"))
                .setup().get();
        View progress = a.findViewById(R.id.title_progress);
        a.findViewById(R.id.buy_product_buy_offline).performClick();
        a.findViewById(R.id.buy_product_button_ok).performClick();
        assertEquals(View.VISIBLE, progress.getVisibility());
        waitFor(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, progress.getVisibility());
        assertFalse(a.isFinishing());
    }
}
