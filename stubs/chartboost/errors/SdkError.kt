// Stand-in for the Chartboost ad SDK's (not served here) start error: a code and its cause.
package errors

class SdkError(val code: Int, val exception: Exception?)
