/*
 * Sends the newest-version request and keeps the version held in the reply's dataList.
 */
package unnamed;

import com.fasterxml.jackson.databind.JsonNode;
import com.zx.zhubaozhuanmai201501100000002.entity.VersionInfo;

import java.io.IOException;

/**
 * Asks the platform for the app's newest version; the callback hears code 0 when it has come.
 */
public class UpdateChecker extends JsonRequestTask {
    private VersionInfo versionInfo;

    public UpdateChecker(DataCallback callback) {
        super(callback);
    }

    public void check() {
        request(params("newestVersion"));
    }

    @Override
    public void parseResponse(JsonNode body, int what) throws IOException {
        // Each reply replaces the last one; a missing or null dataList leaves null, as does having
        // no reply yet.
        versionInfo = JsonUtils.parseObject(body.get("dataList"), VersionInfo.class);
    }

    public VersionInfo getVersionInfo() {
        return versionInfo;
    }
}
