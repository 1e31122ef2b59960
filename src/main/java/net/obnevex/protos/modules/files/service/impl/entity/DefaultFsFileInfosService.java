package net.obnevex.protos.modules.files.service.impl.entity;

import net.obnevex.protos.files.service.impl.entity.FsClassifierService;
import net.obnevex.protos.files.service.impl.entity.FsDriveService;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.Stack;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import lombok.extern.slf4j.Slf4j;

import net.obnevex.nuts.util.NAssert;
import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.nuts.util.NStringUtils;
import net.obnevex.protos.core.infra.decorator.GeneratorDiscard;
import net.obnevex.protos.core.infra.model.FsResource;
import net.obnevex.protos.core.infra.model.props.AppProperty;
import net.obnevex.protos.core.infra.model.props.AppPropertyValue;
import net.obnevex.protos.core.infra.model.security.AppPermissionsInfo;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.infra.model.trace.AppTraceInfo;
import net.obnevex.protos.core.infra.util.AppAbsolutePath;
import net.obnevex.protos.core.infra.util.PathUtils;
import net.obnevex.protos.core.infra.util.StringUtils;
import net.obnevex.protos.core.service.impl.io.FsResourceFromFile;
import net.obnevex.protos.core.service.impl.io.FsResources;
import net.obnevex.protos.extensions.fs.infra.ExistingAction;
import net.obnevex.protos.extensions.fs.infra.FsThumbnailConfig;
import net.obnevex.protos.extensions.fs.service.impl.business.DefaultFsThumbnailerService;
import net.obnevex.protos.modules.files.dal.api.FsFileInfoRepo;
import net.obnevex.protos.modules.files.infra.entity.FsClassifier;
import net.obnevex.protos.modules.files.infra.entity.FsDrive;
import net.obnevex.protos.modules.files.infra.entity.FsFileInfo;
import net.obnevex.protos.modules.files.infra.model.AddFileLinkRequest;
import net.obnevex.protos.modules.files.infra.model.AddFileWithContentRequest;
import net.obnevex.protos.modules.files.infra.model.AddFolderRequest;
import net.obnevex.protos.modules.files.infra.model.CopyFileRequest;
import net.obnevex.protos.modules.files.infra.model.FileZipRequest;
import net.obnevex.protos.modules.files.infra.model.FsFile;
import net.obnevex.protos.modules.files.infra.model.FsFileContent;
import net.obnevex.protos.modules.files.infra.model.FsFileEntry;
import net.obnevex.protos.modules.files.infra.model.FsFileInfoWithEntry;
import net.obnevex.protos.modules.files.infra.model.FsFileOptions;
import net.obnevex.protos.modules.files.infra.model.FsFilesConfigModel;
import net.obnevex.protos.modules.files.infra.model.FsImageInfo;
import net.obnevex.protos.modules.files.infra.model.FsPath;
import net.obnevex.protos.modules.files.infra.model.MoveFilePathRequest;
import net.obnevex.protos.modules.files.infra.model.MoveFileRequest;
import net.obnevex.protos.modules.files.infra.model.RemoveFileOptions;
import net.obnevex.protos.modules.files.infra.model.RemoveFilesRequest;
import net.obnevex.protos.modules.files.infra.model.RenameFileRequest;
import net.obnevex.protos.modules.files.infra.model.ThumbnailRequest;
import net.obnevex.protos.modules.files.infra.model.UpdateFileRequest;
import net.obnevex.protos.modules.files.infra.query.FsClassifierQuery;
import net.obnevex.protos.modules.files.infra.query.FsDriveQuery;
import net.obnevex.protos.modules.files.infra.query.FsFileInfoQuery;
import net.obnevex.protos.modules.files.infra.ref.FsClassifierRef;
import net.obnevex.protos.modules.files.infra.ref.FsDriveRef;
import net.obnevex.protos.modules.files.infra.ref.FsFileInfoRef;
import net.obnevex.protos.modules.files.service.api.FsFileContentManager;
import net.obnevex.protos.files.service.impl.entity.store.props.FsClassifierDefinition;
import net.obnevex.protos.files.service.impl.entity.store.props.FsClassifierFactory;
import net.obnevex.protos.files.service.impl.entity.store.props.FsClassifierProcessor;
import net.obnevex.protos.modules.files.service.impl.model.AppResourceFromFsFileContent;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * The content manager, drive, classifier and config services come through the constructor, but the
 * repository, the classifier factories and the thumbnailer are field-injected by Spring. Methods
 * that reach the repository therefore work only on a container-managed instance, not on one built
 * by calling the constructor directly.
 */
@Slf4j
public class DefaultFsFileInfosService {
    /**
     * Content store addressed by content id; this class writes, reads and removes bytes and
     * generates thumbnails only through it, and it is also handed to the resource wrappers
     * returned by the find*Resource methods.
     */
    private final FsFileContentManager contents;

    private final FsDriveService driveService;
    private final FsClassifierService classifierService;
    private final FsFilesConfigModuleService config;
    @Autowired
    private FsFileInfoRepo filesRepo;

    /**
     * Factories indexed by the classifier types they declare; the index is built on first use by
     * findFactoryByType, so a change to this list after that first call is not seen.
     */
    @Autowired
    private List<FsClassifierFactory> classifierFactories;
    /**
     * Consulted only when adding a file with a thumbnail config, to decide whether the file name
     * and content type allow a thumbnail.
     */
    @Autowired
    private DefaultFsThumbnailerService thumbnailer;

    /**
     * Type-to-factory index, null until the first findFactoryByType call; it is volatile so that a
     * fully built map assigned under the lock is visible to readers that skip the lock.
     */
    private volatile Map<String, FsClassifierFactory> factoriesByType;

    public DefaultFsFileInfosService(
            FsFileContentManager contents,
            FsDriveService driveService,
            FsClassifierService classifierService,
            FsFilesConfigModuleService config) {
        this.contents = contents;
        this.driveService = driveService;
        this.classifierService = classifierService;
        this.config = config;
    }

    /**
     * Parses location text into drive, classifier and path. Worked cases: "docs:photos:/a/b.png"
     * gives drive "docs", classifier "photos", path "/a/b.png"; "docs:/a" gives drive "docs" with
     * its default classifier; "/a" uses the configured default drive and its default classifier.
     * When withClassifier is false, the middle part of a two-colon text is dropped and the default
     * classifier is used.
     */
    public FsPath createFsPath(String path, boolean withClassifier) {
        // Stripping the prefix lets the output of fsFileToString be parsed back by this method.
        if (path.startsWith("pfs:")) {
            path = path.substring("pfs:".length());
        }
        String drivePath = null;
        FsDrive drive = null;
        String classifierPath = null;
        FsClassifier classifier = null;
        String extraPath = null;
        // A leading slash means no drive or classifier part, so any colon later in the path is
        // left untouched.
        if (path.startsWith("/")) {
            extraPath = path;
        } else {
            int sep1 = path.indexOf(':');
            // The second colon is searched only after the first; a third colon, as in "d:c:/x:y",
            // stays inside the path.
            int sep2 = sep1 < 0 ? -1 : path.indexOf(':', sep1 + 1);
            if (sep1 < 0 || sep2 < 0) {
                if (sep1 >= 0) {
                    drivePath = path.substring(0, sep1).trim();
                    extraPath = path.substring(sep1 + 1).trim();
                } else {
                    extraPath = path.trim();
                }
            } else {
                drivePath = path.substring(0, sep1).trim();
                if (withClassifier) {
                    classifierPath = path.substring(sep1 + 1, sep2).trim();
                }
                extraPath = path.substring(sep2 + 1).trim();
            }
        }
        // With no drive given, the module config supplies the default drive; a missing config is
        // replaced by an empty model so that the absence of a default drive is reported by the
        // same error.
        if (NBlankable.isBlank(drivePath)) {
            FsFilesConfigModel moduleConfig = config.findModuleConfig();
            if (moduleConfig == null) {
                moduleConfig = new FsFilesConfigModel();
            }
            if (moduleConfig.getDefaultDrive() == null) {
                throw new IllegalArgumentException("missing default driver");
            }
            drive = driveService.findDriveById(moduleConfig.getDefaultDrive().getId()).get();
        } else if (StringUtils.isUUID(drivePath)) {
            drive = driveService.findDriveById(drivePath).get();
        } else {
            if (!isValidDriveOrClassifierPath(drivePath)) {
                throw new IllegalArgumentException("invalid drive " + drivePath);
            }
            drive = findDriveByPath(drivePath).get();
        }
        // A classifier given by id must belong to the drive resolved above, otherwise the
        // assertion fails; blank text falls back to the drive's "default"-type classifier.
        if (StringUtils.isUUID(classifierPath)) {
            classifier = classifierService.findClassifierById(classifierPath).get();
            NAssert.requireNamedTrue(Objects.equals(classifier.getDrive().getId(), drive.getId()), "matching classifier");
        } else if (NBlankable.isBlank(classifierPath)) {
            classifier = findDefaultClassifier(drive.toRef());
        } else {
            if (!isValidDriveOrClassifierPath(classifierPath)) {
                throw new IllegalArgumentException("invalid classifier " + classifierPath);
            }
            classifier = findClassifierByPath(classifierPath, drive.toRef()).get();
        }
        // The path part is normalised through AppAbsolutePath before the FsPath is built.
        return new FsPath(
                drive.toRef(),
                classifier.toRef(),
                AppAbsolutePath.of(extraPath).toString()
        );
    }

    /**
     * Rejects blank names, then scans the trimmed name for '/', '\\', '<' and '>' and throws on
     * the first one found.
     */
    private void requireValidName(String n) {
        NAssert.requireNamedNonBlank(n, "cannot move roots");
        n = n.trim();
        for (char c : n.toCharArray()) {
            switch (c) {
                case '/':
                case '>':
                case '<':
                case '\\':
                    throw new IllegalArgumentException("invalid file name");
            }
        }
    }

    /**
     * The returned count is the number of per-path removals that reported deleted content (for a
     * folder, content deleted anywhere below it), not the number of records removed. The recurse
     * flag of the request is copied into fresh options.
     */
    public int removeFileInfos(RemoveFilesRequest request) {
        if (request == null || request.getFiles() == null) {
            throw new IllegalArgumentException("missing files");
        }
        RemoveFileOptions options = new RemoveFileOptions().setRecurse(request.isRecurse());
        int result = 0;
        for (FsPath file : request.getFiles()) {
            result += removeFileInfo(file, options) ? 1 : 0;
        }
        return result;
    }

    /**
     * Removes one location of a record. The record itself is deleted only when none of its
     * remaining entries lies on a classifier of type "default"; otherwise the shortened entry list
     * is stored. Returns whether stored content was deleted.
     */
    @GeneratorDiscard("ws")
    public boolean removeFileInfo(FsPath filePath,
                                  RemoveFileOptions options
    ) {
        if (options == null) {
            options = new RemoveFileOptions();
        }

        // The record is located by its path before that entry is dropped, because afterwards it
        // could no longer be found at this path.
        FsFileInfoWithEntry file = findFileInfoByPath(filePath).get();
        // _buildEntry resolves drive, classifier and path the same way they were stored, so the
        // equality test in _removeEntry matches the stored entry.
        _removeEntry(_buildEntry(filePath), file.getFileInfo());
        // Checked after the removal: entries left only on non-default classifiers do not keep the
        // record alive, and an empty entry list also yields true.
        boolean removeAll = Arrays.stream(file.getFileInfo().getEntries())
                .noneMatch(x -> classifierService.findClassifierById(x.getClassifier().getId())
                        .filter(c -> "default".equals(c.getType())).isPresent());
        boolean contentRemoved = false;
        if (file.getFileInfo().isFolder()) {
            // Children are removed depth-first through their own paths before the folder record
            // itself is deleted or updated; the return value ORs together whether any descendant's
            // content was deleted.
            if (options.isRecurse()) {
                //find children
                List<FsFileInfoWithEntry> fileInfoWithEntries = findFilesByFolder(filePath);
                for (FsFileInfoWithEntry f : fileInfoWithEntries) {
                    contentRemoved |= removeFileInfo(f.getEntry().toFilePath(), options);
                }
            }
            if (removeAll) {
                filesRepo.deleteById(file.getFileInfo().getId());
            } else {
                filesRepo.update(file.getFileInfo());
            }
            // Whatever happened to the folder, the entries of its children are rebuilt from the
            // folder's remaining entries.
            _updateLinkedFolderChildren(file.getFileInfo());
            return contentRemoved;
        }
        boolean cb = false;
        if (removeAll) {
            filesRepo.deleteById(file.getFileInfo().getId());
            // The content is checked for orphaning only when the record is deleted; a record that
            // stays keeps its content.
            cb = checkRemoveContent(file.getFileInfo().getContent().getContentId());
        } else {
            filesRepo.update(file.getFileInfo());
        }
        _updateLinkedFolderChildren(file.getFileInfo());
        return cb;
    }

