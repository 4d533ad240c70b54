// Stand-in for the marker type of the Naver ad SDK core's inspector item views (not served by any
// registry); the bundled item views implement it and nothing calls a member on it.
package ad.mediation

interface AdRenderer
