/*
 * Shows every HomeClassify entry passed in through the launching intent's "data" extra as a list,
 * and opens the home intent screen for the tapped entry. onCreate reads the list once and binds it
 * to the type_list ListView through ClassifyListAdapter. It then installs a click listener that
 * indexes the same field by position, so each row matches its click target. The left action-bar
 * button acts as back.
 */
package com.zx.zhubaozhuanmai201501100000002.library.home.modules;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;

import com.zx.zhubaozhuanmai201501100000002.R;
import com.zx.zhubaozhuanmai201501100000002.base.core.MyActivity;
import com.zx.zhubaozhuanmai201501100000002.entity.HomeClassify;

import java.util.List;

import unnamed.ActivityTransition;
import unnamed.ClassifyListAdapter;

public class ClassifyAllActivity extends MyActivity {

	ClassifyListAdapter adapter;
	List<HomeClassify> classifyList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_type_list);
		ListView typeListView = (ListView) findViewById(R.id.type_list);
		// ClassifyGridFragment fills this extra with its full classify list when its "more" cell
		// is tapped.
		classifyList = getIntent().getParcelableArrayListExtra("data");
		adapter = new ClassifyListAdapter(ClassifyAllActivity.this, classifyList);
		typeListView.setAdapter(adapter);

		typeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
				try {
					// The target screen is looked up by name at run time; a ClassNotFoundException
					// ends the tap without starting anything.
					Intent intent = new Intent(ClassifyAllActivity.this, Class.forName("com.zx.zhubaozhuanmai201501100000002.library.more.HomeIntentActivity"));
					intent.putExtra("className",Class.forName("").getName());
					Bundle bundle = new Bundle();
					// The tapped entry's type id and name go into a nested Bundle, stored under
					// "bundle", with the keys "_typeId_" and "_title_".
					bundle.putString("_typeId_", classifyList.get(position).getTypeid());
					bundle.putString("_title_", classifyList.get(position).getName());
					intent.putExtra("bundle", bundle);
					startActivity(intent);
					ActivityTransition.animateOpen(ClassifyAllActivity.this);
				} catch (ClassNotFoundException e) {
				}

			}
		});
	}

	@Override
	protected boolean setupLeftButton(ImageButton imgBtn) {
		imgBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ClassifyAllActivity.this.onBackPressed();
			}
		});

		return true;
	}

	@Override
	protected String getActionBarTitle() {
		return "";
	}

}
