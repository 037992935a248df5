/*
 * Puts the text passed in the "result" extra into the more_text view under the title 消息. Without
 * that extra the view stays empty.
 */
package com.zx.zhubaozhuanmai201501100000002.library.more;

import android.os.Bundle;
import android.widget.TextView;

import com.zx.zhubaozhuanmai201501100000002.R;
import com.zx.zhubaozhuanmai201501100000002.base.core.MyActivity;

/**
 * Shows the message that a scan or a shake returned (extra "result").
 */
public class MoreMessageShowActivity extends MyActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is the same one-TextView layout that the shake screen uses.
        setContentView(R.layout.more_text_activity);
        ((TextView) findViewById(R.id.more_text)).setText(getIntent().getStringExtra("result"));
    }

    @Override
    protected String getActionBarTitle() {
        return "消息";
    }
}
