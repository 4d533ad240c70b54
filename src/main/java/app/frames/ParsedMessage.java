package app.frames;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Missing from the first commit, written from its callers (EventConsumer, SubscribeCallable,
 * DestinationFilter, ConnectionCheck, RecordParser): one STOMP frame, a command, its headers and
 * an optional body. compile gives the frame's text, ended by NUL.
 */
public final class ParsedMessage {
    /** One header line, "key:value". */
    public static final Pattern HEADER_PATTERN = Pattern.compile("([^:\\s]+)\\s*:\\s*([^:\\s]+)");

    public final String command;
    public final List<RecordEntry> headers;
    public final String payload;

    public ParsedMessage(String command, List<RecordEntry> headers, String payload) {
        this.command = command;
        this.headers = headers != null ? headers : new ArrayList<>();
        this.payload = payload;
    }

    /** The value of the first header named key, or null. */
    public String getHeader(String key) {
        for (RecordEntry entry : headers) {
            if (entry.key.equals(key)) {
                return entry.value;
            }
        }
        return null;
    }

    public String compile() {
        StringBuilder sb = new StringBuilder();
        sb.append(command).append('\n');
        for (RecordEntry entry : headers) {
            sb.append(entry.key).append(':').append(entry.value).append('\n');
        }
        sb.append('\n');
        if (payload != null) {
            sb.append(payload);
        }
        sb.append('\u0000');
        return sb.toString();
    }
}
