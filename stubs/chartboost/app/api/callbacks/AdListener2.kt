// The Chartboost stand-in's ad callback (stubs/chartboost/callbacks) under the name some copies use.
package app.api.callbacks

typealias AdListener2 = callbacks.AdListener2
