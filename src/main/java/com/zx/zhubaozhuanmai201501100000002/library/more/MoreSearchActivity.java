/*
 * Sends the trimmed text of the keyword box as the productSearch act when the button is pressed,
 * and shows the products the reply lists. The click handler, MoreTask and onDataChanged form one
 * path: the request goes out, the result is parsed into task.result, the list is refilled and the
 * adapter is told.
 */
package com.zx.zhubaozhuanmai201501100000002.library.more;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.fasterxml.jackson.core.type.TypeReference;
import com.zx.zhubaozhuanmai201501100000002.R;
import com.zx.zhubaozhuanmai201501100000002.base.core.MyActivity;
import com.zx.zhubaozhuanmai201501100000002.entity.HomeProduct;
import com.zx.zhubaozhuanmai201501100000002.library.home.modules.HotProductListFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.DataCallback;
import unnamed.ProductAdapter;
import unnamed.StringUtils;
import unnamed.ToastUtil;

/**
 * Finds the products whose names hold a keyword and lists them.
 */
public class MoreSearchActivity extends MyActivity implements DataCallback {

    /**
     * Shared with the adapter, so it is refilled in place and never replaced.
     */
    private final List<HomeProduct> products = new ArrayList<HomeProduct>();

    private final MoreTask<List<HomeProduct>> task =
            new MoreTask<List<HomeProduct>>(this, new TypeReference<List<HomeProduct>>() {});

    private ProductAdapter adapter;

    private EditText keywordText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_search_activity);
        keywordText = (EditText) findViewById(R.id.more_search_keyword);
        // The adapter gets the same list the activity refills, with list style A from
        // HotProductListFragment.
        adapter = new ProductAdapter(this, products, HotProductListFragment.ListStyle.A.toString());
        ((ListView) findViewById(R.id.more_search_list)).setAdapter(adapter);
        findViewById(R.id.more_search_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first makes a box holding only spaces count as empty. For "  ring " the
                // keyword sent is "ring".
                String keyword = keywordText.getText().toString().trim();
                // No request goes out for an empty keyword, and the list keeps whatever it last
                // showed.
                if (StringUtils.isEmpty(keyword)) {
                    ToastUtil.showShort(MoreSearchActivity.this, "请输入搜索关键字");
                    return;
                }
                Map<String, String> params = new HashMap<String, String>();
                params.put("act", "productSearch");
                params.put("keyword", keyword);
                // Each press sends a new request. Replies come back through onDataChanged or
                // onError on the main thread.
                task.send(params);
            }
        });
    }

    @Override
    protected String getActionBarTitle() {
        return "搜索";
    }

    @Override
    public void onDataChanged(int code) {
        // The whole list is replaced by the newest reply, so results from an earlier search do not
        // linger.
        products.clear();
        products.addAll(task.result);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String message) {
        ToastUtil.showShort(this, message);
    }
}
