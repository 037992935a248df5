/*
 * Shows hot products in the grid from the fragment_hot_product_three layout, rendering each cell
 * with list style E, and opens a product detail screen on tap. It takes no arguments. The
 * presenter starts loading in onCreate, and onDataChanged tells the adapter to redraw for any
 * code.
 */
package com.zx.zhubaozhuanmai201501100000002.library.home.modules;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.zx.zhubaozhuanmai201501100000002.R;
import com.zx.zhubaozhuanmai201501100000002.application.AppConfig;
import com.zx.zhubaozhuanmai201501100000002.base.core.BaseFragment;
import com.zx.zhubaozhuanmai201501100000002.entity.HomeProduct;

import unnamed.DataCallback;
import unnamed.ProductAdapter;
import unnamed.ProductPresenter;

public class HotProductThreeFragment extends BaseFragment implements DataCallback{
	
	/**
	 * Created with the fragment as callback, so it exists before onCreate starts the load.
	 */
	ProductPresenter presenter = new ProductPresenter(this);
	ProductAdapter productAdapter;
	GridView gridView;
	
	public static HotProductThreeFragment newInstance() {
		return new HotProductThreeFragment();
	}
	
	public HotProductThreeFragment() {}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		presenter.loadHotProducts();
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_hot_product_three, container, false);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		gridView = (GridView)view.findViewById(R.id.hot_product_gridview);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The tapped position indexes straight into the presenter's list, so it must match
				// the adapter's order.
				HomeProduct homeProduct = presenter.getHotProducts().get(position);
				Intent intent = null;
				try {
					// The config flag picks the full or reduced detail activity; if the class
					// lookup fails, the trace is printed and nothing opens.
					if(AppConfig.getInstance().showFullProductDetail)
					{	
						intent = new Intent(getActivity(), Class.forName("com.zx.zhubaozhuanmai201501100000002.library.shop.ShopProductDetail2Activity"));
					}else{
						intent = new Intent(getActivity(), Class.forName("com.zx.zhubaozhuanmai201501100000002.library.shop.ShopProductDetail2WhitoutActivity"));
					}
					intent.putExtra("productID", homeProduct.getNid());
					startActivity(intent);
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}
			}
		});
		// The style comes from HotProductListFragment's enum, not from an argument, so this grid
		// always renders cells as style E.
		productAdapter = new ProductAdapter(getActivity(),presenter.getHotProducts(),HotProductListFragment.ListStyle.E.toString());
		gridView.setAdapter(productAdapter);
	}
	
	@Override
	public void onDataChanged(int code) {
		productAdapter.notifyDataSetChanged();
	}

	@Override
	public void onError(String msg) {}

}
