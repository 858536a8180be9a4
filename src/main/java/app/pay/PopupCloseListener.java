/*
 * Dismisses the shared PayUtils.popupWindow on click; nothing happens if no popup has been stored.
 */
package app.pay;

import android.view.View;

import app.pay.state.PayUtils;

public final class PopupCloseListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        if (PayUtils.popupWindow != null) {
            PayUtils.popupWindow.dismiss();
        }
    }
}
