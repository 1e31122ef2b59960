/*
 * Loads an image stored in the files module by path, turning a blank path or any failure into a
 * named empty result.
 */
package net.obnevex.protos.modules.files.service.api;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.InputStream;

import javax.imageio.ImageIO;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.model.FsResource;
import net.obnevex.protos.modules.files.infra.model.FsPath;

public class FsFilesUtils {
    public static NOptional<Image> loadImage(String photo,FsFilesModule fsFilesModule){
        try{
            if(!NBlankable.isBlank(photo)){
                FsResource fileContentResource = fsFilesModule.findFileContentResource(FsPath.of(photo)).orNull();
                try (InputStream is=fileContentResource.getInputStream()) {
                    BufferedImage i = ImageIO.read(is);
                    // ImageIO.read returns null when no registered reader recognises the stream,
                    // so that case also ends empty.
                    if(i!=null) {
                        return NOptional.of(i);
                    }
                }
            }
        }catch(Exception ex){
            // missing or unreadable image falls through to an empty result
        }
        // The empty value is named after the requested path.
        return NOptional.ofNamedEmpty("image "+photo);
    }
}
