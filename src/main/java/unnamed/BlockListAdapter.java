/*
 * An ArrayAdapter over BBSCategory rows in Android's simple_list_item_1 layout.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zx.zhubaozhuanmai201501100000002.base.core.MyActivity;
import com.zx.zhubaozhuanmai201501100000002.entity.BBSCategory;

import java.util.List;

/**
 * Rows of forum blocks or topics, each showing its title.
 */
public class BlockListAdapter extends ArrayAdapter<BBSCategory> {

	public BlockListAdapter(MyActivity activity, List<BBSCategory> list) {
		super(activity, android.R.layout.simple_list_item_1, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The parent builds the row with the item's toString, and the title then overwrites that
		// text. The cast holds because simple_list_item_1 is a single TextView.
		TextView view = (TextView) super.getView(position, convertView, parent);
		view.setText(getItem(position).getTitle());
		return view;
	}
}
