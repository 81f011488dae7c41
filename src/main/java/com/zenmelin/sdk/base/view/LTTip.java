/*
 * Shows a two-button message over an Activity and routes each button press to the matching method
 * of one listener.
 */
package com.zenmelin.sdk.base.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * A message with a confirm and a cancel button; each button calls its method and closes the tip.
 */
public class LTTip {

    /**
     * Receives the two button presses; both run on the thread that handles the dialog's clicks.
     */
    public interface OnTipClickListener {
        void onClickConfirm();

        void onClickCancel();
    }

    /**
     * Keeps the configured builder rather than a dialog, so each show() call creates and shows a
     * new dialog from the same settings.
     */
    private final AlertDialog.Builder builder;

    /**
     * The listener must not be null, because both buttons call it without a check; with cancelable
     * true, back closes the tip without calling either method.
     */
    public LTTip(Activity activity, boolean cancelable, String confirmText, String cancelText, String message, final OnTipClickListener listener) {
        builder = new AlertDialog.Builder(activity).setMessage(message).setCancelable(cancelable)
                .setPositiveButton(confirmText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onClickConfirm();
                    }
                })
                .setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onClickCancel();
                    }
                });
    }

    public void show() {
        builder.show();
    }
}
