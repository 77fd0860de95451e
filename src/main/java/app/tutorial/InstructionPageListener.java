/*
 * Updates the tutorial screen's indicators and header when the pager selects a page. For positions
 * 0, 1 and 2, the divider matching the position gets one background resource and the other two get
 * a second one, the icon gets a per-page image, and inflateNativeAd is called. The title uses one
 * string for page 2 and another for every other position. Each view access rereads the activity's
 * binding and skips the change when the binding or the view is null, so nothing happens before the
 * binding exists.
 */
package app.tutorial;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import app.ui.binding.AdPagerBinding;

import weatherforecast.radar.widget.tutorial.InstructionActivity2;

public final class InstructionPageListener implements ViewPager.OnPageChangeListener {
  /**
   * The binding is read from this activity on every access, so a binding that is replaced or
   * cleared after construction is picked up.
   */
  public final InstructionActivity2 activity;

  public InstructionPageListener(InstructionActivity2 activity) {
    this.activity = activity;
  }
  
  @Override public final void onPageSelected(int position) {
    AdPagerBinding binding;
    // Divider pass: the divider whose index matches the position gets 2131231227, the rest get
    // 2131231228. Example: position 1 sets dividerTwo to 2131231227 and dividerOne and
    // dividerThree to 2131231228.
    switch (position) {
      case 0:
        binding = this.activity.binding;
        // The binding is checked, then read again into binding2 and checked again; both reads must
        // see a non-null binding for the divider to change.
        if (binding != null) {
          AdPagerBinding binding2 = this.activity.binding;
          View dividerOne = binding2 == null ? null : binding2.dividerOne;
          if (dividerOne != null) {
            dividerOne.setBackgroundResource(2131231227);
          }
        }

        binding = this.activity.binding;
        if (binding != null) {
          AdPagerBinding binding2 = this.activity.binding;
          View dividerTwo = binding2 == null ? null : binding2.dividerTwo;
          if (dividerTwo != null) {
            dividerTwo.setBackgroundResource(2131231228);
          }
        }

        binding = this.activity.binding;
        if (binding != null) {
          AdPagerBinding binding2 = this.activity.binding;
          View dividerThree = binding2 == null ? null : binding2.dividerThree;
          if (dividerThree != null) {
            dividerThree.setBackgroundResource(2131231228);
          }
        }

        // Runs on each selection of page 0, 1 or 2; any other position skips both the dividers and
        // this call.
        this.activity.inflateNativeAd();
        break;

      case 1:
        binding = this.activity.binding;
        if (binding != null) {
          AdPagerBinding binding2 = this.activity.binding;
          View dividerOne = binding2 == null ? null : binding2.dividerOne;
          if (dividerOne != null) {
            dividerOne.setBackgroundResource(2131231228);
          }
        }

        binding = this.activity.binding;
        if (binding != null) {
          AdPagerBinding binding2 = this.activity.binding;
          View dividerTwo = binding2 == null ? null : binding2.dividerTwo;
          if (dividerTwo != null) {
            dividerTwo.setBackgroundResource(2131231227);
          }
        }

        binding = this.activity.binding;
        if (binding != null) {
          AdPagerBinding binding2 = this.activity.binding;
          View dividerThree = binding2 == null ? null : binding2.dividerThree;
          if (dividerThree != null) {
            dividerThree.setBackgroundResource(2131231228);
          }
        }

        this.activity.inflateNativeAd();
        break;

      case 2:
        binding = this.activity.binding;
        if (binding != null) {
          AdPagerBinding binding2 = this.activity.binding;
          View dividerOne = binding2 == null ? null : binding2.dividerOne;
          if (dividerOne != null) {
            dividerOne.setBackgroundResource(2131231228);
          }
        }

        binding = this.activity.binding;
        if (binding != null) {
          AdPagerBinding binding2 = this.activity.binding;
          View dividerTwo = binding2 == null ? null : binding2.dividerTwo;
          if (dividerTwo != null) {
            dividerTwo.setBackgroundResource(2131231228);
          }
        }

        binding = this.activity.binding;
        if (binding != null) {
          AdPagerBinding binding2 = this.activity.binding;
          View dividerThree = binding2 == null ? null : binding2.dividerThree;
          if (dividerThree != null) {
            dividerThree.setBackgroundResource(2131231227);
          }
        }

        this.activity.inflateNativeAd();
        break;
    }

    // Icon pass in its own switch: a position outside 0 to 2 leaves the icon unchanged.
    switch (position) {
      case 0:
        binding = this.activity.binding;
        if (binding != null) {
          AdPagerBinding binding2 = this.activity.binding;
          AppCompatImageView iconView = binding2 == null ? null : binding2.iconView;
          if (iconView != null) {
            iconView.setImageResource(2131231622);
          }
        }
        break;

      case 1:
        binding = this.activity.binding;
        if (binding != null) {
          AdPagerBinding binding2 = this.activity.binding;
          AppCompatImageView iconView = binding2 == null ? null : binding2.iconView;
          if (iconView != null) {
            iconView.setImageResource(2131231619);
          }
        }
        break;

      case 2:
        binding = this.activity.binding;
        if (binding != null) {
          AdPagerBinding binding2 = this.activity.binding;
          AppCompatImageView iconView = binding2 == null ? null : binding2.iconView;
          if (iconView != null) {
            iconView.setImageResource(2131231618);
          }
        }
        break;
    }

    // Unlike the switches, this if/else sets the title for every position, including ones outside
    // 0 to 2: page 2 gets one string and all others get the other.
    if (position == 2) {
      binding = this.activity.binding;
      if (binding != null) {
        AdPagerBinding binding2 = this.activity.binding;
        TextView titleText = binding2 == null ? null : binding2.titleText;
        if (titleText != null) {
          titleText.setText(2131886345);
        }
      }
    } else {
      binding = this.activity.binding;
      if (binding != null) {
        AdPagerBinding binding2 = this.activity.binding;
        TextView textView = binding2 == null ? null : binding2.titleText;
        if (textView != null) {
          textView.setText(2131886540);
        }
      }
    }
  }

  /**
   * Scroll progress and scroll state are ignored; only the final selection updates the views.
   */
  @Override public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

  @Override public final void onPageScrollStateChanged(int state) {}
}
