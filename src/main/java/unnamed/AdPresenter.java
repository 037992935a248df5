/*
 * Sends one of three acts and fills the matching list when the reply comes, using the request code
 * to tell the replies apart. The getters hand out the lists themselves, which are cleared and
 * refilled in place. Views built on them therefore see new data once onDataChanged arrives with
 * the matching code.
 */
package unnamed;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.zx.zhubaozhuanmai201501100000002.entity.HomeAd;
import com.zx.zhubaozhuanmai201501100000002.entity.HomeClassifyB;
import com.zx.zhubaozhuanmai201501100000002.entity.NewsNav;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The home modules' ads (code 0), classify-B rows (1) and news navs (2), each filled in place
 * when its reply comes.
 */
public class AdPresenter extends JsonRequestTask
{
	/**
	 * ADS shares code 0 with a plain request(). These codes come back unchanged as the code passed
	 * to onDataChanged.
	 */
	private static final int ADS = 0, AD_LIST = 1, NEWS_NAVS = 2;

	/**
	 * Kept for the life of the presenter. fill clears it and refills it, and never replaces it.
	 */
	private final List<HomeAd> ads = new ArrayList<HomeAd>();
	private final List<HomeClassifyB> adList = new ArrayList<HomeClassifyB>();
	private final List<NewsNav> newsNavList = new ArrayList<NewsNav>();

	public AdPresenter(DataCallback callback)
	{
		super(callback);
	}

	public void loadAds()
	{
		request(params("homeAdList"), ADS);
	}

	public void loadAdList()
	{
		request(params("productTypeBList"), AD_LIST);
	}

	public void loadNewsNavList()
	{
		request(params("newsNavList"), NEWS_NAVS);
	}

	@Override
	public void parseResponse(JsonNode body, int what) throws IOException
	{
		// A code not listed here parses nothing, but onDataChanged is still called afterwards.
		switch (what)
		{
		case ADS:
			fill(ads, body, new TypeReference<ArrayList<HomeAd>>() {});
			break;
		case AD_LIST:
			fill(adList, body, new TypeReference<ArrayList<HomeClassifyB>>() {});
			break;
		case NEWS_NAVS:
			fill(newsNavList, body, new TypeReference<ArrayList<NewsNav>>() {});
			break;
		}
	}

	public List<HomeAd> getAds()
	{
		return ads;
	}

	public List<HomeClassifyB> getAdList()
	{
		return adList;
	}

	public List<NewsNav> getNewsNavList()
	{
		return newsNavList;
	}
}
