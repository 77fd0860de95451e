package x9;

import android.content.Context;

import com.google.android.material.tabs.TabLayout;

/**
 * The spacing of a tab strip's custom tab views, as the day and hourly screens set it: the tab
 * layout, its context, the gap (px) each tab keeps on its left and right, and the tab views'
 * width and height in px (-1 keeps the size the strip gives the tab).
 * {@link b_2} applies it once the strip is laid out.
 */
public final class c_2 {
    public int width;
    public int height;
    public Context context;
    public TabLayout tabLayout;
    public int gap;
}
