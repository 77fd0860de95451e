package app.datastore

import android.content.Context
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import datastore.q_2
import xb.f0_2

class PreferencesDelegate(
    public val fileName: String,
    val serializer: t0.b_2<v0.d_2>?,
    val produceMigrations: (Context) -> List<s0.c_2<v0.d_2>>,
    val scope: f0_2,
) : ReadOnlyProperty<Context, v0.b_2> {
    /**
     * Volatile, so a thread on the lock-free fast path sees the store only after it is fully
     * built.
     */
    @Volatile
    var dataStore: v0.b_2? = null

    val lock = Any()

    override fun getValue(
        thisRef: Context,
        property: KProperty<*>,
    ): v0.b_2 =
        dataStore ?: synchronized(lock) {
            // Checked again under the lock, so two threads racing past the first check build only
            // one store.
            if (dataStore == null) {
                // Only the application context is kept, not the Context the property was first
                // read through.
                val applicationContext = thisRef.applicationContext
                dataStore =
                    v0.b_2(
                        q_2(
                            v0.c_2(
                                PreferencesStoreFactory(
                                    applicationContext,
                                    this,
                                ),
                            ),
                            v0.f_2.a,
                            listOf(
                                s0.d_2(
                                    produceMigrations(applicationContext),
                                    null,
                                ),
                            ),
                            serializer ?: t0.a_2<v0.d_2>(),
                            scope,
                        ),
                    )
            }
            // Non-null here because it was assigned above while holding the lock.
            dataStore!!
        }
}
