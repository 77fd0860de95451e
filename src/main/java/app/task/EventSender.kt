package app.task

import java.io.Closeable
import javax.net.ssl.HttpsURLConnection

/**
 * The connection steps of WorkerTask's event post: a JSON POST with the given Accept header, and
 * the closing of its streams and connection.
 */
object EventSender {
    fun configure(connection: HttpsURLConnection, accept: String?): Boolean {
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        if (accept != null) connection.setRequestProperty("Accept", accept)
        return true
    }

    fun close(input: Closeable?, output: Closeable?, connection: HttpsURLConnection?) {
        runCatching { input?.close() }
        runCatching { output?.close() }
        connection?.disconnect()
    }
}
