// Stand-in: no class behind this name can be had; the codec calls a MediaCodec-backed holder answers.
package codec;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import androidx.media3.decoder.CryptoInfo;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import video.FrameListener;

public interface CodecAdapter {
    MediaFormat getOutputFormat2();
    ByteBuffer getInputBuffer2(int index);
    ByteBuffer getOutputBuffer2(int index);
    int dequeueInput();
    int dequeueOutput(MediaCodec.BufferInfo bufferInfo);
    void queueInput(int index, int size, long presentationTimeUs, int flags);
    void queueSecureInput(int index, CryptoInfo cryptoData, long presentationTimeUs, int flags);
    void releaseOutput2(int index);
    void setOutputPts(int index, long renderTimeNs);
    void flush();
    void stopAndRelease();
    void setFrameListener(FrameListener listener, Handler handler);
    void setOutputSurface(Surface surface);
    void detachSurface();
    void setParameters2(Bundle bundle);
    void setScalingMode(int mode);
    void subscribeVendorParameters(ArrayList list);
    void unsubscribeVendorParameters(ArrayList list);
}
