/*
 * Moves views either by animating the margins in their FrameLayout.LayoutParams or by attaching
 * TranslateAnimation view animations. The margin-based methods change the real layout position and
 * need the view's parent to be a FrameLayout, because every frame casts getLayoutParams to
 * FrameLayout.LayoutParams. The TranslateAnimation methods only shift where the view is drawn, and
 * the show and hide methods pair an animation with a visibility change. The class keeps no state;
 * each call builds its own animation object.
 */
package kr.co.aldarix.lib.util;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

/**
 * View Animation 처리 Util
 */
public class JKAnimationUtil {

	/**
	 * rightMargin 값을 0부터 rightMargin 값까지 증가시키는 애니메이션(300ms 동안)
	 */
	@SuppressLint("NewApi")
	public static void moveLeftMarginAnimation(final View view, int rightMargin) {
		// The current margin is never read: a view with rightMargin 50 jumps to 0 on the first
		// frame and then climbs to the target.
		ValueAnimator anim = ValueAnimator.ofInt(rightMargin);
		anim.setDuration(300);
		anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				// Setting the params again on each frame requests a new layout, which is what
				// makes the margin change visible.
				FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
				params.rightMargin = (Integer) animation.getAnimatedValue();
				view.setLayoutParams(params);
			}
		});
		anim.start();
	}
	
	/**
	 * leftMargin 값을 0부터 leftMargin 값까지 증가시키는 애니메이션(300ms 동안)
	 */
	@SuppressLint("NewApi")
	public static void moveRightMarginAnimation(final View view, int leftMargin) {
		// This works like moveLeftMarginAnimation but drives leftMargin, so any existing
		// leftMargin is likewise dropped to 0 at the start.
		ValueAnimator anim = ValueAnimator.ofInt(leftMargin);
		anim.setDuration(300);
		anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
				params.leftMargin = (Integer) animation.getAnimatedValue();
				view.setLayoutParams(params);
			}
		});
		anim.start();
	}

	/**
	 * leftMargin 값을 leftMargin 값까지 움직인 뒤(300ms 동안) 좌우 margin 을 0으로 초기화
	 */
	@SuppressLint("NewApi")
	public static void initLeftMarginAnimation(final View view, int leftMargin) {
		// The view slides from margin 0 to leftMargin over 300 ms and then snaps back when the
		// animation ends. Example: 0 to 200, then both margins become 0.
		ValueAnimator anim = ValueAnimator.ofInt(leftMargin);
		anim.setDuration(300);
		anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
				params.leftMargin = (Integer) animation.getAnimatedValue();
				view.setLayoutParams(params);
			}
		});
		
		// Per the Animator contract, cancel also calls onAnimationEnd, so a cancelled run resets
		// the margins too.
		anim.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) { }
			@Override
			public void onAnimationRepeat(Animator animation) { }
			
			@Override
			public void onAnimationEnd(Animator animation) {
				// Both margins are zeroed, not just the animated one, so a rightMargin set
				// elsewhere is cleared as well.
				FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
				params.leftMargin = 0;
				params.rightMargin = 0;
				view.setLayoutParams(params);
			}
			@Override
			public void onAnimationCancel(Animator animation) { }
		});
		
		anim.start();
	}
	
	/**
	 * rightMargin 값을 rightMargin 값까지 움직인 뒤(300ms 동안) 좌우 margin 을 0으로 초기화
	 */
	@SuppressLint("NewApi")
	public static void initRightMarginAnimation(final View view, int rightMargin) {
		// Mirror image of initLeftMarginAnimation for rightMargin, with the same reset of both
		// margins on end or cancel.
		ValueAnimator anim = ValueAnimator.ofInt(rightMargin);
		anim.setDuration(300);
		anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
				params.rightMargin = (Integer) animation.getAnimatedValue();
				view.setLayoutParams(params);
			}
		});
		
		anim.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) { }
			@Override
			public void onAnimationRepeat(Animator animation) { }
			
			@Override
			public void onAnimationEnd(Animator animation) {
				FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
				params.leftMargin = 0;
				params.rightMargin = 0;
				view.setLayoutParams(params);
			}
			@Override
			public void onAnimationCancel(Animator animation) { }
		});
		
		anim.start();
	}
	
	public static void startTransAnimation(View view, int fromX, int ToX, int fromY, int ToY) {
		// The deltas are absolute pixels from the view's current position. setFillAfter keeps the
		// view drawn at the end point, while its layout position and touch area stay where they
		// were.
		TranslateAnimation ani = new TranslateAnimation(fromX, ToX, fromY, ToY);
		ani.setDuration(300);
		ani.setFillAfter(true);
		view.startAnimation(ani);
	}
	
	public static void setLeftAnimation(final View view , final int rightMargin) {
		// applyTransformation ignores interpolatedTime, so the full rightMargin is applied on the
		// first frame and re-applied on every frame for 3000 ms; there is no gradual motion.
		Animation ani = new Animation() {
			@Override
			public void applyTransformation(float interpolatedTime, Transformation t) {
				FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
				params.rightMargin = rightMargin;
				view.setLayoutParams(params);
			}
		};
		ani.setDuration(3000);
		ani.setFillAfter(true);
		view.startAnimation(ani);
	}
	
	public static void setRightAnimation(final View view, final int leftMargin) {
		// Same pattern as setLeftAnimation but for leftMargin and over 300 ms; the margin jumps at
		// once.
		Animation ani = new Animation() {
			@Override
			public void applyTransformation(float interpolatedTime, Transformation t) {
				FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
				params.leftMargin = leftMargin;
				view.setLayoutParams(params);
			}
		};
		ani.setDuration(300);
		ani.setFillAfter(true);
		view.startAnimation(ani);
	}
	

	// 위에애니매이션시작
	public static void showTransAnimation(View v) {
		// Animation 설정
		TranslateAnimation showAnimation = 
				new TranslateAnimation(
				      Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				      Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
	    // Y starts one full own height below (1.0f relative to self) and ends at 0, so the view
	    // slides up into place over 500 ms.
	    showAnimation.setDuration(500);
	    
	    // Animation 시작
	    v.setAnimation(showAnimation);
	    // Attached with setAnimation rather than startAnimation, so it begins on the view's next
	    // drawn frame, which follows from making the view visible.
	    v.setVisibility(View.VISIBLE);
	}
	
	// 위에애니매이션끝
	public static void hideTransAnimation(View v) {
		// Y goes from 0 to one own height, so the view slides down by its own height over 500 ms
		// while it is set to GONE.
		TranslateAnimation hideAnimation = 
			    new TranslateAnimation(
			        Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
			        Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
		hideAnimation.setDuration(500);
	    
	    v.setAnimation(hideAnimation);
	    v.setVisibility(View.GONE);
	}

	
	// 애니매이션시작
	public static void showAnimation(View v) {
		// Animation 설정
		TranslateAnimation showAnimation = 
				new TranslateAnimation(
				      Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				      Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
	    // Every delta is 0, so nothing moves; the visible effect is only the change to VISIBLE.
	    showAnimation.setDuration(500);
	    
	    // Animation 시작
	    v.setAnimation(showAnimation);
	    v.setVisibility(View.VISIBLE);
	}
		public static void showAnimation(View v, int duration) {
		// Animation 설정
		TranslateAnimation showAnimation = 
				new TranslateAnimation(
				      Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				      Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
	    // Same zero-delta animation, but with a duration in milliseconds chosen by the caller.
	    showAnimation.setDuration(duration);
	    
	    // Animation 시작
	    v.setAnimation(showAnimation);
	    v.setVisibility(View.VISIBLE);
	}
	// 애니매이션끝
	public static void hideAnimation(View v) {
		TranslateAnimation hideAnimation = 
			    new TranslateAnimation(
			        Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
			        Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		// Also all-zero deltas, so the view simply becomes GONE.
		hideAnimation.setDuration(500);
	    
	    v.setAnimation(hideAnimation);
	    v.setVisibility(View.GONE);
	}
}
