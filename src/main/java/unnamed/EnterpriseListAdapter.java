/*
 * Fills item_enterprise rows from HomeEnterprise entries. The style, chosen once in the
 * constructor, decides whether the picture or the phone number shows. The list is held by
 * reference, so the owner refills it and then calls notifyDataSetChanged.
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
import com.zx.zhubaozhuanmai201501100000002.entity.HomeEnterprise;
import com.zx.zhubaozhuanmai201501100000002.library.home.modules.EnterpriseListFragment.EnterpriseStyle;

import java.util.List;

/**
 * Enterprises as rows: style A with picture, name and address; style B with name, address and
 * phone.
 */
public class EnterpriseListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<HomeEnterprise> enterprises;
	/**
	 * True only for style A, and fixed for the life of the adapter.
	 */
	private boolean withImage;

	public EnterpriseListAdapter(Context context, List<HomeEnterprise> enterprises, String style) {
		inflater = LayoutInflater.from(context);
		this.enterprises = enterprises;
		// Any other string, B included, gives the phone rows. A null style throws here.
		withImage = style.equals(EnterpriseStyle.A.toString());
	}

	@Override
	public int getCount() {
		return enterprises.size();
	}

	@Override
	public Object getItem(int position) {
		return enterprises.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_enterprise, parent, false);
		}
		HomeEnterprise entity = enterprises.get(position);
		ImageView image = (ImageView) convertView.findViewById(R.id.enterprise_img);
		TextView tel = (TextView) convertView.findViewById(R.id.enterprise_tel);
		((TextView) convertView.findViewById(R.id.enterprise_name)).setText(entity.getName());
		((TextView) convertView.findViewById(R.id.enterprise_address)).setText(entity.getAddress());
		tel.setText(entity.getTel());
		// Both visibilities are set on every call, because the row may be fresh from the layout
		// with its own defaults or come from recycling.
		tel.setVisibility(withImage ? View.GONE : View.VISIBLE);
		image.setVisibility(withImage ? View.VISIBLE : View.GONE);
		// Only style A rows load a picture, and the default drawable is passed along with the
		// address.
		if (withImage) {
			com.beanu.arad.a.d.a(entity.getImg(), image, R.drawable.icon_default);
		}
		return convertView;
	}
}
