package net.obnevex.protos.modules.files.ws.rest;

import jakarta.servlet.http.HttpServletRequest;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import net.obnevex.nuts.util.NCreatedDto;
import net.obnevex.protos.core.infra.decorator.AppModuleWS;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptAuthorized;
import net.obnevex.protos.core.infra.decorator.TypeScriptService;
import net.obnevex.protos.core.infra.model.AppTreeNode;
import net.obnevex.protos.core.infra.model.BooleanHolder;
import net.obnevex.protos.core.infra.model.FsResource;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.ws.util.AppModuleWSBase;
import net.obnevex.protos.core.ws.util.CoreWSHelper;
import net.obnevex.protos.core.ws.util.MultipartFsResource;
import net.obnevex.protos.extensions.fs.infra.FsLibFileRequest;
import net.obnevex.protos.modules.files.infra.entity.FsClassifier;
import net.obnevex.protos.modules.files.infra.entity.FsDrive;
import net.obnevex.protos.modules.files.infra.model.AddFileLinkRequest;
import net.obnevex.protos.modules.files.infra.model.AddFileRequest;
import net.obnevex.protos.modules.files.infra.model.AddFileWithContentRequest;
import net.obnevex.protos.modules.files.infra.model.AddFolderRequest;
import net.obnevex.protos.modules.files.infra.model.CopyFileRequest;
import net.obnevex.protos.modules.files.infra.model.FileZipRequest;
import net.obnevex.protos.modules.files.infra.model.FsFile;
import net.obnevex.protos.modules.files.infra.model.FsPath;
import net.obnevex.protos.modules.files.infra.model.MoveFilePathRequest;
import net.obnevex.protos.modules.files.infra.model.MoveFileRequest;
import net.obnevex.protos.modules.files.infra.model.RemoveFilesRequest;
import net.obnevex.protos.modules.files.infra.model.RenameFileRequest;
import net.obnevex.protos.modules.files.infra.model.ThumbnailRequest;
import net.obnevex.protos.modules.files.infra.model.UpdateFileContentRequest;
import net.obnevex.protos.modules.files.infra.model.UpdateFileRequest;
import net.obnevex.protos.modules.files.infra.query.FsClassifierQuery;
import net.obnevex.protos.modules.files.infra.query.FsClassifierQueryData;
import net.obnevex.protos.modules.files.infra.query.FsDriveQuery;
import net.obnevex.protos.modules.files.infra.query.FsDriveQueryData;
import net.obnevex.protos.modules.files.infra.ref.FsClassifierRef;
import net.obnevex.protos.modules.files.infra.ref.FsDriveRef;
import net.obnevex.protos.modules.files.service.api.FsFilesModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.core.io.Resource;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.util.UriUtils;

@RestController
@TypeScriptService("Files")
@TypeScriptAuthorized
@RequestMapping("/files")
@AppModuleWS(FsFilesModule.class)
@Generated
public class FsFilesWS extends AppModuleWSBase {

    @Autowired
    @Lazy
    private FsFilesModule files;

    public FsFilesWS() {
        super("Files");
    }

    @PostMapping("folder")
    public ResponseEntity<NCreatedDto<FsFile>> addFolder(@RequestBody AddFolderRequest folder) {
        return createdDto(() -> files.addFolder(folder));
    }

    @PostMapping("file-link")
    public ResponseEntity<FsFile> addFileLink(@RequestBody AddFileLinkRequest file) {
        return created(() -> files.addFileLink(file));
    }

    @PostMapping("file/path")
    public ResponseEntity<FsFile> findFileByPath(@RequestBody FsPath file) {
        return foundOptional(() -> files.findFileByPath(file));
    }

    @PostMapping("file/path-exists")
    public ResponseEntity<BooleanHolder> existsFileByPath(@RequestBody FsPath file) {
        return found(() -> new BooleanHolder(files.existsFileInfoByPath(file)));
    }

    @PostMapping("folder/path")
    public ResponseEntity<FsFile> findFolderByPath(@RequestBody FsPath file) {
        return foundOptional(() -> files.findFolderByPath(file));
    }

    @PostMapping("thumbnails")
    public ResponseEntity<List<FsFile>> addThumbnails(@RequestBody ThumbnailRequest request) {
        return foundList(() -> files.addThumbnails(request));
    }

    @PostMapping("zip")
    public ResponseEntity<Resource> createZip(@RequestBody FileZipRequest query) {
        return foundResponseEntity(() -> {
            FsResource fsResource = files.createZip(query).get();
            return CoreWSHelper.toResponseEntity(fsResource);
        });
    }

