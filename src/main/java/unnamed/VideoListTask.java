/*
 * Loads a paged video list plus an ad list: reset starts over at page 1, loadNextPage requests the
 * following page while one remains, and parseResponse appends each page's videos and replaces the
 * ads. totalPage is learned from each reply and bounds later paging.
 */
package unnamed;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.zx.zhubaozhuanmai201501100000002.application.AppConfig;
import com.zx.zhubaozhuanmai201501100000002.entity.VideoItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 视频列表页面获取视频的简单Task
 *
 *   
 */
public class VideoListTask extends JsonRequestTask
{
	/**
	 * Starts at 1 so that hasMore is false until the first reply sets the real count.
	 */
	private int totalPage = 1;
	private int currentPage = 1;

	List<VideoItem> videoList = new ArrayList<VideoItem>();
	List<VideoItem> adList = new ArrayList<VideoItem>();
	
	public VideoListTask(DataCallback callback)
	{
		super(callback);
	}
	
	private void requestPage(int page)
	{
		Map<String,String> params = new HashMap<String, String>();
        params.put("act", "vedioNewsList");
        params.put("subsiteCode", AppConfig.getInstance().subsiteCode);
        params.put("currentPage", String.valueOf(page));
        params.put("rowCountPerPage", "18");
        request(params);
	}
	
	public void reset()
	{
		videoList.clear();
		adList.clear();
		currentPage = 1;
		requestPage(1);
	}
	
	public void loadNextPage()
	{
		// currentPage moves even when no request is sent; with totalPage 3, the calls ask for
		// pages 2 and 3, then currentPage becomes 4 and nothing is requested.
		currentPage++;
		if(currentPage <= totalPage)
		{
			requestPage(currentPage);
		}
	}

    @Override
    public void parseResponse(JsonNode body,int what) throws IOException
    {

        if(body != null)
        {
        	totalPage = body.findValue("totalPage").asInt();
        	
        	List<VideoItem> videos = JsonUtils.parseGeneric(body.findValue("dataList") ,
        			new TypeReference<ArrayList<VideoItem>>() {});
        	videoList.addAll(videos);
        	
        	List<VideoItem> ads = JsonUtils.parseGeneric(body.findValue("advdataList") , 
        			new TypeReference<ArrayList<VideoItem>>() {});
        	// Ads replace the previous set, unlike videos, which accumulate across pages; a null
        	// ad list keeps the old ads.
        	if(ads != null){
        		adList.clear();
        		adList.addAll(ads);
        	}
        }
    }
    
    public boolean hasMore()
    {
    	return currentPage < totalPage;
    }
    
    public List<VideoItem> getVideoList()
    {
    	return videoList;
    }
    
    public List<VideoItem> getAdList()
    {
    	return adList;
    }
    
}
