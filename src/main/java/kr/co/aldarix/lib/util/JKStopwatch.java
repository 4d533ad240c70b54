/*
 * Logs elapsed milliseconds through JKLog, using static fields shared by all callers. start sets
 * both the origin and the lap mark; each stop logs the time since the previous stop or start and
 * moves the lap mark; finish logs the total since start.
 */
package kr.co.aldarix.lib.util;

/**
 * Stopwatch for Performance Testing
 */
public class JKStopwatch {
	
	private static long mStartedTime = 0;
	private static long mPreTime = 0;
	
	public static void start() {
		JKLog.d("JKStopwatch Start");
		mStartedTime = System.currentTimeMillis();
		mPreTime = mStartedTime;
	}
	
	public static void stop() {
		stop("");
	}
	
	public static void finish() {
		long currTime = System.currentTimeMillis();
		// Before any start, mStartedTime is 0, so this logs the raw epoch time.
		long gap = currTime - mStartedTime;
		JKLog.d("JKStopwatch Total Gap=" + gap);
	}
	
	public static void stop(String stopPointLabel) {
		long currTime = System.currentTimeMillis();
		
		long gap = currTime - mPreTime;
		
		displayGap(stopPointLabel, gap);
		
		// The clock is read again after logging, so the logging time is not counted in the next
		// lap.
		mPreTime = System.currentTimeMillis();
		
	}
	
	public static void displayGap(String label, long gap) {
		JKLog.d("JKStopwatch " + label + " Gap=" + gap);
	}
}
