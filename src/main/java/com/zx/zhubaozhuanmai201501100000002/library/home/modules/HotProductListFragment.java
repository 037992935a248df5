/*
 * Shows hot products in a LinearLayoutForListView and opens a product detail screen when an item
 * is clicked. The style argument decides three things: "E" lays items out horizontally, "B" turns
 * clicks off, and the same string is passed to ProductAdapter to pick the item rendering. After
 * the detail activity starts, the ActivityTransition open animation runs. On a data callback the
 * adapter is set again rather than notified.
 */
package com.zx.zhubaozhuanmai201501100000002.library.home.modules;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zx.zhubaozhuanmai201501100000002.R;
import com.zx.zhubaozhuanmai201501100000002.application.AppConfig;
import com.zx.zhubaozhuanmai201501100000002.base.core.BaseFragment;
import com.zx.zhubaozhuanmai201501100000002.base.widget.LinearLayoutForListView;
import com.zx.zhubaozhuanmai201501100000002.entity.HomeProduct;

import unnamed.ActivityTransition;
import unnamed.DataCallback;
import unnamed.ProductAdapter;
import unnamed.ProductPresenter;

public class HotProductListFragment extends BaseFragment implements DataCallback{
	
	
	ProductPresenter presenter = new ProductPresenter(this);
	ProductAdapter productAdapter;
	LinearLayoutForListView listView;
	/**
	 * These names are passed around as plain strings; HotProductGridFragment and
	 * HotProductThreeFragment also borrow D and E from here.
	 */
	public static enum ListStyle{A,B,C,D,E}
	/**
	 * Stays "A" when no arguments are set; newInstance stores the chosen name under the "style"
	 * key.
	 */
	private String style = ListStyle.A.toString();

	
	public static HotProductListFragment newInstance(String style) {
		HotProductListFragment fragment = new HotProductListFragment();
		Bundle args = new Bundle();
		args.putString("style",style);
		fragment.setArguments(args);
		return fragment;
	}

	public HotProductListFragment() {}

	@Override	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		presenter.loadHotProducts();
		if (getArguments() != null) 
			style = getArguments().getString("style");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_hot_product, container, false);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		listView = (LinearLayoutForListView)view.findViewById(R.id.hot_product_listView);
		// Only style "E" changes orientation; every other style keeps the layout's own setting.
		if(style.equals(ListStyle.E.toString()))
			listView.setOrientation(LinearLayout.HORIZONTAL);
		listView.setOnclickLinstener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// In style "B" clicks are ignored entirely, so no detail screen opens.
				if(!style.equals(ListStyle.B.toString()))
				{	
					// the item view's id holds its position in the list
					int index = view.getId();
					HomeProduct homeProduct = presenter.getHotProducts().get(index);
					Intent intent = null;
					try {
						// The config flag chooses the full or reduced detail activity, both looked
						// up by class name.
						if(AppConfig.getInstance().showFullProductDetail)
							intent = new Intent(getActivity(), Class.forName("com.zx.zhubaozhuanmai201501100000002.library.shop.ShopProductDetail2Activity"));
						else
							intent = new Intent(getActivity(), Class.forName("com.zx.zhubaozhuanmai201501100000002.library.shop.ShopProductDetail2WhitoutActivity"));
						intent.putExtra("productID", homeProduct.getNid());
						startActivity(intent);
						// Runs only after startActivity succeeds; a ClassNotFoundException skips
						// both the launch and the animation and just prints the trace.
						ActivityTransition.animateOpen(getActivity());
					} catch (ClassNotFoundException e) {
						e.printStackTrace();
					}
				}
				
			}
		});
		// The style string goes to the adapter too, so one argument controls both layout and item
		// look.
		productAdapter = new ProductAdapter(getActivity(),presenter.getHotProducts(),style);
		listView.setAdapter(productAdapter);
	}
	

	@Override
	public void onDataChanged(int code) {
		// Reattaches the same adapter for any code instead of calling notifyDataSetChanged as the
		// grid fragments do.
		listView.setAdapter(productAdapter);
	}

	@Override
	public void onError(String msg) {
	}

}
