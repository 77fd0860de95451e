/*
 * Binds the tabbed_pager layout. inflate builds the tree, looks up eleven child views by id, stops
 * at the first one missing, and casts each to its field type before calling the constructor. All
 * fields, root included, are public and final, giving direct access to the texts, containers,
 * TabLayout and ViewPager.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import views.ViewFinder;
import weatherforecast.radar.widget.R;

public final class TabbedPagerBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final ConstraintLayout containerOne;

    @NonNull
    public final ConstraintLayout containerTwo;

    @NonNull
    public final View divider;

    @NonNull
    public final ConstraintLayout containerThree;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ConstraintLayout containerFour;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ConstraintLayout containerFive;

    @NonNull
    public final ViewPager viewPager;

    public TabbedPagerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
            @NonNull AppCompatImageView iconView, @NonNull ConstraintLayout containerOne,
            @NonNull ConstraintLayout containerTwo, @NonNull View divider,
            @NonNull ConstraintLayout containerThree, @NonNull TextView subtitleText,
            @NonNull ConstraintLayout containerFour, @NonNull TabLayout tabLayout,
            @NonNull ConstraintLayout containerFive, @NonNull ViewPager viewPager) {
        this.root = rootView;
        this.titleText = titleText;
        this.iconView = iconView;
        this.containerOne = containerOne;
        this.containerTwo = containerTwo;
        this.divider = divider;
        this.containerThree = containerThree;
        this.subtitleText = subtitleText;
        this.containerFour = containerFour;
        this.tabLayout = tabLayout;
        this.containerFive = containerFive;
        this.viewPager = viewPager;
    }

    /** Inflates tabbed_pager with no parent; a missing view throws NullPointerException. */
    @NonNull
    public static TabbedPagerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the returned root is detached and the caller attaches it.
        View root = inflater.inflate(R.layout.tabbed_pager, null, false);
        // The order here fixes the indexes read below: divider is views[4] and stays a plain View,
        // subtitle_text is views[6], tab_layout is views[8] and view_pager is views[10]. Inserting
        // an id means renumbering every later cast.
        int[] ids = {R.id.title_text, R.id.icon_view, R.id.container_one, R.id.container_two, R.id.divider, R.id.container_three, R.id.subtitle_text, R.id.container_four, R.id.tab_layout, R.id.container_five, R.id.view_pager};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewFinder.findChildView(ids[i], root);
            if (views[i] == null) {
                // For example, if tab_layout is missing, the loop throws at i = 8 with its
                // resource name, after the first eight views were found and then dropped.
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        // Casts run only after all eleven lookups pass; a view of another type, or a root that is
        // not a ConstraintLayout, throws ClassCastException here.
        return new TabbedPagerBinding((ConstraintLayout) root, (TextView) views[0], (AppCompatImageView) views[1], (ConstraintLayout) views[2],
                (ConstraintLayout) views[3], views[4], (ConstraintLayout) views[5], (TextView) views[6],
                (ConstraintLayout) views[7], (TabLayout) views[8], (ConstraintLayout) views[9], (ViewPager) views[10]);
    }
}
