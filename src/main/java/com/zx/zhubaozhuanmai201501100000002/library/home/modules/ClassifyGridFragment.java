/*
 * Shows the home page's classify section as a grid whose data source and layout depend on a style
 * string. newInstance stores the style in the arguments, and onCreate reads it back. For style C,
 * onCreate starts an AdPresenter nav-ad load; for any other style it starts a ProductPresenter
 * classify load. In both cases it builds HomeClassifyAdapter from that presenter's list.
 * onViewCreated must come after onCreate, since it binds that adapter to the grid; it also
 * installs the click handling and sets the columns, spacing, title and bottom line for the style.
 * onDataChanged just asks the adapter to redraw and does not hand it a new list.
 */
package com.zx.zhubaozhuanmai201501100000002.library.home.modules;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zx.zhubaozhuanmai201501100000002.R;
import com.zx.zhubaozhuanmai201501100000002.base.core.BaseFragment;
import com.zx.zhubaozhuanmai201501100000002.base.widget.MyGridView;

import unnamed.ActivityTransition;
import unnamed.AdPresenter;
import unnamed.DataCallback;
import unnamed.HomeClassifyAdapter;
import unnamed.ProductPresenter;

public class ClassifyGridFragment extends BaseFragment implements DataCallback {

    public static ClassifyGridFragment newInstance(String style) {
        ClassifyGridFragment fragment = new ClassifyGridFragment();
        Bundle args = new Bundle();
        args.putString("style", style);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Set only for styles other than C; the click handler reads the classify list from it at tap
     * time.
     */
    ProductPresenter homeDataPresenter;
    /**
     * Set only for style C.
     */
    AdPresenter navPresenter;
    MyGridView gridView;
    HomeClassifyAdapter adapter;
    /**
     * 横线
     */
    View bottomLine;
    /**
     * 标题头
     */
    TextView titleView;
    /**
     * 类别样式
     */
    private String style = ClassifyStyle.A.toString();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the style stays at A.
        if (getArguments() != null) {
            style = getArguments().getString("style");
        }

        // Style C fills the grid with nav ads, and its adapter is built without a style argument.
        if (style.equals(ClassifyStyle.C.toString())) {
            navPresenter = new AdPresenter(this);
            navPresenter.loadAdList();
            adapter = new HomeClassifyAdapter(getActivity(), navPresenter.getAdList());
        } else {
            homeDataPresenter = new ProductPresenter(this);
            homeDataPresenter.loadClassifyList();
            adapter = new HomeClassifyAdapter(getActivity(), homeDataPresenter.getClassifyList(), style);
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_classify, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bottomLine = view.findViewById(R.id.home_gridView_bottom_line);
        titleView = (TextView) view.findViewById(R.id.home_classify_title);
        gridView = (MyGridView) view.findViewById(R.id.home_gridView);
        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (style.equals(ClassifyStyle.B.toString())) {
                    // In style B the sixth cell (position 5) opens the full list when more than
                    // six entries exist. With 9 entries a tap there starts ClassifyAllActivity
                    // with all 9; with exactly 6 it opens entry 5 like any other cell.
                    if (position == 5 && homeDataPresenter.getClassifyList().size()>6) {
                        Intent intent = new Intent(getActivity(), ClassifyAllActivity.class);
                        // The list must be an ArrayList of a Parcelable type to pass through
                        // putParcelableArrayListExtra.
                        intent.putParcelableArrayListExtra("data", homeDataPresenter.getClassifyList());
                        startActivity(intent);
                        ActivityTransition.animateOpen(getActivity());
                    } else {
                        try {
                            Intent intent = new Intent(getActivity(), Class.forName("com.zx.zhubaozhuanmai201501100000002.library.more.HomeIntentActivity"));
                            intent.putExtra("className",Class.forName("").getName());
                            Bundle bundle = new Bundle();
                            // Both the type id and the title come from the entry at the tapped
                            // position in the presenter's current list.
                            bundle.putString("_typeId_", homeDataPresenter.getClassifyList().get(position).getTypeid());
                            bundle.putString("_title_", homeDataPresenter.getClassifyList().get(position).getName());
                            intent.putExtra("bundle", bundle);
                            startActivity(intent);
                            ActivityTransition.animateOpen(getActivity());
                        } catch (ClassNotFoundException e) {
                        }
                    }
                } else if (!style.equals(ClassifyStyle.C.toString())) { // style C rows hold no class of the list

                    // Styles A, D, E, F and G use the eighth cell (position 7) as the link to the
                    // full list once more than eight entries exist, e.g. the end of the second row
                    // in the 4-column styles.
                    if (position == 7 && homeDataPresenter.getClassifyList().size()>8) {
                        Intent intent = new Intent(getActivity(), ClassifyAllActivity.class);
                        intent.putParcelableArrayListExtra("data", homeDataPresenter.getClassifyList());
                        startActivity(intent);
                        ActivityTransition.animateOpen(getActivity());
                    } else {
                        try {
                            Intent intent = new Intent(getActivity(), Class.forName("com.zx.zhubaozhuanmai201501100000002.library.more.HomeIntentActivity"));
                            intent.putExtra("className",Class.forName("").getName());
                            Bundle bundle = new Bundle();
                            bundle.putString("_typeId_", homeDataPresenter.getClassifyList().get(position).getTypeid());
                            bundle.putString("_title_", homeDataPresenter.getClassifyList().get(position).getName());
                            intent.putExtra("bundle", bundle);
                            startActivity(intent);
                            ActivityTransition.animateOpen(getActivity());
                        } catch (ClassNotFoundException e) {
                        }
                    }
                }
            }
        });
        // Spacing and padding values are in pixels; only style B shows the title header.
        if (style.equals(ClassifyStyle.B.toString())) {
            gridView.setNumColumns(3);
            gridView.setHorizontalSpacing(16);
            gridView.setVerticalSpacing(16);
            gridView.setPadding(16, 16, 16, 16);
            bottomLine.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.VISIBLE);
        } else if (style.equals(ClassifyStyle.C.toString())) {
            gridView.setNumColumns(1);
            bottomLine.setVisibility(View.VISIBLE);
        } else if (style.equals(ClassifyStyle.D.toString()) || style.equals(ClassifyStyle.E.toString())) {
            gridView.setBackgroundColor(getResources().getColor(R.color.grid_line));
            gridView.setNumColumns(2);
            gridView.setHorizontalSpacing(1);
            gridView.setVerticalSpacing(1);
            bottomLine.setVisibility(View.VISIBLE);
        } else if (style.equals(ClassifyStyle.G.toString())) {
            gridView.setNumColumns(4);
            gridView.setBackgroundColor(getResources().getColor(R.color.grid_line));
            gridView.setHorizontalSpacing(1);
            gridView.setVerticalSpacing(1);
            // Style G is the only one that hides the bottom line.
            bottomLine.setVisibility(View.GONE);
        } else {//A,F
            gridView.setNumColumns(4);
            bottomLine.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onDataChanged(int code) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String errorMessage) {

    }



    /**
     * Compared against the style string through toString, so the constant names are the values
     * passed to newInstance.
     */
    public enum ClassifyStyle {
        A,//4列,默认背景
        B,//3列,有标题头
        C,//1列
        D,//2列,有背景
        E,//2列,有背景
        F,//4列,默认背景
        G//4列,有背景
    }
}
