/*
 * Shows BBSFavorItem titles in a given layout. The public constructor picks bbs_favor_grid_item,
 * and FavorListAdapter reuses the package constructor with a list row.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zx.zhubaozhuanmai201501100000002.R;
import com.zx.zhubaozhuanmai201501100000002.base.core.MyActivity;
import com.zx.zhubaozhuanmai201501100000002.entity.BBSFavorItem;
import com.zx.zhubaozhuanmai201501100000002.library.FavorFragment;

import java.util.List;

/**
 * The grid cells of the favourite blocks on the favourites page, each showing its title.
 */
public class FavorGridAdapter extends ArrayAdapter<BBSFavorItem> {

	public FavorGridAdapter(MyActivity activity, FavorFragment fragment, List<BBSFavorItem> list) {
		// The layout's root has to be a TextView, because both ArrayAdapter and the cast in
		// getView need one.
		this(activity, R.layout.bbs_favor_grid_item, list);
	}

	FavorGridAdapter(MyActivity activity, int layout, List<BBSFavorItem> list) {
		super(activity, layout, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The parent first sets the item's toString as the text, and the title then replaces it.
		TextView view = (TextView) super.getView(position, convertView, parent);
		view.setText(getItem(position).getTitle());
		return view;
	}
}
