/*
 * These constants hold no addresses themselves; each one only selects an environment.
 */
package app.api2

/**
 * The server environment the app talks to (AppPrefs.environment): REAL is the live service, the
 * others are the staging, test and UI-test servers whose domains ApiManager and getBaseUrl derive.
 */
enum class ServerType {
    REAL,
    STAGING,
    TEST,
    UITEST,
}
