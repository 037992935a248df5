package platform;

import com.fasterxml.jackson.databind.JsonNode;

/**
 * The platform's forum: its categories, the blocks of a category, the topics of a block, and
 * each user's favourite blocks and topics, and a user's own forum page listing them.
 */
class ForumActs {
    static void register(final PlatformServer server) {
        server.register("bbsCategoryList", params -> server.content(server.list("bbsCategories")));
        server.register("bbsBlockList", params -> server.content(server.where(server.list("bbsBlocks"), "categoryId", params.get("categoryId"))));
        server.register("bbsTopicList", params -> server.content(server.where(server.list("bbsTopics"), "blockId", params.get("blockId"))));
        server.register("bbsUserCenter", params -> {
            StringBuilder page = new StringBuilder("<html><body><h3>我的论坛</h3><ul>");
            for (JsonNode favor : server.where(server.list("bbsFavors"), "userId", params.get("userId"))) {
                page.append("<li>").append(favor.path("title").asText()).append("</li>");
            }
            return server.mapper.getNodeFactory().textNode(page.append("</ul></body></html>").toString());
        });
        server.register("bbsFavorList", params -> server.content(server.where(server.list("bbsFavors"), "userId", params.get("userId"))));
    }
}
