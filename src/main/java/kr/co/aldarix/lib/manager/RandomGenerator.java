/*
 * Static helpers for random values. nextInt draws from one shared Random seeded with the
 * class-load time. nextSeq hands out 0, 1, 2 and so on under a lock. createWord builds a random
 * string of len characters.
 */
package kr.co.aldarix.lib.manager;

import java.util.Random;

/**
 * 랜덤값을 생성하여 반환한다.
 */
public class RandomGenerator {

	private static Random mRand = null;
	private static int mSeq = 0;

	static {
		if(mRand == null) {
			mRand = new Random(System.currentTimeMillis());
		}
	}

	public static int nextInt() {
		return mRand.nextInt();
	}

	public static int nextInt(int n) {
		return mRand.nextInt(n);
	}

	/**
	 * Post-increment returns the current value; after Integer.MAX_VALUE the counter wraps to
	 * Integer.MIN_VALUE.
	 */
	public synchronized static int nextSeq() {
		return mSeq++;
	}

	public static String createWord(int len) {

        Random random = new Random();
        char[] alphabet = "ABCDEFGHJKLMNOPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz345678".toCharArray();

        StringBuffer out = new StringBuffer(len);
        for (int i=0; i<len; i++) {
            out.append(alphabet[random.nextInt(alphabet.length)]);
        }
        return out.toString();
    }

}
