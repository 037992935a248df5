/*
 * Collects review text for a target id and type and submits it through ReviewPresenter. The OK
 * button rejects empty text and sends a user with no user id to another activity; otherwise it
 * shows progress and submits. On success it sets RESULT_OK and closes, so the calling screen can
 * refresh; on error it hides progress and shows an error dialog while staying open.
 */
package com.zx.zhubaozhuanmai201501100000002.base.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.zx.zhubaozhuanmai201501100000002.R;
import com.zx.zhubaozhuanmai201501100000002.application.AppConfig;
import com.zx.zhubaozhuanmai201501100000002.base.core.MyActivity;

import unnamed.ActivityTransition;
import unnamed.DataCallback;
import unnamed.ErrorDialog;
import unnamed.ReviewPresenter;
import unnamed.ToastUtil;

/**
 * 写评论
 */
public class WriteReviewActivity extends MyActivity implements DataCallback {

	private EditText contentEdit;

	private String targetId;
	private String type;

	private ReviewPresenter reviewPresenter;
	private Button saveButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.enterprise_comment_activity);
		
		saveButton = (Button) findViewById(R.id.enterprise_save_content);

		targetId = getIntent().getStringExtra("");
		type = getIntent().getStringExtra("type");
		
		// For type "1" the layout's save button is hidden, which leaves the action-bar button as
		// the only way to submit.
		if (type.equals("1")) {
			saveButton.setVisibility(View.GONE);
		}

		reviewPresenter = new ReviewPresenter(this);
		contentEdit = (EditText) findViewById(R.id.content);
	}

	@Override
	protected String getActionBarTitle() {
		return getResources().getString(R.string.enterprise_evaluate);
	}

	@Override
	protected boolean setupLeftButton(ImageButton button) {
		button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
				ActivityTransition.animateBack(WriteReviewActivity.this);
			}
		});
		return true;
	}

	@Override
	protected boolean setupRightButton(Button button) {
		button.setText(R.string.actionbar_ok);
		button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String content = contentEdit.getText().toString();
				// Only a fully empty string is rejected; text made of spaces passes.
				if (content.equals("")) {
					ToastUtil.showLong(WriteReviewActivity.this, "");
					return;
				}

				// With no user id nothing is submitted, and this screen stays open behind the
				// launched activity.
				if (null == AppConfig.getInstance().userInfo.getUserId()) {
					try {
						Intent intent = new Intent(WriteReviewActivity.this, Class.forName(""));
						intent.putExtra("tag_form", "review");
						startActivity(intent);
						ActivityTransition.animateOpen(WriteReviewActivity.this);
					} catch (ClassNotFoundException e) {
						e.printStackTrace();
					}
				} else {
					showProgress(true);
					reviewPresenter.submitReview(targetId, type, content);
				}
			}
		});
		return true;
	}

	@Override
	public void onDataChanged(int requestCode) {
		showProgress(false);
		ToastUtil.showLong(this, "");
		// RESULT_OK is what ReviewListFragment checks for request 0 before it acts on its list.
		setResult(RESULT_OK);
		finish();
	}

	@Override
	public void onError(String errorMsg) {
		showProgress(false);
		ErrorDialog.show(getSupportFragmentManager());
	}

}
