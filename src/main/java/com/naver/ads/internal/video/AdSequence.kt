/*
 * Groups a flat list of ads into a queue of playback units, keeping the input order. An ad without
 * a sequence number becomes its own single-ad unit, while consecutive numbered ads are chained
 * into list units. create first collects SequenceItem placeholders, growing the last list builder
 * in place, and only at the end turns each placeholder into an AdSequence.
 */
package com.naver.ads.internal.video

import java.util.LinkedList
import java.util.Queue

internal sealed class AdSequence {
    abstract fun getAds(): List<Ad>

    fun getSize(): Int {
        return getAds().size
    }

    fun isEmpty(): Boolean {
        return getAds().isEmpty()
    }

    class ListSequence(private val ads: List<Ad>) : AdSequence() {
        override fun getAds(): List<Ad> = ads

        class SequenceBuilder(ad: Ad) : SequenceItem() {
            val adList: MutableList<Ad> = mutableListOf(ad)

            fun addAd(ad: Ad): SequenceBuilder = apply {
                adList.add(ad)
            }

            /**
             * The builder's own list is passed, not a copy, so a later addAd would show in the
             * built sequence.
             */
            override fun getAdSequence(): AdSequence = ListSequence(adList)
        }
    }

    class SingleAdSequence(ad: Ad) : AdSequence() {
        private val ads: List<Ad> = listOf(ad)

        override fun getAds(): List<Ad> = ads

        class SingleAdItem(val ad: Ad) : SequenceItem() {
            override fun getAdSequence(): AdSequence = SingleAdSequence(ad)
        }
    }

    abstract class SequenceItem {
        abstract fun getAdSequence(): AdSequence
    }

    companion object {
        @JvmStatic
        fun create(ads: List<Ad>): Queue<AdSequence> {
            val rootQueue = mutableListOf<SequenceItem>()

            // Divide by Sequence
            for ((index, ad) in ads.withIndex()) {
                val seq: Int? = ad.sequence

                if (seq == null) {
                    rootQueue.add(SingleAdSequence.SingleAdItem(ad))
                    continue
                } else if (seq <= 1) {
                    rootQueue.add(ListSequence.SequenceBuilder(ad))
                    continue
                }

                val preAd: Ad? = ads.getOrNull(index - 1)
                val queueItem = rootQueue.lastOrNull()

                val peakList = (queueItem as? ListSequence.SequenceBuilder)

                // Both conditions are needed: the previous input ad must be numbered seq - 1, and
                // the last queued item must be a list builder. For [1, 2, 2], the second 2 follows
                // a 2 and so becomes a single item.
                if (preAd != null && preAd.sequence == seq - 1 && peakList != null) {
                    peakList.addAd(ad)
                    continue
                }

                // Not a continuation of the previous sequence group.
                rootQueue.add(SingleAdSequence.SingleAdItem(ad))
            }

            // Builders are converted only after the loop, so every addAd is already in place.
            return LinkedList(rootQueue.map { it.getAdSequence() }.toList())
        }
    }
}
