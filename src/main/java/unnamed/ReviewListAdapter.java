/*
 * Shows ReviewItem rows in a list, reusing each recycled row and filling its user, time and
 * content text views. The list it reads can be swapped with setItems.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zx.zhubaozhuanmai201501100000002.R;
import com.zx.zhubaozhuanmai201501100000002.entity.ReviewItem;

import java.util.List;

/**
 * Rows of the reviews list: who, when, and the review.
 */
public class ReviewListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<ReviewItem> items;

	public ReviewListAdapter(Context context, List<ReviewItem> items) {
		inflater = LayoutInflater.from(context);
		this.items = items;
	}

	/**
	 * Only the reference changes, and rows refresh once the caller notifies the adapter; a null
	 * list makes getCount throw.
	 */
	public void setItems(List<ReviewItem> items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// All rows share one layout, so any recycled view can be refilled as it is.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.review_item, parent, false);
		}
		ReviewItem item = items.get(position);
		((TextView) convertView.findViewById(R.id.review_user)).setText(item.getUserName());
		((TextView) convertView.findViewById(R.id.review_time)).setText(item.getAddTime());
		((TextView) convertView.findViewById(R.id.review_content)).setText(item.getContent());
		return convertView;
	}
}
