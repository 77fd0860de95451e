/*
 * Runs all migrations inside one updateData call and collects the cleanUp of each migration that
 * was applied. It then runs every cleanUp and rethrows the first failure, with later failures
 * added as suppressed.
 */
package datastore

class MigrationRunner<T> {
  companion object MigrationCompanion {
    internal suspend fun runMigrations(
      migrations: List<DataMigration<Any?>>,
      api: InitializerApi<Any?>,
    ) {
      val actions = mutableListOf<suspend () -> Unit>()
      // The cleanUps run only after updateData returns, so none of them runs if the update throws.
      api.updateData(RunMigrationsCoroutine(migrations, actions)::invoke)
      // Run every clean-up, keeping the first failure and attaching later ones to it
      var throwable: Throwable? = null
      actions.forEach {
        try {
          it()
        } catch (finallyException: Throwable) {
          if (throwable == null) {
            throwable = finallyException
          } else {
            throwable?.addSuppressed(finallyException)
          }
        }
      }

      if (throwable != null) {
        throw throwable!!
      }
    }
  }
}
