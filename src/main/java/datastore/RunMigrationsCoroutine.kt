/*
 * Applies the migrations in list order, so each output is the input to the next shouldMigrate
 * check. A cleanUp is queued for each migration that runs.
 */
package datastore

import androidx.datastore.core.DataMigration

internal class RunMigrationsCoroutine(
  private val migrations: List<DataMigration<Any?>>,
  private val migrationActions: MutableList<suspend () -> Unit>,
) {
  suspend operator fun invoke(data: Any?): Any? {
    var currentData: Any? = data
    migrations.forEach { migration ->
      if (migration.shouldMigrate(currentData)) {
        migrationActions.add { migration.cleanUp() }
        currentData = migration.migrate(currentData)
      }
    }
    return currentData
  }
}