    /**
     * Deletes content only when no record of the current tenant still references the id
     * (findFileInfosByQuery adds the tenant condition). A null id returns false; true means the
     * content was removed.
     */
    private boolean checkRemoveContent(String contentId) {
        if (contentId != null) {
            //remove if orphan
            List<FsFileInfo> loose = findFileInfosByQuery(new FsFileInfoQuery().whereContentId().is(contentId));
            if (loose.isEmpty()) {
                contents.removeContent(contentId);
                return true;
            }
        }
        return false;
    }

    /**
     * Streams the bytes into the content store under the given file name, then attaches the
     * resulting content to the record and persists it.
     */
    @GeneratorDiscard("ws")
    private FsFileContent _writeContent(InputStream in, FsFileInfo f, String fileName) {
        FsFileContent c = contents.writeContent(in, fileName);
        _writeContent(c, f);
        return c;
    }

    /**
     * Swaps the record's content and persists it before checking the previous content id, so the
     * orphan query no longer sees this record as a holder. Removing the new id from the set keeps
     * a rewrite with the same content id from deleting the content just attached. Example: old
     * "A", new "B" gives one check of "A", which is deleted if nothing else refers to it.
     */
    @GeneratorDiscard("ws")
    private FsFileContent _writeContent(FsFileContent c, FsFileInfo f) {
        Set<String> oldContentIds = new HashSet<>();
        Instant now = Instant.now();
        String nc = f.getContent() == null ? null : f.getContent().getContentId();
        if (nc != null) {
            oldContentIds.add(nc);
        }
        f.setContent(c);
        f.setTenant(AppPrincipal.of().getTenant());
        _updateTrace(f, true, now);
        filesRepo.update(f);

        oldContentIds.remove(c.getContentId());
        for (String contentId : oldContentIds) {
            checkRemoveContent(contentId);
        }
        return c;
    }

    /**
     * Folder requests are redirected to addFolder, and a folder with content is refused. Files get
     * one entry on the resolved drive and classifier and are stored through the generic
     * addFileInfo. If a thumbnail config is given and the record has a content id that the
     * thumbnailer accepts, the generated thumbnail id is put on the content and the record is
     * saved again.
     */
    @GeneratorDiscard("ws")
    public FsFileInfoWithEntry addFileInfo(AddFileWithContentRequest file) {
        if (file == null) {
            throw new IllegalArgumentException("missing file");
        }
        // A null path becomes "", which is the root and is rejected just below.
        AppAbsolutePath fullPath = AppAbsolutePath.of(file.getPath() == null ? "" : file.getPath());
        if (fullPath.isRoot()) {
            throw new IllegalArgumentException("Invalid path");
        }
        if (file.getFolder() != null && file.getFolder()) {
            if (file.getContent() != null) {
                throw new IllegalArgumentException("Folder cannot have a content");
            }
            return addFolder(new AddFolderRequest(
                    file.getDrive(),
                    file.getClassifier(),
                    file.getPath(),
                    (file.getHideFolderIfEmpty() != null) && file.getHideFolderIfEmpty(),
                    null
            )).get();
        }

        FsDriveRef drive = validDrive(file.getDrive(), null);
        FsClassifierRef classifier = validClassifier(file.getClassifier(), drive);
        FsFileInfo f = new FsFileInfo();
        f.setEntries(new FsFileEntry[]{
                new FsFileEntry(null, fullPath, drive, classifier)
        });
        f.setName(fullPath.getName());
        // Folder requests have already returned above, so this always stores false.
        f.setFolder((file.getFolder() != null) && file.getFolder());
        f.setContent(new FsFileContent());
        f.getContent().setContentType(file.getContentType());
        FsFileOptions options = new FsFileOptions();
        options.setWhenExists(file.getWhenExists());
        FsFileInfoWithEntry added = addFileInfo(f, file.getContent(), options);
        FsThumbnailConfig thumbnailConfig = file.getThumbnailConfig();
        if (thumbnailConfig != null) {
            // the content is stored on a copy of the file info read back by id
            FsFileInfo stored = findFileInfoById(added.getFileInfo().getId()).get();
            FsFileContent c = stored.getContent();
            if (c.getContentId() != null && thumbnailer.thumbnailSupported(stored.getName(), c.getContentType())) {
                c.setThumbnailContentId(contents.generateThumbnail(c.getContentId(), thumbnailConfig, thumbnailer).getThumbnailContentId());
                filesRepo.update(stored);
            }
        }
        return added;
    }

    /**
     * Resolves a drive ref against stored drives. A blank drive takes the explicit default when
     * one is given, otherwise the module config default; a non-blank drive is re-read by id so
     * that the returned ref reflects the stored drive.
     */
    public FsDriveRef validDrive(FsDriveRef drive, FsDriveRef defaultDrive) {
        if (NBlankable.isBlank(drive)) {
            if (defaultDrive != null) {
                return driveService.findDriveById(defaultDrive.getId()).get().toRef();
            }
            FsFilesConfigModel moduleConfig = config.findModuleConfig();
            if (moduleConfig == null) {
                moduleConfig = new FsFilesConfigModel();
            }
            if (moduleConfig.getDefaultDrive() == null) {
                throw new IllegalArgumentException("missing default driver");
            }
            drive = moduleConfig.getDefaultDrive();
        }
        FsDrive resolvedDrive = driveService.findDriveById(drive.getId()).get();
        return resolvedDrive.toRef();
    }

    /**
     * A blank classifier becomes the drive's "default"-type classifier. A given classifier must
     * have a drive whose id equals the requested drive id, otherwise the call fails with a drive
     * mismatch.
     */
    @GeneratorDiscard("ws")
    public FsClassifierRef validClassifier(FsClassifierRef classifier, FsDriveRef drive) {
        if (drive == null) {
            throw new IllegalArgumentException("missing drive");
        }
        if (NBlankable.isBlank(classifier)) {
            FsDrive resolvedDrive = driveService.findDriveById(drive.getId()).get();
            return findDefaultClassifier(resolvedDrive.toRef()).toRef();
        }
        FsClassifier foundClassifier = classifierService.findClassifierById(classifier.getId()).get();
        if (foundClassifier.getDrive() == null || !(foundClassifier.getDrive().getId().equals(drive.getId()))) {
            throw new IllegalArgumentException("invalid classifier. drive mismatch");
        }
        return foundClassifier.toRef();
    }

    /**
     * Both ends are resolved to concrete drive and classifier refs, and copying either from or
     * onto the root is refused; the source record is then copied recursively by the overload
     * below.
     */
    @GeneratorDiscard("ws")
    public FsFileInfoWithEntry copyFileInfo(CopyFileRequest file) {
        if (file == null) {
            throw new IllegalArgumentException("missing file");
        }
        FsPath from = file.getFrom();
        from = validateFilePath(from);

        FsPath to = file.getTo();
        to = validateFilePath(to);
        if (AppAbsolutePath.of(from.getPath()).isRoot()) {
            throw new IllegalArgumentException("Could not copy root folder");
        }
        if (AppAbsolutePath.of(to.getPath()).isRoot()) {
            throw new IllegalArgumentException("Could not copy root folder");
        }

        FsFileInfo linkedToFile = findFileInfoByPath(from).get().getFileInfo();
        return copyFileInfo(linkedToFile, to, file.getWhenExists());
    }

    /**
     * Iterative depth-first copy with an explicit stack. Each popped item becomes a new record
     * with one entry at its target path on the target drive and classifier, copied content, fresh
     * permissions and trace, and the source's properties and folder flags. Children are found by
     * parent id, and their target is built from the entry path actually returned by addFileInfo,
     * so a RENAME of a folder carries over. Example: copying folder /a holding x.txt to an
     * existing /b with RENAME gives /b-2 and /b-2/x.txt.
     */
    @GeneratorDiscard("ws")
    public FsFileInfoWithEntry copyFileInfo(FsFileInfo linkedToFile, FsPath to, ExistingAction whenExists) {
        class D {
            FsFileInfo from;
            AppAbsolutePath toPath;

            public D(FsFileInfo from, AppAbsolutePath toPath) {
                this.from = from;
                this.toPath = toPath;
            }
        }
        Stack<D> stack = new Stack<>();
        stack.push(new D(linkedToFile, AppAbsolutePath.of(to.getPath())));
        FsFileInfoWithEntry copy = null;
        while (true) {
            if (!stack.isEmpty()) {
                D d = stack.pop();
                FsFileInfo f = new FsFileInfo();
                // The copy is owned by the caller's tenant, whatever tenant the source belongs to.
                f.setTenant(AppPrincipal.of().getTenant());
                f.setEntries(new FsFileEntry[]{new FsFileEntry(null, d.toPath, to.getDrive(), to.getClassifier())});
                f.setName(d.toPath.getName());
                f.setContent(d.from.getContent() == null ? null : d.from.getContent().copy());
                f.setPermissions(new AppPermissionsInfo());
                f.setTrace(new AppTraceInfo());
                f.setProperties(d.from.getProperties());
                f.setFolder(d.from.isFolder());
                f.setHideFolderIfEmpty(d.from.isHideFolderIfEmpty());
                FsFileOptions options = new FsFileOptions();
                options.setWhenExists(whenExists);
                // No content resource is passed, so no new bytes are written; the copy only
                // carries the content object taken from the source.
                FsFileInfoWithEntry ff = addFileInfo(f, null, options);
                // Only the first record created, the copy of the top item, is returned; descendant
                // copies are stored but not returned.
                if (copy == null) {
                    copy = ff;
                }
                if (d.from.isFolder()) {
                    //now copy all children
                    List<FsFileInfo> children = findFileInfosByQuery(new FsFileInfoQuery().whereParentId(d.from.getId()));
                    for (FsFileInfo child : children) {
                        stack.push(new D(child, AppAbsolutePath.of(ff.getEntry().getFullPath()).resolve(child.getName())));
                    }
                }
            } else {
                return copy;
            }
        }
    }

