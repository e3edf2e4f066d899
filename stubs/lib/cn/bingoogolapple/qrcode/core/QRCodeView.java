// Stand-in for BGA QRCode (cn.bingoogolapple.qrcode): the scanner view. The camera is a device,
// so here it is a frame holder: setCameraFrame hands it a Bitmap, and while the camera is open
// and spotting is on, each frame is decoded once and the text reported to the Delegate.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class QRCodeView extends FrameLayout {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Delegate delegate;
    private boolean cameraOpen;
    private boolean spotting;
    private Bitmap frame;

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns the text of the code in the bitmap, or null when none is found.
     */
    protected abstract String processBitmapData(Bitmap bitmap);

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void startCamera() {
        cameraOpen = true;
    }

    public void stopCamera() {
        stopSpot();
        cameraOpen = false;
    }

    public void startSpot() {
        spotting = true;
        decodeFrame();
    }

    public void startSpotAndShowRect() {
        startSpot();
    }

    public void stopSpot() {
        spotting = false;
    }

    /** The stand-in camera has no torch. */
    public void openFlashlight() {
    }

    public void closeFlashlight() {
    }

    /**
     * The camera stand-in: the frame the camera now sees. It is decoded at once when the camera
     * is open and spotting, otherwise when spotting starts.
     */
    public void setCameraFrame(Bitmap frame) {
        this.frame = frame;
        decodeFrame();
    }

    public void onDestroy() {
        stopCamera();
        handler.removeCallbacksAndMessages(null);
        frame = null;
        delegate = null;
    }

    private void decodeFrame() {
        if (!cameraOpen || !spotting || frame == null) {
            return;
        }
        Bitmap current = frame;
        // Each frame is read once, like a camera that moves on to its next frame.
        frame = null;
        final String result = processBitmapData(current);
        if (result == null) {
            return;
        }
        // One result per spotting run: the caller starts spotting again for the next code.
        spotting = false;
        handler.post(() -> {
            if (delegate != null) {
                delegate.onScanQRCodeSuccess(result);
            }
        });
    }
}
