/*
 * Sends bbsCategoryList and refills the categories list in place from the reply's dataList.
 * getCategories hands out that same list, so views built on it see each new reply after
 * onDataChanged(0).
 */
package unnamed;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.zx.zhubaozhuanmai201501100000002.entity.BBSCategory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads the forum's categories for the forum home.
 */
public class HomePresenter extends JsonRequestTask {
	private final List<BBSCategory> categories = new ArrayList<BBSCategory>();

	public HomePresenter(DataCallback callback) {
		super(callback);
	}

	public void loadCategories() {
		request(params("bbsCategoryList"));
	}

	@Override
	public void parseResponse(JsonNode body, int what) throws IOException {
		fill(categories, body, new TypeReference<ArrayList<BBSCategory>>() {});
	}

	public List<BBSCategory> getCategories() {
		return categories;
	}
}
