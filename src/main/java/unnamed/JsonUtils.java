/*
 * Converts between JSON text, Jackson trees and entity objects through one static ObjectMapper
 * that every method shares, so its setting applies to all of them. fromJson and toJson work on
 * whole strings, and readTree parses a stream into a tree. From that tree, presenters pick a node
 * such as dataList and turn it into an entity with parseObject, or into a generic list with
 * parseGeneric.
 */
package unnamed;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;

/**
 * JSON to entities and back, with one shared mapper. Fields the entities don't know are skipped.
 */
public class JsonUtils {
    private static final ObjectMapper mapper = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    public static <T> T fromJson(String json, Class<T> type) throws IOException {
        return mapper.readValue(json, type);
    }

    public static String toJson(Object value) throws IOException {
        return mapper.writeValueAsString(value);
    }

    public static JsonNode readTree(InputStream in) throws IOException {
        return mapper.readTree(in);
    }

    /** A missing node gives null. */
    public static <T> T parseObject(JsonNode node, Class<T> type) throws IOException {
        return node == null || node.isNull() ? null : mapper.treeToValue(node, type);
    }

    /** A missing node gives null. */
    public static <T> T parseGeneric(JsonNode node, TypeReference<T> type) throws IOException {
        // A TypeReference keeps generic element types such as ArrayList<ReviewItem>; with a plain
        // Class the list elements would come back as maps.
        return node == null || node.isNull() ? null : mapper.readValue(mapper.treeAsTokens(node), type);
    }
}
