package app.network

/**
 * What a screen observes for one request: Loading while it runs, then Success with the body or
 * Error. Every ApiState name in the app is this one class, so Loading compares equal across them.
 */
sealed class ApiState<out T> {
    object Loading : ApiState<Nothing>()

    class Success<out T>(@JvmField val data: T) : ApiState<T>()

    /** isNetworkError: the request did not reach the server (an IOException). */
    class Error(
        @JvmField val isNetworkError: Boolean,
        @JvmField val errorCode: Int?,
        @JvmField val message: String?,
    ) : ApiState<Nothing>()
}
