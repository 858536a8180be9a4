/*
 * Builds its layout in code: a preview SurfaceView with a square frame and hint text over it. The
 * camera is opened in onResume and released in onPause, while the surface arrives separately
 * through SurfaceHolder callbacks. Preview starts from whichever of onResume or surfaceCreated
 * comes second, tracked by surfaceReady and a non-null camera. Each preview frame is decoded in
 * the callback, either whole or only its central square. The first successful decode stops frame
 * delivery and finishes with the result.
 */
package com.zalroria.coffeevendor.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.zalroria.coffeevendor.qrcode.zxing.ZxingConfig;
import com.zalroria.coffeevendor.utils.Constant;
import com.zalroria.coffeevendor.utils.ToastUtil;

import java.io.IOException;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * QR scanner: shows the camera preview, decodes its NV21 frames (Y plane of the preview size read
 * from the camera parameters) and returns the text as result 100 with the extra "QR_CODE".
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    /**
     * Read from the launching intent's zxingConfig extra; onCreate and every frame dereference it,
     * so that extra is required.
     */
    private ZxingConfig config;
    /**
     * One reader is reused for every frame; decodeWithState uses the hints set once in onCreate.
     */
    private final MultiFormatReader reader = new MultiFormatReader();
    private SurfaceHolder holder;
    /**
     * True between surfaceCreated and surfaceDestroyed; tells onResume whether preview can start
     * at once.
     */
    private boolean surfaceReady = false;
    private Camera camera;
    /**
     * Cached from the camera parameters in onResume, because the NV21 frames must be read with
     * exactly these dimensions.
     */
    private int previewWidth;
    private int previewHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = (ZxingConfig) getIntent().getSerializableExtra("zxingConfig");
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // Without bar code decoding, only QR codes are tried; an empty hint map lets the reader
        // try every format it supports.
        if (!config.isDecodeBarCode()) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        }
        reader.setHints(hints);

        FrameLayout root = new FrameLayout(this);
        SurfaceView surfaceView = new SurfaceView(this);
        root.addView(surfaceView);
        // 240dp in pixels, e.g. 720 at density 3.0, giving a 12px border (side/60) and 180px hint
        // bottom padding (side/4).
        int side = (int) (240 * getResources().getDisplayMetrics().density);
        View frame = new View(this);
        GradientDrawable border = new GradientDrawable();
        border.setStroke(side / 60, ContextCompat.getColor(this, config.getFrameLineColor()));
        frame.setBackground(border);
        root.addView(frame, new FrameLayout.LayoutParams(side, side, Gravity.CENTER));
        TextView hint = new TextView(this);
        hint.setText("QRコードを枠内に合わせてください");
        hint.setTextColor(Color.WHITE);
        hint.setPadding(0, 0, 0, side / 4);
        root.addView(hint, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM));
        setContentView(root);
        holder = surfaceView.getHolder();
        holder.addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Camera.open throws RuntimeException when the camera cannot be connected, e.g. when
            // another app holds it; the activity then closes.
            camera = Camera.open();
        } catch (RuntimeException e) {
            ToastUtil.showShort(this, "カメラを起動できません");
            finish();
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        previewWidth = size.width;
        previewHeight = size.height;
        // Registered now, but frames only arrive after startPreview has run.
        camera.setPreviewCallback(this);
        // If the surface already exists, e.g. when returning from pause, preview starts here;
        // otherwise surfaceCreated starts it.
        if (surfaceReady) {
            startPreview();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (camera != null) {
            // The callback is cleared before stopping and releasing so no frame reaches a released
            // camera. Nulling camera keeps surfaceCreated from starting preview without one.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private void startPreview() {
        try {
            camera.setPreviewDisplay(holder);
            // Rotates only the on-screen preview for portrait; frames given to onPreviewFrame keep
            // sensor orientation, so the crop uses the unrotated preview size.
            camera.setDisplayOrientation(90);
            camera.startPreview();
        } catch (IOException e) {
            ToastUtil.showShort(this, "カメラを起動できません");
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        surfaceReady = true;
        if (camera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // The camera is not released here; onPause does that.
        surfaceReady = false;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        // These defaults cover the whole frame, which is what full-screen scanning uses.
        int left = 0, top = 0, width = previewWidth, height = previewHeight;
        if (!config.isFullScreenScan()) {
            // Only the centre square (two thirds of the shorter side) under the frame.
            width = height = Math.min(previewWidth, previewHeight) * 2 / 3;
            // For a 1920x1080 preview: width = height = 1080*2/3 = 720, left = (1920-720)/2 = 600,
            // top = (1080-720)/2 = 180.
            left = (previewWidth - width) / 2;
            top = (previewHeight - height) / 2;
        }
        // Only the Y plane is read as luminance, so the NV21 chroma bytes after it are ignored;
        // false means no horizontal flip.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, previewWidth, previewHeight,
                left, top, width, height, false);
        try {
            // Throws NotFoundException when no code is found in this frame.
            String text = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source))).getText();
            // Frames keep arriving until this call, so it is cleared before finishing to stop a
            // second decode from setting another result.
            cam.setPreviewCallback(null);
            Intent intent = new Intent();
            intent.putExtra("QR_CODE", text);
            setResult(Constant.RESULT_CODE, intent);
            finish();
        } catch (NotFoundException e) {
            // No code in this frame: wait for the next one.
        } finally {
            // Reset in finally so the reader's state from this attempt never carries into the next
            // frame, whether decoding succeeded or not.
            reader.reset();
        }
    }
}
