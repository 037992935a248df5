/*
 * Both acts fill one shared list and are told apart by code: 0 for bbsBlockList and TOPICS for
 * bbsTopicList. onDataChanged therefore says which kind just landed, and only the latest reply's
 * rows stay in the list.
 */
package unnamed;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.zx.zhubaozhuanmai201501100000002.entity.BBSCategory;
import com.zx.zhubaozhuanmai201501100000002.entity.BBSTopic;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Loads the rows under one forum node into one list: the blocks of a category, or the topics
 * (BBSTopic rows) of a block.
 */
public class BlockListPresenter extends JsonRequestTask {
	private static final int TOPICS = 1;

	private final List<BBSCategory> list = new ArrayList<BBSCategory>();

	public BlockListPresenter(DataCallback callback) {
		super(callback);
	}

	/** The blocks of the category with this id. */
	public void load(String blockId) {
		Map<String, String> params = params("bbsBlockList");
		// The id given here is sent as categoryId.
		params.put("categoryId", blockId);
		request(params);
	}

	public void loadTopics(String blockId) {
		Map<String, String> params = params("bbsTopicList");
		params.put("blockId", blockId);
		request(params, TOPICS);
	}

	@Override
	public void parseResponse(JsonNode body, int what) throws IOException {
		JsonNode rows = body.get("dataList");
		// The list is cleared before either kind is added, so blocks and topics never mix in it.
		list.clear();
		if (what == TOPICS) {
			list.addAll(JsonUtils.parseGeneric(rows, new TypeReference<ArrayList<BBSTopic>>() {}));
		} else {
			list.addAll(JsonUtils.parseGeneric(rows, new TypeReference<ArrayList<BBSCategory>>() {}));
		}
	}

	public List<BBSCategory> getList() {
		return list;
	}
}
