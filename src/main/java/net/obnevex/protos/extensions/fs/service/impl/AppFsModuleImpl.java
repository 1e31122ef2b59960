package net.obnevex.protos.extensions.fs.service.impl;

import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppModule;
import net.obnevex.protos.core.infra.model.AppModuleType;
import net.obnevex.protos.core.infra.model.FsResource;
import net.obnevex.protos.core.infra.model.files.FsFilePath;
import net.obnevex.protos.core.infra.model.files.FsLibFileRequest;
import net.obnevex.protos.core.infra.model.files.FsThumbnailConfig;
import net.obnevex.protos.core.infra.model.mapper.GlobalTypeMapperRepository;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.extensions.fs.service.api.AppFsModule;
import net.obnevex.protos.extensions.fs.service.impl.business.DefaultFsThumbnailerService;
import net.obnevex.protos.extensions.fs.service.impl.business.FsResourceManagerBusiness;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Library module "Fs" that only forwards calls. File reads and lib uploads go to the resource
 * manager, and thumbnail checks and creation go to the thumbnailer. Nothing is validated here:
 * the principal is not passed on, the lib file requests, thumbnail configs and returned file refs
 * are mapped field by field between the core files types and the fs extension's twins, and the
 * other arguments and results, including empty optionals, pass through unchanged.
 */
@AppModule(name = "Fs", moduleType = AppModuleType.LIB)
public class AppFsModuleImpl implements AppFsModule {

    /**
     * The delegates and the mapper are field-injected by Spring, so every method needs the bean
     * wired first. On an instance built with new, each call dereferences null.
     */
    @Autowired
    private FsResourceManagerBusiness resourcesProviderBusiness;
    @Autowired
    private DefaultFsThumbnailerService defaultFsThumbnailerService;
    @Autowired
    private GlobalTypeMapperRepository globalTypeMapperRepository;

    @Override
    public NOptional<FsResource> readFile(AppPrincipal principal, String path) {
        return resourcesProviderBusiness.readFile(path);
    }

    @Override
    public NOptional<FsResource> readThumbnailOrFile(AppPrincipal principal, String path) {
        return resourcesProviderBusiness.readThumbnailOrFile(path);
    }

    @Override
    public NOptional<FsResource> loadPublicFile(AppPrincipal principal, String path) {
        return resourcesProviderBusiness.loadPublicFile(path);
    }

    @Override
    public FsFilePath addLibIcon(AppPrincipal principal, FsLibFileRequest request, FsResource resource) {
        return globalTypeMapperRepository.mapToType(resourcesProviderBusiness.addLibIcon(
                globalTypeMapperRepository.mapToType(request, net.obnevex.protos.extensions.fs.infra.FsLibFileRequest.class), resource), FsFilePath.class);
    }

    @Override
    public FsFilePath addLibFile(AppPrincipal principal, FsLibFileRequest request, FsResource resource) {
        return globalTypeMapperRepository.mapToType(resourcesProviderBusiness.addLibFile(
                globalTypeMapperRepository.mapToType(request, net.obnevex.protos.extensions.fs.infra.FsLibFileRequest.class), resource), FsFilePath.class);
    }

    @Override
    public boolean thumbnailSupported(AppPrincipal principal, String name, String contentType) {
        return defaultFsThumbnailerService.thumbnailSupported(name, contentType);
    }

    @Override
    public FsResource createThumbnail(AppPrincipal principal, FsResource resource, FsThumbnailConfig config) {
        return defaultFsThumbnailerService.createThumbnail(resource,
                globalTypeMapperRepository.mapToType(config, net.obnevex.protos.extensions.fs.infra.FsThumbnailConfig.class));
    }
}
