package com.landerix.landy;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** The category grid: lays its focusable items out in columns, for a touch screen or a TV's D-pad. */
public class TVGridView extends RecyclerView {

    private static final int COLUMNS = 3;

    public TVGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set in the constructor, so a grid inflated from XML already has three columns.
        setLayoutManager(new GridLayoutManager(context, COLUMNS));
    }
}
