package calvabex

/**
 * The calvabex entry parameter (JSON) that the main screen hands to CalvabexMainFragment: the tab
 * position (1..5), the page url, the chat group and the popup title and url.
 */
data class CalvabexData(
  var position: Int = 1,
  var url: String = "",
  var groupId: String = "",
  var popTitle: String = "",
  var popUrl: String = ""
)
