/*
 * Encodes the text with ZXing into a bit matrix, paints every cell into an RGB image and writes
 * that image as PNG into an in-memory buffer. ZXing's checked exceptions are rethrown as unchecked
 * ones.
 */
package net.obnevex.protos.customers.invoices.service.impl.business;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.springframework.stereotype.Component;

/**
 * Draws a text as a square QR code, black on white, encoded as PNG bytes.
 */
@Component
public class QrCodeGenerator {

    public byte[] generateQRCodePng(String text, int size) {
        try {
            // Both dimensions are size, so the matrix is square. The image below takes the
            // matrix's own width and height because ZXing can return a larger matrix when size is
            // too small for the code.
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (WriterException e) {
            // Encoding failures, such as text too long for a QR code, reach the caller as bad
            // arguments.
            throw new IllegalArgumentException(e);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
