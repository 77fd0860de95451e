/*
 * Holds the air quality screen's views in public final fields, which its only constructor fills
 * from views the caller has already looked up. It does no lookup, inflation or checking itself. A
 * caller builds it once the views exist and then reads the fields directly, so each field is right
 * only if the caller passes the arguments in the order the constructor lists them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import weatherforecast.radar.widget.customviews.LineChartCustom;

/**
 * The air quality screen's views (layout 0x7f0d001d), in the order AirQualityActivity looks them
 * up and hands them in; the root comes twice, as root and as rootLayout.
 */
public final class AirQualityBinding {
    public AirQualityBinding(@NonNull ConstraintLayout root, @NonNull TextView pm25Value,
            @NonNull SeekBar pm25Progress, @NonNull TextView pm25Label, @NonNull CardView pm25Badge,
            @NonNull TextView pm25Status, @NonNull CardView pm25Info, @NonNull CardView pm10Info,
            @NonNull CardView coInfo, @NonNull CardView no2Info, @NonNull CardView so2Info,
            @NonNull CardView o3Info, @NonNull LineChartCustom chart, @NonNull ImageView chartBackground,
            @NonNull AppCompatImageView backButton, @NonNull View adContainer,
            @NonNull ConstraintLayout rootLayout, @NonNull View refreshButton,
            @NonNull ConstraintLayout closeButton, @NonNull TextView pm25Tab, @NonNull TextView pm10Tab,
            @NonNull TextView o3Tab, @NonNull CardView pm25Card, @NonNull CardView pm10Card,
            @NonNull CardView coCard, @NonNull CardView no2Card, @NonNull CardView so2Card,
            @NonNull CardView o3Card, @NonNull TextView pm25Gauge, @NonNull TextView pm10Gauge,
            @NonNull TextView coGauge, @NonNull TextView no2Gauge, @NonNull TextView so2Gauge,
            @NonNull TextView o3Gauge, @NonNull TextView pm10Label, @NonNull TextView coLabel,
            @NonNull TextView no2Label, @NonNull TextView so2Label, @NonNull TextView o3Label,
            @NonNull TextView pm25Detail) {
        // root and rootLayout are meant to receive the same ConstraintLayout, so changes made
        // through either name reach one view.
        this.root = root;
        this.pm25Value = pm25Value;
        this.pm25Progress = pm25Progress;
        this.pm25Label = pm25Label;
        this.pm25Badge = pm25Badge;
        this.pm25Status = pm25Status;
        this.pm25Info = pm25Info;
        this.pm10Info = pm10Info;
        this.coInfo = coInfo;
        this.no2Info = no2Info;
        this.so2Info = so2Info;
        this.o3Info = o3Info;
        // chart only accepts the app's LineChartCustom, so the matching view in the layout has to
        // be of that class.
        this.chart = chart;
        this.chartBackground = chartBackground;
        this.backButton = backButton;
        this.adContainer = adContainer;
        this.rootLayout = rootLayout;
        // refreshButton and adContainer are plain View, so any view class fits them; closeButton
        // is a ConstraintLayout, so its handlers are set on that whole layout.
        this.refreshButton = refreshButton;
        this.closeButton = closeButton;
        this.pm25Tab = pm25Tab;
        this.pm10Tab = pm10Tab;
        this.o3Tab = o3Tab;
        this.pm25Card = pm25Card;
        this.pm10Card = pm10Card;
        this.coCard = coCard;
        this.no2Card = no2Card;
        this.so2Card = so2Card;
        this.o3Card = o3Card;
        this.pm25Gauge = pm25Gauge;
        this.pm10Gauge = pm10Gauge;
        this.coGauge = coGauge;
        this.no2Gauge = no2Gauge;
        this.so2Gauge = so2Gauge;
        this.o3Gauge = o3Gauge;
        this.pm10Label = pm10Label;
        this.coLabel = coLabel;
        this.no2Label = no2Label;
        this.so2Label = so2Label;
        this.o3Label = o3Label;
        this.pm25Detail = pm25Detail;
    }

    /**
     * Each field is final and set only in the constructor, so a binding never points at other
     * views; views from a newly inflated layout need a new binding.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView pm25Value;

    @NonNull
    public final SeekBar pm25Progress;

    @NonNull
    public final TextView pm25Label;

    @NonNull
    public final CardView pm25Badge;

    @NonNull
    public final TextView pm25Status;

    @NonNull
    public final CardView pm25Info;

    @NonNull
    public final CardView pm10Info;

    @NonNull
    public final CardView coInfo;

    @NonNull
    public final CardView no2Info;

    @NonNull
    public final CardView so2Info;

    @NonNull
    public final CardView o3Info;

    @NonNull
    public final LineChartCustom chart;

    @NonNull
    public final ImageView chartBackground;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final View adContainer;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View refreshButton;

    @NonNull
    public final ConstraintLayout closeButton;

    @NonNull
    public final TextView pm25Tab;

    @NonNull
    public final TextView pm10Tab;

    @NonNull
    public final TextView o3Tab;

    @NonNull
    public final CardView pm25Card;

    @NonNull
    public final CardView pm10Card;

    @NonNull
    public final CardView coCard;

    @NonNull
    public final CardView no2Card;

    @NonNull
    public final CardView so2Card;

    @NonNull
    public final CardView o3Card;

    @NonNull
    public final TextView pm25Gauge;

    @NonNull
    public final TextView pm10Gauge;

    @NonNull
    public final TextView coGauge;

    @NonNull
    public final TextView no2Gauge;

    @NonNull
    public final TextView so2Gauge;

    @NonNull
    public final TextView o3Gauge;

    @NonNull
    public final TextView pm10Label;

    @NonNull
    public final TextView coLabel;

    @NonNull
    public final TextView no2Label;

    @NonNull
    public final TextView so2Label;

    @NonNull
    public final TextView o3Label;

    /**
     * pm25Detail is the last constructor argument; a view added to this class needs a field here,
     * a parameter and an assignment in the constructor.
     */
    @NonNull
    public final TextView pm25Detail;
}
