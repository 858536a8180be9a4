/*
 * RecyclerView subclass that adds no behaviour; its three constructors only forward to the
 * matching RecyclerView ones, and the AttributeSet forms let it be inflated from XML layouts.
 */
package com.zalroria.coffeevendor.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class MyRecyclerView extends RecyclerView {

    public MyRecyclerView(Context context) {
        super(context);
    }

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
