/*
 * Sends the request on a new daemon thread and reads only the status code, so nothing is returned
 * to the caller and the body is never read.
 */
package request

import android.content.Context
import com.gun.simulator.shot.sounds.R
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread

/** One GET to the address in the `http_request_url` setting, off the main thread; a failure stays here. */
class HttpRequest(private val context: Context) {
    fun execute() {
        val address = context.getString(R.string.http_request_url)
        // A daemon thread never keeps the process open while the request waits out its two
        // 5-second timeouts.
        thread(isDaemon = true) {
            runCatching {
                val connection = URL(address).openConnection() as HttpURLConnection
                connection.connectTimeout = 5000
                connection.readTimeout = 5000
                // Reading responseCode performs the request; finally disconnects even when that
                // read throws, and runCatching then drops the error.
                try { connection.responseCode } finally { connection.disconnect() }
            }
        }
    }
}
