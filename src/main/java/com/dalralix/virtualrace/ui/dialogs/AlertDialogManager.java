package com.dalralix.virtualrace.ui.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.dalralix.virtualrace.ui.themes.Theme;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * An alert whose reply arrives on getObservable(): the button pressed, or DISMISSED when the
 * dialog is closed without one. Only the first reply is sent, then the stream completes. A null
 * label leaves its button out; a theme colours the buttons with its accent colour.
 */
public class AlertDialogManager {

    public enum DialogResult {POSITIVE, NEUTRAL, NEGATIVE, DISMISSED}

    /**
     * A PublishSubject keeps nothing for late subscribers: subscribe before show() or the reply is
     * missed and only completion arrives.
     */
    private final PublishSubject<DialogResult> resultSubject = PublishSubject.create();
    private final AlertDialog dialog;

    /**
     * One button, positive.
     */
    public AlertDialogManager(Activity activity, String title, String message, String positive, Theme theme) {
        // Style 0 lets the builder use the activity's own alert dialog theme.
        this(activity, 0, title, message, positive, null, null, theme);
    }

    /**
     * Positive then negative button.
     */
    public AlertDialogManager(Activity activity, String title, String message, String positive, String negative, Theme theme) {
        this(activity, 0, title, message, positive, negative, null, theme);
    }

    /**
     * Three buttons in the order the dialog shows them: neutral, negative, positive.
     */
    public AlertDialogManager(Activity activity, String title, String message, String neutral, String negative, String positive, Theme theme) {
        // Labels here are taken neutral first, but passed on in positive, negative, neutral order.
        this(activity, 0, title, message, positive, negative, neutral, theme);
    }

    /**
     * A dialog in the given style; the text before the buttons is not shown by this dialog (its
     * one caller passes null), then the positive, negative and neutral buttons.
     */
    public AlertDialogManager(Activity activity, int styleRes, String title, String message, String unused, String positive, String negative, String neutral, Theme theme) {
        // The unused text is dropped.
        this(activity, styleRes, title, message, positive, negative, neutral, theme);
    }

    private AlertDialogManager(Activity activity, int styleRes, String title, String message, String positive, String negative, String neutral, final Theme theme) {
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // Any button other than positive or negative is reported as NEUTRAL.
                reply(which == DialogInterface.BUTTON_POSITIVE ? DialogResult.POSITIVE
                        : which == DialogInterface.BUTTON_NEGATIVE ? DialogResult.NEGATIVE
                        : DialogResult.NEUTRAL);
            }
        };
        dialog = new AlertDialog.Builder(activity, styleRes)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positive, listener)
                .setNegativeButton(negative, listener)
                .setNeutralButton(neutral, listener)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        // A button click also dismisses the dialog. Its DISMISSED comes after the
                        // button's reply and the completion, so the subject drops it and only the
                        // button is reported.
                        reply(DialogResult.DISMISSED);
                    }
                })
                .create();
        if (theme != null) {
            // Colours are set on show because the dialog's buttons are not reachable with
            // getButton before then.
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialogInterface) {
                    for (int which : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL}) {
                        dialog.getButton(which).setTextColor(theme.getColorAccent());
                    }
                }
            });
        }
    }

    private void reply(DialogResult result) {
        resultSubject.onNext(result);
        resultSubject.onComplete();
    }

    public Observable<DialogResult> getObservable() {
        return resultSubject;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        // Closing before any button is pressed sends DISMISSED.
        dialog.dismiss();
    }
}
