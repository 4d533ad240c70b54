/*
 * Holds eleven constant int arrays, one per group. Every array lists its values in ascending
 * numeric order. Several groups share entries, so a value changed here may need changing in more
 * than one array.
 */
package styleables;

public final class StyleableAttrs {

    /**
     * Its six values also appear in the same order within buttonAttrs and toggleAttrs. Those
     * arrays add four more values, two between and two after them.
     */
    public static final int[] viewAttrs = {

            0x010101ef
            , 0x010101f0
            , 0x010101f1
            , 0x7f040208
            , 0x7f0405b5
            , 0x7f0405b6
    };
    public static final int[] layoutAttrs = {

            0x010101f2
            , 0x010101f3
            , 0x010101f4
            , 0x010101f5
            , 0x010101f6
            , 0x010101f7
            , 0x7f040201
            , 0x7f040202
            , 0x7f040203
            , 0x7f040207
            , 0x7f0404ab
            , 0x7f0404ec
    };
    /**
     * Its single value is also the last entry of textAttrs.
     */
    public static final int[] iconAttrs = {

            0x7f040684
    };
    /**
     * labelAttrs repeats this array's first four entries; only the final 0x7f040684 is missing
     * there.
     */
    public static final int[] textAttrs = {

            0x010100b2
            , 0x010101f8
            , 0x7f040257
            , 0x7f040258
            , 0x7f040684
    };
    public static final int[] labelAttrs = {

            0x010100b2
            , 0x010101f8
            , 0x7f040257
            , 0x7f040258
    };
    /**
     * At 36 entries this is the largest array; its 0x010100f2 also appears in shapeAttrs.
     */
    public static final int[] styleAttrs = {

            0x01010002
            , 0x0101000d
            , 0x0101000e
            , 0x010100f2
            , 0x010101e1
            , 0x010101e6
            , 0x010101e8
            , 0x010101e9
            , 0x010101ea
            , 0x010101eb
            , 0x010101ec
            , 0x010101ed
            , 0x010101ee
            , 0x010102e3
            , 0x0101055c
            , 0x01010561
            , 0x7f04004a
            , 0x7f04004c
            , 0x7f0401f9
            , 0x7f0401fd
            , 0x7f040248
            , 0x7f04024a
            , 0x7f0402c0
            , 0x7f0402f5
            , 0x7f0402fa
            , 0x7f04031c
            , 0x7f04033d
            , 0x7f040349
            , 0x7f0404ba
            , 0x7f0404d7
            , 0x7f040537
            , 0x7f04054a
            , 0x7f04056c
            , 0x7f0405b4
            , 0x7f040646
            , 0x7f040699
    };
    /**
     * gradientAttrs, rippleAttrs and shapeAttrs share no values with one another.
     */
    public static final int[] gradientAttrs = {
            0x010101e7
            , 0x7f040315
            , 0x7f0404bb

    };
    public static final int[] rippleAttrs = {
            0x0101011f
            , 0x01010120
            , 0x7f04040b
            , 0x7f040411
    };
    public static final int[] shapeAttrs = {
            0x010100f2
            , 0x01010136
            , 0x7f040042
            , 0x7f040419
            , 0x7f040534
            , 0x7f040556
            , 0x7f04067e
    };


    /**
     * buttonAttrs and toggleAttrs hold the same ten values in the same order, so editing only one
     * makes them differ.
     */
    public static final int[] buttonAttrs = {

            0x010101ef
            , 0x010101f0
            , 0x010101f1
            , 0x0101036b
            , 0x0101036c
            , 0x7f040208
            , 0x7f0405b5
            , 0x7f0405b6
            , 0x7f0405bf
            , 0x7f0405c0
    };
    public static final int[] toggleAttrs = {

            0x010101ef
            , 0x010101f0
            , 0x010101f1
            , 0x0101036b
            , 0x0101036c
            , 0x7f040208
            , 0x7f0405b5
            , 0x7f0405b6
            , 0x7f0405bf
            , 0x7f0405c0
    };
}
