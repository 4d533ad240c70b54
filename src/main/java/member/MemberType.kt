/*
 * Two member kinds; declaration order fixes their ordinals, INDIVIDUAL 0 and CORPORATE 1.
 */
package member

/** The kind of member a login or sign-up is started for on the onboarding screens. */
enum class MemberType {
    INDIVIDUAL,
    CORPORATE
}