    @DeleteMapping("files")
    public ResponseEntity<Integer> removeFiles(@RequestBody RemoveFilesRequest request) {
        return removed(() -> files.removeFiles(request));
    }

    @PostMapping("copy")
    public ResponseEntity<FsFile> copyFile(@RequestBody CopyFileRequest file) {
        return created(() -> files.copyFile(file));
    }

    @PutMapping("move")
    public ResponseEntity<FsFile> moveFile(@RequestBody MoveFileRequest file) {
        return updated(() -> files.moveFile(file));
    }

    @PutMapping("rename")
    public ResponseEntity<FsFile> renameFile(@RequestBody RenameFileRequest file) {
        return updated(() -> files.renameFile(file));
    }

    @PostMapping("file/folder")
    public ResponseEntity<List<FsFile>> findFilesByFolder(@RequestBody FsPath file) {
        return foundList(() -> files.findFilesByFolder(file));
    }

    @PostMapping("file-content-resource")
    public ResponseEntity<Resource> findFileContentResource(@RequestBody FsPath file) {
        return foundResponseEntity(() -> {
            FsResource fsResource = files.findFileContentResource(file).get();
            return CoreWSHelper.toResponseEntity(fsResource);
        });
    }

    @PostMapping("file-thumbnail-resource")
    public ResponseEntity<Resource> findFileThumbnailResource(@RequestBody FsPath file) {
        return foundResponseEntity(() -> {
            FsResource fsResource = files.findFileThumbnailResource(file).get();
            return CoreWSHelper.toResponseEntity(fsResource);
        });
    }

    @PostMapping("file-thumbnail-or-content-resource")
    public ResponseEntity<Resource> findFileThumbnailOrContentResource(@RequestBody FsPath file) {
        return foundResponseEntity(() -> {
            FsResource fsResource = files.findFileThumbnailOrContentResource(file).get();
            return CoreWSHelper.toResponseEntity(fsResource);
        });
    }

    @PostMapping("drive")
    public ResponseEntity<FsDrive> addDrive(@RequestBody FsDrive value) {
        return created(() -> files.addDrive(value));
    }

    @PutMapping("drive")
    public ResponseEntity<FsDrive> updateDrive(@RequestBody FsDrive value) {
        return updated(() -> files.updateDrive(value));
    }

    @DeleteMapping("drive/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeDrive(@PathVariable("id") String id, @PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
        return removed(() -> files.removeDrive(id, removeStrategy));
    }

    @DeleteMapping("drives")
    public ResponseEntity<Map<String, Boolean>> removeDrives(@RequestBody String[] ids) {
        return removed(() -> files.removeDrives(ids));
    }

    @GetMapping("drive-ref/name/{name}")
    public ResponseEntity<FsDriveRef> findDriveRefByName(@PathVariable("name") String name) {
        return foundOptional(() -> files.findDriveRefByName(name));
    }

    @GetMapping("drive/id-ref/{id}")
    public ResponseEntity<FsDriveRef> findDriveRefById(@PathVariable("id") String id) {
        return foundOptional(() -> files.findDriveRefById(id));
    }

    @GetMapping("drive/id/{id}")
    public ResponseEntity<FsDrive> findDriveById(@PathVariable("id") String id) {
        return foundOptional(() -> files.findDriveById(id));
    }

    @GetMapping("drive/name/{name}")
    public ResponseEntity<FsDrive> findDriveByName(@PathVariable("name") String name) {
        return foundOptional(() -> files.findDriveByName(name));
    }

    @PostMapping("drive/find-refs")
    public ResponseEntity<List<FsDriveRef>> findDriveRefsByQuery(@RequestBody FsDriveQueryData query) {
        return foundList(() -> files.findDriveRefsByQuery(validateQuery(query, FsDriveQueryData::new, FsDriveQuery::new)));
    }

    @PostMapping("drive/find")
    public ResponseEntity<List<FsDrive>> findDrivesByQuery(@RequestBody FsDriveQueryData query) {
        return foundList(() -> files.findDrivesByQuery(validateQuery(query, FsDriveQueryData::new, FsDriveQuery::new)));
    }

    @PostMapping("drive/find/paginated")
    public ResponseEntity<AppPaginated<FsDrive>> findPaginatedDrivesByQuery(@RequestBody FsDriveQueryData query) {
        return found(() -> files.findPaginatedDrivesByQuery(validateQuery(query, FsDriveQueryData::new, FsDriveQuery::new)));
    }

