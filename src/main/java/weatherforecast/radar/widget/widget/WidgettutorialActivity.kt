package weatherforecast.radar.widget.widget

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import app.tutorial.InstructionsPagerAdapter
import app.ui.binding.SimplePagerBinding
import views.ViewFinder
import weatherforecast.radar.widget.MainApplication
import weatherforecast.radar.widget.R

/**
 * How to add a widget by hand, in three pages, for launchers that cannot pin one from the widget
 * gallery. "Next" moves on and closes on the last page; "Close" closes at once.
 */
class WidgettutorialActivity : AppCompatActivity() {
    var binding: SimplePagerBinding? = null

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(MainApplication.appConfig?.wrapWithSavedLocale(base))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.activity_widget_tutorial, null, false)
        // Every view of the layout must be present, else inflation fails with its resource name
        fun requireView(id: Int): View = ViewFinder.findView(id, root)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        binding = SimplePagerBinding(
            root as ConstraintLayout,
            requireView(R.id.widget_tutorial_next) as TextView,
            requireView(R.id.widget_tutorial_close) as TextView,
            requireView(R.id.widget_tutorial_dot_1),
            requireView(R.id.widget_tutorial_dot_2),
            requireView(R.id.widget_tutorial_dot_3),
            requireView(R.id.widget_tutorial_pager) as ViewPager
        )
        setContentView(root)
        binding?.viewPager?.adapter = InstructionsPagerAdapter(this, 0)
        // The dot of the page shown stands out.
        binding?.viewPager?.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                binding?.apply {
                    listOf(dividerOne, dividerTwo, dividerThree).forEachIndexed { index, dot ->
                        dot.setBackgroundResource(if (index == position) R.drawable.tutorial_dot_active else R.drawable.tutorial_dot_inactive)
                    }
                }
            }
        })
        binding?.titleText?.setOnClickListener(com.applovin.impl.a.a.b.a.d_2(this, 13))
        binding?.subtitleText?.setOnClickListener(com.applovin.impl.a.a.c_2(this, 15))
    }
}
