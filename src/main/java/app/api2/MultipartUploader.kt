/*
 * Builds a multipart/form-data request body by hand over HttpURLConnection. Construction opens the
 * connection and its output stream. Callers then add text fields and file parts, each framed by
 * the shared boundary. readResponse must come last, because it writes the closing delimiter and
 * closes the stream.
 */
package app.api2

import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.io.PrintWriter
import java.net.HttpURLConnection
import java.net.URL

/** Writes a multipart/form-data request to the given URL, sending the host as the Referer. */
class MultipartUploader @Throws(IOException::class) constructor(url: URL, host: String) {
    /**
     * Fields initialize in declaration order, so boundary exists before it goes into the
     * Content-Type header. It has the form ===<millis>===.
     */
    val boundary: String = "===${System.currentTimeMillis()}==="
    /**
     * Every property must be set inside this apply, before outputStream is read below. Taking the
     * stream connects, and later changes would fail.
     */
    val connection: HttpURLConnection = (url.openConnection() as HttpURLConnection).apply {
        setRequestProperty("Accept-Charset", "UTF-8")
        setRequestProperty("Connection", "Keep-Alive")
        setRequestProperty("Cache-Control", "no-cache")
        setRequestProperty("Content-Type", "multipart/form-data; boundary=$boundary")
        setRequestProperty("Referer", host)
        // Chunked streaming sends the body without a known length, in chunks of up to 1,048,576
        // bytes.
        setChunkedStreamingMode(CHUNK_SIZE)
        doInput = true
        doOutput = true
        useCaches = false
    }
    val outputStream: OutputStream = connection.outputStream
    /**
     * autoFlush acts only on println, printf and format, so the append-based methods call flush()
     * themselves.
     */
    val writer: PrintWriter = PrintWriter(OutputStreamWriter(outputStream, "UTF-8"), true)

    fun addFormField(name: String, value: String) {
        writer.apply {
            append("--").append(boundary).append(LINE_FEED)
            append("Content-Disposition: form-data; name=\"")
                .append(name)
                .append("\""
            ).append(LINE_FEED)
            append(LINE_FEED)
            append(value).append(LINE_FEED)
            flush()
        }
    }

    /** The part is always sent under the field name "filename". */
    @Throws(IOException::class)
    fun addFilePart(fileName: String, mimeType: String, uploadFile: File) {
        writer.apply {
            append("--").append(boundary).append(LINE_FEED)
            append("Content-Disposition: form-data; name=\"")
                .append("filename")
                .append("\"; filename=\"")
                .append(fileName)
                .append("\"")
                .append(LINE_FEED)
            append("Content-Type: ").append(mimeType).append(LINE_FEED)
            append(LINE_FEED)
            // Flushing here puts the part headers on the wire before the file bytes. Those bytes
            // go straight to outputStream and would otherwise pass the buffered text.
            flush()
            val fileInputStream = FileInputStream(uploadFile)
            fileInputStream.copyTo(outputStream, CHUNK_SIZE)
            outputStream.flush()
            fileInputStream.close()
            append(LINE_FEED)
            flush()
        }
    }

    @Throws(IOException::class)
    fun readResponse(): String? {
        writer.apply {
            // Closing the writer closes the connection's output stream and ends the chunked body,
            // so no part can be added afterwards.
            append(LINE_FEED).flush()
            append("--").append(boundary).append("--").append(LINE_FEED)
            close()
        }
        try {
            if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                // Only a 200 reply is read, whole, as text; any other status, or an IOException,
                // makes the method return null.
                return BufferedReader(InputStreamReader(connection.inputStream)).use { it.readText().apply { it.close() }.also { connection.disconnect() } }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

    companion object {
        private const val LINE_FEED = "\r\n"
        private const val CHUNK_SIZE = 1024 * 1024
    }
}
