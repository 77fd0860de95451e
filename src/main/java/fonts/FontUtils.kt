package fonts

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

/**
 * Loads a font resource for the number pickers (the notification and search screens' time
 * pickers); null when the font cannot be loaded.
 */
object FontUtils {
    fun loadFont(fontId: Int, context: Context): Typeface? = ResourcesCompat.getFont(context, fontId)
}
