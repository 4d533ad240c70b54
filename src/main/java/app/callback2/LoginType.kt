/*
 * getJoinType() is compared with DEFAULT to pick member or social click events.
 */
package app.callback2

/**
 * How a sign-up started: DEFAULT is the id and password sign-up, SOCIAL one that comes from a
 * social login. JoinActivity receives it as the EXTRA_LOGIN_TYPE extra.
 */
enum class LoginType {
    DEFAULT,
    SOCIAL,
}
