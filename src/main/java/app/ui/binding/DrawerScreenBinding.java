/*
 * Inflates a drawer-based screen layout and resolves its required child views by ID into a holder
 * with final fields: the drawer root, a header binding and a main-content binding that itself
 * nests a toolbar binding. The static inflate method does all the work. It inflates the layout
 * without a parent, then searches in a fixed order: the header in the root, the header's children,
 * the content subtree in the root, the content's children, the toolbar's children inside the
 * content, and finally one more view in the root. Before each search it records the ID, so the
 * first null lookup can exit through a labeled break to a handler that throws NullPointerException
 * naming that ID. The nested bindings and the outer binding are created only when every lookup
 * succeeds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import weatherforecast.radar.widget.R;
import com.meltato.android.sdk.widgets.IkmWidgetAdView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.ssarcseekbar.app.GaugeSeekBar;
import com.ssarcseekbar.app.segmented.SegmentedArc;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import views.ViewFinder;
import weatherforecast.radar.widget.customviews.LineChartCustom;
import weatherforecast.radar.widget.customviews.SunriseSunsetView;

/**
 * Binding of the drawer screen: the drawer root, its header panel and the main weather content.
 */
public final class DrawerScreenBinding {
    /**
     * Top view of the inflated tree. When the object comes from inflate, this is the same
     * DrawerLayout instance that is stored in drawer.
     */
    @NonNull public final DrawerLayout rootView;

    /**
     * The constructor does not require this to be the same object as rootView. Only inflate
     * guarantees that, by passing one DrawerLayout for both arguments.
     */
    @NonNull public final DrawerLayout drawer;

    /**
     * Gives access only to the header views that inflate stored. Header views that inflate checked
     * for presence and then dropped cannot be reached through it.
     */
    @NonNull public final DrawerHeaderBinding header;

    /**
     * Holds the main-content views, including the toolbar binding. That toolbar binding is fully
     * built before this object is created.
     */
    @NonNull public final WeatherMainBinding content;

    /**
     * Only assigns the fields. None of the presence checks that inflate performs happen here, so a
     * caller using this constructor directly gets whatever views it passes. The NonNull
     * annotations inform tools and are not checked at runtime.
     */
    public DrawerScreenBinding(
            @NonNull DrawerLayout rootView,
            @NonNull DrawerLayout drawer,
            @NonNull DrawerHeaderBinding header,
            @NonNull WeatherMainBinding content) {
        this.rootView = rootView;
        this.drawer = drawer;
        this.header = header;
        this.content = content;
    }

