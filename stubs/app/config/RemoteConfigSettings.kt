package app.config

/**
 * Stand-in for Firebase Remote Config's settings (firebase-config is not served here), under the
 * app's short name: the builder keeps the minimum fetch interval it is given.
 */
class RemoteConfigSettings(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        private var minimumFetchInterval = 0L

        fun setMinimumFetchInterval(seconds: Long): Builder {
            minimumFetchInterval = seconds
            return this
        }

        fun build() = RemoteConfigSettings(minimumFetchInterval)
    }
}
