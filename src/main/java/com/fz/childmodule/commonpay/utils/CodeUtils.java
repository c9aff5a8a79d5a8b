/*
 * Builds a QR code bitmap for a URL with an 80 by 80 pixel logo pasted over its centre. The URL is
 * encoded as UTF-8 at the highest error correction level so the code can still be read with its
 * middle covered. Each module is then written into an ARGB pixel array, and logo pixels replace
 * modules inside the central square.
 */
package com.fz.childmodule.commonpay.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.fz.lib.utils.FZUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Hashtable;

public class CodeUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    //生成带标识的二维码图片
    public static Bitmap createQrCodeWithLogo(Context context, String url, Bitmap icon) throws WriterException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, url, icon}, null, changeQuickRedirect, true, 1580, new Class[]{Context.class, String.class, Bitmap.class}, Bitmap.class);
        if (result.isSupported) {
            return (Bitmap) result.result;
        }
        Matrix matrix = new Matrix();
        // The scale factors make the logo 80 by 80 pixels whatever the icon's size; a 160 by 120
        // icon gets 0.5 and about 0.667.
        matrix.setScale(80f / icon.getWidth(), 80f / icon.getHeight());
        Bitmap logo = Bitmap.createBitmap(icon, 0,0,icon.getWidth(),icon.getHeight(),matrix,false);
        Bitmap outQr = null;
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        // The requested width and height both come from FZUtils.dpToPx(context, 200), but the
        // loops below use the matrix's own size.
        BitMatrix bitMatrix = multiFormatWriter.encode(url, BarcodeFormat.QR_CODE, FZUtils.dpToPx(context, 200), FZUtils.dpToPx(context, 200), hints);
        int qrWidth = bitMatrix.getWidth();
        int qrHeight = bitMatrix.getHeight();
        // 中心位置
        int centerX = qrWidth / 2;
        int centerY = qrHeight / 2;
        int[] pixels = new int[qrWidth * qrHeight];
        for (int y = 0; y < qrHeight; y++) {
            for (int x = 0; x < qrWidth; x++) {
                // 在二维码中心区域添加 Logo 图片
                if (x > centerX - 40 && x < centerX + 40 &&
                        y > centerY - 40 && y < centerY + 40) {
                    // The bounds above are exclusive, so the logo square is 79 pixels wide: with
                    // qrWidth 600, centerX is 300, x runs from 261 to 339 and maps to logo columns
                    // 1 to 79.
                    pixels[y * qrWidth + x] = logo.getPixel(x - centerX + 40, y - centerY + 40);
                } else {
                    // 否则，添加二维码的黑白块
                    if (bitMatrix.get(x, y)) {
                        // Dark modules become opaque black and light ones opaque white.
                        pixels[y * qrWidth + x] = 0xff000000;
                    } else {
                        pixels[y * qrWidth + x] = 0xffffffff;
                    }
                }
            }
        }
        outQr = Bitmap.createBitmap(qrWidth, qrHeight, Bitmap.Config.ARGB_8888);
        outQr.setPixels(pixels, 0, qrWidth, 0, 0, qrWidth, qrHeight);
        return outQr;
    }
}
