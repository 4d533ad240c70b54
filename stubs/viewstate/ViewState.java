// Stand-in for the ad SDK's companion-ad view state (not in the tree and not served here).
package viewstate;

public class ViewState {
}
