/*
 * Fills in thumbnail naming and size defaults, then hands the request to the first injected
 * thumbnailer that reports support for the resource. It makes no images itself. Support is checked
 * against the resource's original filename and content type, not against the configured output
 * name.
 */
package net.obnevex.protos.extensions.fs.service.impl.business;

import java.util.List;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NStringUtils;
import net.obnevex.protos.core.infra.model.FsResource;
import net.obnevex.protos.extensions.fs.infra.FsThumbnailConfig;
import net.obnevex.protos.extensions.fs.service.spi.FsThumbnailerSPI;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DefaultFsThumbnailerService implements FsThumbnailerSPI {
    /**
     * With required = false the list stays null when no thumbnailer beans exist, so each loop
     * below is guarded by a null check.
     */
    @Autowired(required = false)
    private List<FsThumbnailerSPI> fsThumbnailers;

    @Override
    public boolean thumbnailSupported(String name,String contentType) {
        if(fsThumbnailers!=null){
            for (FsThumbnailerSPI fsThumbnailer : fsThumbnailers) {
                if (fsThumbnailer.thumbnailSupported(name,contentType)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public FsResource createThumbnail(FsResource resource, FsThumbnailConfig config) {
        // A null config means no thumbnail is requested, so no thumbnailer is called.
        if(config==null){
            return null;
        }
        // The setters below act on the object returned by copy(), not on the caller's argument.
        config= config.copy();
        String preferredName= NStringUtils.stripToNull(config.getPreferredName());
        String nameSuffix= NStringUtils.stripToNull(config.getNameSuffix());
        // Defaults the suffix to ".thumbnail.png" and forces a .png ending. For example, "_sm"
        // becomes "_sm.png", while "_sm.png" is kept as is.
        if(nameSuffix==null){
            nameSuffix=".thumbnail.png";
        }else if(!nameSuffix.endsWith(".png")){
            nameSuffix+=".png";
        }
        // preferredName was already stripped to null, so this only catches a missing name. For
        // example, "photo.jpg" with the default suffix gives "photo.jpg.thumbnail.png".
        if(NBlankable.isBlank(preferredName)){
            preferredName=resource.getOriginalFilename()+nameSuffix;
        }
        config.setPreferredName(preferredName);
        config.setNameSuffix(nameSuffix);
        // Forces 128x128 only when both sizes are missing. If just one is set, the other is left
        // null for the thumbnailer to derive.
        if(config.getThumbnailWidth()==null && config.getThumbnailHeight()==null){
            config.setThumbnailWidth(128);
            config.setThumbnailHeight(128);
        }
        if(fsThumbnailers!=null){
            // The first supporting thumbnailer in list order wins, and later ones are never tried,
            // even if it returns null.
            for (FsThumbnailerSPI t : fsThumbnailers) {
                if (t.thumbnailSupported(resource.getOriginalFilename(), resource.getContentType())) {
                    return t.createThumbnail(resource, config);
                }
            }
        }
        // Also reached when no thumbnailers are injected.
        return null;
    }
}
