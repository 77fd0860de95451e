/*
 * Binds the tabbed_ad_screen layout. inflate builds the tree, finds nine child views by id
 * starting with the ad widget, and casts each to the type of its field before calling the
 * constructor. The fields are public and final, root included, so callers reach the TabLayout,
 * ViewPager and containers directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.meltato.android.sdk.widgets.IkmWidgetAdView;
import com.google.android.material.tabs.TabLayout;

import views.ViewFinder;
import weatherforecast.radar.widget.R;

public final class TabbedAdScreenBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final IkmWidgetAdView adView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final ConstraintLayout containerOne;

    @NonNull
    public final ConstraintLayout containerTwo;

    @NonNull
    public final ConstraintLayout containerThree;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ConstraintLayout containerFour;

    @NonNull
    public final ViewPager viewPager;

    public TabbedAdScreenBinding(@NonNull ConstraintLayout root,
            @NonNull IkmWidgetAdView adView,
            @NonNull TextView titleText,
            @NonNull AppCompatImageView iconView,
            @NonNull ConstraintLayout containerOne,
            @NonNull ConstraintLayout containerTwo,
            @NonNull ConstraintLayout containerThree,
            @NonNull TabLayout tabLayout,
            @NonNull ConstraintLayout containerFour,
            @NonNull ViewPager viewPager) {
        this.root = root;
        this.adView = adView;
        this.titleText = titleText;
        this.iconView = iconView;
        this.containerOne = containerOne;
        this.containerTwo = containerTwo;
        this.containerThree = containerThree;
        this.tabLayout = tabLayout;
        this.containerFour = containerFour;
        this.viewPager = viewPager;
    }

    /** Inflates the day detail screen (tabbed_ad_screen) with no parent; a missing view throws. */
    @NonNull
    public static TabbedAdScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root is returned detached, and the caller attaches it.
        View root = inflater.inflate(R.layout.tabbed_ad_screen, null, false);
        // Array position must match the index cast in the return: ad_view is views[0], tab_layout
        // is views[6] and view_pager is views[8]. Adding an id shifts every later index.
        int[] ids = {R.id.ad_view, R.id.title_text, R.id.icon_view, R.id.container_one, R.id.container_two,
                R.id.container_three, R.id.tab_layout, R.id.container_four, R.id.view_pager};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Lookups run in array order, so the first missing id ends the loop; if
            // container_three were absent, the throw would come at i = 5, naming that id through
            // getResourceName.
            views[i] = ViewFinder.findChildView(ids[i], root);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        // A view whose type differs from its field, or a root that is not a ConstraintLayout,
        // throws ClassCastException here, after all lookups have succeeded.
        return new TabbedAdScreenBinding((ConstraintLayout) root, (IkmWidgetAdView) views[0], (TextView) views[1],
                (AppCompatImageView) views[2], (ConstraintLayout) views[3], (ConstraintLayout) views[4],
                (ConstraintLayout) views[5], (TabLayout) views[6], (ConstraintLayout) views[7], (ViewPager) views[8]);
    }
}
