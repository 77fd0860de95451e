package http

/** An HTTP response and where it came from, as a response listener (AdUtils) is told of it. */
interface Response
interface ResponseSource
interface ResponseListener {
    fun onResponse(context: ResponseSource, response: Response)
}
