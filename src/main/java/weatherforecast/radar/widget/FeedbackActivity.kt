/*
 * Feedback screen where the user picks reason chips and types a message. onCreate inflates the
 * layout, builds six FeedbackFlexModel entries from string resources, and hands them to a
 * WidgetListAdapter laid out left to right by a FlexboxLayoutManager. This activity is the
 * adapter's click listener. onItemClick toggles an entry's enabled flag, keeps pinnedItems in step
 * with it, and then refreshes every chip. A text watcher recolors the send button once the message
 * is longer than two characters.
 */
package weatherforecast.radar.widget

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.toColorInt
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import app.ui.binding.SearchListBinding
import app.screens.FeedbackFlexModel
import app.screens.setStatusBarColor

/**
 * Implements the adapter's click interface so chip taps come back to onItemClick.
 */
class FeedbackActivity : AppCompatActivity(), WidgetListAdapter.OnItemClickListener {
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(MainApplication.appConfig?.wrapWithSavedLocale(base))
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = SearchListBinding.inflate(layoutInflater)
        // The local val is used for setup below, while the field keeps the same binding for code
        // that runs later.
        this.binding = binding

        setContentView(binding.root)
        setStatusBarColor(this, R.color.purple_700)
        // The back icon closes the screen through the default back handling.
        binding.iconView?.setOnClickListener { super.onBackPressed() }
        val feedbackList = arrayListOf(
            FeedbackFlexModel().apply {
                name = getString(R.string.forecast_incorrect)
            },
            FeedbackFlexModel().apply {
                name = getString(R.string.experience)
            },
            FeedbackFlexModel().apply {
                name = getString(R.string.slow)
            },
            FeedbackFlexModel().apply {
                name = getString(R.string.crash_bug)
            },
            FeedbackFlexModel().apply {
                name = getString(R.string.suggestions)
            },
            FeedbackFlexModel().apply {
                name = getString(R.string.others)
            }
        )
        flexAdapter = WidgetListAdapter()
        // pinnedItems starts empty. onItemClick adds an entry when it turns enabled and removes it
        // when it turns disabled, so the list follows the selected chips.
        flexAdapter.pinnedItems = arrayListOf()
        flexAdapter.arrayList = feedbackList
        flexAdapter.listener = this

        // Create FlexboxLayoutManager
        val flexboxLayoutManager = FlexboxLayoutManager(this).apply {
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
        }

        // Set up RecyclerView
        binding.recyclerView?.layoutManager = flexboxLayoutManager
        binding.recyclerView?.adapter = flexAdapter


        // The emptyText view is the send button: with text typed it sends the feedback and closes.
        binding.emptyText.setOnClickListener(com.applovin.impl.a.a.c_2(this, 8))

        binding.searchInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // The threshold is more than two characters: "abc" (length 3) tints the button
                // white, while "ab" or empty text tints it grey.
                if (p0?.length!! > 2) {
                    binding.emptyText.setBackgroundTintList(ColorStateList.valueOf(resources.getColor(R.color.white)))
                } else {
                    binding.emptyText.setBackgroundTintList(ColorStateList.valueOf("#6D6E71".toColorInt()))
                }

            }

            override fun afterTextChanged(p0: Editable?) {
            }

        })
    }


/**
 * lateinit: assigned in onCreate before the RecyclerView receives the adapter, so click callbacks
 * find it initialized.
 */
lateinit var flexAdapter: WidgetListAdapter
    // The send job and the send button read the text from here
    var binding: SearchListBinding? = null

    /**
     * Toggles the tapped entry. For example, an entry with enabled = false becomes true and is
     * appended to pinnedItems. Tapping it again sets it to false and removes it, so this path
     * never adds the same entry twice.
     */
    override fun onItemClick(position: Int) {
        if (flexAdapter.arrayList[position].enabled) {
            flexAdapter.arrayList[position].enabled = false
            flexAdapter.pinnedItems.remove(flexAdapter.arrayList[position])
        } else {
            flexAdapter.arrayList[position].enabled = true
            flexAdapter.pinnedItems.add(flexAdapter.arrayList[position])
        }


        // Rebinds every item, not just the tapped one, and passes true as a payload so the adapter
        // can do a partial update.
        flexAdapter.notifyItemRangeChanged(0, flexAdapter.arrayList.size, true)
    }   companion object {
    private val defaultValue = 0
}
}
