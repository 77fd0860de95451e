/*
 * A property delegate that lazily builds one preferences DataStore per delegate on its first read.
 * The store is made from the application context, the serializer field (used as the corruption
 * handler), the migrations and the scope, and PreferencesStoreFactory names its file.
 */
package app.datastore

import android.content.Context
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope

class PreferencesDelegate(
    public val fileName: String,
    val serializer: ReplaceFileCorruptionHandler<Preferences>?,
    val produceMigrations: (Context) -> List<DataMigration<Preferences>>,
    val scope: CoroutineScope,
) : ReadOnlyProperty<Context, DataStore<Preferences>> {
    @Volatile
    var dataStore: DataStore<Preferences>? = null

    val lock = Any()

    override fun getValue(
        thisRef: Context,
        property: KProperty<*>,
    ): DataStore<Preferences> =
        dataStore ?: synchronized(lock) {
            // This second null check, made inside the lock, stops two threads from creating two
            // stores for one file. The volatile field lets the unlocked path see a finished store.
            if (dataStore == null) {
                // Using applicationContext stops an Activity passed as thisRef from being held by
                // the store's file factory.
                val applicationContext = thisRef.applicationContext
                dataStore =
                    PreferenceDataStoreFactory.create(
                        serializer,
                        produceMigrations(applicationContext),
                        scope,
                        PreferencesStoreFactory(
                            applicationContext,
                            this,
                        ),
                    )
            }
            dataStore!!
        }
}