    /**
     * Fills a missing drive or classifier of a path from a reference path. Neither given: both
     * come from the reference. Only a classifier: its own drive is used. Only a drive: the
     * reference classifier is used if the drive ids match, otherwise that drive's default
     * classifier. Both given: the classifier's drive must equal the given drive ref, or the call
     * fails.
     */
    private FsPath validateFilePath(FsPath path, FsPath refPath) {
        FsDriveRef targetDrive = path.getDrive();
        FsClassifierRef targetClassifier = path.getClassifier();
        if (targetDrive == null) {
            if (targetClassifier == null) {
                targetDrive = refPath.getDrive();
                targetClassifier = refPath.getClassifier();
            } else {
                targetDrive = classifierService.findClassifierById(targetClassifier.getId()).get().getDrive();
            }
        } else {
            if (targetClassifier == null) {
                if (targetDrive.getId().equals(refPath.getDrive().getId())) {
                    targetClassifier = refPath.getClassifier();
                } else {
                    targetClassifier = validClassifier(null, targetDrive);
                }
            } else {
                FsDriveRef targetDrive2 = classifierService.findClassifierById(targetClassifier.getId()).get().getDrive();
                if (!Objects.equals(targetDrive2, targetDrive)) {
                    throw new IllegalArgumentException("classifier mismatch");
                }
            }
        }
        // The completed path still goes through the single-argument validation, which re-reads the
        // drive and classifier and checks the path text.
        return validateFilePath(new FsPath(targetDrive, targetClassifier, path.getPath()));
    }

    /**
     * Adds another location to an existing record, so both paths share one record and one content.
     * A target without drive or classifier inherits them from the source entry. The entry is added
     * in update mode and _classify then stores the record with an update.
     */
    @GeneratorDiscard("ws")
    public FsFileInfoWithEntry addFileLink(AddFileLinkRequest request) {
        if (request == null) {
            throw new IllegalArgumentException("missing request");
        }
        Instant now = Instant.now();
        FsFileInfoWithEntry linkedToFile = findFileInfoByPath(
                new FsPath(
                        request.getSourceDrive(), request.getSourceClassifier(), request.getSourcePath()
                )
        ).get();

        FsPath targetPath = validateFilePath(new FsPath(
                        request.getTargetDrive(), request.getTargetClassifier(), request.getTargetPath()
                )
                , linkedToFile.getEntry().toFilePath()
        );
        AppAbsolutePath fullPath = AppAbsolutePath.of(targetPath.getPath() == null ? "" : targetPath.getPath());
        FsFileEntry entry = new FsFileEntry(null, fullPath, targetPath.getDrive(), targetPath.getClassifier());
        FsFileInfoWithEntry result = addFileEntry(linkedToFile.getFileInfo(), entry, new FsFileOptions()
                .setWhenExists(request.getWhenExists())
                , now
                , true);
        _classify(result.getFileInfo(), true, now);
        return result;

    }

    /**
     * Central placement step; nothing is persisted here. Drive and classifier are resolved into
     * the entry, its full path is computed, and same-named siblings on the same drive, classifier
     * and parent path are searched. The collision policy then decides the outcome: ERROR throws,
     * IGNORE returns the existing record, OVERRIDE copies the incoming metadata and content onto
     * the existing record, and RENAME looks for a free numbered name. Without a collision, the
     * entry is added to the given record.
     */
    private FsFileInfoWithEntry addFileEntry(FsFileInfo file, FsFileEntry entry, FsFileOptions options, Instant now, boolean update) {
        if (entry == null) {
            throw new IllegalArgumentException("Missing Entries");
        }
        FsDriveRef drive = validDrive(entry.getDrive(), null);
        FsClassifierRef classifier = validClassifier(entry.getClassifier(), drive);
        entry.setDrive(drive);
        entry.setClassifier(classifier);

        List<FsFileInfo> existing;
        String docName = NStringUtils.stripToNull(entry.getName());
        boolean root = false;
        // A folder with no name and no parent path is the root: its entry is forced to "/" with no
        // parent or ancestors, and the collision search looks for "/" on the same drive and
        // classifier.
        if (file.isFolder() && NBlankable.isBlank(docName) && entry.getParentPath() == null) {
            root = true;
            entry.setFullPath("/");
            entry.setName("");
            entry.setParentId(null);
            entry.setAncestorIds(new ArrayList<>());
            entry.setParentPath(null);
            existing = findFileInfosByQuery(new FsFileInfoQuery()
                    .whereDrive().is(entry.getDrive())
                    .whereClassifier().is(entry.getClassifier())
                    .whereFullPath().is("/")
            );
        } else {
            if (NBlankable.isBlank(docName)) {
                throw new IllegalArgumentException("Missing File Name");
            }
            entry.setName(docName);
            // The parent path is normalised first, so the full path and the sibling query both use
            // the normalised form.
            entry.setParentPath(PathUtils.toValidFilePath(entry.getParentPath()));
            entry.setFullPath(new AppAbsolutePath(entry.getParentPath()).resolve(docName).toString());

            existing = findFileInfosByQuery(new FsFileInfoQuery()
                    .whereName().is(docName)
                    .whereDrive().is(entry.getDrive())
                    .whereClassifier().is(entry.getClassifier())
                    .whereParentPath().is(entry.getParentPath())
            );
        }
        if (!existing.isEmpty()) {

            ExistingAction whenExists = options.getWhenExists();
            if (whenExists == null) {
                // A missing policy means OVERRIDE; this writes into the options object passed in,
                // which is why the generic addFileInfo hands over a copy.
                options.setWhenExists(whenExists = ExistingAction.OVERRIDE);
            }
            // Only the first matching record is considered.
            FsFileInfo existingFile = existing.get(0);
            switch (whenExists) {
                case ERROR:
                    throw new IllegalArgumentException("file already exists : " + entry.getFullPath());
                case IGNORE: {
                    FsFileEntry oEntry = _findEntry(entry, existingFile).get();
                    return new FsFileInfoWithEntry(existingFile, oEntry, false);
                }
                case OVERRIDE: {
                    if (root) {
                        throw new IllegalArgumentException("Root folder could not be overridden");
                    }
                    // The existing record keeps its id and receives the name, trace, folder flags,
                    // properties and content reference of the incoming record.
                    existingFile.setName(entry.getName());
                    existingFile.setTrace(file.getTrace());
                    existingFile.setFolder(file.isFolder());
                    existingFile.setHideFolderIfEmpty(file.isHideFolderIfEmpty());
                    existingFile.setProperties(file.getProperties());
                    existingFile.setContent(file.getContent());
                    _addEntry(entry, existingFile);
                    // Called in update mode, so only the trace is refreshed and no new id or
                    // tenant is assigned.
                    _prepareToAddOrUpdate(existingFile, now, true);
                    return new FsFileInfoWithEntry(existingFile, entry, false);
                }
                case RENAME: {
                    if (root) {
                        throw new IllegalArgumentException("Root folder could not be renamed");
                    }
                    // Numbering starts at 2 and increases until a free name is found under the
                    // same parent; "a.txt" taken gives "a-2.txt", and if that is also taken,
                    // "a-3.txt".
                    int index = 2;
                    while (true) {
                        String docName2 = introduceIndexInFileName(docName, index);
                        List<FsFileInfo> existing2 = findFileInfosByQuery(new FsFileInfoQuery()
                                .whereName().is(docName2)
                                .whereDrive().is(entry.getDrive())
                                .whereClassifier().is(entry.getClassifier())
                                .whereParentPath().is(entry.getParentPath())
                        );
                        if (existing2.isEmpty()) {
                            entry.setName(docName2);
                            entry.setFullPath(new AppAbsolutePath(entry.getParentPath()).resolve(docName2).toString());
                            _addEntry(entry, file);
                            // In the rename case the record is always prepared as new, regardless
                            // of the update argument, so it gets an id if it has none and the
                            // current tenant.
                            _prepareToAddOrUpdate(file, now, false);
                            return new FsFileInfoWithEntry(file, entry, true);
                        }
                        index++;
                    }
                }
            }
            // Reached only for an ExistingAction value not listed in the switch, since each listed
            // case returns or throws.
            throw new IllegalArgumentException("unsupported");
        }

        // The entry is appended only when the record does not already hold that drive, classifier
        // and path.
        FsFileEntry oEntry = _findEntry(entry, file).orNull();
        if (oEntry == null) {
            _addEntry(entry, file);
        }
        // The new-entry flag is computed before _prepareToAddOrUpdate can assign an id, so a
        // record without an id reports itself as new.
        boolean newEntry = NBlankable.isBlank(file.getId());
        _prepareToAddOrUpdate(file, now, update);
        return new FsFileInfoWithEntry(file, entry, newEntry);
    }

    /**
     * Inserts "-index" before the first dot so multi-part extensions stay intact. Examples:
     * ("a.tar.gz", 2) gives "a-2.tar.gz"; (".env", 2) gives ".env-2"; ("readme", 3) gives
     * "readme-3"; null gives "2".
     */
    private String introduceIndexInFileName(String docName, int index) {
        if (docName == null) {
            return String.valueOf(index);
        }
        int firstDot = docName.indexOf('.');
        if (firstDot == 0) {
            return docName + "-" + index;
        } else if (firstDot > 0) {
            String prefix = docName.substring(0, firstDot);
            return prefix + "-" + index + docName.substring(firstDot);
        } else {
            return docName + "-" + index;
        }

    }

    /**
     * Always refreshes the trace; for a new record it also assigns a random UUID id when none is
     * set and stamps the caller's tenant.
     */
    private void _prepareToAddOrUpdate(FsFileInfo file, Instant now, boolean update) {
        _updateTrace(file, update, now);
        if (!update) {
            if (file.getId() == null) {
                file.setId(UUID.randomUUID().toString());
            }
            file.setTenant(AppPrincipal.of().getTenant());
        }
    }

    /**
     * Rebuilds the entry array without every entry equal to the given one in classifier, drive and
     * full path. Null slots are dropped, and a null array becomes an empty one; both cases also
     * report true. Returns whether anything was removed or dropped.
     */
    private static boolean _removeEntry(FsFileEntry entry, FsFileInfo existingFile) {
        List<FsFileEntry> old = new ArrayList<>();
        FsFileEntry[] entries = existingFile.getEntries();
        boolean updated = false;
        if (entries != null) {
            for (FsFileEntry e : entries) {
                if (e != null) {
                    if (!Objects.equals(e.getClassifier(), entry.getClassifier())
                            || !Objects.equals(e.getDrive(), entry.getDrive())
                            || !Objects.equals(e.getFullPath(), entry.getFullPath())
                    ) {
                        old.add(e);
                    } else {
                        updated = true;
                    }
                } else {
                    updated = true;
                }
            }
        } else {
            updated = true;
        }
        existingFile.setEntries(old.toArray(new FsFileEntry[0]));
        return updated;
    }

    /**
     * Returns the record's first entry whose parent path, drive and classifier match, that is the
     * entry under which the record appears in that folder.
     */
    private static NOptional<FsFileEntry> _findEntryByParent(String parentPath, FsDriveRef drive, FsClassifierRef classifier, FsFileInfo existingFile) {
        FsFileEntry[] entries = existingFile.getEntries();
        if (entries != null) {
            for (FsFileEntry x : entries) {
                if (x != null && Objects.equals(x.getDrive(), drive)
                        && Objects.equals(x.getClassifier(), classifier)
                        && Objects.equals(x.getParentPath(), parentPath)
                ) {
                    return NOptional.of(x);
                }
            }
        }
        return NOptional.ofNamedEmpty("entry not found");
    }

    /**
     * A location is identified by drive, classifier and full path together; the first entry
     * matching all three is returned.
     */
    private static NOptional<FsFileEntry> _findEntry(FsFileEntry entry, FsFileInfo existingFile) {
        FsFileEntry[] entries = existingFile.getEntries();
        if (entries != null) {
            for (FsFileEntry x : entries) {
                if (x != null && Objects.equals(x.getDrive(), entry.getDrive())
                        && Objects.equals(x.getClassifier(), entry.getClassifier())
                        && Objects.equals(x.getFullPath(), entry.getFullPath())
                ) {
                    return NOptional.of(x);
                }
            }
        }
        return NOptional.ofNamedEmpty("entry not found");
    }

