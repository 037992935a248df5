/*
 * Lists HomeClassify names in simple_list_item_1 rows, using the row position as the item id.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zx.zhubaozhuanmai201501100000002.entity.HomeClassify;

import java.util.List;

/**
 * Every class, one name a row.
 */
public class ClassifyListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	/**
	 * Held, not copied. The adapter shows whatever the list holds when the ListView next asks, so
	 * changes need notifyDataSetChanged.
	 */
	private List<HomeClassify> classifyList;

	public ClassifyListAdapter(Context context, List<HomeClassify> classifyList) {
		inflater = LayoutInflater.from(context);
		this.classifyList = classifyList;
	}

	@Override
	public int getCount() {
		return classifyList.size();
	}

	@Override
	public Object getItem(int position) {
		return classifyList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as it is, with only its text replaced. A new row is inflated
		// only when none is given.
		if (convertView == null) {
			convertView = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
		}
		((TextView) convertView).setText(classifyList.get(position).getName());
		return convertView;
	}
}
