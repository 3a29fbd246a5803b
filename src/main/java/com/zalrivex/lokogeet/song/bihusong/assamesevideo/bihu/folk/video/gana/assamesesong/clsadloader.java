/*
 * Wraps one non-cancelable, untitled dialog built once from the loading-ad layout. show does
 * nothing while the activity is finishing or the dialog is already showing, and dismiss does
 * nothing unless it is showing, so calling either twice has no extra effect.
 */
package com.zalrivex.lokogeet.song.bihusong.assamesevideo.bihu.folk.video.gana.assamesesong;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

/**
 * The "loading ad" dialog that adservice shows while an ad is tried, and dismisses after.
 */
public class clsadloader {

    private final Activity myActivity;
    private final Dialog dialog;

    public clsadloader(Activity myActivity) {
        this.myActivity = myActivity;
        dialog = new Dialog(myActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialogloadingad);
        dialog.setCancelable(false);
    }

    public void show() {
        if (!myActivity.isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
