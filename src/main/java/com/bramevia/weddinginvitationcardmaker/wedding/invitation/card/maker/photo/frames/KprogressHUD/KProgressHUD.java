/*
 * Builds a dialog from the kprogresshud_hud layout and offers setters that each return this. A
 * caller can therefore chain create, setStyle, setLabel, setCancellable and setDimAmount, then
 * call show. dismiss closes the dialog only while it is showing.
 */
package com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.KprogressHUD;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.R;

/** A progress dialog over a dimmed screen: a spinning indicator in a dark box, with a label. */
public class KProgressHUD {

    public enum Style {
        SPIN_DETERMINATE
    }

    private final Dialog dialog;

    public KProgressHUD(Context context) {
        dialog = new Dialog(context);
        // This must come before setContentView; the platform throws if a window feature is
        // requested after content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.kprogresshud_hud);
        Window window = dialog.getWindow();
        // A transparent window lets only the rounded box of the layout show, and FLAG_DIM_BEHIND
        // is what makes the dim amount take effect.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    /** Puts the style's indicator in the box. */
    public KProgressHUD setStyle(Style style) {
        FrameLayout container = dialog.findViewById(R.id.container);
        // Every style gets the platform's default ProgressBar. Clearing the container first means
        // repeated calls leave exactly one indicator.
        container.removeAllViews();
        container.addView(new ProgressBar(dialog.getContext()));
        return this;
    }

    public KProgressHUD setCancellable(boolean cancellable) {
        // With false, neither the back key nor a touch outside closes the dialog.
        dialog.setCancelable(cancellable);
        return this;
    }

    public KProgressHUD setLabel(String label) {
        TextView text = dialog.findViewById(R.id.label);
        text.setText(label);
        // The label is made visible only once it has been given text.
        text.setVisibility(View.VISIBLE);
        return this;
    }

    /** How dark the screen behind turns, from 0 (not at all) to 1 (black). */
    public KProgressHUD setDimAmount(float dimAmount) {
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.dimAmount = dimAmount;
        // The window attributes are read, changed and set back, since the dim level takes effect
        // only when they are set again.
        dialog.getWindow().setAttributes(attributes);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        // The guard lets dismiss be called before show or after the dialog has already closed.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