    /**
     * Drops null slots, appends the entry only when no entry shares its drive, classifier and full
     * path, and always writes a fresh array back. Returns true only when the entry was appended.
     */
    private static boolean _addEntry(FsFileEntry entry, FsFileInfo existingFile) {
        List<FsFileEntry> old = new ArrayList<>();
        FsFileEntry[] entries = existingFile.getEntries();
        if (entries != null) {
            for (FsFileEntry e : entries) {
                if (e != null) {
                    old.add(e);
                }
            }
        }
        //search whether the entry already exists
        if (old.stream().noneMatch(x ->
                Objects.equals(x.getDrive(), entry.getDrive())
                        && Objects.equals(x.getClassifier(), entry.getClassifier())
                        && Objects.equals(x.getFullPath(), entry.getFullPath())
        )) {
            old.add(entry);
            existingFile.setEntries(old.toArray(new FsFileEntry[0]));
            return true;
        }
        existingFile.setEntries(old.toArray(new FsFileEntry[0]));
        return false;
    }

    /**
     * Generic add. The options are copied so the caller's object stays untouched, and a missing
     * collision policy becomes OVERRIDE. Only the first non-null entry is kept: the record's
     * entries are cleared and that one entry is placed by addFileEntry.
     */
    @GeneratorDiscard("ws")
    public FsFileInfoWithEntry addFileInfo(FsFileInfo props, FsResource content, FsFileOptions options) {
        if (props == null) {
            throw new IllegalArgumentException("missing file");
        }
        boolean folder = props.isFolder();
        if (folder) {
            if (content != null) {
                throw new IllegalArgumentException("Folders could not have a content");
            }
        }
        if (options == null) {
            options = new FsFileOptions();
        } else {
            options = options.copy();
        }
        ExistingAction whenExists = options.getWhenExists();
        if (whenExists == null) {
            options.setWhenExists(whenExists = ExistingAction.OVERRIDE);
        }
        FsFileEntry[] entries = props.getEntries();
        if (entries == null) {
            entries = new FsFileEntry[0];
        }
        entries = Arrays.stream(entries).filter(Objects::nonNull).toArray(FsFileEntry[]::new);
        if (entries.length == 0) {
            throw new IllegalArgumentException("Missing Entries");
        }
        props.setEntries(new FsFileEntry[0]);
        Instant now = Instant.now();
        FsFileInfoWithEntry existingFile = addFileEntry(props, entries[0], options, now, false);


        // The record is updated when it already had an id and was not newly placed, and inserted
        // otherwise. Example: with no collision, addFileEntry reports a new entry, so it is
        // inserted even though an id was just assigned; under OVERRIDE the existing record has an
        // id and is updated.
        _classify(existingFile.getFileInfo(),
                existingFile.getFileInfo().getId() != null
                        && !existingFile.isNewEntry(), now);
        // Content is written, by id through updateFileInfoContent, unless IGNORE returned some
        // other existing record, whose content is then left as it was.
        if (content != null && (options.getWhenExists() != ExistingAction.IGNORE || existingFile.getFileInfo() == props)) {
            updateFileInfoContent(existingFile.getFileInfo().getId(), content);
        }
        return existingFile;
    }

    /**
     * Walks all descendants with a stack and replaces each child's entries with one entry per
     * entry of its parent. Each new entry sits under the parent's full path, keeps the child's
     * previous name under that parent (or the record name), takes the parent entry's drive and
     * classifier, and carries the parent's ancestors plus the parent id. Example: a folder at /a
     * and /x/a with child f gives f the entries /a/f and /x/a/f.
     */
    private void _updateLinkedFolderChildren(FsFileInfo parentFile) {
        Stack<FsFileInfo> stack = new Stack<>();
        stack.push(parentFile);
        while (!stack.isEmpty()) {
            FsFileInfo pp = stack.pop();
            for (FsFileInfo child : filesRepo.findByQuery(new FsFileInfoQuery().whereParentId(pp.getId()))) {
                //find corresponding entry in pp
                List<FsFileEntry> expected = new ArrayList<>();
                for (FsFileEntry parentEntry : pp.getEntries()) {
                    FsFileEntry oldEntry = Arrays.stream(child.getEntries())
                            .filter(x -> Objects.equals(x.getParentId(), pp.getId()))
                            .findAny().orElse(null);
                    FsFileEntry cEntry = new FsFileEntry(
                            pp.getId(),
                            AppAbsolutePath.of(parentEntry.getFullPath())
                                    .resolve(oldEntry == null ? child.getName() : oldEntry.getName()),
                            parentEntry.getDrive(),
                            parentEntry.getClassifier()
                    );
                    cEntry.setAncestorIds(
                            _buildAncestors(new FsFileInfoWithEntry(pp, parentEntry, false))
                    );
                    expected.add(cEntry);
                }
                // This replaces all of the child's entries, including any that were not under this
                // parent, and the child is then stacked so that its own children are rebuilt from
                // these new entries.
                child.setEntries(expected.toArray(new FsFileEntry[0]));
                filesRepo.update(child);
                stack.push(child);
            }
        }
    }

    /**
     * The new name is checked by AppAbsolutePath.checkName and turned into a move to a sibling
     * path on the same drive and classifier; /docs/a.txt renamed to "b.txt" moves to /docs/b.txt.
     */
    public FsFileInfoWithEntry renameFileInfo(RenameFileRequest request) {
        NAssert.requireNamedNonNull(request, "request");
        String newName = request.getName();
        FsPath from = request.getFrom();
        NAssert.requireNamedNonBlank(from, "name");
        NAssert.requireNamedNonBlank(newName, "name");
        AppAbsolutePath.checkName(newName);
        return moveFileInfo(new MoveFileRequest()
                .setFrom(from)
                .setTo(new FsPath()
                        .setClassifier(from.getClassifier())
                        .setDrive(from.getDrive())
                        .setPath(
                                new AppAbsolutePath(from.getPath()).getParent()
                                        .resolve(request.getName()).toString()
                        ))
                .setWhenExists(request.getWhenExists())
        );
    }

    /**
     * Moves one location of a record. The source entry is removed and the target entry added in
     * update mode; a target without drive or classifier inherits them from the source entry. When
     * the collision policy returns another record (OVERRIDE), the source record is deleted if it
     * has no entries left, otherwise stored. The resulting record is then stored and its
     * descendants relinked.
     */
    public FsFileInfoWithEntry moveFileInfo(MoveFileRequest request) {
        NAssert.requireNamedNonNull(request, "MoveFileRequest");
        NAssert.requireNamedNonNull(request.getFrom(), "from");
        NAssert.requireNamedNonNull(request.getTo(), "to");
        FsPath from = validateFilePath(request.getFrom());
        FsFileInfoWithEntry sourceFile = findFileInfoByPath(from).get();
        FsPath targetPath = validateFilePath(request.getTo(), sourceFile.getEntry().toFilePath());

        // The entry is removed first so that the record does not keep both the old and the new
        // location.
        _removeEntry(sourceFile.getEntry(), sourceFile.getFileInfo());
        FsFileInfoWithEntry oldFile = addFileEntry(sourceFile.getFileInfo(), new FsFileEntry(null, targetPath),
                new FsFileOptions().setWhenExists(request.getWhenExists()),
                Instant.now(), true);
        if (!Objects.equals(oldFile.getFileInfo().getId(), sourceFile.getFileInfo().getId())
                && request.getWhenExists() != ExistingAction.IGNORE) {
            if (sourceFile.getFileInfo().getEntries().length == 0) {
                filesRepo.deleteById(sourceFile.getFileInfo().getId());
            } else {
                filesRepo.update(sourceFile.getFileInfo());
            }
        }
        filesRepo.update(oldFile.getFileInfo());
        _updateLinkedFolderChildren(oldFile.getFileInfo());
        return oldFile;
    }

    /**
     * Resolves drive and classifier and validates the path the same way as stored entries, so that
     * equality with stored entries holds.
     */
    private FsFileEntry _buildEntry(FsPath path) {
        return _buildEntry(path.getDrive(), path.getClassifier(), path.getPath());
    }

    private FsFileEntry _buildEntry(FsDriveRef drive, FsClassifierRef classifier, String fullPath) {
        drive = validDrive(drive, null);
        classifier = validClassifier(classifier, drive);
        fullPath = PathUtils.validatePath(fullPath);
        return new FsFileEntry(
                null, AppAbsolutePath.of(fullPath), drive, classifier
        );
    }

    /**
     * Locates the record at the file's drive, classifier and full path and applies partial
     * changes. Properties with a blank value are removed and others set, while properties with a
     * blank name are skipped; permissions are replaced only when supplied. A root record is stored
     * directly, and other records are reclassified, which also stores them. Optional content is
     * written under the entry name.
     */
    @GeneratorDiscard("ws")
    public FsFileInfoWithEntry updateFileInfo(UpdateFileRequest request, FsResource content) {
        FsFile uFile = request.getFile();
        FsFileEntry entry = _buildEntry(request.getFile().getDrive(), request.getFile().getClassifier(),
                request.getFile().getFullPath());
        FsFileInfoWithEntry oldFileWithEntry = findFileInfoByPath(entry.toFilePath()).get();

        FsFileInfo oldFile = oldFileWithEntry.getFileInfo();
        FsFileEntry oldEntry = _findEntry(entry, oldFile).get();
        if (!Objects.equals(oldEntry.getName(), entry.getName())) {
            // name changes are not applied here
        }
        List<AppProperty> properties = uFile.getProperties();
        if (properties != null) {
            for (AppProperty e : properties) {
                if (!NBlankable.isBlank(e.getName())) {
                    if (NBlankable.isBlank(e.getValue().asObject())) {
                        oldFile.removeProperty(e.getName());
                    } else {
                        oldFile.setProperty(e.getName(), e.getValue());
                    }
                }
            }
        }
        if (uFile.getPermissions() != null) {
            oldFile.setPermissions(uFile.getPermissions());
        }
        Instant now = Instant.now();
        oldFile.setTenant(AppPrincipal.of().getTenant());
        _updateTrace(oldFile, true, now);
        if (entry.isRoot()) {
            filesRepo.update(oldFile);
        } else {
            _classify(oldFile, true, now);
        }
        if (content != null) {
            _saveContent(oldFile, content, entry.getName());
        }
        // The entry is looked up again because _classify rebuilt the record's entry array.
        return new FsFileInfoWithEntry(oldFile,
                _findEntry(entry, oldFile).get(),
                false);
    }

