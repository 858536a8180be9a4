/*
 * Confirmation dialog whose texts, single-button mode and click listener are stored by chained
 * setters and applied to the views in onCreate. onCreate runs on the first show() or create(), so
 * setters called after that no longer change what is on screen. Neither button closes the dialog
 * by itself; the listener must dismiss it.
 */
package com.zalroria.coffeevendor.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zalroria.coffeevendor.R;

/*
 *  更新提示 Dialog: 标题、内容、确认和取消按钮 (single 时只显示确认)
 * */
public class UpdateApkDialog extends Dialog {
    private String title;
    private String message;
    private String positive;
    private String negative;
    private boolean isSingle = false;
    private OnClickBottomListener onClickBottomListener;

    public UpdateApkDialog(Context context) {
        super(context, R.style.LoadDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_apk_dialog);
        // Only outside touches are blocked; setCancelable is not called, so the back key still
        // cancels the dialog.
        setCanceledOnTouchOutside(false);
        ((TextView) findViewById(R.id.update_title)).setText(title);
        ((TextView) findViewById(R.id.update_message)).setText(message);
        Button positiveBn = findViewById(R.id.update_positive);
        Button negativeBn = findViewById(R.id.update_negtive);
        positiveBn.setText(positive);
        negativeBn.setText(negative);
        // GONE also removes the button's space, leaving only the positive button in single mode.
        negativeBn.setVisibility(isSingle ? View.GONE : View.VISIBLE);
        positiveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, a click does nothing.
                if (onClickBottomListener != null) onClickBottomListener.onPositiveClick();
            }
        });
        negativeBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) onClickBottomListener.onNegativeClick();
            }
        });
    }

    /**
     * This takes a String, so it overloads Dialog.setTitle(CharSequence) rather than overriding
     * it. Only calls with a String argument land here and feed the update_title view.
     */
    public UpdateApkDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public UpdateApkDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public UpdateApkDialog setPositive(String positive) {
        this.positive = positive;
        return this;
    }

    public UpdateApkDialog setNegative(String negative) {
        this.negative = negative;
        return this;
    }

    public UpdateApkDialog setSingle(boolean single) {
        isSingle = single;
        return this;
    }

    public UpdateApkDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegativeClick();
    }
}
