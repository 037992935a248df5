/*
 * Fills a fixed layout of six tiles, each with a name, a tip line and an image, from the first six
 * classify entries loaded by ProductPresenter. Tapping a tile opens the home intent screen for its
 * entry. onCreate starts the load, and onViewCreated looks up the tile views and registers this
 * fragment as click listener on each tile layout. onDataChanged writes the entries into the tiles.
 * onClick maps the tapped layout back to its list index, so tile N and entry N−1 stay paired in
 * both places.
 */
package com.zx.zhubaozhuanmai201501100000002.library.home.modules;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zx.zhubaozhuanmai201501100000002.R;
import com.zx.zhubaozhuanmai201501100000002.base.core.BaseFragment;
import com.zx.zhubaozhuanmai201501100000002.entity.HomeClassify;

import unnamed.ActivityTransition;
import unnamed.DataCallback;
import unnamed.JsonRequestTask;
import unnamed.ProductPresenter;
import unnamed.StringUtils;

public class HomeClassifyFragment extends BaseFragment implements View.OnClickListener, DataCallback {

    public static HomeClassifyFragment newInstance() {
        return new HomeClassifyFragment();
    }

    /**
     * Its classify list is read again on each data callback and on each click.
     */
    ProductPresenter presenter;
    /**
     * Views of tile 1; tiles 2 to 6 follow the same name, tips and image pattern.
     */
    TextView item1Name;
    TextView item1Tips;
    ImageView item1Image;
    TextView item2Name;
    TextView item2Tips;
    ImageView item2Image;
    TextView item3Name;
    TextView item3Tips;
    ImageView item3Image;
    TextView item4Name;
    TextView item4Tips;
    ImageView item4Image;
    TextView item5Name;
    TextView item5Tips;
    ImageView item5Image;
    TextView item6Name;
    TextView item6Tips;
    ImageView item6Image;
    /**
     * Click targets; onClick tells them apart by reference.
     */
    RelativeLayout item1Layout;
    RelativeLayout item2Layout;
    RelativeLayout item3Layout;
    RelativeLayout item4Layout;
    RelativeLayout item5Layout;
    RelativeLayout item6Layout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new ProductPresenter(this);
        presenter.loadClassifyList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_classify_b, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        item1Name = (TextView) view.findViewById(R.id.item_classify_name_1);
        item1Tips = (TextView) view.findViewById(R.id.item_classify_tips_1);
        item1Image = (ImageView) view.findViewById(R.id.item_classify_img_1);
        item2Name = (TextView) view.findViewById(R.id.item_classify_name_2);
        item2Tips = (TextView) view.findViewById(R.id.item_classify_tips_2);
        item2Image = (ImageView) view.findViewById(R.id.item_classify_img_2);
        item3Name = (TextView) view.findViewById(R.id.item_classify_name_3);
        item3Tips = (TextView) view.findViewById(R.id.item_classify_tips_3);
        item3Image = (ImageView) view.findViewById(R.id.item_classify_img_3);
        item4Name = (TextView) view.findViewById(R.id.item_classify_name_4);
        item4Tips = (TextView) view.findViewById(R.id.item_classify_tips_4);
        item4Image = (ImageView) view.findViewById(R.id.item_classify_img_4);
        item5Name = (TextView) view.findViewById(R.id.item_classify_name_5);
        item5Tips = (TextView) view.findViewById(R.id.item_classify_tips_5);
        item5Image = (ImageView) view.findViewById(R.id.item_classify_img_5);
        item6Name = (TextView) view.findViewById(R.id.item_classify_name_6);
        item6Tips = (TextView) view.findViewById(R.id.item_classify_tips_6);
        item6Image = (ImageView) view.findViewById(R.id.item_classify_img_6);

        item1Layout = (RelativeLayout) view.findViewById(R.id.item_classify_1);
        item2Layout = (RelativeLayout) view.findViewById(R.id.item_classify_2);
        item3Layout = (RelativeLayout) view.findViewById(R.id.item_classify_3);
        item4Layout = (RelativeLayout) view.findViewById(R.id.item_classify_4);
        item5Layout = (RelativeLayout) view.findViewById(R.id.item_classify_5);
        item6Layout = (RelativeLayout) view.findViewById(R.id.item_classify_6);

