/*
 * A quantity picker view made of a minus button, an edit field and a plus button taken from the
 * number_edit layout. count holds the value; it starts at 1, and the buttons and setNum keep it at
 * 1 or more. Each button press redraws the field and reports the new count to the listener, if one
 * is set. getCurrentNum returns count, not the field's text.
 */
package com.zx.zhubaozhuanmai201501100000002.library.cart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;

import com.zx.zhubaozhuanmai201501100000002.R;

public class InDeNumber extends LinearLayout implements OnClickListener {
    private Button subButton, addButton;
    private EditText numberEdit;

    int count = 1;

    public InDeNumber(Context context) {
        super(context);

        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.number_edit, this);

        init();
    }

    public InDeNumber(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.number_edit, this);

        init();
    }

    /**
     * Both constructors inflate the layout into this view before calling this method, since the
     * lookups below need those child views.
     */
    private void init() {
        numberEdit = (EditText) findViewById(R.id.num_editor);
        subButton = (Button) findViewById(R.id.num_de);
        addButton = (Button) findViewById(R.id.num_in);

        addButton.setOnClickListener(this);
        subButton.setOnClickListener(this);

        showNumber(count);
    }

    @Override
    public void onClick(View v) {
        // Minus at 1 drops to 0 and is clamped back to 1, so the field is redrawn and the listener
        // is still called with 1; from 3 a press gives 2.
        if (v.getId() == R.id.num_de) {
            count--;

            if (count < 1) {
                count = 1;
            }

        } else if (v.getId() == R.id.num_in) {
            count++;
        }

        showNumber(count);

        if (listener != null) {
            listener.onNumberChanged(count);
        }
    }

    private void showNumber(int i) {
        numberEdit.setText(String.valueOf(i));
    }

    OnNumberChangeListener listener;

    public void setListener(OnNumberChangeListener listener) {
        this.listener = listener;
    }

    public interface OnNumberChangeListener {
        void onNumberChanged(int num);
    }

    /**
     * Values below 1 are ignored, leaving count and the field unchanged; unlike a button press,
     * this does not notify the listener.
     */
    public void setNum(int num) {
        if (num >= 1) {
            numberEdit.setText(String.valueOf(num));
            count = num;
        }
    }

    public int getCurrentNum() {
        return count;
    }
}
