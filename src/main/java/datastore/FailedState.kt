/*
 * A State that marks failure and keeps the exception that caused it.
 */
package datastore

internal class FailedState<T>(val finalException: Throwable) : State<T>()
