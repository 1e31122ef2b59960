/*
 * Exposes the Fs extension module by passing each call unchanged to one of two injected services.
 * File reads and library file registration go to FsResourceManagerBusiness, and thumbnail support
 * checks and creation go to DefaultFsThumbnailerService. The class keeps no state beyond those two
 * references, so routing order and failure rules come from the delegates.
 */
package net.obnevex.protos.extensions.fs.service.impl;

import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppExtensionModule;
import net.obnevex.protos.core.infra.model.FsResource;
import net.obnevex.protos.extensions.fs.infra.FsFileRef;
import net.obnevex.protos.extensions.fs.infra.FsLibFileRequest;
import net.obnevex.protos.extensions.fs.infra.FsThumbnailConfig;
import net.obnevex.protos.extensions.fs.service.api.AppFsExtensionModule;
import net.obnevex.protos.extensions.fs.service.impl.business.DefaultFsThumbnailerService;
import net.obnevex.protos.extensions.fs.service.impl.business.FsResourceManagerBusiness;
import net.obnevex.protos.extensions.fs.service.spi.FsResourceManager;
import net.obnevex.protos.extensions.fs.service.spi.FsResourceProvider;

import org.springframework.beans.factory.annotation.Autowired;

@AppExtensionModule(
        name = "Fs"
)
public class AppFsExtensionModuleImpl implements AppFsExtensionModule {
    @Autowired
    private FsResourceManagerBusiness resourcesProviderBusiness;

    @Autowired
    private DefaultFsThumbnailerService defaultFsThumbnailerService;

    @Override
    public void addResourceManager(FsResourceManager manager) {
        // The delegate also adds the manager to its provider list, so a registered manager serves
        // reads as well as library uploads.
        resourcesProviderBusiness.addResourceManager(manager);
    }

    @Override
    public void addResourceProvider(FsResourceProvider manager) {
        resourcesProviderBusiness.addResourceProvider(manager);
    }

    @Override
    public NOptional<FsResource> readFile(String path) {
        // When no provider accepts the path, the delegate throws NoSuchElementException instead of
        // returning an empty optional. The same holds for the other read and library methods
        // below.
        return resourcesProviderBusiness.readFile(path);
    }

    @Override
    public NOptional<FsResource> readThumbnailOrFile(String path) {
        return resourcesProviderBusiness.readThumbnailOrFile(path);
    }

    @Override
    public NOptional<FsResource> loadPublicFile(String path) {
        return resourcesProviderBusiness.loadPublicFile(path);
    }

    @Override
    public FsFileRef addLibIcon(FsLibFileRequest request, FsResource resource) {
        return resourcesProviderBusiness.addLibIcon(request,resource);
    }

    @Override
    public FsFileRef addLibFile(FsLibFileRequest request, FsResource resource) {
        return resourcesProviderBusiness.addLibFile(request,resource);
    }

    @Override
    public boolean thumbnailSupported(String name,String contentType) {
        // True if any injected thumbnailer accepts the name or content type, and false when none
        // are injected.
        return defaultFsThumbnailerService.thumbnailSupported(name,contentType);
    }

    @Override
    public FsResource createThumbnail(FsResource resource, FsThumbnailConfig config) {
        return defaultFsThumbnailerService.createThumbnail(resource,config);
    }
}
