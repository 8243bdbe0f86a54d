// Stand-in for androidmads.library.qrgenearator.QRGEncoder (androidmads QRGenerator, not served by
// Maven Central): encodes text into a square black-on-white QR code Bitmap with zxing core.
package androidmads.library.qrgenearator;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

public class QRGEncoder {

    private final String contents;
    private final int dimension;

    /**
     * Only "TEXT_TYPE" is used by the app: the data is encoded as given. The bundle carries data
     * for the other types and is not needed for text.
     */
    public QRGEncoder(String data, Bundle bundle, String type, int dimension) {
        this.contents = data;
        this.dimension = dimension;
    }

    /** The QR code as a dimension x dimension bitmap, or null when there is nothing to encode. */
    public Bitmap getBitmap() {
        if (contents == null || contents.isEmpty()) {
            return null;
        }
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            // As in the library, a character set is named only for text beyond plain ASCII.
            for (int i = 0; i < contents.length(); i++) {
                if (contents.charAt(i) > 0x7F) {
                    hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
                    break;
                }
            }
            BitMatrix result = new MultiFormatWriter().encode(contents, BarcodeFormat.QR_CODE,
                    dimension, dimension, hints);
            int width = result.getWidth();
            int height = result.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                int offset = y * width;
                for (int x = 0; x < width; x++) {
                    pixels[offset + x] = result.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }
}
