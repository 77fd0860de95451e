// The Chartboost stand-in's callback events (stubs/chartboost/events) under the names some copies use.
package app.api.events

typealias AdLoadedEvent = events.AdLoadedEvent
typealias AdErrorEvent = events.AdErrorEvent
typealias AdShownEvent = events.AdShownEvent
typealias AdShownError = events.AdShownError
