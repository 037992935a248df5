package unnamed;

import com.fasterxml.jackson.databind.JsonNode;
import com.zx.zhubaozhuanmai201501100000002.application.AppConfig;
import com.zx.zhubaozhuanmai201501100000002.entity.VideoItem;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 视频页面获取视频的简单Task
 *
 */
public class VideoDetailTask extends JsonRequestTask
{
    private VideoItem video;
    private String newsId;
	/**
	 * The id is stored as given; load sends it unchanged, so it must be set before load is called.
	 */
	public VideoDetailTask(DataCallback callback,String newsId)
	{
		super(callback);
        this.newsId = newsId;
	}
	
	public void load()
    {
		 Map<String,String> params = new HashMap<String, String>();
	        params.put("act", "vedioNewsContent");
	        params.put("subsiteCode", AppConfig.getInstance().subsiteCode);
	        params.put("id",newsId);
	        requestContent(params);
	}
	
	@Override
	public void parseResponse(JsonNode body,int what) throws IOException 
	{
		// Only a reply tagged what == CONTENT fills the video. Any other tag, or a null body, leaves the
		// previous value, which starts as null.
		if(body != null && what == CONTENT)
		{
			JsonNode dataListNode =  body.findValue("dataList");
			video = JsonUtils.parseObject(dataListNode, VideoItem.class);
		}
	}

	public VideoItem getVideo() {
		return video;
	}
}
