/*
 * Holds typed references to the views of one large weather screen. These include text and image
 * views, cards, constraint layouts, three line charts, a gauge, a segmented arc, a sun arc view,
 * an hourly RecyclerView, a ViewPager2 with tabs and a dot indicator, six ad widget views, a
 * pull-to-refresh container and a nested theme binding. The constructor does no lookup; it stores
 * each argument in its own public final field, so whoever builds the object must already have
 * found every view. Other code then reads the fields to fill and update the screen.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.meltato.android.sdk.widgets.IkmWidgetAdView;
import com.google.android.material.tabs.TabLayout;
import com.ssarcseekbar.app.GaugeSeekBar;
import com.ssarcseekbar.app.segmented.SegmentedArc;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import weatherforecast.radar.widget.customviews.LineChartCustom;
import weatherforecast.radar.widget.customviews.SunriseSunsetView;

public final class WeatherMainBinding {

    public WeatherMainBinding(@NonNull TextView textView1, @NonNull CardView cardView1, @NonNull TextView textView2,
            @NonNull ImageView imageView1, @NonNull SeekBar timeSeekBar, @NonNull TextView textView3,
            @NonNull CardView cardView2, @NonNull TextView textView4, @NonNull TextView textView5,
            @NonNull ConstraintLayout layout1, @NonNull ConstraintLayout layout2, @NonNull ConstraintLayout layout3,
            @NonNull ConstraintLayout layout4, @NonNull ConstraintLayout layout5, @NonNull ConstraintLayout layout6,
            @NonNull ImageView imageView2, @NonNull TextView textView6, @NonNull TextView textView7,
            @NonNull LineChartCustom lineChart1, @NonNull TextView textView8, @NonNull LinearLayout adContainer,
            @NonNull TextView textView9, @NonNull TextView textView10, @NonNull TextView textView11,
            @NonNull TextView textView12, @NonNull TextView textView13, @NonNull TextView textView14,
            @NonNull RecyclerView hourlyList, @NonNull TextView textView15, @NonNull TextView textView16,
            @NonNull ThemeItemBinding themeItemBinding, @NonNull View view1, @NonNull View view2,
            @NonNull CardView cardView3, @NonNull ConstraintLayout layout7, @NonNull TextView textView17,
            @NonNull View view3, @NonNull IkmWidgetAdView adBanner1, @NonNull IkmWidgetAdView adBanner2,
            @NonNull IkmWidgetAdView adBanner3, @NonNull IkmWidgetAdView adBanner4, @NonNull IkmWidgetAdView adBanner5,
            @NonNull IkmWidgetAdView adBanner6, @NonNull CardView cardView4, @NonNull ImageView imageView3,
            @NonNull CardView cardView5, @NonNull CardView cardView6, @NonNull CardView cardView7,
            @NonNull CardView cardView8, @NonNull CardView cardView9, @NonNull CardView cardView10,
            @NonNull TextView textView18, @NonNull GaugeSeekBar windGauge, @NonNull TextView textView19,
            @NonNull TextView textView20, @NonNull ConstraintLayout layout8, @NonNull TextView textView21,
            @NonNull LineChartCustom lineChart2, @NonNull TextView textView22, @NonNull ConstraintLayout layout9,
            @NonNull ConstraintLayout layout10, @NonNull TextView textView23, @NonNull SegmentedArc airQualityArc,
            @NonNull SunriseSunsetView sunArc, @NonNull CardView cardView11,
            @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TabLayout tabs, @NonNull TextView textView24,
            @NonNull TextView textView25, @NonNull TextView textView26, @NonNull TextView textView27,
            @NonNull TextView textView28, @NonNull TextView textView29, @NonNull View view4,
            @NonNull AppCompatTextView appCompatTextView1, @NonNull AppCompatTextView appCompatTextView2,
            @NonNull TextView textView30, @NonNull CardView cardView12, @NonNull CardView cardView13,
            @NonNull CardView cardView14, @NonNull CardView cardView15, @NonNull CardView cardView16,
            @NonNull CardView cardView17, @NonNull CardView cardView18, @NonNull TextView textView31,
            @NonNull TextView textView32, @NonNull TextView textView33, @NonNull TextView textView34,
            @NonNull TextView textView35, @NonNull TextView textView36, @NonNull TextView textView37,
            @NonNull TextView textView38, @NonNull View view5, @NonNull TextView textView39,
            @NonNull ViewPager2 forecastPager, @NonNull TextView textView40, @NonNull TextView textView41,
            @NonNull LineChartCustom lineChart3, @NonNull TextView textView42, @NonNull TextView textView43,
            @NonNull TextView textView44, @NonNull WormDotsIndicator pageIndicator) {
        this.textView1 = textView1;
        this.cardView1 = cardView1;
        // The argument's position decides its meaning: the second TextView argument becomes
        // alertText, so a caller must pass the alert view in exactly that slot.
        this.alertText = textView2;
        this.locationIcon = imageView1;
        this.timeSeekBar = timeSeekBar;
        this.temperatureText = textView3;
        this.sideCard = cardView2;
        this.conditionText = textView4;
        this.statusText1 = textView5;
        this.alertLayout = layout1;
        this.pollenLayout = layout2;
        this.layout3 = layout3;
        this.layout4 = layout4;
        this.layout5 = layout5;
        this.layout6 = layout6;
        this.weatherIcon = imageView2;
        this.moonPhaseText = textView6;
        this.sunsetText = textView7;
        this.temperatureChart = lineChart1;
        // cityTitle and cityName are separate TextView fields, fed by textView8 and textView27, so
        // setting one does not change the other.
        this.cityTitle = textView8;
        this.adContainer = adContainer;
        this.visibilityText = textView9;
        this.percentText = textView10;
        this.statusText3 = textView11;
        this.lastUpdatedText = textView12;
        this.alertMessage = textView13;
        this.sunriseText = textView14;
        this.hourlyList = hourlyList;
        this.precipitationText = textView15;
        this.tempLowText = textView16;
        // A nested binding is stored instead of a view, so the views of that item are reached
        // through themeItemBinding's own fields, not through this class.
        this.themeItemBinding = themeItemBinding;
        // view1, view2 and view3 keep the plain View type, so only View methods such as visibility
        // and click listeners are available without a cast.
        this.view1 = view1;
        this.view2 = view2;
        this.forecastCard = cardView3;
        this.layout7 = layout7;
        this.tempHighText = textView17;
        this.view3 = view3;
        this.adBanner1 = adBanner1;
        this.adBanner2 = adBanner2;
        this.adBanner3 = adBanner3;
        this.adBanner4 = adBanner4;
        this.adBanner5 = adBanner5;
        this.adBanner6 = adBanner6;
        this.cardView4 = cardView4;
        this.conditionIcon = imageView3;
        this.infoCard1 = cardView5;
        this.infoCard2 = cardView6;
        this.infoCard3 = cardView7;
        this.infoCard4 = cardView8;
        this.infoCard5 = cardView9;
        this.infoCard6 = cardView10;
        this.humidityText = textView18;
        this.windGauge = windGauge;
        this.windText = textView19;
        this.descriptionText = textView20;
        this.layout8 = layout8;
        this.footerValue1 = textView21;
        this.pressureChart = lineChart2;
        this.footerValue2 = textView22;
        this.layout9 = layout9;
        this.layout10 = layout10;
        this.footerValue3 = textView23;
        this.airQualityArc = airQualityArc;
        this.sunArc = sunArc;
        this.cardView11 = cardView11;
        // The SwipeRefreshLayout argument is stored as refreshLayout. After a pull, its spinner
        // keeps showing until setRefreshing(false) is called on it.
        this.refreshLayout = swipeRefreshLayout;
        this.tabs = tabs;
        this.statusText6 = textView24;
        this.textView25 = textView25;
        this.alertTitle = textView26;
        this.cityName = textView27;
        this.cloudText = textView28;
        this.windSpeedText = textView29;
        this.view4 = view4;
        // AppCompatTextView is a TextView subclass, so these two fields can be passed wherever a
        // TextView is expected.
        this.appCompatTextView1 = appCompatTextView1;
        this.appCompatTextView2 = appCompatTextView2;
        this.textView30 = textView30;
        this.cardView12 = cardView12;
        this.cardView13 = cardView13;
        this.cardView14 = cardView14;
        this.cardView15 = cardView15;
        this.cardView16 = cardView16;
        this.cardView17 = cardView17;
        this.cardView18 = cardView18;
        this.infoText1 = textView31;
        this.infoText2 = textView32;
        this.infoText3 = textView33;
        this.infoText4 = textView34;
        this.infoText5 = textView35;
        this.infoText6 = textView36;
        this.infoText7 = textView37;
        this.infoText8 = textView38;
        this.view5 = view5;
        this.textView39 = textView39;
        // forecastPager shows nothing until an adapter is set. tabs and pageIndicator are separate
        // fields, so the code using this binding has to link them to the pager.
        this.forecastPager = forecastPager;
        this.textView40 = textView40;
        this.textView41 = textView41;
        this.rainChart = lineChart3;
        this.textView42 = textView42;
        this.textView43 = textView43;
        this.textView44 = textView44;
        this.pageIndicator = pageIndicator;
    }

    @NonNull
    public final TextView textView1;

    @NonNull
    public final CardView cardView1;

    @NonNull
    public final TextView alertText;

    @NonNull
    public final ImageView locationIcon;

    /**
     * A SeekBar reports progress as an int from its minimum, zero by default, up to getMax(),
     * which is 100 unless changed.
     */
    @NonNull
    public final SeekBar timeSeekBar;

    @NonNull
    public final TextView temperatureText;

    @NonNull
    public final CardView sideCard;

    @NonNull
    public final TextView conditionText;

    @NonNull
    public final TextView statusText1;

    @NonNull
    public final ConstraintLayout alertLayout;

    @NonNull
    public final ConstraintLayout pollenLayout;

    @NonNull
    public final ConstraintLayout layout3;

    @NonNull
    public final ConstraintLayout layout4;

    @NonNull
    public final ConstraintLayout layout5;

    @NonNull
    public final ConstraintLayout layout6;

    @NonNull
    public final ImageView weatherIcon;

    @NonNull
    public final TextView moonPhaseText;

    @NonNull
    public final TextView sunsetText;

    /**
     * This is one of three LineChartCustom fields, along with pressureChart and rainChart; since
     * all three share a type, only the field name tells them apart.
     */
    @NonNull
    public final LineChartCustom temperatureChart;

    @NonNull
    public final TextView cityTitle;

    /**
     * A LinearLayout places its children in one row or column, in the order they were added.
     */
    @NonNull
    public final LinearLayout adContainer;

    @NonNull
    public final TextView visibilityText;

    @NonNull
    public final TextView percentText;

    @NonNull
    public final TextView statusText3;

    @NonNull
    public final TextView lastUpdatedText;

    @NonNull
    public final TextView alertMessage;

    @NonNull
    public final TextView sunriseText;

    /**
     * A RecyclerView draws no rows until it has both a layout manager and an adapter.
     */
    @NonNull
    public final RecyclerView hourlyList;

    @NonNull
    public final TextView precipitationText;

    @NonNull
    public final TextView tempLowText;

    @NonNull
    public final ThemeItemBinding themeItemBinding;

    @NonNull
    public final View view1;

    @NonNull
    public final View view2;

    @NonNull
    public final CardView forecastCard;

    @NonNull
    public final ConstraintLayout layout7;

    @NonNull
    public final TextView tempHighText;

    @NonNull
    public final View view3;

    @NonNull
    public final IkmWidgetAdView adBanner1;

    @NonNull
    public final IkmWidgetAdView adBanner2;

    @NonNull
    public final IkmWidgetAdView adBanner3;

    @NonNull
    public final IkmWidgetAdView adBanner4;

    @NonNull
    public final IkmWidgetAdView adBanner5;

    @NonNull
    public final IkmWidgetAdView adBanner6;

    @NonNull
    public final CardView cardView4;

    @NonNull
    public final ImageView conditionIcon;

    /**
     * infoCard1 to infoCard6 come from cardView5 to cardView10, so the field numbering is four
     * lower than the parameter numbering; for example, cardView7 becomes infoCard3.
     */
    @NonNull
    public final CardView infoCard1;

    @NonNull
    public final CardView infoCard2;

    @NonNull
    public final CardView infoCard3;

    @NonNull
    public final CardView infoCard4;

    @NonNull
    public final CardView infoCard5;

    @NonNull
    public final CardView infoCard6;

    @NonNull
    public final TextView humidityText;

    @NonNull
    public final GaugeSeekBar windGauge;

    @NonNull
    public final TextView windText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final ConstraintLayout layout8;

    @NonNull
    public final TextView footerValue1;

    @NonNull
    public final LineChartCustom pressureChart;

    @NonNull
    public final TextView footerValue2;

    @NonNull
    public final ConstraintLayout layout9;

    @NonNull
    public final ConstraintLayout layout10;

    @NonNull
    public final TextView footerValue3;

    /**
     * airQualityArc and sunArc are not TextViews, so their values are set through their own
     * classes' methods rather than as text.
     */
    @NonNull
    public final SegmentedArc airQualityArc;

    @NonNull
    public final SunriseSunsetView sunArc;

    @NonNull
    public final CardView cardView11;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * A TabLayout has no tabs until some are added or it is linked to a pager.
     */
    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final TextView statusText6;

    @NonNull
    public final TextView textView25;

    @NonNull
    public final TextView alertTitle;

    @NonNull
    public final TextView cityName;

    @NonNull
    public final TextView cloudText;

    @NonNull
    public final TextView windSpeedText;

    @NonNull
    public final View view4;

    @NonNull
    public final AppCompatTextView appCompatTextView1;

    @NonNull
    public final AppCompatTextView appCompatTextView2;

    @NonNull
    public final TextView textView30;

    @NonNull
    public final CardView cardView12;

    @NonNull
    public final CardView cardView13;

    @NonNull
    public final CardView cardView14;

    @NonNull
    public final CardView cardView15;

    @NonNull
    public final CardView cardView16;

    @NonNull
    public final CardView cardView17;

    @NonNull
    public final CardView cardView18;

    /**
     * infoText1 to infoText8 take textView31 to textView38 in order, so adding or removing a
     * TextView argument before them shifts all eight.
     */
    @NonNull
    public final TextView infoText1;

    @NonNull
    public final TextView infoText2;

    @NonNull
    public final TextView infoText3;

    @NonNull
    public final TextView infoText4;

    @NonNull
    public final TextView infoText5;

    @NonNull
    public final TextView infoText6;

    @NonNull
    public final TextView infoText7;

    @NonNull
    public final TextView infoText8;

    @NonNull
    public final View view5;

    @NonNull
    public final TextView textView39;

    @NonNull
    public final ViewPager2 forecastPager;

    @NonNull
    public final TextView textView40;

    @NonNull
    public final TextView textView41;

    @NonNull
    public final LineChartCustom rainChart;

    @NonNull
    public final TextView textView42;

    @NonNull
    public final TextView textView43;

    @NonNull
    public final TextView textView44;

    /**
     * The dot indicator draws nothing useful until it is attached to a pager, and nothing in this
     * class attaches it.
     */
    @NonNull
    public final WormDotsIndicator pageIndicator;
}
