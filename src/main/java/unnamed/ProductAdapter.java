/*
 * Binds a list of HomeProduct to rows of a list or grid, picking the row layout from the style
 * string given once at construction. The list is held by reference, so changes made to it show
 * once the adapter is notified.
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
import com.zx.zhubaozhuanmai201501100000002.entity.HomeProduct;
import com.zx.zhubaozhuanmai201501100000002.library.home.modules.HotProductListFragment.ListStyle;

import java.util.List;

/**
 * Products in one of the list styles: A a row with picture, name and price; B a big picture with
 * name and price; C a row of name and price only; D a grid cell; E a picture with its price, for
 * three across or a row that scrolls sideways.
 */
public class ProductAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<HomeProduct> products;
	private String style;

	public ProductAdapter(Context context, List<HomeProduct> products, String style) {
		inflater = LayoutInflater.from(context);
		this.products = products;
		this.style = style;
	}

	@Override
	public int getCount() {
		return products.size();
	}

	@Override
	public Object getItem(int position) {
		return products.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			int layout = R.layout.item_product_grid;
			// A and C share the list layout, E uses the three-across layout, and B, D or any other
			// string get the grid layout; a null style throws here. Because the style never
			// changes, a recycled view always has the right layout.
			if (style.equals(ListStyle.A.toString()) || style.equals(ListStyle.C.toString())) {
				layout = R.layout.item_product_list;
			} else if (style.equals(ListStyle.E.toString())) {
				layout = R.layout.item_product_three;
			}
			convertView = inflater.inflate(layout, parent, false);
		}
		HomeProduct product = products.get(position);
		ImageView image = (ImageView) convertView.findViewById(R.id.product_img);
		TextView name = (TextView) convertView.findViewById(R.id.product_name);
		// Some layouts have no name view. The price and picture views are looked up without a null
		// check, so every layout needs both.
		if (name != null) {
			name.setText(product.getName());
		}
		((TextView) convertView.findViewById(R.id.product_price)).setText("￥" + product.getPrice());
		// Style C hides the picture instead of setting one.
		if (style.equals(ListStyle.C.toString())) {
			image.setVisibility(View.GONE);
		} else {
			com.beanu.arad.a.d.a(product.getImg(), image, R.drawable.icon_default);
		}
		return convertView;
	}
}
