/*
 * Wraps a migration list as an initializer that runs it through MigrationRunner.
 */
package datastore

internal class GetInitializerMigrationCoroutine(private val migrations: List<DataMigration<Any?>>) {
  suspend operator fun invoke(api: InitializerApi<Any?>) {
    MigrationRunner.runMigrations(migrations, api)
  }
}
