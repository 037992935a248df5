/*
 * Shows the enterprise list loaded by ProductPresenter in a LinearLayoutForListView and opens the
 * enterprise detail screen for a clicked row. onCreate reads the style argument and starts the
 * load. onViewCreated installs the click handler and builds EnterpriseListAdapter over the
 * presenter's list with that style. onDataChanged redraws and sets the adapter again; it relies on
 * listView and adapter, which are first set in onViewCreated.
 */
package com.zx.zhubaozhuanmai201501100000002.library.home.modules;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zx.zhubaozhuanmai201501100000002.R;
import com.zx.zhubaozhuanmai201501100000002.base.core.BaseFragment;
import com.zx.zhubaozhuanmai201501100000002.base.widget.LinearLayoutForListView;
import com.zx.zhubaozhuanmai201501100000002.entity.HomeEnterprise;

import unnamed.DataCallback;
import unnamed.EnterpriseListAdapter;
import unnamed.ProductPresenter;

/**
 * 企业列表
 */
public class EnterpriseListFragment extends BaseFragment implements DataCallback {

    public static EnterpriseListFragment newInstance(String style) {
        EnterpriseListFragment fragment = new EnterpriseListFragment();
        Bundle args = new Bundle();
        args.putString("style", style);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onError(String errorMessage) {

    }


    public enum EnterpriseStyle {
        A,
        B
    }
    EnterpriseListAdapter adapter;
    LinearLayoutForListView listView;
	/**
	 * 类别样式
	 */
	private String style = EnterpriseStyle.A.toString();

    ProductPresenter homeDataPresenter;

    /**
     * Creates a presenter at construction; onCreate replaces it before loading.
     */
    public EnterpriseListFragment() {
        homeDataPresenter = new ProductPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			style = getArguments().getString("style");
		}
        // The load runs on this new presenter, and the click handler and adapter read from it as
        // well, since they are set up later.
        homeDataPresenter = new ProductPresenter(this);
        homeDataPresenter.loadEnterpriseList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_enterprise_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView = (LinearLayoutForListView) view.findViewById(R.id.enterprise_listView);
        listView.setOnclickLinstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                // The clicked view's id is used as the index into the enterprise list, e.g. id 2
                // selects the third enterprise.
                HomeEnterprise entity = homeDataPresenter.getEnterpriseList().get(id);
                try {

                    Intent intent = new Intent(getActivity(), Class.forName("com.zx.zhubaozhuanmai201501100000002.library.enterprise.EnterpriseDetail2Activity"));
                    // The detail screen receives the enterprise's nid under "companyID".
                    intent.putExtra("companyID", entity.getNid());
                    startActivity(intent);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

		adapter = new EnterpriseListAdapter(getActivity(), homeDataPresenter.getEnterpriseList(), style);
        listView.setAdapter(adapter);

    }

    @Override
    public void onDataChanged(int code) {
        adapter.notifyDataSetChanged();
        listView.setAdapter(adapter);
    }

}
