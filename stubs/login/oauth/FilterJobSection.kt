// Stand-in for the Naver login SDK's logout job under the short name a merged lambda uses (the SDK
// is not served): there is no Naver session here, so it has nothing to end and reports nothing.
package login.oauth

class FilterJobSection {
    fun execute(listener: Any?) {
    }
}
