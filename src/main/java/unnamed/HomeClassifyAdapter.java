/*
 * Feeds the home page's category grid: one adapter serves several layouts chosen by a mode string
 * that is set at construction and compared against ClassifyStyle names. Mode C reads HomeClassifyB
 * rows, and every other mode reads HomeClassify rows. getCount caps how many rows each mode shows.
 * getView inflates the mode's layout only when no view is recycled, caches its children in a
 * HomeClassifyViewHolder tag and binds the entry. clearLastItemTitle blanks the title of the last
 * visible cell when the list is longer than the cap of eight.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.zx.zhubaozhuanmai201501100000002.R;
import com.zx.zhubaozhuanmai201501100000002.entity.HomeClassify;
import com.zx.zhubaozhuanmai201501100000002.entity.HomeClassifyB;
import com.zx.zhubaozhuanmai201501100000002.entity.HomeProduct;
import com.zx.zhubaozhuanmai201501100000002.library.home.modules.ClassifyGridFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeClassifyAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<HomeClassify> classifyList;
	private List<HomeClassifyB> classifyBList;
	
	/**
	 * Eight colours, one per cell in mode F; getCount caps that mode at eight rows, so positions 0
	 * to 7 stay inside this array.
	 */
	int[] classColors = new int[] {R.color.homeG_color1,R.color.homeG_color2,R.color.homeG_color3,R.color.homeG_color4
			,R.color.homeG_color5,R.color.homeG_color6,R.color.homeG_color7,R.color.homeG_color8};
	
	/**
	 * Compared with ClassifyStyle names by string equality in getCount and getView; since it never
	 * changes after construction, a view recycled by this adapter was inflated for the same
	 * layout.
	 */
	private String mode;
	private Context context;

	/**
	 * Mode C constructor: only classifyBList is set, and classifyList stays null.
	 */
	public HomeClassifyAdapter(Context context,List<HomeClassifyB> classifyBList) {
		inflater = LayoutInflater.from(context);
		this.classifyBList = classifyBList;
		mode = ClassifyGridFragment.ClassifyStyle.C.toString();
		this.context =context;
	}

	/**
	 * Constructor for the modes that read HomeClassify rows; a mode string matching no
	 * ClassifyStyle name falls to the default layout and the cap of eight.
	 */
	public HomeClassifyAdapter(Context context,List<HomeClassify> classifyList,
			String mode) {
		inflater = LayoutInflater.from(context);
		this.classifyList = classifyList;
		this.mode = mode;
		this.context =context;
	}
	
	@Override
	public int getCount() {
		// The starting 6 is always overwritten by one of the branches below.
		int count = 6;
		// A null list gives zero rows in either branch. Example: 10 categories give 4 rows in D or
		// E, 6 in B and 8 otherwise, while 3 categories give 3 in any mode.
		if(mode.equals(ClassifyGridFragment.ClassifyStyle.C.toString())){
			count = classifyBList == null ? 0 : classifyBList.size();
		}else{
			if(classifyList == null){
				count = 0;
			}else{
				if(mode.equals(ClassifyGridFragment.ClassifyStyle.D.toString())
						|| mode.equals(ClassifyGridFragment.ClassifyStyle.E.toString())){
					//D,E模式，只显示最多4个分类
					if(classifyList.size()>4){
						count = 4;
					}else{
						count = classifyList.size();
					}
				}else if(mode.equals(ClassifyGridFragment.ClassifyStyle.B.toString())){
					if(classifyList.size()>6){
						count = 6;
					}else{
						count = classifyList.size();
					}
				}else{  //默认模式，只显示最多8个分类
					if(classifyList.size()>8){
						count = 8;
					}else{
						count = classifyList.size();
					}
				}
			}
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		return  classifyList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is just the position.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// This fresh holder is only filled when convertView is null; in every branch it is then
		// replaced by the one stored in the view's tag.
		HomeClassifyViewHolder holder = new HomeClassifyViewHolder();
		if(mode.equals(ClassifyGridFragment.ClassifyStyle.A.toString())){
			HomeClassify entity = classifyList.get(position);
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.item_classify, parent, false);
				
				holder.image =  (ImageView) convertView.findViewById(R.id.home_classify_img);
				holder.title =  (TextView) convertView.findViewById(R.id.home_classify_txt);
				convertView.setTag(holder);
			}
			// Reading the tag back covers both the freshly inflated view and a recycled one.
			holder = (HomeClassifyViewHolder)convertView.getTag();
			holder.title.setText(entity.getName());
			if(!StringUtils.isEmpty(entity.getImg())){
				com.beanu.arad.a.d.a(""+entity.getImg(), holder.image);
			}
			// The title is set before clearLastItemTitle runs, so a title blanked on a recycled
			// view is written again on its next bind.
			clearLastItemTitle(position, holder);
		}else if(mode.equals(ClassifyGridFragment.ClassifyStyle.B.toString())){
			HomeClassify entity = classifyList.get(position);
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.item_classify_b, parent, false);
				
				holder.title =  (TextView) convertView.findViewById(R.id.home_classify_txt);
				convertView.setTag(holder);
			}
			holder = (HomeClassifyViewHolder)convertView.getTag();
			holder.title.setText(entity.getName());
			//分类超过6个时，第6项不显示标题
			if(position==5 && classifyList.size()>6){
				holder.title.setText("");
			}
		}else if(mode.equals(ClassifyGridFragment.ClassifyStyle.C.toString())){
			HomeClassifyB entity = classifyBList.get(position);
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.item_classify_c, parent, false);
				
				holder.productImage1 = (ImageView) convertView.findViewById(R.id.product_img_1);
				holder.productImage2 = (ImageView) convertView.findViewById(R.id.product_img_2);
				holder.productImage3 = (ImageView) convertView.findViewById(R.id.product_img_3);
				holder.productTitle2 = (TextView) convertView.findViewById(R.id.product_title_2);
				holder.productTitle3 = (TextView) convertView.findViewById(R.id.product_title_3);
				holder.productPrice2 = (TextView) convertView.findViewById(R.id.product_price_2);
				holder.productPrice3 = (TextView) convertView.findViewById(R.id.product_price_3);
				holder.productGrid = (GridView) convertView.findViewById(R.id.classify_gridView);
				holder.title = (TextView) convertView.findViewById(R.id.home_classify_txt);
				holder.productLayout = (LinearLayout) convertView.findViewById(R.id.home_classify_product);
				convertView.setTag(holder);
			}
			holder = (HomeClassifyViewHolder)convertView.getTag();
			holder.title.setText(entity.getName());
			// A recycled row keeps none of the products of the category it showed before.
			holder.productTitle2.setText("");
			holder.productTitle3.setText("");
			holder.productPrice2.setText("");
			holder.productPrice3.setText("");
			holder.productImage1.setImageDrawable(null);
			holder.productImage2.setImageDrawable(null);
			holder.productImage3.setImageDrawable(null);

			// The product strip is shown only when there is at least one product; its first slot
			// gets only an image, while the second and third get title, price and image.
			if (entity.getProdlist()!= null && entity.getProdlist().size()>0){
				holder.productLayout.setVisibility(View.VISIBLE);
				if (entity.getProdlist().size()>0){
					HomeProduct product = entity.getProdlist().get(0);
					if(!StringUtils.isEmpty(product.getImg())){
						com.beanu.arad.a.d.a(""+product.getImg(), holder.productImage1);
					}
				}
				if (entity.getProdlist().size()>1){
					HomeProduct product = entity.getProdlist().get(1);
					holder.productTitle2.setText(product.getName());
					holder.productPrice2.setText(""+product.getPrice());
					if(!StringUtils.isEmpty(product.getImg())){
						com.beanu.arad.a.d.a(""+product.getImg(), holder.productImage2);
					}
				}
				if (entity.getProdlist().size()>2){
					HomeProduct product = entity.getProdlist().get(2);
					holder.productTitle3.setText(product.getName());
					holder.productPrice3.setText(""+product.getPrice());
					if(!StringUtils.isEmpty(product.getImg())){
						com.beanu.arad.a.d.a(""+product.getImg(), holder.productImage3);
					}
				}
			} else{
				holder.productLayout.setVisibility(View.GONE);
			}

			// Each sub-category becomes a one-entry map under the empty key, which SimpleAdapter
			// binds to home_classify_txt in item_classify_c_second; a new adapter is built on
			// every bind.
			List<Map<String,String>> list = new ArrayList<Map<String,String>>();
			for(HomeClassify classify : entity.getSmallList()){
				Map<String,String> map = new HashMap<String, String>();
				map.put("", classify.getName());
				list.add(map);
			}
			SimpleAdapter adapter = new SimpleAdapter(context, list,
					R.layout.item_classify_c_second, new String[]{""},
					new int[]{R.id.home_classify_txt});
			holder.productGrid.setAdapter(adapter);
		}else if(mode.equals(ClassifyGridFragment.ClassifyStyle.D.toString())){
			// Modes D and E differ only in the layout they inflate; both show the subheader as a
			// tip line under the title.
			HomeClassify entity = classifyList.get(position);
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.item_classify_d, parent, false);
				
				holder.image =  (ImageView) convertView.findViewById(R.id.home_classify_img);
				holder.tipText =  (TextView) convertView.findViewById(R.id.home_classify_tip_txt);
				holder.title =  (TextView) convertView.findViewById(R.id.home_classify_txt);
				convertView.setTag(holder);
			}
			holder = (HomeClassifyViewHolder)convertView.getTag();
			holder.title.setText(entity.getName());
			if(!StringUtils.isEmpty(entity.getImg())){
				com.beanu.arad.a.d.a(""+entity.getImg(), holder.image);
			}
			holder.tipText.setText(entity.getSubheader());
		}else if(mode.equals(ClassifyGridFragment.ClassifyStyle.E.toString())){
			HomeClassify entity = classifyList.get(position);
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.item_classify_e, parent, false);
				
				holder.image =  (ImageView) convertView.findViewById(R.id.home_classify_img);
				holder.tipText =  (TextView) convertView.findViewById(R.id.home_classify_tip_txt);
				holder.title =  (TextView) convertView.findViewById(R.id.home_classify_txt);
				convertView.setTag(holder);
			}
			holder = (HomeClassifyViewHolder)convertView.getTag();
			holder.title.setText(entity.getName());
			if(!StringUtils.isEmpty(entity.getImg())){
				com.beanu.arad.a.d.a(""+entity.getImg(), holder.image);
			}
			holder.tipText.setText(entity.getSubheader());
		}else if(mode.equals(ClassifyGridFragment.ClassifyStyle.F.toString())){
			HomeClassify entity = classifyList.get(position);
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.item_classify_f, parent, false);
				
				holder.image =  (ImageView) convertView.findViewById(R.id.home_classify_img);
				holder.title =  (TextView) convertView.findViewById(R.id.home_classify_txt);
				convertView.setTag(holder);
			}
			holder = (HomeClassifyViewHolder)convertView.getTag();
			holder.title.setText(entity.getName());
			
			// Exactly three characters gives 14sp and four or more gives 10sp; shorter names leave
			// the size the view already has.
			if(entity.getName().length() == 3){
				holder.title.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
			}else if(entity.getName().length()>3){
				holder.title.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
			}
			
			// No image URL is used in this mode: the cell is filled with a flat colour picked by
			// position.
			holder.image.setImageDrawable(
					new ColorDrawable(context.getResources().getColor(classColors[position])));

			clearLastItemTitle(position, holder);
		}else if(mode.equals(ClassifyGridFragment.ClassifyStyle.G.toString())){
			HomeClassify entity = classifyList.get(position);
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.item_classify_g, parent, false);
				
				holder.image =  (ImageView) convertView.findViewById(R.id.home_classify_img);
				holder.title =  (TextView) convertView.findViewById(R.id.home_classify_txt);
				convertView.setTag(holder);
			}
			holder = (HomeClassifyViewHolder)convertView.getTag();
			holder.title.setText(entity.getName());
			if(!StringUtils.isEmpty(entity.getImg())){
				com.beanu.arad.a.d.a(""+entity.getImg(), holder.image);
			}

			clearLastItemTitle(position, holder);
		}else{
			// Default layout, also used for any unknown mode string; only the title is bound.
			HomeClassify entity = classifyList.get(position);
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.item_classify_module, parent, false);
				
				holder.title =  (TextView) convertView.findViewById(R.id.home_classify_txt);
				convertView.setTag(holder);
			}
			holder = (HomeClassifyViewHolder)convertView.getTag();
			holder.title.setText(entity.getName());
			clearLastItemTitle(position, holder);
		}
		return convertView;
	}

	//分类超过8个时，第8项不显示标题
	private void clearLastItemTitle(int position, HomeClassifyViewHolder holder) {
		// Example: 9 categories give a count of 8, and position 7, the last visible cell, shows an
		// empty title. Used by modes A, F, G and the default; mode B has its own six-cell rule.
		if(position==7 && classifyList.size()>8){
			holder.title.setText("");
		}
	}

	/**
	 * One holder type for every layout; each mode fills only the fields its layout has, and the
	 * rest stay null.
	 */
	static class HomeClassifyViewHolder {
		ImageView image;
		TextView title;
		LinearLayout productLayout;
		ImageView productImage1;
		ImageView productImage2;
		ImageView productImage3;
		TextView productTitle2;
		TextView productTitle3;
		TextView productPrice2;
		TextView productPrice3;
		GridView productGrid;
		TextView tipText;
	}
}
