/*
 * Builds a SingleProcessDataStore whose only initializer runs the given migrations, on an IO scope
 * with a SupervisorJob by default.
 */
package datastore

import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

public object DataStoreFactory {
  /**
   * produceFile is passed on as a function and is not called here.
   */
  public fun createDataStore(
    serializer: Serializer<Any?>,
    migrations: List<DataMigration<Any?>> = emptyList(),
    scope: CoroutineScope =
      CoroutineScope(
        Dispatchers.IO +
          SupervisorJob(),
      ),
    produceFile: () -> File,
  ): SingleProcessDataStore<Any?> = SingleProcessDataStore(
      produceFile,
      serializer,
      listOf(GetInitializerMigrationCoroutine(migrations)::invoke),
      t0.a_2(),
      scope,
  )
}
