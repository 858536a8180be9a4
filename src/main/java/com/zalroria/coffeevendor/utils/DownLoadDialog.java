/*
 * Dialog that shows one line of download text; it is built and configured by showDialog.
 */
package com.zalroria.coffeevendor.utils;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.zalroria.coffeevendor.R;

/*
 *  下载进度 Dialog
 * */
public class DownLoadDialog extends Dialog {
    private TextView tvText;

    public DownLoadDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setMessage(String text) {
        tvText.setText(text);
    }

    /**
     * Builds the dialog but does not show it; the caller must call show() and later dismiss().
     */
    public static DownLoadDialog showDialog(Context context, String text) {
        DownLoadDialog dialog = new DownLoadDialog(context, R.style.LoadDialog);
        dialog.setContentView(R.layout.download_dialog);
        // Neither the back key nor an outside touch closes it, so only code can dismiss it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // tvText is set only here, so setMessage works only on a dialog made by showDialog.
        dialog.tvText = dialog.findViewById(R.id.download_text);
        dialog.tvText.setText(text);
        return dialog;
    }
}
