package app.util

import app.network.ApiState as Resource
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import measurement.MeasurementFlags
import measurement.Supplier

object ApiRequests : Supplier<Any?> {
    override fun get(): Any? = MeasurementFlags.INSTANCE.get().flag()

    // Runs the call on the IO dispatcher and turns a thrown exception into a failure on the main thread.
    @JvmStatic
    suspend fun <T> safeApiCall(apiCall: suspend () -> T): Resource<T> = try {
        Resource.Success(withContext(Dispatchers.IO) {
            apiCall()
        })
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            // Only an IOException counts as a network error, and the message may be null.
            Resource.Error(e is IOException, null, e.message)
        }
    }
}
