/*
 * Builds a loading dialog with one text line that cannot be cancelled. showDialog creates a new
 * dialog from the load layout and stores it and its text view in static fields. As a result,
 * setMessage updates and returns the most recently built dialog, whichever instance it is called
 * on.
 */
package com.zalroria.coffeevendor.utils;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.zalroria.coffeevendor.R;

/*
 *  Dialog 视图
 * */
public class PageLoadDialog extends Dialog {
    private Context context;

    private static PageLoadDialog dialog;
    private static TextView tvText;

    public PageLoadDialog(Context context) {
        super(context);
        this.context = context;
    }

    public PageLoadDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public PageLoadDialog setMessage(String pageTitle) {
        if (tvText != null)
            tvText.setText(pageTitle);
        return dialog;
    }

    /**
     * 获取Loading对象
     */
    public static PageLoadDialog showDialog(Context context, String pageTitle) {
        dialog = new PageLoadDialog(context, R.style.LoadDialog);
        dialog.setContentView(R.layout.load_dialog_layout);
        // Neither the back key nor a touch outside dismisses it, so the caller must close it.
        dialog.setCancelable(false);//设置不可取消
        dialog.setCanceledOnTouchOutside(false);//设置外部是否可以被取消
        tvText = dialog.findViewById(R.id.tvText);//动态更新文字信息
        tvText.setText(pageTitle);
        return dialog;
    }
}
