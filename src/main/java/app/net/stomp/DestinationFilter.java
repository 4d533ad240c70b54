/*
 * Rx predicate that passes only parsed STOMP messages whose destination header equals the
 * destination given at construction, so a message stream can be narrowed to a single destination.
 */
package app.net.stomp;

import app.frames.ParsedMessage;
import io.reactivex.rxjava3.functions.Predicate;

public final class DestinationFilter implements Predicate {
    public final StompClient client;
    public final String destination;

    public DestinationFilter(StompClient stompClient, String destination) {
        this.client = stompClient;
        this.destination = destination;
    }

    @Override
    public final boolean test(Object arg) {
        ParsedMessage parsedMessage = (ParsedMessage) arg;
        StompClient stompClient = this.client;
        // Throws a NullPointerException if the client has no connection; the result itself is not
        // used.
        stompClient.connection.getClass();
        String header = parsedMessage.getHeader("destination");
        // A message without a destination header is rejected, so equals is never handed null.
        if (header == null) {
            return false;
        }
        return this.destination.equals(header);
    }
}
