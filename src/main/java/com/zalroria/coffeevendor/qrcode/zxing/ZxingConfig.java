/*
 * Holds scanner options as plain fields; being Serializable lets the whole object travel in an
 * Intent extra.
 */
package com.zalroria.coffeevendor.qrcode.zxing;

import java.io.Serializable;

/**
 * Scanner options handed to CaptureActivity in the extra "zxingConfig". Colours are colour
 * resource ids.
 */
public class ZxingConfig implements Serializable {
    /**
     * Every field starts false or 0 until its setter runs. A colour left at 0 names no resource,
     * since 0 is never a valid resource id.
     */
    private boolean playBeep;
    private boolean shake;
    private boolean decodeBarCode;
    private int reactColor;
    private int frameLineColor;
    private int scanLineColor;
    private boolean fullScreenScan;

    public void setPlayBeep(boolean playBeep) {
        this.playBeep = playBeep;
    }

    public void setShake(boolean shake) {
        this.shake = shake;
    }

    public boolean isDecodeBarCode() {
        return decodeBarCode;
    }

    /**
     * The setters return void, so options are set one statement at a time rather than chained.
     */
    public void setDecodeBarCode(boolean decodeBarCode) {
        this.decodeBarCode = decodeBarCode;
    }

    public void setReactColor(int reactColor) {
        this.reactColor = reactColor;
    }

    public int getFrameLineColor() {
        return frameLineColor;
    }

    public void setFrameLineColor(int frameLineColor) {
        this.frameLineColor = frameLineColor;
    }

    public void setScanLineColor(int scanLineColor) {
        this.scanLineColor = scanLineColor;
    }

    public boolean isFullScreenScan() {
        return fullScreenScan;
    }

    public void setFullScreenScan(boolean fullScreenScan) {
        this.fullScreenScan = fullScreenScan;
    }
}
