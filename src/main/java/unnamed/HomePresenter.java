package unnamed;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.zx.zhubaozhuanmai201501100000002.entity.BBSCategory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Loads the forum's categories for the forum home.
 */
public class HomePresenter extends JsonRequestTask {
	private final List<BBSCategory> categories = new ArrayList<BBSCategory>();

	public HomePresenter(DataCallback callback) {
		super(callback);
	}

	public void loadCategories() {
		Map<String, String> params = params("bbsCategoryList");
		request(params);
	}

	@Override
	public void parseResponse(JsonNode body, int what) throws IOException {
		List<BBSCategory> list = JsonUtils.parseGeneric(body.get("dataList"),
				new TypeReference<ArrayList<BBSCategory>>() {});
		categories.clear();
		categories.addAll(list);
	}

	public List<BBSCategory> getCategories() {
		return categories;
	}
}
