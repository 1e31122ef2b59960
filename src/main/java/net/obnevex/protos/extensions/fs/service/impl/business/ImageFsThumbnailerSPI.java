/*
 * Makes PNG thumbnails of PNG and JPEG images using ImageIO and AWT scaling. thumbnailSupported
 * decides from the content type or, failing that, the file extension. createThumbnail decodes the
 * resource, settles the output name and size from the config, and then scale redraws the image at
 * that size and encodes it as PNG bytes in a new resource. The output is always "image/png",
 * whatever the input format.
 */
package net.obnevex.protos.extensions.fs.service.impl.business;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

import net.obnevex.nuts.util.NStringUtils;
import net.obnevex.protos.core.infra.model.FsResource;
import net.obnevex.protos.core.service.impl.io.FsResources;
import net.obnevex.protos.extensions.fs.infra.FsThumbnailConfig;
import net.obnevex.protos.extensions.fs.service.spi.FsThumbnailerSPI;

import org.springframework.stereotype.Service;

@Service
public class ImageFsThumbnailerSPI implements FsThumbnailerSPI {

    /**
     * Fallback edge length used when no size is configured or a computed size comes out as zero or
     * less.
     */
    public static final int SM_SIZE = 32;

    @Override
    public boolean thumbnailSupported(String name,String contentType) {
        // Content types match exactly and case-sensitively. A mismatch still falls through to the
        // name check, so "application/octet-stream" with "a.JPG" is supported.
        if(contentType!=null) {
            switch (contentType) {
                case "image/png":
                case "image/jpg":
                case "image/jpeg": {
                    return true;
                }
            }
        }
        if(name!=null) {
            // Lower-casing makes the extension check case-insensitive.
            name=name.toLowerCase();
            if (name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".jpeg")) {
                return true;
            }
        }
        return false;
    }

    @Override
    public FsResource createThumbnail(FsResource resource, FsThumbnailConfig config) {
        if(config==null){
            return null;
        }
        BufferedImage sourceImage = null;
        try (InputStream is = resource.getInputStream()) {
            // ImageIO.read returns null when no installed reader recognises the bytes. That case
            // is handled below by returning null rather than failing.
            sourceImage = ImageIO.read(is);
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
        if (sourceImage == null) {
            return null;
        }
        String preferredName = NStringUtils.stripToNull(config.getPreferredName());
        if (preferredName == null) {
            preferredName = "icon.png";
        }
        // For example, "cat" becomes "cat.png", and "cat.jpg" becomes "cat.jpg.png".
        if (!preferredName.endsWith(".png")) {
            preferredName += ".png";
        }
        int sourceWidth = sourceImage.getWidth();
        int sourceHeight = sourceImage.getHeight();
        int destWidth = -1;
        int destHeight = -1;
        // When both sizes are given they are used exactly, so the aspect ratio can change.
        if (config.getThumbnailWidth() != null && config.getThumbnailHeight() != null) {
            destWidth = config.getThumbnailWidth();
            destHeight = config.getThumbnailHeight();
        } else if (config.getThumbnailWidth() == null && config.getThumbnailHeight() == null) {
            destWidth = SM_SIZE;
            destHeight = SM_SIZE;
        } else if (config.getThumbnailWidth() != null) {
            destWidth = config.getThumbnailWidth();
            destHeight = (int) ((((double)sourceHeight) * destWidth) / sourceWidth);
        } else {
            // Height only: for example, a 1000x500 source at height 100 gives width 1000*100/500 =
            // 200.
            destHeight = config.getThumbnailHeight();
            destWidth = (int) ((((double)sourceWidth) * destHeight) / sourceHeight);
        }
        // Integer truncation can produce 0. For example, width 10 on a 1000x50 source gives height
        // 0.5, which truncates to 0 and becomes 32. Negative configured values are also replaced.
        if (destWidth <= 0) {
            destWidth = SM_SIZE;
        }
        if (destHeight <= 0) {
            destHeight = SM_SIZE;
        }

        return scale(sourceImage, destWidth, destHeight, preferredName);
    }

    private FsResource scale(BufferedImage sourceImage, int w, int h, String preferredName) {
        //scale image
        Image scaledImage = sourceImage.getScaledInstance(w, h, Image.SCALE_SMOOTH);

        // The target has no alpha channel, so transparent areas of a PNG source do not stay
        // transparent.
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        //draw the scaled image onto the target image
        Graphics2D g = img.createGraphics();
        g.drawImage(scaledImage, 0, 0, null);
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        try {
            // Writing to an in-memory stream, so an IOException here comes from encoding, not from
            // storage; it is rethrown unchecked.
            ImageIO.write(img, "png", os);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // The byte array is wrapped with the PNG name chosen in createThumbnail and a fixed PNG
        // content type.
        return FsResources.ofByteArray(os.toByteArray(), preferredName, "image/png");
    }
}
