package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.HandlerThread;

import java.io.IOException;
import java.util.ArrayDeque;

/** Makes a codec that reports its free input and ready output buffers on its own thread, where they queue up. */
public final class AsyncAdapter extends MediaCodec.Callback implements Interceptor, CodecAdapter {
    public final int trackType;
    public boolean asyncEnabled;
    public MediaCodec codec;
    public final ArrayDeque<Integer> inputBuffers = new ArrayDeque<>();
    public final ArrayDeque<Integer> outputBuffers = new ArrayDeque<>();
    public MediaCodec.CodecException error;

    public AsyncAdapter(int trackType) {
        this.trackType = trackType;
    }

    /** With asyncEnabled the codec calls back on a thread of its own; it is then configured and started. */
    @Override
    public CodecAdapter createAsyncAdapter(CodecConfiguration configuration) throws IOException {
        codec = MediaCodecHelper.createCodec(configuration);
        if (asyncEnabled) {
            HandlerThread thread = new HandlerThread("MediaCodecAsyncAdapter:" + Util.trackTypeString(trackType));
            thread.start();
            codec.setCallback(this, new Handler(thread.getLooper()));
        }
        codec.configure(((CodecInfo) configuration).format, configuration.surface, configuration.crypto, 0);
        codec.start();
        return this;
    }

    @Override
    public synchronized void onInputBufferAvailable(MediaCodec codec, int index) {
        inputBuffers.add(index);
    }

    @Override
    public synchronized void onOutputBufferAvailable(MediaCodec codec, int index, MediaCodec.BufferInfo info) {
        outputBuffers.add(index);
    }

    @Override
    public synchronized void onError(MediaCodec codec, MediaCodec.CodecException e) {
        error = e;
    }

    @Override
    public void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {
    }
}
