package platform;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The platform's reviews: those of one item by pages, newest first, and a new review of a known
 * product or enterprise stored first.
 */
class ReviewActs {
    static void register(final PlatformServer server) {
        server.register("reviewList", params -> {
            return server.page(server.where(server.list("reviews"), "targetId", params.get("id")), params);
        });
        server.register("submitReview", params -> {
            String target = params.get("targetId");
            if (server.find(server.list("products"), "nid", target) == null
                    && server.find(server.list("enterprises"), "nid", target) == null) {
                return server.error("评论对象不存在");
            }
            ObjectNode review = server.mapper.createObjectNode();
            review.put("targetId", target);
            review.put("userName", params.get("userName"));
            review.put("content", params.get("content"));
            review.put("addTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            server.list("reviews").insert(0, review);
            return server.content(review);
        });
    }
}
