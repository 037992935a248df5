/*
 * Sends bbsFavorList with the user id, then parses the reply's rows and sorts them into two lists
 * by type. Both lists are cleared on every reply and handed out by reference.
 */
package unnamed;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.zx.zhubaozhuanmai201501100000002.application.AppConfig;
import com.zx.zhubaozhuanmai201501100000002.entity.BBSFavorItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Loads the signed-in user's forum favourites and splits them into blocks and topics.
 */
public class FavorPresenter extends JsonRequestTask {
	private final List<BBSFavorItem> blockFavors = new ArrayList<BBSFavorItem>();
	private final List<BBSFavorItem> topicFavors = new ArrayList<BBSFavorItem>();

	public FavorPresenter(DataCallback callback) {
		super(callback);
	}

	public void loadFavors() {
		Map<String, String> params = params("bbsFavorList");
		// Needs a signed-in user, because userInfo is read here.
		params.put("userId", AppConfig.getInstance().userInfo.getUserId());
		request(params);
	}

	@Override
	public void parseResponse(JsonNode body, int what) throws IOException {
		List<BBSFavorItem> favors = JsonUtils.parseGeneric(body.get("dataList"),
				new TypeReference<ArrayList<BBSFavorItem>>() {});
		blockFavors.clear();
		topicFavors.clear();
		// Type "block" goes to blockFavors, and any other type, null included, goes to
		// topicFavors. Writing "block".equals keeps a null type from throwing.
		for (BBSFavorItem favor : favors) {
			("block".equals(favor.getType()) ? blockFavors : topicFavors).add(favor);
		}
	}

	public List<BBSFavorItem> getBlockFavors() {
		return blockFavors;
	}

	public List<BBSFavorItem> getTopicFavors() {
		return topicFavors;
	}
}
