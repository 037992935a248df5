package platform;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.math.BigDecimal;

/**
 * The platform's orders: one product's form or a cart's order JSON placed as an order (its lines
 * priced from the seed's products, kept in memory under "orders" with buyer, address, pay type
 * and remark), and an order's payment confirmed.
 */
class OrderActs {
    static void register(final PlatformServer server) {
        server.register("submitOrder", params -> {
            ObjectNode order;
            if (params.containsKey("order")) {
                order = (ObjectNode) server.mapper.readTree(params.get("order"));
            } else {
                order = server.mapper.createObjectNode();
                for (String field : new String[] {"buyerId", "buyerLinkMan", "buyerLinkMobile", "shippingAddress", "tradeWay", "remark"}) {
                    order.put(field, params.get(field));
                }
                order.putArray("goods").addObject().put("productId", params.get("productId"))
                        .put("standardId", params.get("standardId")).put("quantity", Integer.parseInt(params.get("quantity")));
            }
            BigDecimal total = BigDecimal.ZERO;
            for (JsonNode line : order.path("goods")) {
                JsonNode product = server.find(server.list("products"), "nid", line.path("productId").asText());
                if (product == null) {
                    return server.error("商品不存在");
                }
                ((ObjectNode) line).set("price", product.get("price"));
                total = total.add(product.get("price").decimalValue().multiply(BigDecimal.valueOf(line.path("quantity").asInt())));
            }
            ArrayNode orders = server.list("orders");
            order.put("orderId", "o" + (orders.size() + 1));
            order.put("totalPrice", total);
            order.put("paid", false);
            orders.add(order);
            return server.content(order);
        });
        server.register("confirmPayment", params -> {
            JsonNode order = server.find(server.list("orders"), "orderId", params.get("orderId"));
            if (order == null) {
                return server.error("订单不存在");
            }
            ((ObjectNode) order).put("paid", true);
            return server.content(order);
        });
    }
}