    /**
     * Moves by location text, parsed with classifiers allowed; moving from or onto a root is
     * refused. When the target is occupied: the same entry returns unchanged; IGNORE returns the
     * source; RENAME is rejected; a null policy or ERROR throws; OVERRIDE removes the target
     * location non-recursively first.
     */
    @GeneratorDiscard("ws")
    public FsFileInfoWithEntry moveFileInfo(MoveFilePathRequest request) {
        FsPath oldFsPath0 = createFsPath(request.getOldPath(), true);
        NAssert.requireNamedFalse("/".equals(oldFsPath0.getPath()), "cannot move roots");
        FsFileEntry oldEntry0 = _buildEntry(oldFsPath0.getDrive(), oldFsPath0.getClassifier(), oldFsPath0.getPath());
        FsFileInfoWithEntry oldFileWithEntry = findFileInfoByPath(oldEntry0.toFilePath()).get();
        FsFileInfo oldFile = oldFileWithEntry.getFileInfo();
        FsFileEntry oldEntry = _findEntry(oldEntry0, oldFile).get();

        FsPath newFsPath0 = createFsPath(request.getNewPath(), true);
        NAssert.requireNamedFalse("/".equals(newFsPath0.getPath()), "cannot move roots");
        FsFileEntry newEntry0 = _buildEntry(newFsPath0.getDrive(), newFsPath0.getClassifier(), newFsPath0.getPath());
        FsFileInfoWithEntry newFileWithEntry = findFileInfoByPath(newEntry0.toFilePath()).orNull();
        FsFileInfo newFile = newFileWithEntry == null ? null : newFileWithEntry.getFileInfo();
        FsFileEntry newEntry = newFile == null ? null : _findEntry(newEntry0, newFile).get();

        if (newEntry != null) {
            if (newEntry.equals(oldEntry)) {
                //same
                return oldFileWithEntry;
            }
            if (request.getWhenExists() == ExistingAction.IGNORE) {
                return oldFileWithEntry;
            } else if (request.getWhenExists() == ExistingAction.RENAME) {
                throw new IllegalArgumentException("rename old not yet supported");
            } else if (request.getWhenExists() == null || request.getWhenExists() == ExistingAction.ERROR) {
                throw new IllegalArgumentException("file already exists : " + newEntry.getFullPath());
            } else if (request.getWhenExists() == ExistingAction.OVERRIDE) {
                removeFileInfo(newFsPath0, new RemoveFileOptions().setRecurse(false));
                // The source is reloaded because the removed target may be another entry of the
                // same record, which removeFileInfo has just changed and stored.
                oldFileWithEntry = findFileInfoByPath(oldEntry0.toFilePath()).get();
                oldFile = oldFileWithEntry.getFileInfo();
                oldEntry = _findEntry(oldEntry0, oldFile).get();
            }
        }
        // The location is swapped in memory; it is persisted below, either directly for a root
        // target or through _classify, which also fills in the parent ids.
        _removeEntry(oldEntry, oldFile);
        _addEntry(newEntry0, oldFile);
        Instant now = Instant.now();
        oldFile.setTenant(AppPrincipal.of().getTenant());
        _updateTrace(oldFile, true, now);
        if (newEntry0.isRoot()) {
            filesRepo.update(oldFile);
        } else {
            _classify(oldFile, true, now);
        }
        return new FsFileInfoWithEntry(oldFile,
                _findEntry(newEntry0, oldFile).get(),
                false);
    }

    /**
     * Requires content. The input stream is closed by try-with-resources, and an IOException is
     * rethrown as UncheckedIOException.
     */
    private FsFileContent _saveContent(FsFileInfo file, FsResource content, String fileName) {
        if (content == null) {
            throw new IllegalArgumentException("missing file parameter for " + file.getId());
        }
        try (InputStream is = content.getInputStream()) {
            FsFileContent c = contents.writeContent(is, fileName);
            return _writeContent(c, file);
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }

    }

    /**
     * Writes the requested files into a temporary zip file and returns it as a resource. Files
     * requested directly get their bare name; folders are expanded depth-first, each child
     * prefixed by its parent path plus "/" and the folder name. Example: a requested folder "docs"
     * holding a.txt yields the entry "/docs/a.txt". Folders themselves get no zip entry, so empty
     * folders do not appear.
     */
    public NOptional<FsResource> createZip(FileZipRequest query) {
        try {
            File tempFile = File.createTempFile("download-", ".zip");
            FileOutputStream fout = new FileOutputStream(tempFile);
            ZipOutputStream zout = new ZipOutputStream(fout);
            try {
            class D {
                FsFileInfoWithEntry file;
                String path;

                public D(FsFileInfoWithEntry file, String path) {
                    this.file = file;
                    this.path = path;
                }
            }
            Stack<D> stack = new Stack<>();
            List<FsFileInfoWithEntry> initialfiles = new ArrayList<>();
            for (FsPath fid : query.getFiles()) {
                FsFileInfoWithEntry file = findFileInfoByPath(_buildEntry(fid).toFilePath()).get();
                stack.push(new D(file, ""));
                initialfiles.add(file);
            }
            while (!stack.isEmpty()) {
                D d = stack.pop();
                if (d.file.getFileInfo().isFolder()) {
                    List<FsFileInfoWithEntry> children = findFilesByFolder(d.file.getEntry());
                    for (FsFileInfoWithEntry cfile : children) {
                        stack.push(new D(cfile, d.path + "/" + d.file.getFileInfo().getName()));
                    }
                } else {
                    try {
                        String fpath = d.path.isEmpty() ? d.file.getFileInfo().getName() :
                                (d.path + "/" + d.file.getFileInfo().getName());
                        ZipEntry ze = new ZipEntry(fpath);
                        zout.putNextEntry(ze);
                        byte[] buffer = new byte[1024];
                        // Content is copied in 1024-byte chunks; the loop stops at the first read
                        // that returns 0 or -1.
                        try(InputStream is = findFileContentResource(d.file.getFileInfo().getId()).get().getInputStream()){
                            int bytesRead;
                            while ((bytesRead = is.read(buffer)) > 0) {
                                zout.write(buffer, 0, bytesRead);
                            }
                        }
                        zout.closeEntry();
                    } catch (IOException ex) {
                        throw new UncheckedIOException(ex);
                    }
                }
            }
            zout.close();
            // Name choice: the requested name; otherwise the single requested item's name plus
            // ".zip"; otherwise "download". ".zip" is appended when missing, compared
            // case-insensitively, so "report" gives "report.zip" and "A.ZIP" stays as it is.
            String fileName = NStringUtils.stripToNull(query.getFileName());
            if (NBlankable.isBlank(fileName)) {
                if (initialfiles.size() == 1) {
                    fileName = initialfiles.get(0).getFileInfo().getName() + ".zip";
                }
            }
            if (NBlankable.isBlank(fileName)) {
                fileName = "download";
            }
            if (!fileName.toLowerCase().endsWith(".zip")) {
                fileName += ".zip";
            }
            FsResourceFromFile resourceResponse = new FsResourceFromFile(tempFile, fileName);
            return NOptional.of(resourceResponse);
            } finally {
                zout.close();
            }
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }

    }

    /**
     * Wraps the record's content and name in a resource that reads through the content manager,
     * handing it this service and the repository.
     */
    @GeneratorDiscard("ws")
    public NOptional<FsResource> findFileContentResource(String fileId) {
        FsFileInfo e = findFileInfoById(fileId).get();
        return NOptional.of(e == null ? null :
                new AppResourceFromFsFileContent(e.getContent(), e.getName(), contents
                        , this
                        , filesRepo
                )
        );
    }

    /**
     * A blank thumbnail id yields a named empty result; otherwise the thumbnail's content info is
     * wrapped without a file name.
     */
    @GeneratorDiscard("ws")
    public NOptional<FsResource> findFileThumbnailResource(String fileId) {
        FsFileInfo e = findFileInfoById(fileId).get();
        String thumbnailContentId = e.getContent().getThumbnailContentId();
        if (NBlankable.isBlank(thumbnailContentId)) {
            return NOptional.ofNamedEmpty("file thumbnail for " + fileId);
        }
        FsFileContent contentInfo = contents.getContentInfo(thumbnailContentId);
        return NOptional.of(contentInfo == null ? null :
                new AppResourceFromFsFileContent(contentInfo, null, contents
                        , this
                        , filesRepo
                )
        );
    }

    /**
     * Reloads the record by id, writes the new bytes under the record's name, attaches them, and
     * deletes the previous content if it has become orphaned.
     */
    @GeneratorDiscard("ws")
    public FsFileInfo updateFileInfoContent(String fileId, FsResource content) {
        FsFileInfo fileInfo = findFileInfoById(fileId).get();
        String fileName = fileInfo.getName();
        _saveContent(fileInfo, content, fileName);
        return fileInfo;
    }

    /**
     * Builds the type index lazily with double-checked locking. Each factory registers every
     * non-null type it supports; a type claimed by two factories, or no factory for "default",
     * fails the build. The map is assigned only once complete, so readers never see a partial
     * index, and a failed build leaves the field null so the next call tries again.
     */
    @GeneratorDiscard("ws")
    public NOptional<FsClassifierFactory> findFactoryByType(String type) {
        if (factoriesByType == null) {
            synchronized (this) {
                if (factoriesByType != null) {
                    return NOptional.ofNamed(factoriesByType.get(type), "factory for " + type);
                }
                Map<String, FsClassifierFactory> factoriesByType0 = new HashMap<>();
                if (classifierFactories != null) {
                    for (FsClassifierFactory f : classifierFactories) {
                        Set<String> supportedTypes = f.getSupportedClassifierTypes();
                        if (supportedTypes != null) {
                            for (String s : supportedTypes) {
                                if (s != null) {
                                    FsClassifierFactory old = factoriesByType0.get(s);
                                    if (old != null) {
                                        throw new IllegalArgumentException("already registered factory type " + s);
                                    }
                                    factoriesByType0.put(s, f);
                                }
                            }
                        }
                    }
                }
                if (!factoriesByType0.containsKey("default")) {
                    throw new IllegalArgumentException("missing default classifier");
                }
                factoriesByType = factoriesByType0;
            }
        }
        return NOptional.ofNamed(factoriesByType.get(type), "factory for " + type);
    }

    /**
     * Collects every drive on which the record or any of its ancestors has an entry, following
     * parent ids or, when no id is set, parent paths. The visited set of record ids stops the walk
     * from repeating records or looping; a parent path with no record behind it is skipped.
     */
    public void fillDrives(FsFileInfo file, Map<String, FsDriveRef> drivesMap, Set<String> visited) {
        if (visited.contains(file.getId())) {
            return;
        }
        visited.add(file.getId());
        for (FsFileEntry entry : file.getEntries()) {
            if (!drivesMap.containsKey(entry.getDrive().getId())) {
                drivesMap.put(entry.getDrive().getId(), entry.getDrive());
            }
            String parentId = entry.getParentId();
            FsFileInfo parent = null;
            if (parentId == null) {
                if (entry.getParentPath() != null) {
                    FsFileInfoWithEntry f = findFileInfoByPath(new FsPath(entry.getDrive(), entry.getClassifier(), entry.getParentPath())).orNull();
                    if (f != null) {
                        parent = f.getFileInfo();
                    }
                }
            } else {
                parent = findFileInfoById(parentId).orNull();
            }
            if (parent != null) {
                fillDrives(parent, drivesMap, visited);
            }
        }
    }

    /**
     * Asks the factory registered for the type for its definition of that type.
     */
    public FsClassifierDefinition createClassifierDefinition(String type) {
        return findFactoryByType(type).get().getClassifierDefinition(type);
    }

    /**
     * For each drive gathered by fillDrives, one processor is created per classifier stored on
     * that drive, using the factory of that classifier's type. Each drive must have a
     * "default"-type classifier, and at least one drive must be found.
     */
    @GeneratorDiscard("ws")
    public List<FsClassifierProcessor> findClassifiers(FsFileInfo file) {
        Map<String, FsDriveRef> drivesMap = new HashMap<>();
        fillDrives(file, drivesMap, new HashSet<>());
        if (drivesMap.isEmpty()) {
            throw new IllegalArgumentException("Missing drive");
        }
        List<FsClassifierProcessor> all = new ArrayList<>();
        for (FsDriveRef drive : drivesMap.values()) {
            List<FsClassifier> staticClassifiers = classifierService.findClassifiersByQuery(new FsClassifierQuery().whereDrive().is(drive));
            boolean defAdded = false;
            for (FsClassifier staticClassifier : staticClassifiers) {
                if (!defAdded) {
                    defAdded = Objects.equals(staticClassifier.getType(), "default");
                }
                FsClassifierFactory f = findFactoryByType(staticClassifier.getType()).get();
                all.add(f.createClassifier(drive, staticClassifier));
            }
            if (!defAdded) {
                throw new IllegalArgumentException("missing default classifier");
            }
        }
        return all;
    }

    /**
     * The "id" and "tenant" names are ignored, so those values cannot be overwritten through
     * generic properties.
     */
    @GeneratorDiscard("ws")
    public void setProperty(AppProperty prop, FsFileInfo e) {
        switch (prop.getName()) {
            case "id": {
                break;
            }
            case "tenant": {
                break;
            }
            default: {
                e.setProperty(prop.getName(), prop.getValue());
                break;
            }
        }
    }

