// Stand-in for com.next.easynavigation.view.EasyNavigationBar (EasyNavigation, not served): a content
// area above a row of icon tabs. build() adds every fragment to the content area and shows the first;
// a tab switch hides the current fragment and shows the chosen one, so all stay alive.
package com.next.easynavigation.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class EasyNavigationBar extends LinearLayout {
    private final FrameLayout contentLayout;
    private final LinearLayout navigationLayout;
    private final List<ImageView> icons = new ArrayList<>();
    private final List<TextView> msgPoints = new ArrayList<>();
    private final List<View> hintPoints = new ArrayList<>();
    private String[] titleItems = {};
    private int[] normalIconItems = {};
    private int[] selectIconItems = {};
    private List<Fragment> fragmentList = new ArrayList<>();
    private FragmentManager fragmentManager;
    private float iconSize = 20;
    private int tabTextSize = 12;
    private int tabTextTop = 2;
    private int textSizeType = TypedValue.COMPLEX_UNIT_SP;
    private ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_INSIDE;
    private int navigationBackground = Color.WHITE;
    private int navigationHeight = 60;
    private OnTabClickListener onTabClickListener;
    private OnTabLoadListener onTabLoadListener;
    private int currentIndex = -1;

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        contentLayout = new FrameLayout(context);
        contentLayout.setId(View.generateViewId());
        addView(contentLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        navigationLayout = new LinearLayout(context);
        addView(navigationLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public interface OnTabClickListener {
        /** Returning true keeps the current tab. */
        boolean onTabSelectEvent(View view, int position);

        boolean onTabReSelectEvent(View view, int position);
    }

    public interface OnTabLoadListener {
        void onTabLoadCompleteEvent();
    }

    /** The settings start at their defaults. */
    public EasyNavigationBar defaultSetting() {
        return this;
    }

    public EasyNavigationBar titleItems(String[] titleItems) {
        this.titleItems = titleItems;
        return this;
    }

    public EasyNavigationBar normalIconItems(int[] normalIconItems) {
        this.normalIconItems = normalIconItems;
        return this;
    }

    public EasyNavigationBar selectIconItems(int[] selectIconItems) {
        this.selectIconItems = selectIconItems;
        return this;
    }

    public EasyNavigationBar fragmentList(List<Fragment> fragmentList) {
        this.fragmentList = fragmentList;
        return this;
    }

    public EasyNavigationBar fragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    /** In dp. */
    public EasyNavigationBar iconSize(float iconSize) {
        this.iconSize = iconSize;
        return this;
    }

    /** In the unit of textSizeType; 0 hides the titles. */
    public EasyNavigationBar tabTextSize(int tabTextSize) {
        this.tabTextSize = tabTextSize;
        return this;
    }

    /** Space between icon and title, in dp. */
    public EasyNavigationBar tabTextTop(int tabTextTop) {
        this.tabTextTop = tabTextTop;
        return this;
    }

    /** A TypedValue.COMPLEX_UNIT_* value. */
    public EasyNavigationBar textSizeType(int textSizeType) {
        this.textSizeType = textSizeType;
        return this;
    }

    public EasyNavigationBar scaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    public EasyNavigationBar navigationBackground(int color) {
        this.navigationBackground = color;
        return this;
    }

    /** In dp. */
    public EasyNavigationBar navigationHeight(int navigationHeight) {
        this.navigationHeight = navigationHeight;
        return this;
    }

    public EasyNavigationBar setOnTabClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
        return this;
    }

    public EasyNavigationBar setOnTabLoadListener(OnTabLoadListener onTabLoadListener) {
        this.onTabLoadListener = onTabLoadListener;
        return this;
    }

    // Without a pager there is no swiping or switch animation, only the plain mode, and the tab
    // row never covers the content: these settings change nothing.
    public EasyNavigationBar smoothScroll(boolean smoothScroll) {
        return this;
    }

    public EasyNavigationBar canScroll(boolean canScroll) {
        return this;
    }

    public EasyNavigationBar mode(int mode) {
        return this;
    }

    public EasyNavigationBar hasPadding(boolean hasPadding) {
        return this;
    }

    public void build() {
        navigationLayout.removeAllViews();
        icons.clear();
        msgPoints.clear();
        hintPoints.clear();
        navigationLayout.setBackgroundColor(navigationBackground);
        navigationLayout.getLayoutParams().height = dp(navigationHeight);
        for (int i = 0; i < normalIconItems.length; i++) {
            addTab(i);
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragmentList.size(); i++) {
            transaction.add(contentLayout.getId(), fragmentList.get(i));
            if (i != 0) {
                transaction.hide(fragmentList.get(i));
            }
        }
        transaction.commitAllowingStateLoss();
        currentIndex = 0;
        updateIcons();
        if (onTabLoadListener != null) {
            onTabLoadListener.onTabLoadCompleteEvent();
        }
    }

    private void addTab(final int position) {
        Context context = getContext();
        LinearLayout item = new LinearLayout(context);
        item.setOrientation(VERTICAL);
        item.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(context);
        icon.setScaleType(scaleType);
        item.addView(icon, new LayoutParams(dp(iconSize), dp(iconSize)));
        if (position < titleItems.length && !TextUtils.isEmpty(titleItems[position]) && tabTextSize > 0) {
            TextView title = new TextView(context);
            title.setText(titleItems[position]);
            title.setTextSize(textSizeType, tabTextSize);
            LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            titleParams.topMargin = dp(tabTextTop);
            item.addView(title, titleParams);
        }
        FrameLayout tab = new FrameLayout(context);
        tab.addView(item, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        TextView msgPoint = new TextView(context);
        msgPoint.setTextColor(Color.WHITE);
        msgPoint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        msgPoint.setGravity(Gravity.CENTER);
        msgPoint.setMinWidth(dp(16));
        msgPoint.setBackground(redDot());
        msgPoint.setVisibility(GONE);
        tab.addView(msgPoint, cornerParams(LayoutParams.WRAP_CONTENT));
        View hintPoint = new View(context);
        hintPoint.setBackground(redDot());
        hintPoint.setVisibility(GONE);
        tab.addView(hintPoint, cornerParams(dp(8)));
        tab.setOnClickListener(v -> onTabClick(v, position));
        navigationLayout.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        icons.add(icon);
        msgPoints.add(msgPoint);
        hintPoints.add(hintPoint);
    }

    /** At the icon's top right corner. */
    private FrameLayout.LayoutParams cornerParams(int size) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        params.leftMargin = dp(iconSize);
        return params;
    }

    private GradientDrawable redDot() {
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.RED);
        return dot;
    }

    private void onTabClick(View view, int position) {
        if (position == currentIndex) {
            if (onTabClickListener != null) {
                onTabClickListener.onTabReSelectEvent(view, position);
            }
            return;
        }
        if (onTabClickListener != null && onTabClickListener.onTabSelectEvent(view, position)) {
            return;
        }
        selectTab(position, false);
    }

    /** Shows tab position's fragment and selected icon. */
    public void selectTab(int position, boolean smoothScroll) {
        // The smoothScroll argument is ignored here and the switch is always an immediate hide and
        // show, unlike the library, which passes it on to its ViewPager. Call build() first: until
        // then currentIndex is -1 and fragmentList.get(-1) throws.
        if (position == currentIndex) {
            return;
        }
        fragmentManager.beginTransaction()
                .hide(fragmentList.get(currentIndex))
                .show(fragmentList.get(position))
                .commitAllowingStateLoss();
        currentIndex = position;
        updateIcons();
    }

    /** Shows count on the tab's badge ("99+" above 99); 0 hides it. */
    public void setMsgPointCount(int position, int count) {
        TextView msgPoint = msgPoints.get(position);
        msgPoint.setText(count > 99 ? "99+" : String.valueOf(count));
        msgPoint.setVisibility(count > 0 ? VISIBLE : GONE);
    }

    public void setHintPoint(int position, boolean isShow) {
        hintPoints.get(position).setVisibility(isShow ? VISIBLE : GONE);
    }

    private void updateIcons() {
        for (int i = 0; i < icons.size(); i++) {
            icons.get(i).setImageResource(i == currentIndex ? selectIconItems[i] : normalIconItems[i]);
        }
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
