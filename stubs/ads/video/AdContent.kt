// Stand-in for the ad content type of the Naver video ad SDK core (not served by any registry): the
// common supertype of the video ad states, responses and events that the bundled parts pass around.
package ads.video

interface AdContent
