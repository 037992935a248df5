/*
 * Hosts the reviews for one content id. Type "2" shows ReviewListFragment and any other type shows
 * ReviewFragment, both added under the tag "reviewlist". The right action-bar button opens
 * WriteReviewActivity for result 0, and every result is passed on to the tagged fragment so it can
 * react.
 */
package com.zx.zhubaozhuanmai201501100000002.base.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.zx.zhubaozhuanmai201501100000002.R;
import com.zx.zhubaozhuanmai201501100000002.base.core.MyActivity;

import unnamed.ActivityTransition;

/*
 * 评论
 */
public class ReviewActivity extends MyActivity {
	/**
	 * The default "1" is always overwritten from the "type" extra in onCreate, so a missing extra
	 * leaves it null and the type.equals calls throw.
	 */
	private String type = "1";
	private String contentId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.review_activity);

		contentId = getIntent().getStringExtra("");
		type = getIntent().getStringExtra("type");

		// The fragment is added only on first creation; after a recreation the fragment manager
		// restores the existing one, and adding again would stack a duplicate.
		if (savedInstanceState == null) {
			// use a FragmentTransaction to instantiate the Fragment
			if (type.equals("2")) {
				ReviewListFragment reviewListFragment = ReviewListFragment.newInstance(contentId, type);
				getSupportFragmentManager().beginTransaction().add(R.id.news_review_content_fragment, reviewListFragment, "reviewlist").commit();
			} else {
				ReviewFragment reviewFragment = ReviewFragment.newInstance(contentId, type);
				getSupportFragmentManager().beginTransaction().add(R.id.news_review_content_fragment, reviewFragment, "reviewlist").commit();
			}

		}
	}

	@Override
	protected String getActionBarTitle() {
		return "";
	}

	@Override
	protected boolean setupLeftButton(ImageButton button) {
		button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ReviewActivity.this.onBackPressed();
			}
		});
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passes every result to the fragment tagged "reviewlist"; the lookup depends on onCreate
		// having added a fragment under that tag.
		getSupportFragmentManager().findFragmentByTag("reviewlist").onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected boolean setupRightButton(Button button) {
		button.setText("");
		button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ReviewActivity.this, WriteReviewActivity.class);
				intent.putExtra("", contentId);
				intent.putExtra("type", type);
				startActivityForResult(intent, 0);
				ActivityTransition.animateOpen(ReviewActivity.this);
			}
		});

		// The return value is true only when type is "1", and false for any other type.
		if (type.equals("1")) {
			return true;
		} else {
			return false;
		}

	}

}
