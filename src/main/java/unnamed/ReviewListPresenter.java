/*
 * Pages through an item's reviews, ten to a page, and keeps them in one list that page 1 replaces
 * and later pages extend. requestedPage holds the page asked for until its reply arrives; then it
 * becomes currentPage, and the reply's totalPage bounds loadMore.
 */
package unnamed;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.zx.zhubaozhuanmai201501100000002.entity.ReviewItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reviews of one item by pages: refresh asks for page 1, loadMore for the next one; every reply
 * comes back as code 0.
 */
public class ReviewListPresenter extends JsonRequestTask {
	private final String id;
	private final List<ReviewItem> items = new ArrayList<ReviewItem>();
	/**
	 * Starts at 0 with totalPage at 1, so loadMore before any reply asks for page 1.
	 */
	private int currentPage;
	private int totalPage = 1;
	private int requestedPage;

	public ReviewListPresenter(DataCallback callback, String id) {
		super(callback);
		this.id = id;
	}

	public List<ReviewItem> getItems() {
		return items;
	}

	public void refresh() {
		requestPage(1);
	}

	/** Asks for the next page; with none left, tells at once that the list stays as it is. */
	public void loadMore() {
		// With 3 pages and page 2 loaded, this asks for page 3; once page 3 is in, the callback
		// hears code 0 and nothing is sent.
		if (currentPage < totalPage) {
			requestPage(currentPage + 1);
		} else {
			callback.onDataChanged(0);
		}
	}

	private void requestPage(int page) {
		requestedPage = page;
		Map<String, String> params = params("reviewList");
		params.put("id", id);
		params.put("currentPage", String.valueOf(page));
		params.put("rowCountPerPage", "10");
		request(params);
	}

	@Override
	public void parseResponse(JsonNode body, int what) throws IOException {
		List<ReviewItem> rows = JsonUtils.parseGeneric(body.get("dataList"), new TypeReference<ArrayList<ReviewItem>>() {});
		if (requestedPage == 1) {
			items.clear();
		}
		items.addAll(rows);
		currentPage = requestedPage;
		// A missing totalPage counts as 1, which stops loadMore after the first page.
		totalPage = body.path("totalPage").asInt(1);
	}
}
