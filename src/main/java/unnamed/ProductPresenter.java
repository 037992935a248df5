/*
 * Loads the home screen's modules: each load method sends one action with its own reply code, and
 * parseResponse routes the reply by that code into one of five lists. The lists are final and the
 * getters hand out those same objects. A screen that keeps them therefore sees new data after each
 * reply without asking again.
 */
package unnamed;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.zx.zhubaozhuanmai201501100000002.entity.HomeAd;
import com.zx.zhubaozhuanmai201501100000002.entity.HomeClassify;
import com.zx.zhubaozhuanmai201501100000002.entity.HomeEnterprise;
import com.zx.zhubaozhuanmai201501100000002.entity.HomeProduct;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The home modules' data: banners (code 0), enterprises (1), hot news (2), hot products (3) and
 * the classify list (4), each filled in place when its reply comes.
 */
public class ProductPresenter extends JsonRequestTask
{
	/**
	 * CLASSIFY takes the inherited CONTENT, which goes with requestContent. Case labels must be
	 * distinct constants, so CONTENT cannot equal any of 0 to 3.
	 */
	private static final int BANNERS = 0, ENTERPRISES = 1, HOT_NEWS = 2, HOT_PRODUCTS = 3, CLASSIFY = CONTENT;

	private final List<HomeAd> banners = new ArrayList<HomeAd>();
	private final ArrayList<HomeClassify> classifyList = new ArrayList<HomeClassify>();
	private final List<HomeEnterprise> enterpriseList = new ArrayList<HomeEnterprise>();
	private final List<HomeAd> hotNewsList = new ArrayList<HomeAd>();
	private final List<HomeProduct> hotProducts = new ArrayList<HomeProduct>();

	public ProductPresenter(DataCallback callback)
	{
		super(callback);
	}

	public void loadBanners()
	{
		request(params("homeBannerList"), BANNERS);
	}

	public void loadClassifyList()
	{
		// Unlike the other loads, this one goes through requestContent rather than request with a
		// code of its own.
		requestContent(params("productTypeList"));
	}

	public void loadEnterpriseList()
	{
		request(params("homeEnterpriseList"), ENTERPRISES);
	}

	public void loadHotNewsList()
	{
		request(params("hotNewsList"), HOT_NEWS);
	}

	public void loadHotProducts()
	{
		request(params("hotProductList"), HOT_PRODUCTS);
	}

	@Override
	public void parseResponse(JsonNode body, int what) throws IOException
	{
		// A code outside the five is ignored and leaves every list unchanged.
		switch (what)
		{
		case BANNERS:
			// Banners and hot news share the HomeAd type but fill separate lists.
			fill(banners, body, new TypeReference<ArrayList<HomeAd>>() {});
			break;
		case ENTERPRISES:
			fill(enterpriseList, body, new TypeReference<ArrayList<HomeEnterprise>>() {});
			break;
		case HOT_NEWS:
			fill(hotNewsList, body, new TypeReference<ArrayList<HomeAd>>() {});
			break;
		case HOT_PRODUCTS:
			fill(hotProducts, body, new TypeReference<ArrayList<HomeProduct>>() {});
			break;
		case CLASSIFY:
			fill(classifyList, body, new TypeReference<ArrayList<HomeClassify>>() {});
			break;
		}
	}

	public List<HomeAd> getBanners()
	{
		return banners;
	}

	public ArrayList<HomeClassify> getClassifyList()
	{
		return classifyList;
	}

	public List<HomeEnterprise> getEnterpriseList()
	{
		return enterpriseList;
	}

	public List<HomeAd> getHotNewsList()
	{
		return hotNewsList;
	}

	public List<HomeProduct> getHotProducts()
	{
		return hotProducts;
	}
}
