/*
 * Turns a failed HTTP response into readable error text, and close disconnects the wrapped
 * connection. readError first checks the status class. For a non-2xx response it builds a header
 * line with the URL and status code, then appends each line of the error stream, every line ending
 * in a newline. Both methods act on the same connection field.
 */
package app.fetch;

import androidx.annotation.NonNull;

import com.airbnb.lottie.utils.Logger;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

public final class ErrorReader implements Closeable {

    @NonNull
    public final HttpURLConnection connection;

    public ErrorReader(@NonNull HttpURLConnection httpURLConnection) {
        this.connection = httpURLConnection;
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        this.connection.disconnect();
    }

    // Returns null for a 2xx response, otherwise the failure description followed by the error body.
    public final String readError() {
        boolean success;
        String message;
        HttpURLConnection httpURLConnection = this.connection;
        try {
            // Integer division keeps only the status class: 204 / 100 is 2, so success; 404 / 100
            // is 4, so failure.
            success = httpURLConnection.getResponseCode() / 100 == 2;
        } catch (IOException e) {
            // A status that cannot be read counts as a failure, so the error body is still read
            // below.
            success = false;
        }
        if (success) {
            return null;
        }
        try {
            StringBuilder sb = new StringBuilder();
            // getResponseCode is read a second time here, and an IOException from it or from any
            // read reaches the outer catch.
            sb.append("Unable to fetch " + httpURLConnection.getURL() + ". Failed with " + httpURLConnection.getResponseCode() + "\n");
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getErrorStream()));
            StringBuilder sb2 = new StringBuilder();
            while (true) {
                try {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    sb2.append(readLine + '\n');
                } catch (Throwable th) {
                    try {
                        bufferedReader.close();
                    } catch (Exception ignored) {
                    }
                    throw th;
                }
            }
            try {
                bufferedReader.close();
            } catch (Exception ignored) {
            }
            sb.append(sb2.toString());
            return sb.toString();
        } catch (IOException e) {
            Logger.error("get error failed ", e);
            // On this path the result is only the exception's message, and the header line built
            // so far is dropped.
            message = e.getMessage();
            return message;
        }
    }
}
