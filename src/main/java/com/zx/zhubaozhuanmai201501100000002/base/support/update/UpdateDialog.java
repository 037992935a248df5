/*
 * Decides in show whether any dialog is needed and puts the message, plus the download address
 * when there is one, into the fragment's arguments. onCreateDialog builds the dialog from those
 * arguments alone, so the dialog comes back unchanged when the system recreates the fragment.
 */
package com.zx.zhubaozhuanmai201501100000002.base.support.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import com.zx.zhubaozhuanmai201501100000002.entity.VersionInfo;

/**
 * Tells the result of an update check: a newer version offers its download address, otherwise
 * (when asked to tell) it says the app is up to date.
 */
public class UpdateDialog extends DialogFragment {

    /**
     * A version other than the running one counts as newer. showUpToDate: whether to say so when
     * there is none.
     */
    public static void show(Activity activity, FragmentManager manager, VersionInfo info, boolean showUpToDate) {
        String current = com.beanu.arad.a.a.a_3.c();
        // The test is plain string inequality with a_3.c(), so an older or null server version
        // also counts as newer. For example, "1.2" against "1.3" offers the download, while "1.3"
        // against "1.3" shows a dialog only when showUpToDate is true.
        boolean newer = !current.equals(info.getVersionName());
        if (!newer && !showUpToDate) {
            return;
        }
        Bundle args = new Bundle();
        if (newer) {
            args.putString("message", "发现新版本：" + info.getVersionName() + "\n下载地址：" + info.getDownloadUrl());
            args.putString("url", info.getDownloadUrl());
        } else {
            args.putString("message", "当前已是最新版本：" + current);
        }
        UpdateDialog dialog = new UpdateDialog();
        dialog.setArguments(args);
        dialog.show(manager, "update");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final String url = getArguments().getString("url");
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle("检查更新")
                .setMessage(getArguments().getString("message"));
        // No "url" argument means the up-to-date case, which gets a single "确定" (OK) button.
        // Otherwise "下载" (download) opens the address with ACTION_VIEW and "取消" (cancel) just
        // closes the dialog.
        if (url == null) {
            return builder.setPositiveButton("确定", null).create();
        }
        return builder.setPositiveButton("下载", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        }).setNegativeButton("取消", null).create();
    }
}
