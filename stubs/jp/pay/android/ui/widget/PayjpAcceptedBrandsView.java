// Stand-in for the card SDK's accepted-brands view (jp.pay.android, not served): an empty view.
package jp.pay.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PayjpAcceptedBrandsView extends View {
    public PayjpAcceptedBrandsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
