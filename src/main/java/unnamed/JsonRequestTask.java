/*
 * Gives every presenter and MoreTask one way to talk to the platform: a form POST of the params
 * map, run on a shared thread pool, with the parsed JSON handed back to the main thread. There,
 * parseResponse fills the subclass's fields first, and only then does the callback hear
 * onDataChanged with the code the request was sent with. The code travels unchanged from request
 * to parseResponse to the callback.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.zx.zhubaozhuanmai201501100000002.application.AppConfig;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends params to the platform address off the main thread. On the main thread the reply goes to
 * parseResponse and then to the callback's onDataChanged(what); a failure, or a reply with an
 * "error", goes to onError instead.
 */
public abstract class JsonRequestTask {
    /** The code that requestContent replies carry. */
    public static final int CONTENT = 4;

    /**
     * A cached pool runs each request on its own thread. Several requests can be in flight at
     * once, and their replies can come back in any order.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * Every callback call and every parseResponse is posted here, so subclass fields are written
     * and read on the main thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    protected final DataCallback callback;

    public JsonRequestTask(DataCallback callback) {
        this.callback = callback;
    }

    public abstract void parseResponse(JsonNode body, int what) throws IOException;

    /** The params every act sends: the act and the subsite. */
    protected static Map<String, String> params(String act) {
        // Each call returns a new map, which callers may add to before sending.
        Map<String, String> params = new HashMap<String, String>();
        params.put("act", act);
        params.put("subsiteCode", AppConfig.getInstance().subsiteCode);
        return params;
    }

    /** Puts the reply's dataList in place of the list's items. */
    protected static <T> void fill(List<T> list, JsonNode body, TypeReference<ArrayList<T>> type) throws IOException {
        List<T> items = JsonUtils.parseGeneric(body.get("dataList"), type);
        list.clear();
        // If parseGeneric gives null, the list is simply left empty.
        if (items != null) {
            list.addAll(items);
        }
    }

    protected void request(Map<String, String> params) {
        request(params, 0);
    }

    protected void requestContent(Map<String, String> params) {
        request(params, CONTENT);
    }

    /**
     * Runs post on a pool thread. An IOException from connecting or reading becomes onError with
     * the 网络错误： prefix, posted to the main thread.
     */
    protected void request(final Map<String, String> params, final int what) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    deliver(post(params), what);
                } catch (final IOException e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError("网络错误：" + e.getMessage());
                        }
                    });
                }
            }
        });
    }

    private void deliver(final JsonNode body, final int what) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // A non-null "error" field wins over any data: parseResponse is skipped and the
                // error text goes to onError.
                if (body.hasNonNull("error")) {
                    callback.onError(body.get("error").asText());
                    return;
                }
                try {
                    // A parse failure returns early, so onDataChanged follows only a parse that
                    // finished normally.
                    parseResponse(body, what);
                } catch (IOException e) {
                    callback.onError("数据错误：" + e.getMessage());
                    return;
                }
                callback.onDataChanged(what);
            }
        });
    }

    private static JsonNode post(Map<String, String> params) throws IOException {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            // Null values are left out of the form altogether.
            if (param.getValue() == null) continue;
            if (form.length() > 0) form.append('&');
            // Keys and values are URL-encoded as UTF-8. For example, {act=homeAdList,
            // subsiteCode=s1} becomes act=homeAdList&subsiteCode=s1, in the HashMap's iteration
            // order.
            form.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(param.getValue(), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(AppConfig.getInstance().platformUrl).openConnection();
        // Connecting and reading each give up after 10 seconds, which surfaces as an IOException
        // and so reaches onError.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        OutputStream out = connection.getOutputStream();
        out.write(form.toString().getBytes("UTF-8"));
        out.close();
        // Any status other than 200 throws. For example, a 500 reaches the callback as "网络错误：HTTP
        // 500".
        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
            throw new IOException("HTTP " + connection.getResponseCode());
        }
        InputStream in = connection.getInputStream();
        try {
            // The stream and the connection are closed even when the JSON cannot be read.
            return JsonUtils.readTree(in);
        } finally {
            in.close();
            connection.disconnect();
        }
    }
}
