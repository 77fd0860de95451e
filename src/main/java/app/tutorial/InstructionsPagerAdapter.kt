/*
 * Builds the instruction pager's pages from one of two layouts chosen by the constructor's type.
 * The page count comes from a fixed three-element list, so positions 0 to 2 are created. Each call
 * inflates a fresh layout, checks its required children and fills in the text. For a non-zero type
 * it also loads images through Glide, then adds the page to the pager at index 0 and returns the
 * root view as the page key. destroyItem and isViewFromObject both rely on that key being the page
 * view itself.
 */
package app.tutorial

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import weatherforecast.radar.widget.R

class InstructionsPagerAdapter(private val context: Context, private val type: Int) :
    PagerAdapter() {

    /**
     * The values are not read; only the size, 3, sets how many pages exist.
     */
    private val list: ArrayList<Int> = arrayListOf(1, 2, 3)

    /**
     * The object is the root view returned by instantiateItem, so the cast to View holds; a
     * container that is not a ViewPager throws ClassCastException.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        (container as ViewPager).removeView(`object` as View)
    }

    override fun getCount(): Int {
        return list.size
    }

    // Finds a required child of the inflated page and fails the same way a view binding does when it is missing.
    private fun <T : View> requireChild(root: View, id: Int): T {
        // getResourceName throws Resources.NotFoundException if the id is not a resource, so the
        // message is built only for real ids.
        return ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        when (type) {
            0 -> {
                Log.e("TAG", "instantiateItem: $position")
                // The layout is inflated with no parent and not attached; it joins the pager only
                // through addView below.
                val view = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                    R.layout.li_instruction_pager, null, false
                )
                // The results of the guideline lookups are discarded; they only make page creation
                // fail early if the layout lacks these views.
                requireChild<Guideline>(view, R.id.guideline_top)
                requireChild<Guideline>(view, R.id.guideline_start)
                requireChild<Guideline>(view, R.id.guideline_end)
                val textOne = requireChild<TextView>(view, R.id.text_one)
                val textTwo = requireChild<TextView>(view, R.id.text_two)
                // The layout root must be a ConstraintLayout, or this cast throws
                // ClassCastException.
                val cardConstraint = view as ConstraintLayout
                // A position outside 0 to 2 keeps the layout's default text, but getCount never
                // yields one.
                when (position) {
                    0 -> {
                        textOne.text = context.getString(R.string.add_custom_widgets_on_your_phone_screen)
                        textTwo.text = context.getString(R.string.add_unlimited_custom_widgets)
                    }
                    1 -> {
                        textOne.text = context.getString(R.string.you_can_fully_customize_each_widget)
                        textTwo.text = context.getString(R.string.fully_customizable_widgets)
                    }
                    2 -> {
                        textOne.text = context.getString(R.string.update_your_widgets_easily_after_creating_them)
                        textTwo.text = context.getString(R.string.update_widgets_with_ease)
                    }

                }
                (container as ViewPager).addView(cardConstraint, 0)
                return cardConstraint
            }
            else -> {
                Log.e("TAG", "instantiateItem: $position")
                val view = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                    R.layout.li_instructions_pager, null, false
                )
                requireChild<Guideline>(view, R.id.guideline_top)
                val imageBack = requireChild<AppCompatImageView>(view, R.id.image_back)
                requireChild<Guideline>(view, R.id.guideline_start)
                requireChild<Guideline>(view, R.id.guideline_end)
                val textDesc = requireChild<TextView>(view, R.id.text_desc)
                val imageView = requireChild<ImageView>(view, R.id.image)
                val textOne = requireChild<TextView>(view, R.id.text_one)
                val cardConstraint = view as ConstraintLayout
                // The same background is loaded into every page, whatever the position.
                Glide.with(context).load(R.drawable.bg_instruction).into(imageBack)
                when (position) {
                    0 -> {
                        textOne.text = context.getString(R.string.give_your_home_screen_a_makeover)
                        // All three pages use the same description string; only the headline and
                        // the image differ.
                        textDesc.text = context.getString(R.string.Text)
                        Glide.with(context).load(R.drawable.oneslide).into(imageView)
                    }
                    1 -> {
                        textDesc.text = context.getString(R.string.Text)
                        textOne.text = context.getString(R.string.chose_your_fav_photos_for_widgets)
                        Glide.with(context).load(R.drawable.twoslide).into(imageView)
                    }
                    2 -> {
                        textDesc.text = context.getString(R.string.Text)
                        textOne.text = context.getString(R.string.enhanced_your_widgets_by_adding_widget_image)
                        Glide.with(context).load(R.drawable.threeslide).into(imageView)
                    }

                }
                (container as ViewPager).addView(cardConstraint, 0)
                return cardConstraint
            }
        }
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }
}
