/*
 * Shows a fixed alert with a single button through the fragment manager, so the dialog is kept
 * across rotation.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

/**
 * Tells that a request to the platform failed.
 */
public class ErrorDialog extends DialogFragment {
    /**
     * The tag the dialog is added under, by which it can be found in the fragment manager.
     */
    public static final String TAG = "error_dialog";

    public static void show(FragmentManager fragmentManager) {
        new ErrorDialog().show(fragmentManager, TAG);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage("操作失败，请稍后再试")
                .setPositiveButton("确定", null)
                .create();
    }
}
