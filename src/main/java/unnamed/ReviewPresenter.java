/*
 * Builds a review request from AppConfig's user and the given target, type and text. The reply
 * carries nothing that is kept.
 */
package unnamed;

import com.fasterxml.jackson.databind.JsonNode;
import com.zx.zhubaozhuanmai201501100000002.application.AppConfig;

import java.util.Map;

/**
 * Sends a review written by the signed-in user to the platform; code 0 when it is stored.
 */
public class ReviewPresenter extends JsonRequestTask {

	public ReviewPresenter(DataCallback callback) {
		super(callback);
	}

	public void submitReview(String targetId, String type, String content) {
		Map<String, String> params = params("submitReview");
		// The user id and name are read at send time, so this should follow a true login check;
		// signed out, both may be null.
		params.put("userId", AppConfig.getInstance().userInfo.getUserId());
		params.put("userName", AppConfig.getInstance().userInfo.getUserName());
		params.put("targetId", targetId);
		params.put("type", type);
		params.put("content", content);
		request(params);
	}

	@Override
	public void parseResponse(JsonNode body, int what) {
		// nothing to read: the screen closes and the list asks for the reviews again
	}
}
