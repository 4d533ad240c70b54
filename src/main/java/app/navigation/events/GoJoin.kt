/*
 * Bundles optional sns type, id, access token, email and name, each null unless given.
 */
package app.navigation.events

data class GoJoin(val snsType: String?= null,
                  val snsId: String?= null,
                  val snsAccessToken: String? = null,
                  val email: String? = null,
                  val socialName: String? = null,
)
