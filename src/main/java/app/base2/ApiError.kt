package app.base2

/**
 * State of a list or page load: its status and, for an error, the message and what kind it was.
 */
data class ApiError @JvmOverloads constructor(
    val status: Status,
    val message: String = "",
    val errorType: ErrorType? = null
) {
    enum class Status { INITIAL, LOADING, SUCCESS, REACH_THE_END, ERROR }

    enum class ErrorType { UNKNOWN, NO_INTERNET_CONNECTION, CONNECT_TIMEOUT }

    companion object {
        fun success() = ApiError(Status.SUCCESS)

        fun noNetwork() = ApiError(Status.ERROR, "", ErrorType.NO_INTERNET_CONNECTION)
    }
}
