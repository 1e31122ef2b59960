/*
 * Loads an image from a file path through FsFilesModule and returns an NOptional instead of
 * throwing.
 */
package net.obnevex.protos.files.service.api;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.InputStream;

import javax.imageio.ImageIO;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.model.FsResource;
import net.obnevex.protos.files.infra.model.FsPath;

public class FsFilesUtils {
    public static NOptional<Image> loadImage(String photo,FsFilesModule fsFilesModule) {
        try{
            // A blank path skips the lookup and goes straight to the named empty result.
            if(!NBlankable.isBlank(photo)) {
                FsResource fileContentResource = fsFilesModule.findFileContentResource(FsPath.of(photo)).orNull();
                // try-with-resources closes the stream even when decoding throws.
                try (InputStream is = fileContentResource.getInputStream()) {
                    // ImageIO.read returns null when no installed reader recognizes the data, so
                    // that case also ends in the empty result.
                    BufferedImage image = ImageIO.read(is);
                    if (image != null) {
                        return NOptional.of(image);
                    }
                }
            }
        }catch (Exception ex){

        }
        // Reached for a blank path, for undecodable data, or after any exception caught above.
        return NOptional.ofNamedEmpty("image " + photo);
    }
}
