package app.datastore

import android.content.Context
import java.io.File

class PreferencesStoreFactory(
    val context: Context,
    val store: PreferencesDelegate,
) : () -> File {
    /**
     * The file name is the prefix plus fileName, e.g. "settings" gives ".preferences_pbsettings".
     */
    override fun invoke(): File = z4.a_2.n(context, ".preferences_pb" + store.fileName)
}
