/*
 * Groups a list, a delimiter, a weight, a label and a key, and hashes on only three of them.
 */
package curves;

import app.animation.HashCombiner;

import java.util.ArrayList;

public final class HashKey {
    public final ArrayList items;
    public final char delimiter;
    public final String key;
    public final String label;
    public final double weight;

    public HashKey(ArrayList items, char delimiter, double weight, String label, String key) {
        this.items = items;
        this.delimiter = delimiter;
        this.weight = weight;
        this.label = label;
        this.key = key;
    }

    @Override
    public int hashCode() {
        // items and weight never affect the hash, so keys that differ only in those fields
        // collide.
        return combineHash(delimiter, key, label);
    }

    // 구분 문자와 key 를 먼저 섞은 뒤 label 의 해시를 더한다
    public static int combineHash(char delimiter, String key, String label) {
        int combined = HashCombiner.combine(delimiter * 31, 31, key);
        // A null label throws NullPointerException here.
        return label.hashCode() + combined;
    }
}
