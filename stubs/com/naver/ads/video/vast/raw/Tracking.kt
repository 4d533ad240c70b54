// Stand-in for the VAST raw model type Tracking of the Naver video ad SDK core (not served by any
// registry); the bundled VAST interfaces and models carry it and call nothing on it.
package com.naver.ads.video.vast.raw

interface Tracking