    /**
     * For non-folders, every processor prepares the file before any processor classifies it, as
     * two separate passes. Each non-root entry then gets a parent id, the parent folder being
     * created (hidden when empty) from the parent path when no id is set. Next, for every entry of
     * every parent, the file gets an entry under that parent location, one being added when
     * missing, with the parent id and the parent's ancestors. Finally the record is inserted or
     * updated, and folders pass the change on to their children.
     */
    @GeneratorDiscard("ws")
    private void _classify(FsFileInfo file, boolean update, Instant now) {
        if (!file.isFolder()) {
            List<FsClassifierProcessor> classifiers = findClassifiers(file);
            for (FsClassifierProcessor classifier : classifiers) {
                classifier.prepareFile(file);
            }
            for (FsClassifierProcessor classifier : classifiers) {
                classifier.classifyFile(file);
            }
        }
        List<FsFileEntry> oldEntries = new ArrayList<>();
        Map<String, FsFileInfo> parents = new HashMap<>();
        if (file.getEntries() != null) {
            for (FsFileEntry oldEntry : file.getEntries()) {
                if (oldEntry != null) {
                    oldEntries.add(oldEntry);
                    if (!oldEntry.isRoot()) {
                        String parentId = oldEntry.getParentId();
                        FsFileInfo parent = null;
                        if (parentId == null) {
                            parent = addFolder(new AddFolderRequest(
                                    oldEntry.getDrive(), oldEntry.getClassifier(),
                                    oldEntry.getParentPath(), true, null
                            )).get().getFileInfo();
                        } else {
                            parent = findFileInfoById(parentId).get();
                        }
                        // Writing the parent id into the entry means later passes look the parent
                        // up by id instead of creating it from the path.
                        oldEntry.setParentId(parent.getId());
                        parents.put(parent.getId(), parent);
                    }
                }
            }
        }
        // A parent linked at several places gives the file a location under each of them; a parent
        // at /a also linked at /x/a adds /x/a/f to a file at /a/f.
        for (FsFileInfo pf : parents.values()) {
            for (FsFileEntry pentry : pf.getEntries()) {
                FsFileEntry alreadyRegistered = oldEntries.stream().filter(x ->
                                Objects.equals(x.getDrive(), pentry.getDrive())
                                        && Objects.equals(x.getClassifier(), pentry.getClassifier())
                                        && Objects.equals(x.getParentPath(), pentry.getFullPath())
                        )
                        .findAny()
                        .orElse(null);
                if (alreadyRegistered == null) {
                    alreadyRegistered = new FsFileEntry(pf.getId(),
                            AppAbsolutePath.of(pentry.getFullPath()).resolve(file.getName()),
                            pentry.getDrive(),
                            pentry.getClassifier());
                    oldEntries.add(alreadyRegistered);
                }
                alreadyRegistered.setParentId(pf.getId());
                // Ancestor ids are gathered in a set, so duplicates collapse and the stored order
                // is not kept.
                Set<String> ancestors = new HashSet<>();
                ancestors.add(pf.getId());
                if (pentry.getAncestorIds() != null) {
                    ancestors.addAll(pentry.getAncestorIds());
                }
                alreadyRegistered.setAncestorIds(new ArrayList<>(ancestors));
            }
        }
        file.setEntries(oldEntries.toArray(new FsFileEntry[0]));
        if (update) {
            filesRepo.update(file);
        } else {
            filesRepo.add(file);
        }
        if (file.isFolder()) {
            _updateLinkedFolderChildren(file);
        }
    }

    /**
     * The trace is replaced by a new AppTraceInfo built from the old one before any field is set.
     * Creation date and user are filled only when missing, the modification date and user are
     * always set, and the owner defaults to the creation user when permissions lack one.
     */
    @GeneratorDiscard("ws")
    private void _updateTrace(FsFileInfo file, boolean update, Instant now) {
        file.setTrace(new AppTraceInfo(file.getTrace()));
        if (file.getTrace().getCreationDate() == null) {
            file.getTrace().setCreationDate(now);
        }
        if (file.getTrace().getCreationUser() == null) {
            file.getTrace().setCreationUser(AppPrincipal.of().getUser());
        }
        file.getTrace().setModificationDate(now);
        file.getTrace().setModificationUser(AppPrincipal.of().getUser());
        if (file.getPermissions() == null) {
            file.setPermissions(new AppPermissionsInfo());
        }
        if (file.getPermissions().getOwner() == null) {
            file.getPermissions().setOwner(file.getTrace().getCreationUser());
        }

    }

    /**
     * Returns the first "default"-type classifier of the drive and fails when the drive has none.
     */
    public FsClassifier findDefaultClassifier(FsDriveRef driveRef) {
        List<FsClassifier> old = classifierService.findClassifiersByQuery(new FsClassifierQuery()
                .whereType().is("default")
                .whereDrive().is(driveRef)
        );
        if (old.isEmpty()) {
            throw new IllegalArgumentException("drive " + driveRef.getName() + " does not have a default Classifier");
        }
        return old.get(0);
    }

    @GeneratorDiscard("ws")
    public List<FsFileInfoWithEntry> findFilesByFolder(FsPath path) {
        return findFilesByFolder(path.getDrive(), path.getClassifier(), path.getPath());
    }

    @GeneratorDiscard("ws")
    public List<FsFileInfoWithEntry> findFilesByFolder(FsFileEntry path) {
        return findFilesByFolder(path.getDrive(), path.getClassifier(), path.getFullPath());
    }

    /**
     * Lists only the direct children, matched by parent path on the resolved drive and classifier,
     * each paired with its entry inside that folder rather than its other locations.
     */
    @GeneratorDiscard("ws")
    public List<FsFileInfoWithEntry> findFilesByFolder(FsDriveRef drive, FsClassifierRef classifier, String path) {
        drive = validDrive(drive, null);
        classifier = validClassifier(classifier, drive);
        AppAbsolutePath abPath = AppAbsolutePath.of(path);
        FsFileEntry entry = new FsFileEntry(null, abPath, drive, classifier);
        return findFileInfosByQuery(new FsFileInfoQuery()
                .whereDrive().is(drive)
                .whereClassifier().is(classifier)
                .whereParentPath().is(abPath.toString())
        ).stream().map(
                fileItem -> new FsFileInfoWithEntry(fileItem,
                        _findEntryByParent(abPath.toString(), entry.getDrive(), entry.getClassifier(), fileItem).get()
                        , false
                )
        ).collect(Collectors.toList());
    }

    /**
     * Uses the current instant as the creation time for every folder created in the chain.
     */
    public NCreated<FsFileInfoWithEntry> addFolder(AddFolderRequest folder) {
        return addFolder(
                folder,
                Instant.now()
        );
    }

    /**
     * Returns the existing folder when one is found at the path. Otherwise it creates the missing
     * chain recursively from the top: a path that splits into no segments becomes a root record
     * named "ROOT"; any other folder first ensures its parent, then takes the parent id and
     * ancestors. Example: /a/b on an empty drive creates ROOT, /a and /a/b. These records are
     * inserted directly and are not classified.
     */
    public NCreated<FsFileInfoWithEntry> addFolder(AddFolderRequest request, Instant now) {
        FsPath filePath = validateFilePath(new FsPath(request.getDrive(), request.getClassifier(), request.getPath()));
        boolean hideIfEmpty = (request.getHideFolderIfEmpty() != null) && (request.getHideFolderIfEmpty());
        FsFileInfoWithEntry old = findFolderInfoByPath(filePath).orNull();
        if (old == null) {
            List<String> pathList = PathUtils.splitPath(filePath.getPath());
            if (pathList.isEmpty()) {
                FsFileEntry newFolderEntity = new FsFileEntry(null, filePath);
                FsFileInfo newFolder = new FsFileInfo();
                newFolder.setId(UUID.randomUUID().toString());
                newFolder.setTenant(AppPrincipal.of().getTenant());
                newFolder.setFolder(true);
                // A root is never hidden, while folders created below it inherit the hide-if-empty
                // flag of the request.
                newFolder.setHideFolderIfEmpty(false);
                newFolder.setEntries(new FsFileEntry[]{newFolderEntity});
                newFolder.setName("ROOT");
                _updateTrace(newFolder, false, now);
                filesRepo.add(newFolder);
                return NCreated.ofNew(new FsFileInfoWithEntry(newFolder, newFolderEntity, true));
            }
            List<String> parentList = pathList.subList(0, pathList.size() - 1);
            String parentPath = PathUtils.pathToString(parentList, false);
            NCreated<FsFileInfoWithEntry> parentItem = addFolder(
                new AddFolderRequest()
                        .setDrive(filePath.getDrive())
                        .setClassifier(filePath.getClassifier())
                        .setPath(parentPath)
                            .setHideFolderIfEmpty(hideIfEmpty)
                ,
                    now
            );
            FsFileEntry newFolderEntity = new FsFileEntry(parentItem.get().getFileInfo().getId(), filePath);
            newFolderEntity.setAncestorIds(_buildAncestors(parentItem.get()));
            FsFileInfo newFolder = new FsFileInfo();
            newFolder.setId(UUID.randomUUID().toString());
            newFolder.setTenant(AppPrincipal.of().getTenant());
            newFolder.setFolder(true);
            newFolder.setHideFolderIfEmpty(hideIfEmpty);
            newFolder.setEntries(new FsFileEntry[]{newFolderEntity});
            newFolder.setName(newFolder.getEntries()[0].getName());
            _updateTrace(newFolder, false, now);
            filesRepo.add(newFolder);
            return NCreated.ofNew(new FsFileInfoWithEntry(newFolder, newFolderEntity, true));
        } else {
            return NCreated.ofExisting(old);
        }
    }

    /**
     * The parent's ancestors plus the parent id, deduplicated through a set; the parent entry must
     * carry a non-null ancestor list.
     */
    private List<String> _buildAncestors(FsFileInfoWithEntry parentItem) {
        Set<String> ancestors = new HashSet<>();
        ancestors.addAll(parentItem.getEntry().getAncestorIds());
        ancestors.add(parentItem.getFileInfo().getId());
        return new ArrayList<>(ancestors);
    }

    /**
     * Walks the drive name path segment by segment, each segment looked up among the children of
     * the drive found for the previous one, starting at drives without a parent. When a segment is
     * not found the walk stops with p null, so the result is empty; any drive found at an earlier
     * level is discarded.
     */
    public NOptional<FsDrive> findDriveByPath(String drivePath) {
        FsDrive p = null;
        if (drivePath != null) {
            List<String> parts = NStringUtils.split(drivePath, "./");
            if (!parts.isEmpty()) {
                for (String s : parts) {
                    p = driveService.findDrivesByQuery(
                            new FsDriveQuery()
                                    .whereName().is(s)
                                    .whereParentId().is(p == null ? null : p.getId())
                    ).stream().findAny().orElse(null);
                    if (p == null) {
                        break;
                    }
                }
            }
        }
        return NOptional.ofNamed(p, "drive " + drivePath);
    }

    /**
     * Same walk as findDriveByPath, but among the classifiers of one drive. A non-null path with
     * no segments returns the drive's "default"-type classifier.
     */
    public NOptional<FsClassifier> findClassifierByPath(String classifierPath, FsDriveRef drive) {
        FsClassifier p = null;
        if (classifierPath != null) {
            List<String> parts = NStringUtils.split(classifierPath, "/");
            if (!parts.isEmpty()) {
                for (String s : parts) {
                    p = classifierService.findClassifiersByQuery(
                            new FsClassifierQuery()
                                    .whereDrive().is(drive)
                                    .whereName().is(s)
                                    .whereParentId().is(p == null ? null : p.getId())
                    ).stream().findAny().orElse(null);
                    if (p == null) {
                        break;
                    }
                }
            } else {
                p = classifierService.findClassifiersByQuery(
                        new FsClassifierQuery()
                                .whereDrive().is(drive)
                                .whereType().is("default")
                ).stream().findAny().orElse(null);
                if (p != null) {
                    return NOptional.of(p);
                }
            }
        }
        return NOptional.ofNamed(p, "classifier " + classifierPath);
    }

