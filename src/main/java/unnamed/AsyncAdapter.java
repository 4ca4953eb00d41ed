package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.HandlerThread;

import java.io.IOException;

/** Makes, configures and starts a codec; with asyncEnabled its callbacks come on a thread of its own. */
public final class AsyncAdapter extends MediaCodec.Callback implements Interceptor, CodecAdapter {
    public final int trackType;
    public boolean asyncEnabled;
    public MediaCodec codec;

    public AsyncAdapter(int trackType) {
        this.trackType = trackType;
    }

    /** With asyncEnabled the codec calls back on a thread of its own; it is then configured and started. */
    @Override
    public CodecAdapter createAdapter(CodecConfiguration configuration) throws IOException {
        codec = MediaCodecHelper.createCodec(configuration);
        if (asyncEnabled) {
            // The thread name carries the track type, so codec threads can be told apart.
            HandlerThread thread = new HandlerThread("MediaCodecAsyncAdapter:" + Util.trackTypeString(trackType));
            thread.start();
            // The callback has to be set before configure for the codec to run in async mode.
            codec.setCallback(this, new Handler(thread.getLooper()));
        }
        // Flags 0 configures a decoder, not an encoder.
        codec.configure(configuration.mediaFormat, configuration.surface, configuration.crypto, 0);
        codec.start();
        // The adapter itself is returned, holding the started codec.
        return this;
    }

    @Override
    public void onInputBufferAvailable(MediaCodec codec, int index) {
    }

    @Override
    public void onOutputBufferAvailable(MediaCodec codec, int index, MediaCodec.BufferInfo info) {
    }

    @Override
    public void onError(MediaCodec codec, MediaCodec.CodecException e) {
    }

    @Override
    public void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {
    }
}
