package app.datastore

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.Preferences

/**
 * Ignores the Context it is given and gives no migrations. Use NO_OP where a preferences store's
 * produceMigrations is needed but nothing should happen.
 */
class UnitContextLambda : (Context) -> List<DataMigration<Preferences>> {
    override fun invoke(context: Context): List<DataMigration<Preferences>> {
        return emptyList()
    }

    companion object {
        /**
         * One shared instance is enough because the class holds no state.
         */
        val NO_OP: UnitContextLambda = UnitContextLambda()
    }
}
