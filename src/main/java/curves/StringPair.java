package curves;

// 문자열 두 개를 담는 pair. 생성자의 두 번째 인자는 쓰지 않는다.
public final class StringPair {
    public final String first;
    public final String second;

    public StringPair(String first, @SuppressWarnings("unused") String ignored, String second) {
        // The first and third arguments become first and second.
        this.first = first;
        this.second = second;
    }
}