    /**
     * Joins drive names from the top of the parent chain down with "/"; a drive "b" whose parent
     * "a" has no parent gives "a/b", and a null ref gives "".
     */
    public String getDrivePath(FsDriveRef ref) {
        if (ref == null) {
            return "";
        }
        FsDrive r = driveService.findDriveById(ref.getId()).get();
        if (NBlankable.isBlank(r.getHierarchyInfo().getParentId())) {
            return r.getName();
        }
        String sp = getDrivePath(new FsDriveRef(r.getHierarchyInfo().getParentId(), null));
        return sp + "/" + r.getName();
    }

    /**
     * Same parent-chain walk as getDrivePath, over classifiers.
     */
    public String getClassifierPath(FsClassifierRef ref) {
        if (ref == null) {
            return "";
        }
        FsClassifier r = classifierService.findClassifierById(ref.getId()).get();
        if (NBlankable.isBlank(r.getHierarchyInfo().getParentId())) {
            return r.getName();
        }
        String sp = getClassifierPath(new FsClassifierRef(r.getHierarchyInfo().getParentId(), null));
        return sp + "/" + r.getName();
    }

    /**
     * Without requested sizes, a single spec of width 32 is used. Each spec is copied, and its
     * blank fields are filled from the request-level values. The filled array is written back into
     * the request, so the caller sees the effective specs.
     */
    public FsFileInfoWithEntry[] createThumbnails(ThumbnailRequest request) {
        FsFileInfoWithEntry f = findFileInfoByPath(
                new FsPath(request.getSourceDrive(), request.getSourceClassifier(), request.getSourcePath())
        ).get();
        FsImageInfo[] thumbnails = request.getThumbnails();
        if (thumbnails == null || thumbnails.length == 0) {
            thumbnails = new FsImageInfo[]{new FsImageInfo().setWidth(32)};
        }
        request.setThumbnails(thumbnails);

        for (int i = 0; i < thumbnails.length; i++) {
            FsImageInfo t = thumbnails[i].copy();
            if (NBlankable.isBlank(t.getRootFolder()) && !NBlankable.isBlank(request.getRootFolder())) {
                t.setRootFolder(request.getRootFolder());
            }
            if (NBlankable.isBlank(t.getBaseFileName()) && !NBlankable.isBlank(request.getBaseFileName())) {
                t.setBaseFileName(request.getBaseFileName());
            }
            if (NBlankable.isBlank(t.getFileType()) && !NBlankable.isBlank(request.getFileType())) {
                t.setFileType(request.getFileType());
            }
            if (NBlankable.isBlank(t.getTypeFolder()) && !NBlankable.isBlank(request.getTypeFolder())) {
                t.setTypeFolder(request.getTypeFolder());
            }
            if (NBlankable.isBlank(t.getWhenExists()) && !NBlankable.isBlank(request.getWhenExists())) {
                t.setWhenExists(request.getWhenExists());
            }
            thumbnails[i] = t;
        }
        return createThumbnailsById(
                f.getFileInfo().toRef(),
                thumbnails
        );
    }

    /**
     * Creates one thumbnail per spec, in order; the results line up by index with the specs.
     */
    public FsFileInfoWithEntry[] createThumbnailsById(FsFileInfoRef fileRef, FsImageInfo[] imageInfos) {
        return Arrays.stream(imageInfos)
                .map(x -> createThumbnailById(fileRef, x))
                .toArray(FsFileInfoWithEntry[]::new);
    }

    /**
     * Maps a name ending in ".png" to "png" and one ending in ".jpg" or ".jpeg" to "jpg"; the
     * check is case-sensitive, and any other name yields a named empty result.
     */
    private NOptional<String> resolveValidImageFileExt(String fileName) {
        fileName = NStringUtils.strip(fileName);
        if (fileName.endsWith(".png")) {
            return NOptional.of("png");
        } else if (fileName.endsWith(".jpg") || fileName.endsWith(".jpeg")) {
            return NOptional.of("jpg");
        }
        return NOptional.ofNamedEmpty("image extension");
    }

    /**
     * Case-insensitive mapping; an empty type counts as png, and "jpeg" or "jpg" map to "jpg".
     */
    private NOptional<String> resolveValidImageFileType(String type) {
        switch (NStringUtils.strip(type).toLowerCase()) {
            case "png":
            case "": {
                return NOptional.of("png");
            }
            case "jpeg":
            case "jpg": {
                return NOptional.of("jpg");
            }
        }
        return NOptional.ofNamedEmpty("image type");
    }

    /**
     * Creates one scaled copy of an image file. The default policy is IGNORE. A missing size
     * becomes 32x32, and when only one side is given the other copies it, so 0x48 becomes 48x48.
     * The stored file type is forced to png.
     */
    public FsFileInfoWithEntry createThumbnailById(FsFileInfoRef fileRef, FsImageInfo imageInfo) {
        if (imageInfo == null) {
            imageInfo = new FsImageInfo();
        } else {
            imageInfo = imageInfo.copy();
        }
        imageInfo.setWhenExists(
                imageInfo.getWhenExists() == null ? ExistingAction.IGNORE : imageInfo.getWhenExists()
        );
        if (imageInfo.getWidth() <= 0 && imageInfo.getHeight() <= 0) {
            imageInfo.setWidth(32);
            imageInfo.setHeight(32);
        } else if (imageInfo.getWidth() <= 0 && imageInfo.getHeight() > 0) {
            imageInfo.setWidth(imageInfo.getHeight());
        } else if (imageInfo.getHeight() <= 0 && imageInfo.getWidth() > 0) {
            imageInfo.setHeight(imageInfo.getWidth());
        } else if (imageInfo.getHeight() <= 0 && imageInfo.getWidth() <= 0) {
            imageInfo.setHeight(0);
            imageInfo.setWidth(0);
        }
        imageInfo.setFileType("png");
        String fileName = null;
        if (
                NBlankable.isBlank(imageInfo.getBaseFileName())
                        && NBlankable.isBlank(imageInfo.getFileName())) {
            // With no base name and no file name, the name is built from the size: 64x64 gives
            // "thumbnail-64.png", 64x48 gives "thumbnail-64x48.png".
            String sizeText = imageInfo.getHeight() == imageInfo.getWidth() ?
                    (imageInfo.getHeight() < 0 ? "original" : ("" + imageInfo.getHeight())) :
                    (imageInfo.getWidth() + "x" + imageInfo.getHeight());
            String ext = resolveValidImageFileType(imageInfo.getFileType()).get();
            fileName = "thumbnail-" + sizeText + "." + ext;
        } else if (
                NBlankable.isBlank(imageInfo.getBaseFileName())
                        && !NBlankable.isBlank(imageInfo.getFileName())
        ) {
            // With a given file name, an extension that agrees with the png type is kept and any
            // other gets ".png" appended, so "icon.png" stays as it is, "icon" becomes "icon.png"
            // and "icon.jpg" becomes "icon.jpg.png".
            String ext1 = resolveValidImageFileExt(imageInfo.getFileName()).orNull();
            String ext2 = NBlankable.isBlank(imageInfo.getFileType()) ? null : resolveValidImageFileType(imageInfo.getFileType()).orNull();

            if (ext1 == null && ext2 == null) {
                fileName = NStringUtils.strip(imageInfo.getFileName()) + "." + resolveValidImageFileType(null).get();
            } else if (ext1 != null && ext2 != null) {
                if (!ext1.equals(ext2)) {
                    fileName = NStringUtils.strip(imageInfo.getFileName()) + "." + ext2;
                } else {
                    fileName = NStringUtils.strip(imageInfo.getFileName());
                }
            } else if (ext1 != null) {
                fileName = NStringUtils.strip(imageInfo.getFileName());
            } else if (ext2 != null) {
                fileName = NStringUtils.strip(imageInfo.getFileName()) + "." + ext2;
            }
        } else if (
                !NBlankable.isBlank(imageInfo.getBaseFileName())
                        && NBlankable.isBlank(imageInfo.getFileName())
        ) {
            // With a base name, the size is appended: base "logo" at 64x48 gives "logo-64x48.png".
            String sizeText = imageInfo.getHeight() == imageInfo.getWidth() ?
                    ("" + imageInfo.getWidth()) :
                    (imageInfo.getWidth() + "x" + imageInfo.getHeight());
            String ext = resolveValidImageFileType(imageInfo.getFileType()).get();
            fileName = NStringUtils.strip(imageInfo.getBaseFileName()) + "-" + sizeText + "." + ext;

        } else {
            throw new IllegalArgumentException("unsupported");
        }
        // Because the file type was forced to png, every naming branch above yields a name ending
        // in ".png", so this resolves to png.
        String ext = resolveValidImageFileExt(fileName).get();
        FsPath fullPath;
        // A root folder, which may be "pfs:" text, sets the drive, classifier and base folder;
        // otherwise "/Lib/Thumbnails/" on the default drive is used. The type folder and then the
        // file name are appended.
        if (!NBlankable.isBlank(imageInfo.getRootFolder())) {
            FsPath afp = validateFilePath(new FsPath(null, null, imageInfo.getRootFolder()));
            fullPath = new FsPath(afp.getDrive(), afp.getClassifier(),
                    AppAbsolutePath.of(afp.getPath()).resolve(imageInfo.getTypeFolder()).resolve(fileName).toString()
            );
        } else {
            fullPath = validateFilePath(new FsPath(null, null,
                    AppAbsolutePath.of("/Lib/Thumbnails/").resolve(imageInfo.getTypeFolder()).resolve(fileName).toString()
            ));
        }
        // ERROR and IGNORE are settled before any image work, so an existing target costs no
        // decoding; OVERRIDE and RENAME are left to addFileInfo.
        switch (imageInfo.getWhenExists()) {
            case ERROR: {
                FsFileInfoWithEntry old = findFileInfoByPath(fullPath).orNull();
                if (old != null) {
                    throw new IllegalArgumentException("already exists");
                }
                break;
            }
            case IGNORE: {
                FsFileInfoWithEntry old = findFileInfoByPath(fullPath).orNull();
                if (old != null) {
                    return old;
                }
                break;
            }
        }
        String contentType = null;
        switch (ext) {
            case "png": {
                contentType = "image/png";
                break;
            }
            case "jpg": {
                contentType = "image/jpeg";
                break;
            }
            default: {
                throw new IllegalArgumentException("unsupported extension " + ext);
            }
        }
        // The source record is read straight from the repository by id, and only a record with a
        // content id can be scaled; any other reaches "Content not found".
        FsFileInfo fsFileInfo = filesRepo.findById(fileRef.getId()).get();
        if (fsFileInfo.getContent() != null) {
            if (fsFileInfo.getContent().getContentId() != null) {
                ByteArrayOutputStream outImage = new ByteArrayOutputStream();
                try (InputStream is = contents.readContent(fsFileInfo.getContent().getContentId()).get()) {
                    // ImageIO returns null for data it cannot decode, and that is reported as
                    // unsupported content.
                    BufferedImage bufferedImage = ImageIO.read(is);
                    if (bufferedImage == null) {
                        throw new IllegalArgumentException("unsupported image content");
                    }
                    // The image is scaled to exactly the target width and height, so the aspect
                    // ratio changes when the two sides are not in the source's proportion.
                    Image image = bufferedImage.getScaledInstance(imageInfo.getWidth(), imageInfo.getHeight(), Image.SCALE_SMOOTH);
                    if ("jpg".equals(ext)) {
                        // ImageIO writers take the format name "jpeg", hence the rename before
                        // encoding.
                        ext = "jpeg";
                    }
                    ImageIO.write(convertToBufferedImage(image), ext, outImage);
                } catch (IOException ex) {
                    throw new UncheckedIOException(ex);
                }
                // The encoded bytes are stored as a new file under the computed path with the same
                // collision policy.
                return addFileInfo(
                        new AddFileWithContentRequest()
                                .setDrive(fullPath.getDrive())
                                .setClassifier(fullPath.getClassifier())
                                .setPath(fullPath.getPath())
                                .setContent(
                                        FsResources.ofByteArray(
                                                outImage.toByteArray(),
                                                AppAbsolutePath.of(fullPath.getPath()).getName(),
                                                contentType
                                        )
                                )
                                .setWhenExists(imageInfo.getWhenExists())
                );
            }
        }
        throw new IllegalArgumentException("Content not found");
    }

