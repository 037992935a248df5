package platform;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;

/**
 * The platform's forum: its categories, the blocks of a category, the topics of a block, and
 * each user's favourite blocks and topics.
 */
class ForumActs {
    static void register(final PlatformServer server) {
        server.register("bbsCategoryList", params -> server.content(server.list("bbsCategories")));
        server.register("bbsBlockList", params -> server.content(where(server, "bbsBlocks", "categoryId", params.get("categoryId"))));
        server.register("bbsTopicList", params -> server.content(where(server, "bbsTopics", "blockId", params.get("blockId"))));
        server.register("bbsFavorList", params -> server.content(where(server, "bbsFavors", "userId", params.get("userId"))));
    }

    /** The items of a seed list whose field has this value. */
    private static ArrayNode where(PlatformServer server, String list, String field, String value) {
        ArrayNode rows = server.mapper.createArrayNode();
        for (JsonNode item : server.list(list)) {
            if (item.path(field).asText().equals(value)) {
                rows.add(item);
            }
        }
        return rows;
    }
}
