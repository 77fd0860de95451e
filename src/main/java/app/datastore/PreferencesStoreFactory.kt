package app.datastore

import android.content.Context
import androidx.datastore.dataStoreFile
import java.io.File

class PreferencesStoreFactory(
    val context: Context,
    val store: PreferencesDelegate,
) : () -> File {
    /**
     * The file name is fileName plus the extension, e.g. "settings" gives "settings.preferences_pb".
     */
    override fun invoke(): File = context.dataStoreFile(store.fileName + ".preferences_pb")
}
