// Stand-in for Play's in-app review library (not on Maven Central): the handle of a review flow.
package com.google.android.play.core.review;

public class ReviewInfo {
}
