/*
 * Flips the save-card checkbox on every click and stores the new checked state with
 * PayUtils.saveCardInfoStatus, so the stored flag always matches what the box shows.
 */
package app.pay;

import android.view.View;
import android.widget.CheckBox;

import app.pay.state.PayUtils;

public final class AgreeCheckListener implements View.OnClickListener {
    public final CheckBox agreeCheckBox;

    public AgreeCheckListener(CheckBox agreeCheckBox) {
        this.agreeCheckBox = agreeCheckBox;
    }

    @Override
    public void onClick(View v) {
        if (agreeCheckBox.isChecked()) {
            agreeCheckBox.setChecked(false);
            PayUtils.saveCardInfoStatus(false);
        } else {
            agreeCheckBox.setChecked(true);
            PayUtils.saveCardInfoStatus(true);
        }
    }
}