    @GetMapping("drive/user")
    public ResponseEntity<FsDrive> findUserDrive() {
        return foundOne(() -> files.findUserDrive());
    }

    @PostMapping("drive/tree-refs")
    public ResponseEntity<List<AppTreeNode<FsDriveRef>>> findDriveRefsTreeByQuery(@RequestBody FsDriveQueryData query) {
        return foundList(() -> files.findDriveRefsTreeByQuery(validateQuery(query, FsDriveQueryData::new, FsDriveQuery::new)));
    }

    @GetMapping("drive-node/{id}")
    public ResponseEntity<AppTreeNode<FsDrive>> findDriveNode(@PathVariable("id") String id) {
        return foundOptional(() -> files.findDriveNode(id));
    }

    @PostMapping("drive/tree")
    public ResponseEntity<List<AppTreeNode<FsDrive>>> findDrivesTreeByQuery(@RequestBody FsDriveQueryData query) {
        return foundList(() -> files.findDrivesTreeByQuery(validateQuery(query, FsDriveQueryData::new, FsDriveQuery::new)));
    }

    @PostMapping("drive/find-or-create/{path}")
    public ResponseEntity<NCreatedDto<FsDrive>> findOrCreateDrive(@PathVariable("path") String path) {
        return createdDto(() -> files.findOrCreateDrive(path));
    }

    @PostMapping("classifier")
    public ResponseEntity<FsClassifier> addClassifier(@RequestBody FsClassifier value) {
        return created(() -> files.addClassifier(value));
    }

    @PutMapping("classifier")
    public ResponseEntity<FsClassifier> updateClassifier(@RequestBody FsClassifier value) {
        return updated(() -> files.updateClassifier(value));
    }

    @DeleteMapping("classifier/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeClassifier(@PathVariable("id") String id, @PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
        return removed(() -> files.removeClassifier(id, removeStrategy));
    }

    @DeleteMapping("classifiers")
    public ResponseEntity<Map<String, Boolean>> removeClassifiers(@RequestBody String[] ids) {
        return removed(() -> files.removeClassifiers(ids));
    }

    @GetMapping("classifier-ref/name/{name}/{drive}")
    public ResponseEntity<FsClassifierRef> findClassifierRefByName(@PathVariable("name") String name, @PathVariable("drive") String drive) {
        return foundOptional(() -> files.findClassifierRefByName(name, FsDriveRef.of(drive)));
    }

    @GetMapping("classifier/id-ref/{id}")
    public ResponseEntity<FsClassifierRef> findClassifierRefById(@PathVariable("id") String id) {
        return foundOptional(() -> files.findClassifierRefById(id));
    }

    @GetMapping("classifier/id/{id}")
    public ResponseEntity<FsClassifier> findClassifierById(@PathVariable("id") String id) {
        return foundOptional(() -> files.findClassifierById(id));
    }

    @GetMapping("classifier/name/{name}/{drive}")
    public ResponseEntity<FsClassifier> findClassifierByName(@PathVariable("name") String name, @PathVariable("drive") String drive) {
        return foundOptional(() -> files.findClassifierByName(name, FsDriveRef.of(drive)));
    }

    @PostMapping("classifier/find-refs")
    public ResponseEntity<List<FsClassifierRef>> findClassifierRefsByQuery(@RequestBody FsClassifierQueryData query) {
        return foundList(() -> files.findClassifierRefsByQuery(validateQuery(query, FsClassifierQueryData::new, FsClassifierQuery::new)));
    }

    @PostMapping("classifier/find")
    public ResponseEntity<List<FsClassifier>> findClassifiersByQuery(@RequestBody FsClassifierQueryData query) {
        return foundList(() -> files.findClassifiersByQuery(validateQuery(query, FsClassifierQueryData::new, FsClassifierQuery::new)));
    }

    @PostMapping("classifier/find/paginated")
    public ResponseEntity<AppPaginated<FsClassifier>> findPaginatedClassifiersByQuery(@RequestBody FsClassifierQueryData query) {
        return found(() -> files.findPaginatedClassifiersByQuery(validateQuery(query, FsClassifierQueryData::new, FsClassifierQuery::new)));
    }

    @PostMapping("classifier/tree-refs")
    public ResponseEntity<List<AppTreeNode<FsClassifierRef>>> findClassifierRefsTreeByQuery(@RequestBody FsClassifierQueryData query) {
        return foundList(() -> files.findClassifierRefsTreeByQuery(validateQuery(query, FsClassifierQueryData::new, FsClassifierQuery::new)));
    }