    /**
     * Returns a fully populated binding or throws; no partial result ever escapes. A missing view
     * raises NullPointerException. A view whose class does not match its cast raises
     * ClassCastException. Resolving the name for the error message can also raise
     * Resources.NotFoundException if the recorded ID is unknown to the Resources being asked.
     */
    @NonNull
    public static DrawerScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the inflated tree has no parent and stays
        // detached until something adds rootView to a container or sets it as content.
        View root = inflater.inflate(2131558440, null, false);
        // The layout's root element must be a DrawerLayout. Otherwise this cast throws
        // ClassCastException before any ID check runs.
        DrawerLayout drawer = (DrawerLayout) root;
        // id always holds the ID about to be searched, so whichever check fails leaves its own ID
        // here for the error message. Assigning id after a lookup instead of before it would
        // report the previous, successful ID.
        int id = 2131362303;
        // The header subtree is searched for in the root. The code treats a null return from
        // ViewFinder.findChildView as a missing view throughout this method.
        View header = ViewFinder.findChildView(2131362303, root);
        // Nested labeled blocks decide which view's Resources turn the failing ID into a name. A
        // break leaves its block and lands on the throw placed just after it: missingId lands on
        // root, missingHeaderView on header, missingContentView on weatherMain and
        // missingToolbarView on toolbarView. Each break must name the block whose handler uses a
        // parent that was actually found.
        missingId: {
            // When header itself is null it cannot supply Resources, so this miss goes to the
            // outermost handler, which asks root instead.
            if (header == null) break missingId;
            // Checks in this block search inside header. A miss breaks here, and the name is
            // resolved through header, which is known to be non-null at that point.
            missingHeaderView: {
                id = 2131361993;
                // A lookup whose result is compared but not stored is still required. If it
                // returns null, inflate throws, even though the view is never kept in a binding.
                if ((TextView) ViewFinder.findChildView(2131361993, header) == null) break missingHeaderView;
                id = 2131361994;
                if ((TextView) ViewFinder.findChildView(2131361994, header) == null) break missingHeaderView;
                id = 2131362052;
                // Stored results stay in locals until the header binding can be built. The cast
                // runs before the null check, so a view of another class fails with
                // ClassCastException rather than the missing-view message.
                ConstraintLayout item1 = (ConstraintLayout) ViewFinder.findChildView(2131362052, header);
                if (item1 == null) break missingHeaderView;
                id = 2131362054;
                ConstraintLayout item2 = (ConstraintLayout) ViewFinder.findChildView(2131362054, header);
                if (item2 == null) break missingHeaderView;
                id = 2131362059;
                ConstraintLayout item7 = (ConstraintLayout) ViewFinder.findChildView(2131362059, header);
                if (item7 == null) break missingHeaderView;
                id = 2131362060;
                ConstraintLayout item8 = (ConstraintLayout) ViewFinder.findChildView(2131362060, header);
                if (item8 == null) break missingHeaderView;
                id = 2131362061;
                ConstraintLayout item24 = (ConstraintLayout) ViewFinder.findChildView(2131362061, header);
                if (item24 == null) break missingHeaderView;
                id = 2131362063;
                ConstraintLayout item3 = (ConstraintLayout) ViewFinder.findChildView(2131362063, header);
                if (item3 == null) break missingHeaderView;
                id = 2131362064;
                ConstraintLayout item16 = (ConstraintLayout) ViewFinder.findChildView(2131362064, header);
                if (item16 == null) break missingHeaderView;
                id = 2131362067;
                ConstraintLayout item9 = (ConstraintLayout) ViewFinder.findChildView(2131362067, header);
                if (item9 == null) break missingHeaderView;
                id = 2131362068;
                if ((ConstraintLayout) ViewFinder.findChildView(2131362068, header) == null) break missingHeaderView;
                id = 2131362069;
                ConstraintLayout item11 = (ConstraintLayout) ViewFinder.findChildView(2131362069, header);
                if (item11 == null) break missingHeaderView;
                id = 2131362071;
                CardView item21 = (CardView) ViewFinder.findChildView(2131362071, header);
                if (item21 == null) break missingHeaderView;
                id = 2131362072;
                if ((CardView) ViewFinder.findChildView(2131362072, header) == null) break missingHeaderView;
                // This ID is the same one used to find header in root. Here it is searched again,
                // with header as the parent, and the result is stored as items.
                id = 2131362303;
                ConstraintLayout items = (ConstraintLayout) ViewFinder.findChildView(2131362303, header);
                if (items == null) break missingHeaderView;
                id = 2131362304;
                ConstraintLayout items2 = (ConstraintLayout) ViewFinder.findChildView(2131362304, header);
                if (items2 == null) break missingHeaderView;
                // header itself is cast to ConstraintLayout, so the header subtree's root element
                // must be that class. The cast result becomes one of the header binding's
                // arguments.
                ConstraintLayout constraintLayout = (ConstraintLayout) header;
                id = 2131362340;
                if ((ImageView) ViewFinder.findChildView(2131362340, header) == null) break missingHeaderView;
                id = 2131362341;
                if ((ImageView) ViewFinder.findChildView(2131362341, header) == null) break missingHeaderView;
                id = 2131362400;
                if ((ImageView) ViewFinder.findChildView(2131362400, header) == null) break missingHeaderView;
                id = 2131362405;
                if ((ImageView) ViewFinder.findChildView(2131362405, header) == null) break missingHeaderView;
                id = 2131362406;
                if ((ImageView) ViewFinder.findChildView(2131362406, header) == null) break missingHeaderView;
                id = 2131362407;
                if ((ImageView) ViewFinder.findChildView(2131362407, header) == null) break missingHeaderView;
                id = 2131362408;
                if ((ImageView) ViewFinder.findChildView(2131362408, header) == null) break missingHeaderView;
                id = 2131362409;
                if ((ImageView) ViewFinder.findChildView(2131362409, header) == null) break missingHeaderView;
                id = 2131362536;
                if ((ImageView) ViewFinder.findChildView(2131362536, header) == null) break missingHeaderView;
                id = 2131362538;
                if ((ImageView) ViewFinder.findChildView(2131362538, header) == null) break missingHeaderView;
                id = 2131362539;
                if ((ImageView) ViewFinder.findChildView(2131362539, header) == null) break missingHeaderView;
                id = 2131362540;
                if ((ImageView) ViewFinder.findChildView(2131362540, header) == null) break missingHeaderView;
                id = 2131362541;
                if ((ImageView) ViewFinder.findChildView(2131362541, header) == null) break missingHeaderView;
                id = 2131362559;
                ImageView tvTemp14 = (ImageView) ViewFinder.findChildView(2131362559, header);
                if (tvTemp14 == null) break missingHeaderView;
                // The same ID is looked up again later with toolbarView as the parent. Each call
                // passes its own parent view to ViewFinder.findChildView.
                id = 2131363066;
                if ((ImageView) ViewFinder.findChildView(2131363066, header) == null) break missingHeaderView;
                id = 2131363067;
                if ((ImageView) ViewFinder.findChildView(2131363067, header) == null) break missingHeaderView;
                id = 2131363074;
                if ((ImageView) ViewFinder.findChildView(2131363074, header) == null) break missingHeaderView;
                id = 2131363098;
                if ((ImageView) ViewFinder.findChildView(2131363098, header) == null) break missingHeaderView;
                id = 2131363099;
                if ((ImageView) ViewFinder.findChildView(2131363099, header) == null) break missingHeaderView;
                id = 2131363200;
                if ((TextView) ViewFinder.findChildView(2131363200, header) == null) break missingHeaderView;
                id = 2131363201;
                if ((TextView) ViewFinder.findChildView(2131363201, header) == null) break missingHeaderView;
                id = 2131363372;
                if ((TextView) ViewFinder.findChildView(2131363372, header) == null) break missingHeaderView;
                id = 2131363547;
                if ((ImageView) ViewFinder.findChildView(2131363547, header) == null) break missingHeaderView;
                id = 2131363548;
                if ((ImageView) ViewFinder.findChildView(2131363548, header) == null) break missingHeaderView;
                id = 2131363549;
                // Last header check. Reaching the next statement means every header lookup above
                // returned non-null.
                TextView tvTimeNextTextView = (TextView) ViewFinder.findChildView(2131363549, header);
                if (tvTimeNextTextView == null) break missingHeaderView;
                // Arguments are matched to the DrawerHeaderBinding constructor by position.
                // Swapping two locals of the same type, such as two ConstraintLayouts, would still
                // compile and would silently wire the wrong views.
                DrawerHeaderBinding headerBinding = new DrawerHeaderBinding(item1, item2, item7, item8, item24,
                        item3, item16, item9, item11, item21, items, items2, constraintLayout, tvTemp14,
                        tvTimeNextTextView);
                // The content subtree is searched in root, not in header, although the code sits
                // inside missingHeaderView. If a later content check fails, the header binding
                // already built is simply dropped with the exception.
                id = 2131362681;
                View weatherMain = ViewFinder.findChildView(2131362681, root);
                // A null weatherMain cannot supply Resources, so this miss breaks out to
                // missingId, and root resolves the name.
                if (weatherMain == null) break missingId;
                // Checks in this block search inside weatherMain. Their misses are reported
                // through weatherMain's Resources.
                missingContentView: {
                    id = 2131361899;
                    TextView aqiNotificationTextView = (TextView) ViewFinder.findChildView(2131361899, weatherMain);
                    if (aqiNotificationTextView == null) break missingContentView;
                    id = 2131361900;
                    CardView bannerAdCardView = (CardView) ViewFinder.findChildView(2131361900, weatherMain);
                    if (bannerAdCardView == null) break missingContentView;
                    id = 2131361901;
                    if ((ImageView) ViewFinder.findChildView(2131361901, weatherMain) == null) break missingContentView;
                    id = 2131361902;
                    if ((TextView) ViewFinder.findChildView(2131361902, weatherMain) == null) break missingContentView;
                    id = 2131361996;
                    TextView textView1 = (TextView) ViewFinder.findChildView(2131361996, weatherMain);
                    if (textView1 == null) break missingContentView;
                    id = 2131361997;
                    ImageView imageView1 = (ImageView) ViewFinder.findChildView(2131361997, weatherMain);
                    if (imageView1 == null) break missingContentView;
                    id = 2131361998;
                    if ((ImageView) ViewFinder.findChildView(2131361998, weatherMain) == null) break missingContentView;
                    id = 2131361999;
                    SeekBar currentTempSeekBar = (SeekBar) ViewFinder.findChildView(2131361999, weatherMain);
                    if (currentTempSeekBar == null) break missingContentView;
                    id = 2131362000;
                    TextView textView2 = (TextView) ViewFinder.findChildView(2131362000, weatherMain);
                    if (textView2 == null) break missingContentView;
                    id = 2131362001;
                    CardView cardView1 = (CardView) ViewFinder.findChildView(2131362001, weatherMain);
                    if (cardView1 == null) break missingContentView;
                    id = 2131362002;
                    TextView textView3 = (TextView) ViewFinder.findChildView(2131362002, weatherMain);
                    if (textView3 == null) break missingContentView;
                    id = 2131362003;
                    if ((TextView) ViewFinder.findChildView(2131362003, weatherMain) == null) break missingContentView;
                    id = 2131362004;
                    if ((TextView) ViewFinder.findChildView(2131362004, weatherMain) == null) break missingContentView;
                    id = 2131362065;
                    TextView textView4 = (TextView) ViewFinder.findChildView(2131362065, weatherMain);
                    if (textView4 == null) break missingContentView;
                    id = 2131362066;
                    // A constraint Group is looked up like any other view and must be present. It
                    // is not kept, so its only effect here is to make inflate fail when it is
                    // absent.
                    if ((Group) ViewFinder.findChildView(2131362066, weatherMain) == null) break missingContentView;
                    id = 2131362076;
                    ConstraintLayout constraintLayout1 = (ConstraintLayout) ViewFinder.findChildView(2131362076, weatherMain);
                    if (constraintLayout1 == null) break missingContentView;
                    id = 2131362079;
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewFinder.findChildView(2131362079, weatherMain);
                    if (constraintLayout2 == null) break missingContentView;
                    id = 2131362082;
                    ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewFinder.findChildView(2131362082, weatherMain);
                    if (constraintLayout3 == null) break missingContentView;
                    id = 2131362084;
                    ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewFinder.findChildView(2131362084, weatherMain);
                    if (constraintLayout4 == null) break missingContentView;
                    id = 2131362085;
                    ConstraintLayout constraintLayout5 = (ConstraintLayout) ViewFinder.findChildView(2131362085, weatherMain);
                    if (constraintLayout5 == null) break missingContentView;
                    id = 2131362087;
                    ConstraintLayout constraintLayout6 = (ConstraintLayout) ViewFinder.findChildView(2131362087, weatherMain);
                    if (constraintLayout6 == null) break missingContentView;
                    id = 2131362091;
                    if ((CardView) ViewFinder.findChildView(2131362091, weatherMain) == null) break missingContentView;
                    id = 2131362092;
                    if ((CardView) ViewFinder.findChildView(2131362092, weatherMain) == null) break missingContentView;
                    id = 2131362093;
                    ImageView imageView2 = (ImageView) ViewFinder.findChildView(2131362093, weatherMain);
                    if (imageView2 == null) break missingContentView;
                    id = 2131362097;
                    TextView textView5 = (TextView) ViewFinder.findChildView(2131362097, weatherMain);
                    if (textView5 == null) break missingContentView;
                    id = 2131362099;
                    if ((CardView) ViewFinder.findChildView(2131362099, weatherMain) == null) break missingContentView;
                    id = 2131362101;
                    TextView textView6 = (TextView) ViewFinder.findChildView(2131362101, weatherMain);
                    if (textView6 == null) break missingContentView;
                    id = 2131362124;
                    if ((TextView) ViewFinder.findChildView(2131362124, weatherMain) == null) break missingContentView;
                    id = 2131362125;
                    // The XML element for this ID must be LineChartCustom or a subclass of it for
                    // the cast to succeed. The same applies to the other custom chart lookups in
                    // this method.
                    LineChartCustom lineChart1 = (LineChartCustom) ViewFinder.findChildView(2131362125, weatherMain);
                    if (lineChart1 == null) break missingContentView;
                    id = 2131362197;
                    if ((TextView) ViewFinder.findChildView(2131362197, weatherMain) == null) break missingContentView;
                    id = 2131362202;
                    TextView textView7 = (TextView) ViewFinder.findChildView(2131362202, weatherMain);
                    if (textView7 == null) break missingContentView;
                    id = 2131362242;
                    if ((ConstraintLayout) ViewFinder.findChildView(2131362242, weatherMain) == null) break missingContentView;
                    id = 2131362246;
                    if ((CardView) ViewFinder.findChildView(2131362246, weatherMain) == null) break missingContentView;
                    id = 2131362248;
                    if ((ImageView) ViewFinder.findChildView(2131362248, weatherMain) == null) break missingContentView;
                    id = 2131362249;
                    if ((TextView) ViewFinder.findChildView(2131362249, weatherMain) == null) break missingContentView;
                    id = 2131362250;
                    LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildView(2131362250, weatherMain);
                    if (linearLayout == null) break missingContentView;
                    id = 2131362270;
                    TextView textView8 = (TextView) ViewFinder.findChildView(2131362270, weatherMain);
                    if (textView8 == null) break missingContentView;
                    id = 2131362282;
                    if ((ImageView) ViewFinder.findChildView(2131362282, weatherMain) == null) break missingContentView;
                    id = 2131362283;
                    if ((ImageView) ViewFinder.findChildView(2131362283, weatherMain) == null) break missingContentView;
                    id = 2131362284;
                    if ((ImageView) ViewFinder.findChildView(2131362284, weatherMain) == null) break missingContentView;
                    id = 2131362342;
                    TextView textView9 = (TextView) ViewFinder.findChildView(2131362342, weatherMain);
                    if (textView9 == null) break missingContentView;
                    id = 2131362368;
                    if ((CardView) ViewFinder.findChildView(2131362368, weatherMain) == null) break missingContentView;
                    id = 2131362373;
                    TextView textView10 = (TextView) ViewFinder.findChildView(2131362373, weatherMain);
                    if (textView10 == null) break missingContentView;
                    id = 2131362374;
                    if ((ImageView) ViewFinder.findChildView(2131362374, weatherMain) == null) break missingContentView;
                    id = 2131362375;
                    TextView textView11 = (TextView) ViewFinder.findChildView(2131362375, weatherMain);
                    if (textView11 == null) break missingContentView;
                    id = 2131362426;
                    // Guidelines are required here just like visible views. Removing one from the
                    // layout makes inflate throw, even though no binding keeps it.
                    if ((Guideline) ViewFinder.findChildView(2131362426, weatherMain) == null) break missingContentView;
                    id = 2131362427;
                    if ((Guideline) ViewFinder.findChildView(2131362427, weatherMain) == null) break missingContentView;
                    id = 2131362431;
                    if ((Guideline) ViewFinder.findChildView(2131362431, weatherMain) == null) break missingContentView;
                    id = 2131362438;
                    if ((Guideline) ViewFinder.findChildView(2131362438, weatherMain) == null) break missingContentView;
                    id = 2131362440;
                    if ((Guideline) ViewFinder.findChildView(2131362440, weatherMain) == null) break missingContentView;
                    id = 2131362442;
                    if ((Guideline) ViewFinder.findChildView(2131362442, weatherMain) == null) break missingContentView;
                    id = 2131362450;
                    if ((ConstraintLayout) ViewFinder.findChildView(2131362450, weatherMain) == null) break missingContentView;
                    id = 2131362455;
                    if ((TextView) ViewFinder.findChildView(2131362455, weatherMain) == null) break missingContentView;
                    id = 2131362457;
                    if ((TextView) ViewFinder.findChildView(2131362457, weatherMain) == null) break missingContentView;
                    id = 2131362459;
                    if ((TextView) ViewFinder.findChildView(2131362459, weatherMain) == null) break missingContentView;
                    id = 2131362460;
                    if ((TextView) ViewFinder.findChildView(2131362460, weatherMain) == null) break missingContentView;
                    id = 2131362461;
                    if ((TextView) ViewFinder.findChildView(2131362461, weatherMain) == null) break missingContentView;
                    id = 2131362462;
                    if ((TextView) ViewFinder.findChildView(2131362462, weatherMain) == null) break missingContentView;
                    id = 2131362467;
                    if ((ConstraintLayout) ViewFinder.findChildView(2131362467, weatherMain) == null) break missingContentView;
                    id = 2131362468;
                    if ((ConstraintLayout) ViewFinder.findChildView(2131362468, weatherMain) == null) break missingContentView;
                    id = 2131362469;
                    if ((ConstraintLayout) ViewFinder.findChildView(2131362469, weatherMain) == null) break missingContentView;
                    id = 2131362470;
                    if ((ConstraintLayout) ViewFinder.findChildView(2131362470, weatherMain) == null) break missingContentView;
                    id = 2131362471;
                    if ((ConstraintLayout) ViewFinder.findChildView(2131362471, weatherMain) == null) break missingContentView;
                    id = 2131362472;
                    if ((ConstraintLayout) ViewFinder.findChildView(2131362472, weatherMain) == null) break missingContentView;
                    id = 2131362473;
                    TextView textView12 = (TextView) ViewFinder.findChildView(2131362473, weatherMain);
                    if (textView12 == null) break missingContentView;
                    id = 2131362475;
                    TextView textView13 = (TextView) ViewFinder.findChildView(2131362475, weatherMain);
                    if (textView13 == null) break missingContentView;
                    id = 2131362482;
                    RecyclerView hourlyRecyclerView = (RecyclerView) ViewFinder.findChildView(2131362482, weatherMain);
                    if (hourlyRecyclerView == null) break missingContentView;
                    id = 2131362485;
                    if ((ImageView) ViewFinder.findChildView(2131362485, weatherMain) == null) break missingContentView;
                    id = 2131362486;
                    TextView textView14 = (TextView) ViewFinder.findChildView(2131362486, weatherMain);
                    if (textView14 == null) break missingContentView;
                    id = 2131362487;
                    TextView textView15 = (TextView) ViewFinder.findChildView(2131362487, weatherMain);
                    if (textView15 == null) break missingContentView;
                    id = 2131362519;
                    if ((ImageView) ViewFinder.findChildView(2131362519, weatherMain) == null) break missingContentView;
                    id = 2131362521;
                    if ((ImageView) ViewFinder.findChildView(2131362521, weatherMain) == null) break missingContentView;
                    id = 2131362523;
                    if ((ImageView) ViewFinder.findChildView(2131362523, weatherMain) == null) break missingContentView;
                    id = 2131362524;
                    if ((ImageView) ViewFinder.findChildView(2131362524, weatherMain) == null) break missingContentView;
                    id = 2131362525;
                    if ((ImageView) ViewFinder.findChildView(2131362525, weatherMain) == null) break missingContentView;
                    id = 2131362526;
                    if ((ImageView) ViewFinder.findChildView(2131362526, weatherMain) == null) break missingContentView;
                    id = 2131362563;
                    // Kept as a plain View because it serves as the parent for the nested toolbar
                    // lookups. It is cast to ConstraintLayout only after its children have been
                    // checked.
                    View toolbarView = ViewFinder.findChildView(2131362563, weatherMain);
                    // A null toolbarView cannot supply Resources, so this miss goes to the content
                    // handler rather than the toolbar handler.
                    if (toolbarView == null) break missingContentView;
                    // Only the toolbar-child checks break to this label. After the toolbar binding
                    // is built, the remaining checks sit inside this block but break to
                    // missingContentView, so they are reported against weatherMain.
                    missingToolbarView: {
                        // From here, lookups pass toolbarView as the parent instead of
                        // weatherMain.
                        id = 2131362208;
                        TextView toolbarTextView = (TextView) ViewFinder.findChildView(2131362208, toolbarView);
                        if (toolbarTextView == null) break missingToolbarView;
                        id = 2131362535;
                        ImageView toolbarImageView1 = (ImageView) ViewFinder.findChildView(2131362535, toolbarView);
                        if (toolbarImageView1 == null) break missingToolbarView;
                        id = 2131362657;
                        if ((ImageView) ViewFinder.findChildView(2131362657, toolbarView) == null) break missingToolbarView;
                        id = 2131362691;
                        ImageView toolbarImageView2 = (ImageView) ViewFinder.findChildView(2131362691, toolbarView);
                        if (toolbarImageView2 == null) break missingToolbarView;
                        id = 2131363074;
                        ImageView toolbarImageView3 = (ImageView) ViewFinder.findChildView(2131363074, toolbarView);
                        if (toolbarImageView3 == null) break missingToolbarView;
                        id = 2131363394;
                        ConstraintLayout toolbarInnerLayout = (ConstraintLayout) ViewFinder.findChildView(2131363394, toolbarView);
                        if (toolbarInnerLayout == null) break missingToolbarView;
                        // This ID comes from the generated R class rather than a numeric literal;
                        // failure handling is the same. The result is only checked for presence,
                        // while the binding receives toolbarView itself, cast on the next line.
                        id = R.id.toolbar;
                        if ((ConstraintLayout) ViewFinder.findChildView(R.id.toolbar, toolbarView) == null) break missingToolbarView;
                        // The toolbar subtree's root element must be a ConstraintLayout, or this
                        // cast throws ClassCastException.
                        ConstraintLayout toolbarLayout = (ConstraintLayout) toolbarView;
                        id = 2131363588;
                        ImageView toolbarImageView4 = (ImageView) ViewFinder.findChildView(2131363588, toolbarView);
                        if (toolbarImageView4 == null) break missingToolbarView;
                        // Built before the remaining content checks so it can be handed to the
                        // content binding. If a later check fails, this object is discarded along
                        // with the exception.
                        ThemeItemBinding toolbarBinding = new ThemeItemBinding(toolbarTextView, toolbarImageView1,
                                toolbarImageView2, toolbarImageView3, toolbarInnerLayout, toolbarLayout, toolbarImageView4);
                        // Back to searching weatherMain. These breaks target missingContentView,
                        // so a miss is named through weatherMain even though the code is nested
                        // inside the toolbar block.
                        id = 2131362565;
                        if ((ImageView) ViewFinder.findChildView(2131362565, weatherMain) == null) break missingContentView;
                        id = 2131362566;
                        if ((TextView) ViewFinder.findChildView(2131362566, weatherMain) == null) break missingContentView;
                        id = 2131362567;
                        // Results typed as plain View are not cast, so any view class with this ID
                        // passes. Only a null result fails.
                        View view1 = ViewFinder.findChildView(2131362567, weatherMain);
                        if (view1 == null) break missingContentView;
                        id = 2131362568;
                        if ((ImageView) ViewFinder.findChildView(2131362568, weatherMain) == null) break missingContentView;
                        id = 2131362569;
                        if ((TextView) ViewFinder.findChildView(2131362569, weatherMain) == null) break missingContentView;
                        id = 2131362570;
                        View view2 = ViewFinder.findChildView(2131362570, weatherMain);
                        if (view2 == null) break missingContentView;
                        id = 2131362572;
                        CardView cardView2 = (CardView) ViewFinder.findChildView(2131362572, weatherMain);
                        if (cardView2 == null) break missingContentView;
                        id = 2131362574;
                        if ((TextView) ViewFinder.findChildView(2131362574, weatherMain) == null) break missingContentView;
                        id = 2131362578;
                        if ((ImageView) ViewFinder.findChildView(2131362578, weatherMain) == null) break missingContentView;
                        id = 2131362580;
                        if ((ImageView) ViewFinder.findChildView(2131362580, weatherMain) == null) break missingContentView;
                        id = 2131362582;
                        if ((ImageView) ViewFinder.findChildView(2131362582, weatherMain) == null) break missingContentView;
                        id = 2131362583;
                        if ((ImageView) ViewFinder.findChildView(2131362583, weatherMain) == null) break missingContentView;
                        id = 2131362584;
                        if ((ImageView) ViewFinder.findChildView(2131362584, weatherMain) == null) break missingContentView;
                        id = 2131362585;
                        if ((ImageView) ViewFinder.findChildView(2131362585, weatherMain) == null) break missingContentView;
                        id = 2131362656;
                        ConstraintLayout constraintLayout7 = (ConstraintLayout) ViewFinder.findChildView(2131362656, weatherMain);
                        if (constraintLayout7 == null) break missingContentView;
                        id = 2131362674;
                        if ((LottieAnimationView) ViewFinder.findChildView(2131362674, weatherMain) == null) break missingContentView;
                        id = 2131362680;
                        TextView textView16 = (TextView) ViewFinder.findChildView(2131362680, weatherMain);
                        if (textView16 == null) break missingContentView;
                        id = 2131362683;
                        View view3 = ViewFinder.findChildView(2131362683, weatherMain);
                        if (view3 == null) break missingContentView;
                        id = 2131362684;
                        // Each ad view from adView1 through adView6 is both required and stored. A
                        // null for any one of them aborts the whole inflate.
                        IkmWidgetAdView adView1 = (IkmWidgetAdView) ViewFinder.findChildView(2131362684, weatherMain);
                        if (adView1 == null) break missingContentView;
                        id = 2131362685;
                        IkmWidgetAdView adView2 = (IkmWidgetAdView) ViewFinder.findChildView(2131362685, weatherMain);
                        if (adView2 == null) break missingContentView;
                        id = 2131362686;
                        IkmWidgetAdView adView3 = (IkmWidgetAdView) ViewFinder.findChildView(2131362686, weatherMain);
                        if (adView3 == null) break missingContentView;
                        id = 2131362687;
                        IkmWidgetAdView adView4 = (IkmWidgetAdView) ViewFinder.findChildView(2131362687, weatherMain);
                        if (adView4 == null) break missingContentView;
                        id = 2131362688;
                        IkmWidgetAdView adView5 = (IkmWidgetAdView) ViewFinder.findChildView(2131362688, weatherMain);
                        if (adView5 == null) break missingContentView;
                        id = 2131362689;
                        IkmWidgetAdView adView6 = (IkmWidgetAdView) ViewFinder.findChildView(2131362689, weatherMain);
                        if (adView6 == null) break missingContentView;
                        id = 2131362682;
                        if ((ConstraintLayout) ViewFinder.findChildView(2131362682, weatherMain) == null) break missingContentView;
                        id = 2131362896;
                        if ((ImageView) ViewFinder.findChildView(2131362896, weatherMain) == null) break missingContentView;
                        id = 2131362897;
                        CardView cardView3 = (CardView) ViewFinder.findChildView(2131362897, weatherMain);
                        if (cardView3 == null) break missingContentView;
                        id = 2131362898;
                        ImageView imageView3 = (ImageView) ViewFinder.findChildView(2131362898, weatherMain);
                        if (imageView3 == null) break missingContentView;
                        id = 2131362946;
                        CardView cardView4 = (CardView) ViewFinder.findChildView(2131362946, weatherMain);
                        if (cardView4 == null) break missingContentView;
                        id = 2131362947;
                        CardView cardView5 = (CardView) ViewFinder.findChildView(2131362947, weatherMain);
                        if (cardView5 == null) break missingContentView;
                        id = 2131362948;
                        CardView cardView6 = (CardView) ViewFinder.findChildView(2131362948, weatherMain);
                        if (cardView6 == null) break missingContentView;
                        id = 2131362949;
                        CardView cardView7 = (CardView) ViewFinder.findChildView(2131362949, weatherMain);
                        if (cardView7 == null) break missingContentView;
                        id = 2131362950;
                        CardView cardView8 = (CardView) ViewFinder.findChildView(2131362950, weatherMain);
                        if (cardView8 == null) break missingContentView;
                        id = 2131362951;
                        CardView cardView9 = (CardView) ViewFinder.findChildView(2131362951, weatherMain);
                        if (cardView9 == null) break missingContentView;
                        id = 2131362992;
                        if ((TextView) ViewFinder.findChildView(2131362992, weatherMain) == null) break missingContentView;
                        id = 2131362995;
                        if ((TextView) ViewFinder.findChildView(2131362995, weatherMain) == null) break missingContentView;
                        id = 2131363028;
                        if ((ConstraintLayout) ViewFinder.findChildView(2131363028, weatherMain) == null) break missingContentView;
                        id = 2131363030;
                        if ((TextView) ViewFinder.findChildView(2131363030, weatherMain) == null) break missingContentView;
                        id = 2131363046;
                        if ((TextView) ViewFinder.findChildView(2131363046, weatherMain) == null) break missingContentView;
                        id = 2131363053;
                        TextView textView17 = (TextView) ViewFinder.findChildView(2131363053, weatherMain);
                        if (textView17 == null) break missingContentView;
                        id = 2131363055;
                        if ((TextView) ViewFinder.findChildView(2131363055, weatherMain) == null) break missingContentView;
                        id = 2131363056;
                        if ((TextView) ViewFinder.findChildView(2131363056, weatherMain) == null) break missingContentView;
                        id = 2131363070;
                        // Library view classes such as this gauge, the segmented arc and the
                        // sunrise view must match the XML element's class. Otherwise the cast
                        // throws before the null check can report a missing view.
                        GaugeSeekBar gaugeSeekBar = (GaugeSeekBar) ViewFinder.findChildView(2131363070, weatherMain);
                        if (gaugeSeekBar == null) break missingContentView;
                        id = 2131363078;
                        TextView textView18 = (TextView) ViewFinder.findChildView(2131363078, weatherMain);
                        if (textView18 == null) break missingContentView;
                        id = 2131363079;
                        if ((ImageView) ViewFinder.findChildView(2131363079, weatherMain) == null) break missingContentView;
                        id = 2131363080;
                        TextView textView19 = (TextView) ViewFinder.findChildView(2131363080, weatherMain);
                        if (textView19 == null) break missingContentView;
                        id = 2131363081;
                        ConstraintLayout constraintLayout8 = (ConstraintLayout) ViewFinder.findChildView(2131363081, weatherMain);
                        if (constraintLayout8 == null) break missingContentView;
                        id = 2131363087;
                        TextView textView20 = (TextView) ViewFinder.findChildView(2131363087, weatherMain);
                        if (textView20 == null) break missingContentView;
                        id = 2131363088;
                        LineChartCustom lineChart2 = (LineChartCustom) ViewFinder.findChildView(2131363088, weatherMain);
                        if (lineChart2 == null) break missingContentView;
                        id = 2131363090;
                        if ((ConstraintLayout) ViewFinder.findChildView(2131363090, weatherMain) == null) break missingContentView;
                        id = 2131363103;
                        if ((TextView) ViewFinder.findChildView(2131363103, weatherMain) == null) break missingContentView;
                        id = 2131363112;
                        if ((ImageView) ViewFinder.findChildView(2131363112, weatherMain) == null) break missingContentView;
                        id = 2131363113;
                        TextView textView21 = (TextView) ViewFinder.findChildView(2131363113, weatherMain);
                        if (textView21 == null) break missingContentView;
                        id = 2131363114;
                        ConstraintLayout constraintLayout9 = (ConstraintLayout) ViewFinder.findChildView(2131363114, weatherMain);
                        if (constraintLayout9 == null) break missingContentView;
                        // weatherMain is cast to ConstraintLayout here, so the content subtree's
                        // root element must be that class. The cast fails with ClassCastException
                        // otherwise.
                        ConstraintLayout weatherMainLayout = (ConstraintLayout) weatherMain;
                        id = 2131363136;
                        TextView textView22 = (TextView) ViewFinder.findChildView(2131363136, weatherMain);
                        if (textView22 == null) break missingContentView;
                        id = 2131363183;
                        if ((ScrollView) ViewFinder.findChildView(2131363183, weatherMain) == null) break missingContentView;
                        id = 2131363203;
                        SegmentedArc segmentedArc = (SegmentedArc) ViewFinder.findChildView(2131363203, weatherMain);
                        if (segmentedArc == null) break missingContentView;
                        id = 2131363260;
                        if ((TextView) ViewFinder.findChildView(2131363260, weatherMain) == null) break missingContentView;
                        id = 2131363279;
                        SunriseSunsetView sunriseSunsetView = (SunriseSunsetView) ViewFinder.findChildView(2131363279, weatherMain);
                        if (sunriseSunsetView == null) break missingContentView;
                        id = 2131363296;
                        CardView cardView10 = (CardView) ViewFinder.findChildView(2131363296, weatherMain);
                        if (cardView10 == null) break missingContentView;
                        id = 2131363297;
                        if ((ImageView) ViewFinder.findChildView(2131363297, weatherMain) == null) break missingContentView;
                        id = 2131363298;
                        if ((TextView) ViewFinder.findChildView(2131363298, weatherMain) == null) break missingContentView;
                        id = 2131363300;
                        if ((TextView) ViewFinder.findChildView(2131363300, weatherMain) == null) break missingContentView;
                        id = 2131363305;
                        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewFinder.findChildView(2131363305, weatherMain);
                        if (swipeRefreshLayout == null) break missingContentView;
                        id = 2131363311;
                        TabLayout tabLayout = (TabLayout) ViewFinder.findChildView(2131363311, weatherMain);
                        if (tabLayout == null) break missingContentView;
                        id = 2131363337;
                        if ((TextView) ViewFinder.findChildView(2131363337, weatherMain) == null) break missingContentView;
                        id = 2131363339;
                        TextView textView23 = (TextView) ViewFinder.findChildView(2131363339, weatherMain);
                        if (textView23 == null) break missingContentView;
                        // Another R class constant mixed in with numeric IDs. id is assigned the
                        // same way, so a miss still reports this view's name.
                        id = R.id.textView;
                        TextView textView24 = (TextView) ViewFinder.findChildView(R.id.textView, weatherMain);
                        if (textView24 == null) break missingContentView;
                        id = 2131363358;
                        if ((TextView) ViewFinder.findChildView(2131363358, weatherMain) == null) break missingContentView;
                        id = 2131363359;
                        if ((TextView) ViewFinder.findChildView(2131363359, weatherMain) == null) break missingContentView;
                        id = 2131363363;
                        if ((TextView) ViewFinder.findChildView(2131363363, weatherMain) == null) break missingContentView;
                        id = 2131363364;
                        TextView textView25 = (TextView) ViewFinder.findChildView(2131363364, weatherMain);
                        if (textView25 == null) break missingContentView;
                        id = 2131363365;
                        TextView textView26 = (TextView) ViewFinder.findChildView(2131363365, weatherMain);
                        if (textView26 == null) break missingContentView;
                        id = 2131363367;
                        TextView textView27 = (TextView) ViewFinder.findChildView(2131363367, weatherMain);
                        if (textView27 == null) break missingContentView;
                        id = 2131363373;
                        if ((TextView) ViewFinder.findChildView(2131363373, weatherMain) == null) break missingContentView;
                        id = 2131363375;
                        TextView textView28 = (TextView) ViewFinder.findChildView(2131363375, weatherMain);
                        if (textView28 == null) break missingContentView;
                        id = 2131363416;
                        View view4 = ViewFinder.findChildView(2131363416, weatherMain);
                        if (view4 == null) break missingContentView;
                        id = 2131363436;
                        AppCompatTextView appCompatTextView1 = (AppCompatTextView) ViewFinder.findChildView(2131363436, weatherMain);
                        if (appCompatTextView1 == null) break missingContentView;
                        id = 2131363450;
                        if ((AppCompatTextView) ViewFinder.findChildView(2131363450, weatherMain) == null) break missingContentView;
                        id = 2131363504;
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewFinder.findChildView(2131363504, weatherMain);
                        if (appCompatTextView2 == null) break missingContentView;
                        id = 2131363512;
                        if ((TextView) ViewFinder.findChildView(2131363512, weatherMain) == null) break missingContentView;
                        id = 2131363514;
                        TextView textView29 = (TextView) ViewFinder.findChildView(2131363514, weatherMain);
                        if (textView29 == null) break missingContentView;
                        id = 2131363515;
                        if ((TextView) ViewFinder.findChildView(2131363515, weatherMain) == null) break missingContentView;
                        id = 2131363520;
                        CardView cardView11 = (CardView) ViewFinder.findChildView(2131363520, weatherMain);
                        if (cardView11 == null) break missingContentView;
                        id = 2131363521;
                        CardView cardView12 = (CardView) ViewFinder.findChildView(2131363521, weatherMain);
                        if (cardView12 == null) break missingContentView;
                        id = 2131363522;
                        CardView cardView13 = (CardView) ViewFinder.findChildView(2131363522, weatherMain);
                        if (cardView13 == null) break missingContentView;
                        id = 2131363523;
                        CardView cardView14 = (CardView) ViewFinder.findChildView(2131363523, weatherMain);
                        if (cardView14 == null) break missingContentView;
                        id = 2131363524;
                        CardView cardView15 = (CardView) ViewFinder.findChildView(2131363524, weatherMain);
                        if (cardView15 == null) break missingContentView;
                        id = 2131363525;
                        CardView cardView16 = (CardView) ViewFinder.findChildView(2131363525, weatherMain);
                        if (cardView16 == null) break missingContentView;
                        id = 2131363526;
                        CardView cardView17 = (CardView) ViewFinder.findChildView(2131363526, weatherMain);
                        if (cardView17 == null) break missingContentView;
                        id = 2131363527;
                        TextView textView30 = (TextView) ViewFinder.findChildView(2131363527, weatherMain);
                        if (textView30 == null) break missingContentView;
                        id = 2131363528;
                        TextView textView31 = (TextView) ViewFinder.findChildView(2131363528, weatherMain);
                        if (textView31 == null) break missingContentView;
                        id = 2131363529;
                        TextView textView32 = (TextView) ViewFinder.findChildView(2131363529, weatherMain);
                        if (textView32 == null) break missingContentView;
                        id = 2131363530;
                        TextView textView33 = (TextView) ViewFinder.findChildView(2131363530, weatherMain);
                        if (textView33 == null) break missingContentView;
                        id = 2131363531;
                        TextView textView34 = (TextView) ViewFinder.findChildView(2131363531, weatherMain);
                        if (textView34 == null) break missingContentView;
                        id = 2131363532;
                        TextView textView35 = (TextView) ViewFinder.findChildView(2131363532, weatherMain);
                        if (textView35 == null) break missingContentView;
                        id = 2131363533;
                        TextView textView36 = (TextView) ViewFinder.findChildView(2131363533, weatherMain);
                        if (textView36 == null) break missingContentView;
                        id = 2131363534;
                        TextView textView37 = (TextView) ViewFinder.findChildView(2131363534, weatherMain);
                        if (textView37 == null) break missingContentView;
                        id = 2131363553;
                        View view5 = ViewFinder.findChildView(2131363553, weatherMain);
                        if (view5 == null) break missingContentView;
                        id = 2131363559;
                        TextView textView38 = (TextView) ViewFinder.findChildView(2131363559, weatherMain);
                        if (textView38 == null) break missingContentView;
                        id = 2131363560;
                        if ((TextView) ViewFinder.findChildView(2131363560, weatherMain) == null) break missingContentView;
                        id = 2131363557;
                        ViewPager2 pager = (ViewPager2) ViewFinder.findChildView(2131363557, weatherMain);
                        if (pager == null) break missingContentView;
                        id = 2131363569;
                        TextView textView39 = (TextView) ViewFinder.findChildView(2131363569, weatherMain);
                        if (textView39 == null) break missingContentView;
                        id = 2131363571;
                        TextView textView40 = (TextView) ViewFinder.findChildView(2131363571, weatherMain);
                        if (textView40 == null) break missingContentView;
                        id = 2131363574;
                        if ((TextView) ViewFinder.findChildView(2131363574, weatherMain) == null) break missingContentView;
                        id = 2131363586;
                        if ((CardView) ViewFinder.findChildView(2131363586, weatherMain) == null) break missingContentView;
                        id = 2131363587;
                        if ((TextView) ViewFinder.findChildView(2131363587, weatherMain) == null) break missingContentView;
                        id = 2131363591;
                        LineChartCustom lineChart3 = (LineChartCustom) ViewFinder.findChildView(2131363591, weatherMain);
                        if (lineChart3 == null) break missingContentView;
                        id = 2131363592;
                        TextView textView41 = (TextView) ViewFinder.findChildView(2131363592, weatherMain);
                        if (textView41 == null) break missingContentView;
                        id = 2131363595;
                        TextView textView42 = (TextView) ViewFinder.findChildView(2131363595, weatherMain);
                        if (textView42 == null) break missingContentView;
                        id = 2131363596;
                        TextView textView43 = (TextView) ViewFinder.findChildView(2131363596, weatherMain);
                        if (textView43 == null) break missingContentView;
                        id = 2131363600;
                        // Final content lookup. Past this check every stored content local is
                        // non-null.
                        WormDotsIndicator indicatorForecast = (WormDotsIndicator) ViewFinder.findChildView(2131363600, weatherMain);
                        if (indicatorForecast == null) break missingContentView;
                        // Arguments are positional and must follow the WeatherMainBinding
                        // constructor's order exactly. Many neighbours share a type (TextView,
                        // CardView, ConstraintLayout), so a reordering could compile and still
                        // bind the wrong views.
                        WeatherMainBinding contentBinding = new WeatherMainBinding(aqiNotificationTextView,
                                bannerAdCardView, textView1, imageView1, currentTempSeekBar, textView2, cardView1,
                                textView3, textView4, constraintLayout1, constraintLayout2, constraintLayout3,
                                constraintLayout4, constraintLayout5, constraintLayout6, imageView2, textView5,
                                textView6, lineChart1, textView7, linearLayout, textView8, textView9, textView10,
                                textView11, textView12, textView13, hourlyRecyclerView, textView14, textView15,
                                toolbarBinding, view1, view2, cardView2, constraintLayout7, textView16, view3,
                                adView1, adView2, adView3, adView4, adView5, adView6, cardView3, imageView3,
                                cardView4, cardView5, cardView6, cardView7, cardView8, cardView9, textView17,
                                gaugeSeekBar, textView18, textView19, constraintLayout8, textView20, lineChart2,
                                textView21, constraintLayout9, weatherMainLayout, textView22, segmentedArc,
                                sunriseSunsetView, cardView10, swipeRefreshLayout, tabLayout, textView23,
                                textView24, textView25, textView26, textView27, textView28, view4,
                                appCompatTextView1, appCompatTextView2, textView29, cardView11, cardView12,
                                cardView13, cardView14, cardView15, cardView16, cardView17, textView30, textView31,
                                textView32, textView33, textView34, textView35, textView36, textView37, view5,
                                textView38, pager, textView39, textView40, lineChart3, textView41, textView42,
                                textView43, indicatorForecast);
                        // Checked last and searched in root rather than weatherMain. The
                        // navigation view is not stored, but its absence still fails the inflate.
                        // Because the break targets missingId, root resolves its name.
                        id = 2131362982;
                        if ((NavigationView) ViewFinder.findChildView(2131362982, root) == null) break missingId;
                        // This return is reached only when every lookup above succeeded. The
                        // single DrawerLayout fills both the rootView and drawer arguments.
                        return new DrawerScreenBinding(drawer, drawer, headerBinding, contentBinding);
                    }
                    // Reached only by a break from missingToolbarView, meaning a toolbar child was
                    // missing. For example, if the lookup for 2131362535 returns null, id still
                    // holds 2131362535, and this call turns it into that resource's name using
                    // toolbarView's Resources.
                    String resourceName = toolbarView.getResources().getResourceName(id);
                    // Throwing here, rather than returning null, means callers never receive a
                    // binding with holes. The message is the fixed prefix followed by the resolved
                    // resource name.
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                // Reached by any break to missingContentView. This covers a missing weatherMain
                // child, a null toolbarView, and the content checks that follow the toolbar
                // binding; the name is resolved through weatherMain.
                String resourceName = weatherMain.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // Reached when a child inside header was missing. Example: if the lookup for
            // 2131361994 returns null, id holds 2131361994, and header's Resources name it for the
            // message.
            String resourceName = header.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Reached by a break from missingId: header, weatherMain or the navigation view was not
        // found under root. If header is missing, id still holds the value assigned just before
        // the header lookup, and root resolves it, since the missing view cannot.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
