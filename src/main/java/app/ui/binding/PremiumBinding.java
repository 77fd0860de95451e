/*
 * Inflates the premium layout and finds each view it needs by id while it is built, failing at
 * once if any is absent. The private constructor leaves the static inflate as the only way to
 * create it. getRoot then hands back the inflated ConstraintLayout for the screen to show. The
 * first and second plan fields are aliases of the id-named card and check fields, not further
 * views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import weatherforecast.radar.widget.R;

/**
 * The premium screen's views (layout activity_premium): the two plan layouts, the plan texts, the
 * two plan cards with their checks, the price texts and the buttons. The plan listeners name the
 * cards and checks by order: the first plan is cvther3/rb3, the second cvther7/rb7.
 */
public final class PremiumBinding {

    @NonNull private final ConstraintLayout rootView;
    @NonNull public final View cltPremiumMainMethod;
    @NonNull public final View cltPremiumMainMethod2;
    @NonNull public final TextView hPer;
    @NonNull public final TextView hBuyForOnce;
    @NonNull public final TextView hRemOne;
    @NonNull public final TextView hCancel;
    @NonNull public final MaterialCardView cvther7;
    @NonNull public final MaterialCardView cvther3;
    @NonNull public final RadioButton rb7;
    @NonNull public final RadioButton rb3;
    @NonNull public final MaterialCardView firstPlanCard;
    @NonNull public final MaterialCardView secondPlanCard;
    @NonNull public final RadioButton firstPlanCheck;
    @NonNull public final RadioButton secondPlanCheck;
    @NonNull public final TextView firstPriceText;
    @NonNull public final TextView secondPriceText;
    @NonNull public final TextView mainPriceText;
    @NonNull public final TextView planPriceText;
    @NonNull public final TextView trialPriceText;
    @NonNull public final TextView trialRenewText;
    @NonNull public final View clSeven;
    @NonNull public final View thDay7;
    @NonNull public final View clThree;
    @NonNull public final View thDay3;
    @NonNull public final View clOneWeek;
    @NonNull public final View clOneDay;
    @NonNull public final View ivClose;

    /**
     * rootView must be set before the first require call, because require searches under it.
     */
    private PremiumBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        cltPremiumMainMethod = require(R.id.clt_premium_main_method);
        cltPremiumMainMethod2 = require(R.id.clt_premium_main_method2);
        hPer = require(R.id.h_per);
        hBuyForOnce = require(R.id.h_buy_for_once);
        hRemOne = require(R.id.h_rem_one);
        hCancel = require(R.id.h_cancel);
        cvther7 = require(R.id.cvther7);
        cvther3 = require(R.id.cvther3);
        rb7 = require(R.id.rb7);
        rb3 = require(R.id.rb3);
        // These four lines copy references, so firstPlanCard is the same object as cvther3, and
        // likewise for the other pairs; checking firstPlanCheck checks rb3.
        firstPlanCard = cvther3;
        secondPlanCard = cvther7;
        firstPlanCheck = rb3;
        secondPlanCheck = rb7;
        firstPriceText = require(R.id.first_price_text);
        secondPriceText = require(R.id.second_price_text);
        mainPriceText = require(R.id.main_price_text);
        planPriceText = require(R.id.plan_price_text);
        trialPriceText = require(R.id.trial_price_text);
        trialRenewText = require(R.id.trial_renew_text);
        clSeven = require(R.id.cl_seven);
        thDay7 = require(R.id.th_day7);
        clThree = require(R.id.cl_three);
        thDay3 = require(R.id.th_day3);
        clOneWeek = require(R.id.cl_one_week);
        clOneDay = require(R.id.cl_one_day);
        ivClose = require(R.id.iv_close);
    }

    /**
     * Finds the id under the root and casts it to the type of the field that receives it. The cast
     * is unchecked, so a view of the wrong class throws ClassCastException at the assignment in
     * the constructor rather than here.
     */
    @SuppressWarnings("unchecked")
    private <T extends View> T require(int id) {
        View view = rootView.findViewById(id);
        // A missing id throws with that id's resource name in the message; for example, an absent
        // iv_close is named in the error, so a layout that lost a view fails during inflate and
        // not later.
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return (T) view;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root's layout_ attributes have no
     * parent to apply to until the caller adds the root to one. The root of activity_premium must
     * be a ConstraintLayout, or the cast throws.
     */
    @NonNull
    public static PremiumBinding inflate(@NonNull LayoutInflater inflater) {
        return new PremiumBinding((ConstraintLayout) inflater.inflate(R.layout.activity_premium, null, false));
    }
}