    @GetMapping("classifier-node/{id}")
    public ResponseEntity<AppTreeNode<FsClassifier>> findClassifierNode(@PathVariable("id") String id) {
        return foundOptional(() -> files.findClassifierNode(id));
    }

    @PostMapping("classifier/tree")
    public ResponseEntity<List<AppTreeNode<FsClassifier>>> findClassifiersTreeByQuery(@RequestBody FsClassifierQueryData query) {
        return foundList(() -> files.findClassifiersTreeByQuery(validateQuery(query, FsClassifierQueryData::new, FsClassifierQuery::new)));
    }

    @PostMapping("classifier/find-or-create/{path}/{drive}/{type}")
    public ResponseEntity<NCreatedDto<FsClassifier>> findOrCreateClassifier(@PathVariable("path") String path, @PathVariable("drive") String drive, @PathVariable("type") String type) {
        return createdDto(() -> files.findOrCreateClassifier(path, FsDriveRef.of(drive), type));
    }

    @GeneratorKeep
    @PostMapping(value = "/file", consumes = "multipart/form-data")
    public ResponseEntity<FsFile> addFile(@ModelAttribute() AddFileRequest request, @RequestPart(value = "content", required = false) MultipartFile content) {
        return created(() -> {
            AddFileWithContentRequest fileRequest = new AddFileWithContentRequest();
            fileRequest.setClassifier(request.getClassifier() == null ? null : new FsClassifierRef(request.getClassifier(), null));
            fileRequest.setDrive(request.getDrive() == null ? null : new FsDriveRef(request.getDrive(), null));
            fileRequest.setPath(request.getPath());
            fileRequest.setFolder(request.getFolder());
            fileRequest.setHideFolderIfEmpty(request.getHideFolderIfEmpty());
            fileRequest.setContentType(request.getContentType());
            fileRequest.setWhenExists(request.getWhenExists());
            fileRequest.setContent(MultipartFsResource.of(content));
            return files.addFile(fileRequest);
        });
    }

    @GeneratorKeep
    @PostMapping(value = "/lib-file", consumes = "multipart/form-data")
    public ResponseEntity<FsFile> addLibFile(@ModelAttribute() FsLibFileRequest request, @RequestPart(value = "content", required = false) MultipartFile content) {
        return created(() -> {
            return files.addLibFile(request,MultipartFsResource.of(content));
        });
    }

    @GeneratorKeep
    @PostMapping(value = "/lib-icon", consumes = "multipart/form-data")
    public ResponseEntity<FsFile> addLibIcon(@ModelAttribute() FsLibFileRequest request, @RequestPart(value = "content", required = false) MultipartFile content) {
        return created(() -> {
            return files.addLibIcon(request,MultipartFsResource.of(content));
        });
    }

    @GeneratorKeep
    @PutMapping(value = "/content", consumes = "multipart/form-data")
    public ResponseEntity<FsFile> updateFileContent(@ModelAttribute() UpdateFileContentRequest request, @RequestPart("content") MultipartFile content) {
        return updated(() -> {
            return files.updateFileContent(new FsPath(request.getDrive() == null ? null : new FsDriveRef(request.getDrive(), null),
                    request.getClassifier() == null ? null : new FsClassifierRef(request.getClassifier(), null), request.getPath()),
                    MultipartFsResource.of(content));
        });
    }

    @PutMapping("/file")
    @GeneratorKeep
    public ResponseEntity<FsFile> updateFile(@RequestBody UpdateFileRequest request) {
        return updated(() -> files.updateFile(request, null));
    }

    @PostMapping("/file/move")
    @GeneratorKeep
    public ResponseEntity<FsFile> moveFilePath(@RequestBody MoveFilePathRequest request) {
        return updated(() -> files.moveFilePath(request));
    }

    @GetMapping("file/path/**")
    public ResponseEntity<Resource> loadFile(HttpServletRequest request) {
        return foundResponseEntity(() -> {
            String uri = request.getRequestURI();
            String prefix = request.getContextPath() + "/files/file/path";
            if (uri.startsWith(prefix)) {
                uri = UriUtils.decode(uri.substring(prefix.length()), StandardCharsets.UTF_8);

                if (uri.startsWith("/pfs:")) {
                    // drop the leading slash before a pfs: path
                    uri = uri.substring(1);
                }
                FsPath fsPath = files.createFsPath(uri);
                FsResource fsResource = files.findFileContentResource(fsPath).get();
                return CoreWSHelper.toResponseEntity(fsResource);
            }
            throw new NoSuchElementException("No such file " + uri);
        });
    }
}
