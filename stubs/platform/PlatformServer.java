package platform;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the shop platform's server, which can't be had here. It answers the acts the app
 * sends to mobile.do from one seed data file (seed.json), keeps what the app changes (orders,
 * reviews, favourites) in memory, serves the forum's topic pages under bbs/topic.do, and serves a
 * placeholder picture for every image address under /img/. It listens on 127.0.0.1 only.
 */
public class PlatformServer {
    /** One act: the request's params in, the reply out. */
    public interface Act {
        JsonNode handle(Map<String, String> params) throws IOException;
    }

    public final ObjectMapper mapper = new ObjectMapper();
    /** The seed data, changed in place by the acts that store things. */
    public final ObjectNode data;
    private final Map<String, Act> acts = new HashMap<String, Act>();
    private final HttpServer server;

    /** Starts on 127.0.0.1 at this port; 0 picks a free one. */
    public PlatformServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/mobile.do", exchange -> {
            try {
                Map<String, String> params = params(exchange);
                Act act = acts.get(params.get("act"));
                JsonNode reply = act == null ? error("unknown act " + params.get("act")) : act.handle(params);
                if (reply.isTextual()) {
                    // a page, such as sysConfigView's
                    send(exchange, 200, "text/html; charset=UTF-8", reply.asText().getBytes("UTF-8"));
                } else {
                    send(exchange, 200, "application/json; charset=UTF-8", mapper.writeValueAsBytes(reply));
                }
            } catch (RuntimeException | IOException e) {
                send(exchange, 500, "text/plain", String.valueOf(e).getBytes("UTF-8"));
            }
        });
        server.createContext("/bbs/topic.do", exchange -> {
            JsonNode topic = find(list("bbsTopics"), "id", params(exchange).get("id"));
            if (topic == null) {
                send(exchange, 404, "text/plain", "no such topic".getBytes("UTF-8"));
            } else {
                String page = "<html><body><h3>" + topic.path("title").asText() + "</h3><p>" + topic.path("text").asText() + "</p></body></html>";
                send(exchange, 200, "text/html; charset=UTF-8", page.getBytes("UTF-8"));
            }
        });
        server.createContext("/img/", exchange -> {
            InputStream in = PlatformServer.class.getResourceAsStream("placeholder.png");
            send(exchange, 200, "image/png", readAll(in));
        });
        InputStream seed = PlatformServer.class.getResourceAsStream("seed.json");
        try {
            data = (ObjectNode) mapper.readTree(seed);
        } finally {
            seed.close();
        }
        placeImages(data);
        VideoActs.register(this);
        HomeActs.register(this);
        MoreActs.register(this);
        ForumActs.register(this);
        OrderActs.register(this);
        ReviewActs.register(this);
        server.start();
    }

    /** Seed image paths (/img/...) become addresses of this server. */
    private void placeImages(JsonNode node) {
        java.util.Iterator<Map.Entry<String, JsonNode>> fields = node.fields();
        while (fields.hasNext()) {
            Map.Entry<String, JsonNode> field = fields.next();
            if (field.getValue().isTextual() && field.getValue().asText().startsWith("/img/")) {
                ((ObjectNode) node).put(field.getKey(), imageUrl(field.getValue().asText().substring(5)));
            }
        }
        for (JsonNode child : node) {
            placeImages(child);
        }
    }

    /** The mobile.do address to point the app at. */
    public String url() {
        return siteUrl() + "mobile.do";
    }

    /** The site address that topic urls follow. */
    public String siteUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The address of an image file the server holds. */
    public String imageUrl(String name) {
        return siteUrl() + "img/" + name;
    }

    public void stop() {
        server.stop(0);
    }

    public void register(String name, Act act) {
        acts.put(name, act);
    }

    /** The seed list under this name. */
    public ArrayNode list(String name) {
        return (ArrayNode) data.get(name);
    }

    /** One page of a list: currentPage and rowCountPerPage from the params, and totalPage. */
    public ObjectNode page(ArrayNode list, Map<String, String> params) {
        int page = intParam(params, "currentPage", 1);
        int size = intParam(params, "rowCountPerPage", 10);
        ArrayNode rows = mapper.createArrayNode();
        for (int i = (page - 1) * size; i < Math.min(list.size(), page * size); i++) {
            rows.add(list.get(i));
        }
        ObjectNode reply = mapper.createObjectNode();
        reply.set("dataList", rows);
        reply.put("totalPage", Math.max(1, (list.size() + size - 1) / size));
        return reply;
    }

    /** A reply holding one object, or a list given whole. */
    public ObjectNode content(JsonNode value) {
        ObjectNode reply = mapper.createObjectNode();
        reply.set("dataList", value);
        return reply;
    }

    public ObjectNode error(String message) {
        ObjectNode reply = mapper.createObjectNode();
        reply.put("error", message);
        return reply;
    }

    /** The items of a list whose field has this value. */
    public ArrayNode where(ArrayNode list, String field, String value) {
        ArrayNode rows = mapper.createArrayNode();
        for (JsonNode item : list) {
            if (item.path(field).asText().equals(value)) {
                rows.add(item);
            }
        }
        return rows;
    }

    /** The first item of a list whose field has this value, or null. */
    public JsonNode find(ArrayNode list, String field, String value) {
        ArrayNode rows = where(list, field, value);
        return rows.size() == 0 ? null : rows.get(0);
    }

    private static int intParam(Map<String, String> params, String name, int otherwise) {
        String value = params.get(name);
        return value == null ? otherwise : Integer.parseInt(value);
    }

    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String body = new String(readAll(exchange.getRequestBody()), "UTF-8");
        Map<String, String> params = new HashMap<String, String>();
        for (String part : ((query == null ? "" : query) + "&" + body).split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(part.substring(0, eq), "UTF-8"), URLDecoder.decode(part.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