    /**
     * Turns any Image into a BufferedImage with an alpha channel. Width and height are read with a
     * null observer and come back as -1 while they are still unknown, in which case the
     * BufferedImage constructor throws.
     */
    private static BufferedImage convertToBufferedImage(Image img) {
        // If the input image is already a BufferedImage, return it directly
        if (img instanceof BufferedImage) {
            return (BufferedImage) img;
        }

        // Create a buffered image with the same dimensions as the input image
        BufferedImage bi = new BufferedImage(img.getWidth(null), img.getHeight(null), BufferedImage.TYPE_INT_ARGB);

        // Draw the region of the input image onto the buffered image
        Graphics2D graphics2D = bi.createGraphics();
        graphics2D.drawImage(img, 0, 0, null);
        graphics2D.dispose();

        // Return the converted buffered image
        return bi;
    }

    /**
     * Produces "pfs:<drive path>:<classifier path>:<path>" after resolving the path, so that
     * createFsPath can parse the text back; for example "pfs:a/b:main:/docs/x.txt". A null path
     * gives "".
     */
    public String fsFileToString(FsPath filePath) {
        if (filePath == null) {
            return "";
        }
        filePath = validateFilePath(filePath);
        StringBuilder sb = new StringBuilder();
        sb.append("pfs:");
        sb.append(getDrivePath(filePath.getDrive()));
        sb.append(":");
        sb.append(getClassifierPath(filePath.getClassifier()));
        sb.append(":");
        sb.append(filePath.getPath());
        return sb.toString();
    }

    /**
     * Resolves without an explicit default drive, so a blank drive falls back to the module config
     * default.
     */
    public FsPath validateFilePath(FsPath filePath) {
        return validateFilePath(filePath, (FsDriveRef) null);
    }

    /**
     * A path with neither drive nor classifier whose text starts with "pfs:" is parsed by
     * createFsPath. Otherwise drive and classifier are resolved against stored data and the path
     * text is checked by PathUtils.validatePath.
     */
    public FsPath validateFilePath(FsPath filePath, FsDriveRef defaultDrive) {
        if (filePath == null) {
            throw new IllegalArgumentException("missing filePath");
        }
        if (filePath.getDrive() == null) {
            if (filePath.getClassifier() == null) {
                if (filePath.getPath() != null) {
                    String path = filePath.getPath();
                    if (path != null && path.startsWith("pfs:")) {
                        return createFsPath(path, true);
                    }
                }
            }
        }
        FsDriveRef drive = validDrive(filePath.getDrive(), defaultDrive);
        FsClassifierRef classifier = validClassifier(filePath.getClassifier(), drive);
        return new FsPath(drive, classifier, PathUtils.validatePath(filePath.getPath(), false));
    }

    /**
     * A drive or classifier path must start with a letter and may continue only with letters,
     * digits, '/', '_' and '-'; "team/docs" passes, while "1docs" and "my docs" fail.
     */
    private static boolean isValidDriveOrClassifierPath(String driverPath) {
        return driverPath.matches("[a-zA-Z][/a-zA-Z0-9_-]*");
    }

    /**
     * An existing non-folder at the path turns the result into a named error; an absent path stays
     * empty.
     */
    @GeneratorDiscard("ws")
    public NOptional<FsFileInfoWithEntry> findFolderInfoByPath(FsPath filePath) {
        NOptional<FsFileInfoWithEntry> folder = findFileInfoByPath(filePath);
        if (folder.isPresent()) {
            if (!folder.get().getFileInfo().isFolder()) {
                return NOptional.ofNamedError("Not a folder " + folder.get().getEntry().getFullPath());
            }
        }
        return folder;
    }

    /**
     * Checks for any record with this full path on the drive and classifier, reading at most one
     * row.
     */
    @GeneratorDiscard("ws")
    public boolean existsFileInfoByPath(FsPath filePath) {
        filePath = validateFilePath(filePath);
        FsDriveRef drive = filePath.getDrive();
        FsClassifierRef classifier = filePath.getClassifier();
        String path = AppAbsolutePath.of(filePath.getPath()).toString();
        List<FsFileInfo> first = filesRepo.findByQuery(new FsFileInfoQuery()
                .whereDrive().is(drive)
                .whereClassifier().is(classifier)
                .whereFullPath().is(AppPropertyValue.ofPath(path).asPath())
                .limit(1)
        );
        return !first.isEmpty();
    }

    /**
     * Finds the one record at a location. When several share it, they are sorted by creation date,
     * every one but the oldest is deleted and logged, and the oldest is kept. Example: records
     * created at t1 < t2 < t3 leave only the t1 record. Each duplicate must carry a creation date
     * for the sort. The returned entry is the one matching this exact location.
     */
    @GeneratorDiscard("ws")
    public NOptional<FsFileInfoWithEntry> findFileInfoByPath(FsPath filePath) {
        filePath = validateFilePath(filePath);
        FsDriveRef drive = filePath.getDrive();
        FsClassifierRef classifier = filePath.getClassifier();
        String path = AppAbsolutePath.of(filePath.getPath()).toString();
        FsFileEntry entry = new FsFileEntry(null, AppAbsolutePath.of(path), drive, classifier);
        List<FsFileInfo> all0 = filesRepo.findByQuery(new FsFileInfoQuery()
                .whereDrive().is(drive)
                .whereClassifier().is(classifier)
                .whereFullPath().is(AppPropertyValue.ofPath(path).asPath())
        );
        if (all0.size() > 1) {
            all0.sort(Comparator.comparing(x -> x.getTrace().getCreationDate()));
            for (int i = all0.size() - 1; i > 0; i--) {
                FsFileInfo r = all0.remove(i);
                log.error("duplicate {}. removed {}", Arrays.stream(r.getEntries()).map(x -> x.getFullPath()).toList(), r.getId());
                filesRepo.deleteById(r.getId());
            }
        }
        List<FsFileInfoWithEntry> all =
                all0.stream().map(
                        x -> new FsFileInfoWithEntry(x, _findEntry(entry, x).get(), false)
                ).collect(Collectors.toList());
        return NOptional.ofNamedSingleton(all, "file by path");
    }

    /**
     * Goes straight to the repository, without the tenant condition that findFileInfosByQuery
     * adds.
     */
    @GeneratorDiscard("ws")
    public NOptional<FsFileInfo> findFileInfoById(String id) {
        return filesRepo.findById(id);
    }

    /**
     * Adds the caller's tenant condition to the given query object itself before running it.
     */
    @GeneratorDiscard("ws")
    public List<FsFileInfo> findFileInfosByQuery(FsFileInfoQuery query) {
        String tenantId = AppPrincipal.of().getTenant();
        query.whereTenant(tenantId);
        return filesRepo.findByQuery(query);
    }

    /**
     * Repair pass. It locates the drive named "Main" and that drive's classifier named "Main" as
     * the recovery target, then rescans all records until a full pass changes nothing. Entries
     * whose classifier or drive is unknown, or whose ancestors include an id that is not an
     * existing folder, are dropped. Non-folder files left with no entry on the recovery target are
     * copied there and the original record is deleted.
     */
    @GeneratorDiscard("ws")
    public void fsck() {
        Map<String, FsDrive> drives = driveService.findDrivesByQuery(new FsDriveQuery()).stream().collect(Collectors.toMap(x -> x.getId(), x -> x));
        FsDrive mainDrive = null;
        FsClassifier mainClassifier = null;
        for (FsDrive fsDrive : driveService.findDrivesByQuery(new FsDriveQuery())) {
            if (fsDrive.getName().equals("Main")) {
                mainDrive = fsDrive;
                break;
            }
        }
        for (FsClassifier fsClassifier : classifierService.findClassifiersByQuery(new FsClassifierQuery())) {
            if (fsClassifier.getDrive().getId().equals(mainDrive.getId())) {
                if (fsClassifier.getName().equals("Main")) {
                    mainClassifier = fsClassifier;
                    break;
                }
            }
        }

        // Each pass starts from freshly loaded records, because deleting a folder or dropping its
        // entries can invalidate the ancestor ids of other records that the next pass will catch.
        boolean someProblemFixed = true;
        while (someProblemFixed) {
            someProblemFixed = false;
            List<FsFileInfo> all = filesRepo.findByQuery(new FsFileInfoQuery());
            Map<String, FsClassifier> classifiers = classifierService.findClassifiersByQuery(new FsClassifierQuery()).stream().collect(Collectors.toMap(x -> x.getId(), x -> x));
            // Only records flagged as folders count as valid ancestors.
            List<String> validFolders = new ArrayList<>();
            for (FsFileInfo f : all) {
                if (f.isFolder()) {
                    validFolders.add(f.getId());
                }
            }

            for (FsFileInfo f : all) {
                List<FsFileEntry> invalid = new ArrayList<>();
                List<FsFileEntry> valid = new ArrayList<>();
                for (FsFileEntry entry : f.getEntries()) {

                    boolean ok = true;
                    if (entry.getClassifier() == null || (!classifiers.containsKey(entry.getClassifier().getId()))) {
                        ok = false;
                    } else if (entry.getDrive() == null || (!drives.containsKey(entry.getDrive().getId()))) {
                        ok = false;
                    } else {
                        for (String ancestorId : entry.getAncestorIds()) {
                            if (!validFolders.contains(ancestorId)) {
                                ok = false;
                            }
                        }
                    }

                    if (ok) {
                        valid.add(entry);
                    } else {
                        invalid.add(entry);
                    }
                }
                // A record with no entries at all is deleted outright.
                if (invalid.isEmpty() && valid.isEmpty()) {
                    //remove this file
                    someProblemFixed = true;
                    filesRepo.deleteById(f.getId());
                } else if (invalid.size() > 0 || valid.isEmpty()) {
                    someProblemFixed = true;
                    f.setEntries(valid.toArray(new FsFileEntry[0]));
                    FsClassifier finalMainClassifier = mainClassifier;
                    FsDrive finalMainDrive = mainDrive;
                    boolean shouldAdd = !f.isFolder() && valid.stream()
                            .noneMatch(x -> x.getClassifier().getId().equals(finalMainClassifier.getId()) && x.getDrive().getId().equals(finalMainDrive.getId()));
                    //copy
                    filesRepo.update(f);
                    if (shouldAdd) {
                        String nextPath = invalid.size() > 0 ? invalid.get(0).getFullPath()
                                : (valid.size() > 0 ? valid.get(0).getFullPath()
                                : ("/recovered/" + f.getName())
                        );

                        CopyFileRequest c = new CopyFileRequest();
                        c.setWhenExists(ExistingAction.RENAME);

                        copyFileInfo(
                                f,
                                new FsPath().setPath(
                                        nextPath
                                ).setClassifier(mainClassifier.toRef()).setDrive(mainDrive.toRef()),
                                ExistingAction.RENAME
                        );
                        filesRepo.deleteById(f.getId());
                    }
                }
            }
        }
    }
}
