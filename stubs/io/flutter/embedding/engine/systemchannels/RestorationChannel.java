// Stand-in for the Flutter engine's RestorationChannel (the engine is not served here): the
// restoration data the engine would hand to Dart.
package io.flutter.embedding.engine.systemchannels;

public class RestorationChannel {
    private byte[] data;

    public void setRestorationData(byte[] data) {
        this.data = data;
    }

    public byte[] getRestorationData() {
        return data;
    }

    public void clearData() {
        data = null;
    }
}