        // The fragment itself is the listener for all six tiles.
        item1Layout.setOnClickListener(this);
        this.item2Layout.setOnClickListener(this);
        this.item3Layout.setOnClickListener(this);
        this.item4Layout.setOnClickListener(this);
        this.item5Layout.setOnClickListener(this);
        this.item6Layout.setOnClickListener(this);
    }

    @Override
    public void onDataChanged(int code) {
        // Tiles are filled only for a content result with at least six entries. With 5 entries
        // nothing changes; with 10 the first six are shown and the rest are not used.
        if (code == JsonRequestTask.CONTENT && presenter.getClassifyList().size()>=6) {
            HomeClassify classify = presenter.getClassifyList().get(0);
            item1Name.setText(classify.getName());
            item1Tips.setText(classify.getSubheader());
            // An entry whose image value StringUtils.isEmpty treats as empty leaves its image view
            // as it was.
            if (!StringUtils.isEmpty(classify.getImg())) {
                com.beanu.arad.a.d.a("" + classify.getImg(), item1Image);
            }

            // The same steps repeat for tiles 2 to 6 with entries 1 to 5.
            classify = presenter.getClassifyList().get(1);
            item2Name.setText(classify.getName());
            item2Tips.setText(classify.getSubheader());
            if (!StringUtils.isEmpty(classify.getImg())) {
                com.beanu.arad.a.d.a("" + classify.getImg(), item2Image);
            }

            classify = presenter.getClassifyList().get(2);
            item3Name.setText(classify.getName());
            item3Tips.setText(classify.getSubheader());
            if (!StringUtils.isEmpty(classify.getImg())) {
                com.beanu.arad.a.d.a("" + classify.getImg(), item3Image);
            }

            classify = presenter.getClassifyList().get(3);
            item4Name.setText(classify.getName());
            item4Tips.setText(classify.getSubheader());
            if (!StringUtils.isEmpty(classify.getImg())) {
                com.beanu.arad.a.d.a("" + classify.getImg(), item4Image);
            }

            classify = presenter.getClassifyList().get(4);
            item5Name.setText(classify.getName());
            item5Tips.setText(classify.getSubheader());
            if (!StringUtils.isEmpty(classify.getImg())) {
                com.beanu.arad.a.d.a("" + classify.getImg(), item5Image);
            }

            classify = presenter.getClassifyList().get(5);
            item6Name.setText(classify.getName());
            item6Tips.setText(classify.getSubheader());
            if (!StringUtils.isEmpty(classify.getImg())) {
                com.beanu.arad.a.d.a("" + classify.getImg(), item6Image);
            }
        }
    }

    @Override
    public void onError(String errorMessage) {

    }

    @Override
    public void onClick(View view) {
        // the six tiles are only filled once six items have been loaded
        if (presenter.getClassifyList().size() < 6) {
            return;
        }
        // Stays null when the view is none of the six tile layouts, which skips the launch below.
        HomeClassify classify = null;
        if (view == item1Layout) {
            classify = presenter.getClassifyList().get(0);
        } else if (view == item2Layout) {
            classify = presenter.getClassifyList().get(1);
        } else if (view == item3Layout) {
            classify = presenter.getClassifyList().get(2);
        } else if (view == item4Layout) {
            classify = presenter.getClassifyList().get(3);
        } else if (view == item5Layout) {
            classify = presenter.getClassifyList().get(4);
        } else if (view == item6Layout) {
            classify = presenter.getClassifyList().get(5);
        }

        if (classify != null) {
            try {
                // HomeIntentActivity is looked up by name; a ClassNotFoundException ends the click
                // without starting anything.
                Intent intent = new Intent(getActivity(), Class.forName("com.zx.zhubaozhuanmai201501100000002.library.more.HomeIntentActivity"));
                intent.putExtra("className",Class.forName("").getName());
                Bundle bundle = new Bundle();
                // The tile's type id and name go in a nested Bundle under "bundle", keyed
                // "_typeId_" and "_title_", in the same shape the classify grid and list screens
                // send.
                bundle.putString("_typeId_", classify.getTypeid());
                bundle.putString("_title_", classify.getName());
                intent.putExtra("bundle", bundle);
                startActivity(intent);
                ActivityTransition.animateOpen(getActivity());
            } catch (ClassNotFoundException e) {
            }
        }
    }
}
