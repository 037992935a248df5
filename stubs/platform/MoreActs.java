package platform;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

/**
 * The platform's acts behind the More screens: the subject pages (sysConfigView, an HTML page by
 * alias), the newest app version, a shake's message, product search by name and enterprises by
 * distance.
 */
class MoreActs {
    static void register(final PlatformServer server) {
        final Random random = new Random();
        server.register("sysConfigView", params -> {
            JsonNode page = server.data.path("sysConfigPages").get(params.get("alias"));
            return page == null ? server.error("页面不存在") : page;
        });
        server.register("newestVersion", params -> server.content(server.data.get("newestVersion")));
        server.register("shakeMessage", params -> {
            ArrayNode messages = server.list("shakeMessages");
            return server.content(messages.get(random.nextInt(messages.size())));
        });
        server.register("productSearch", params -> {
            ArrayNode found = server.mapper.createArrayNode();
            for (JsonNode product : server.list("products")) {
                if (product.path("name").asText().contains(params.get("keyword"))) {
                    found.add(product);
                }
            }
            return server.content(found);
        });
        server.register("nearbyEnterpriseList", params -> {
            final double lat = Double.parseDouble(params.get("latitude"));
            final double lng = Double.parseDouble(params.get("longitude"));
            List<JsonNode> sorted = new ArrayList<JsonNode>();
            server.list("enterprises").forEach(sorted::add);
            sorted.sort(Comparator.comparingDouble(e -> {
                double dy = e.path("latitude").asDouble() - lat;
                double dx = (e.path("longitude").asDouble() - lng) * Math.cos(Math.toRadians(lat));
                return dx * dx + dy * dy;
            }));
            return server.content(server.mapper.createArrayNode().addAll(sorted));
        });
    }
}
