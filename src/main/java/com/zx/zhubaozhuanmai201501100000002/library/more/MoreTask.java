/*
 * Wraps JsonRequestTask for the More screens. send adds the subsite code and posts the request,
 * and parseResponse converts the reply's dataList into T using the TypeReference given at
 * construction. The owning screen reads result in its onDataChanged, after it has been set on the
 * main thread.
 */
package com.zx.zhubaozhuanmai201501100000002.library.more;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.zx.zhubaozhuanmai201501100000002.application.AppConfig;

import java.io.IOException;
import java.util.Map;

import unnamed.DataCallback;
import unnamed.JsonRequestTask;
import unnamed.JsonUtils;

/**
 * Sends one act of the More screens (search, nearby, shake) to the platform and keeps the reply's
 * dataList, read as the given type, for the callback's onDataChanged(0).
 */
class MoreTask<T> extends JsonRequestTask {

    private final TypeReference<T> type;

    /**
     * Written by parseResponse just before onDataChanged is called, with both on the main thread.
     * Each reply overwrites it.
     */
    T result;

    MoreTask(DataCallback callback, TypeReference<T> type) {
        super(callback);
        this.type = type;
    }

    void send(Map<String, String> params) {
        // subsiteCode is put into the caller's own map, so that map is changed.
        params.put("subsiteCode", AppConfig.getInstance().subsiteCode);
        request(params);
    }

    @Override
    public void parseResponse(JsonNode body, int what) throws IOException {
        result = JsonUtils.parseGeneric(body.get("dataList"), type);
    }
}
