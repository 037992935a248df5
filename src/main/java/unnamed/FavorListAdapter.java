/*
 * Keeps the grid adapter's title rows but uses simple_list_item_1, a single TextView, so the same
 * getView works for a list.
 */
package unnamed;

import com.zx.zhubaozhuanmai201501100000002.base.core.MyActivity;
import com.zx.zhubaozhuanmai201501100000002.entity.BBSFavorItem;
import com.zx.zhubaozhuanmai201501100000002.library.FavorFragment;

import java.util.List;

/**
 * The rows of the favourite topics on the favourites page, each showing its title.
 */
public class FavorListAdapter extends FavorGridAdapter {

	public FavorListAdapter(MyActivity activity, FavorFragment fragment, List<BBSFavorItem> list) {
		super(activity, android.R.layout.simple_list_item_1, list);
	}
}
