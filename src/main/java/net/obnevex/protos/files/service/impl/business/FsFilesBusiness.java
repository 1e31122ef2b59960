/*
 * Handles Files-module business operations: finding or creating the current user's drive, and
 * storing library files under a path built from category, id, optional subcategory and name.
 * addLibIcon validates an icon request, fills in icon defaults on a copy, and passes it to
 * addLibFile. addLibFile validates the trimmed values, builds an AddFileWithContentRequest for a
 * non-folder entry, and hands it to FsFileSimpleService.addFile, whose FsFile is returned.
 */
package net.obnevex.protos.files.service.impl.business;

import java.util.List;

import net.obnevex.nuts.util.NAssert;
import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NStringUtils;
import net.obnevex.protos.core.infra.decorator.AppBusiness;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.model.FsResource;
import net.obnevex.protos.extensions.fs.infra.FsLibFileRequest;
import net.obnevex.protos.extensions.fs.infra.FsThumbnailConfig;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.infra.util.AppAbsolutePath;
import net.obnevex.protos.extensions.fs.service.spi.FsThumbnailerSPI;
import net.obnevex.protos.modules.files.infra.entity.FsDrive;
import net.obnevex.protos.modules.files.infra.model.AddFileWithContentRequest;
import net.obnevex.protos.modules.files.infra.model.FsFile;
import net.obnevex.protos.files.service.impl.entity.FsDriveService;
import net.obnevex.protos.modules.files.service.impl.entity.FsFileSimpleService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@AppBusiness
@ForModule("Files")
@Component
public class FsFilesBusiness {
    /**
     * With required = false, this list stays null when no FsThumbnailerSPI bean exists.
     */
    @Autowired(required = false)
    private List<FsThumbnailerSPI> fsThumbnailers;
    @Autowired
    private FsDriveService fsDriveService;
    @Autowired
    private DefaultFsResourceProvider fsResourceProvider;
    @Autowired
    private FsFileSimpleService fsFileSimpleService;

    /**
     * A user named u gets the drive "/Users/u"; get() takes the value from the returned optional.
     */
    public FsDrive findUserDrive() {
        return fsDriveService.findOrCreateDrive("/Users/" + AppPrincipal.of().getUserName()).get();
    }

    public FsFile addLibIcon(FsLibFileRequest request, FsResource resource) {
        NAssert.requireNonNull(request, "request");
        NAssert.requireNonBlank(request.getId(), "id");
        NAssert.requireNonBlank(request.getCategory(), "category");
        // The defaults below are set on the object returned by copy(), not on the instance the
        // caller passed in.
        request = request.copy();
        // A blank subcategory becomes "photo", so icons land under .../photo/... unless the caller
        // names another.
        request.setSubCategory(NStringUtils.trimToNull(NStringUtils.firstNonBlank(request.getSubCategory(), "photo")));
        String name = NStringUtils.trimToNull(request.getName());
        if (NBlankable.isBlank((name))) {
            name = "icon.png";
        }
        request.setName(name);
        // Icons always carry a thumbnail config, a default one when none was given, which
        // addLibFile passes on unchanged.
        if (request.getThumbnailConfig() == null) {
            request.setThumbnailConfig(new FsThumbnailConfig());
        }
        return addLibFile(request, resource);
    }

    public FsFile addLibFile(FsLibFileRequest request, FsResource resource) {
        AddFileWithContentRequest addRequest = new AddFileWithContentRequest();
        // Trimming happens before validation, so whitespace-only category or id fail here, and
        // only the trimmed values enter the path.
        String category = NStringUtils.trimToNull(request.getCategory());
        String id = NStringUtils.trimToNull(request.getId());
        NAssert.requireNonBlank(category, "category");
        NAssert.requireNonBlank(id, "id");
        String subCategory = NStringUtils.trimToNull(request.getSubCategory());
        String name = NStringUtils.trimToNull(request.getName());
        // Files without a name are stored as "files".
        if (NBlankable.isBlank(name)) {
            name = "files";
        }
        // For example category "users", id "42", subcategory "photo" and name "icon.png" give
        // "/Lib/users/42/photo/icon.png"; a blank subcategory drops that segment, giving
        // "/Lib/users/42/icon.png".
        addRequest.setPath(
                AppAbsolutePath.of("/Lib/" + category + "/" + id + (NBlankable.isBlank(subCategory) ? "" : ("/" + subCategory)) + "/" + name)
                        .toString());
        addRequest.setFolder(false);
        addRequest.setHideFolderIfEmpty(false);
        addRequest.setContentType(request.getContentType());
        addRequest.setWhenExists(request.getWhenExists());
        addRequest.setContent(resource);
        addRequest.setThumbnailConfig(request.getThumbnailConfig());
        return fsFileSimpleService.addFile(addRequest);
    }
}
