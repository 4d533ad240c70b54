// Stand-in for the video transform option type of the Naver ad SDK core (not served by any
// registry); the bundled player views hold one and call nothing on it.
package ads.video

interface TransformOption
