/*
 * Turns one VAST Linear element, read from an XmlPullParser, into an immutable record. The
 * companion reads the skip offset attribute first and then walks the child elements. Each child
 * tag is handed to its own nested parser: single children go into delegated locals, and repeated
 * Tracking and Icon children are gathered into lists. Once the walk is done, the duration text is
 * parsed before the skip offset, because the skip offset is converted against that duration.
 */
package com.naver.ads.internal.video

import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import app.toolkit.ValueHolderDelegate
import vast.VastLinear
import xml.XmlElementParser

internal data class LinearImpl(
    override val skipOffset: Long,
    override val duration: Long,
    override val mediaFiles: MediaFiles?,
    override val adParameters: AdParameters?,
    override val trackingEvents: List<TrackingEvent>,
    override val videoClicks: VideoClicks?,
    override val icons: List<Icon>,
) : VastLinear {
    companion object : XmlElementParser<LinearImpl> {
        const val SKIP_OFFSET_TAG = "skipOffset"
        const val DURATION_TAG = "Duration"
        const val MEDIA_FILES_TAG = "MediaFiles"
        const val AD_PARAMETERS_TAG = "AdParameters"
        const val TRACKING_EVENTS_TAG = "TrackingEvents"
        const val TRACKING_TAG = "Tracking"
        const val VIDEO_CLICKS_TAG = "VideoClicks"
        const val ICONS_TAG = "Icons"
        const val ICON_TAG = "Icon"

        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): LinearImpl {
            // The attribute has to be read here, while the parser still sits on the Linear start
            // tag, because parseElements moves the parser past it.
            val tempSkipOffset = xpp.getStringAttributeValue(SKIP_OFFSET_TAG)
            var duration: String? by ValueHolderDelegate()
            var mediaFiles: MediaFiles? by ValueHolderDelegate()
            var adParameters: AdParameters? by ValueHolderDelegate()
            val tempTrackingEvents = mutableListOf<TrackingEvent>()
            var videoClicks: VideoClicks? by ValueHolderDelegate()
            val tempIcons = mutableListOf<Icon>()

            // Each pair links a child tag name to a handler that runs while the parser is
            // positioned on that child, so each nested createFromXmlPullParser reads its own
            // element.
            xpp.parseElements(
                (DURATION_TAG to { duration = xpp.getContent() }),
                (MEDIA_FILES_TAG to { mediaFiles = MediaFiles.createFromXmlPullParser(xpp) }),
                (AD_PARAMETERS_TAG to { adParameters = AdParameters.createFromXmlPullParser(xpp) }),
                (TRACKING_EVENTS_TAG to {
                    // TrackingEvents is only a wrapper. The inner walk appends each Tracking child
                    // in document order, so duplicates are kept, and a missing wrapper leaves the
                    // list empty.
                    xpp.parseElements(
                        TRACKING_TAG to { tempTrackingEvents += TrackingEvent.createFromXmlPullParser(xpp) },
                    )
                }),
                (VIDEO_CLICKS_TAG to { videoClicks = VideoClicks.createFromXmlPullParser(xpp) }),
                (ICONS_TAG to {
                    // Icons are handled the same way: one entry per Icon child, and an empty list
                    // when there is no Icons element.
                    xpp.parseElements(
                        ICON_TAG to { tempIcons += Icon.createFromXmlPullParser(xpp) },
                    )
                }),
            )

            // TimeParser gets the parsed duration as a second argument when it converts the skip
            // offset, so the duration has to be parsed first. A missing Duration element leaves
            // duration as null when it is passed in.
            val parsedDuration = TimeParser.parse(duration)
            return LinearImpl(
                skipOffset = TimeParser.parse(tempSkipOffset, parsedDuration),
                duration = parsedDuration,
                mediaFiles = mediaFiles,
                adParameters = adParameters,
                trackingEvents = tempTrackingEvents,
                videoClicks = videoClicks,
                icons = tempIcons,
            )
        }
    }
}
