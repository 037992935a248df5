package platform;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * The platform's video news: a paged list with its video ads, and one video by id.
 */
class VideoActs {
    static void register(final PlatformServer server) {
        server.register("vedioNewsList", params -> {
            ObjectNode reply = server.page(server.list("videos"), params);
            if (!params.containsKey("currentPage") || "1".equals(params.get("currentPage"))) {
                reply.set("advdataList", server.list("videoAds"));
            }
            return reply;
        });
        server.register("vedioNewsContent", params -> {
            JsonNode video = server.find(server.list("videos"), "id", params.get("id"));
            return video == null ? server.error("视频不存在") : server.content(video);
        });
    }
}
