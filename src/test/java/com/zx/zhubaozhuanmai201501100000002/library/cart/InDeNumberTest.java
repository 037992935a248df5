/*
 * Checks the counter view, which reports each new number to its listener, starting from 1. The
 * five clicks go 1 to 2, 3, 2 and 1, and the last minus stays at 1 but is still reported.
 * setNum(0) is ignored, while setNum(5) is taken and shown but not reported, so five values are
 * heard in all.
 */
package com.zx.zhubaozhuanmai201501100000002.library.cart;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.zx.zhubaozhuanmai201501100000002.PlatformTest;
import com.zx.zhubaozhuanmai201501100000002.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class InDeNumberTest extends PlatformTest {
    @Test
    public void plusCountsUpMinusStopsAtOneAndSetNumIgnoresValuesBelowOne() {
        InDeNumber number = new InDeNumber(RuntimeEnvironment.getApplication());
        List<Integer> heard = new ArrayList<Integer>();
        number.setListener(heard::add);
        int[] clicks = {R.id.num_in, R.id.num_in, R.id.num_de, R.id.num_de, R.id.num_de};
        for (int id : clicks) {
            number.findViewById(id).performClick();
        }
        assertEquals(Arrays.asList(2, 3, 2, 1, 1), heard);
        TextView edit = (TextView) number.findViewById(R.id.num_editor);
        assertEquals("1", edit.getText().toString());
        number.setNum(0);
        assertEquals(1, number.getCurrentNum());
        number.setNum(5);
        assertEquals(5, number.getCurrentNum());
        assertEquals("5", edit.getText().toString());
        assertEquals(5, heard.size());
    }
}
