/*
 * Binds a list of NewsNav entries to item_news_classify rows, each showing a name and an image.
 * getView inflates the row only for a null convertView, caches its two views in a
 * NewsClassifyViewHolder tag and then binds the entry at that position. getCount reports zero for
 * a null list.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zx.zhubaozhuanmai201501100000002.R;
import com.zx.zhubaozhuanmai201501100000002.entity.NewsNav;

import java.util.List;

public class NewsClassifyAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<NewsNav> navList;
	private String type;

	public NewsClassifyAdapter(Context context, List<NewsNav> navList, String type) {
		inflater = LayoutInflater.from(context);
		this.navList = navList;
		this.type = type;
	}
	
	@Override
	public int getCount() {
		return navList == null ? 0 : navList.size();
	}

	@Override
	public Object getItem(int position) {
		return navList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_news_classify, parent, false);
			NewsClassifyViewHolder holder = new NewsClassifyViewHolder();
			holder.image =  (ImageView) convertView.findViewById(R.id.news_classify_img);
			holder.title =  (TextView) convertView.findViewById(R.id.news_classify_title);
			
			convertView.setTag(holder);
		}
		// Binding runs on every call, for new and recycled rows alike.
		NewsNav entity = navList.get(position);
		NewsClassifyViewHolder holder = (NewsClassifyViewHolder)convertView.getTag();
		holder.title.setText(entity.getName());
		// Without an image URL the default icon is set, so such a recycled row does not keep the
		// previous entry's picture.
		if(!StringUtils.isEmpty(entity.getImg())){
			com.beanu.arad.a.d.a(""+entity.getImg(), holder.image);
		} else {
			holder.image.setImageResource(R.drawable.icon_default);
		}
			
		return convertView;
	}

	static class NewsClassifyViewHolder {
		ImageView image;
		TextView title;
	}
}
