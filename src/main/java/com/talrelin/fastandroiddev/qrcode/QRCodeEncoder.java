package com.talrelin.fastandroiddev.qrcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * Draws a text as a black on white QR code of the given size in dp.
 */
public class QRCodeEncoder {
    private final int width;
    private final int height;

    public QRCodeEncoder(Context context, int width, int height) {
        float density = context.getResources().getDisplayMetrics().density;
        this.width = (int) (width * density);
        this.height = (int) (height * density);
    }

    /**
     * The QR code of text, or null when it can't be encoded.
     */
    public Bitmap encode(String text) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
    }
}
