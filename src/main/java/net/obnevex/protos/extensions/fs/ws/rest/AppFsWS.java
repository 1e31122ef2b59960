package net.obnevex.protos.extensions.fs.ws.rest;

import jakarta.servlet.http.HttpServletRequest;

import java.nio.charset.StandardCharsets;

import net.obnevex.protos.core.infra.decorator.AppModuleWS;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptAuthorized;
import net.obnevex.protos.core.infra.decorator.TypeScriptService;
import net.obnevex.protos.core.infra.model.FsResource;
import net.obnevex.protos.core.infra.model.StringHolder;
import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.core.ws.util.AppFacadeWSBase;
import net.obnevex.protos.core.ws.util.CoreWSHelper;
import net.obnevex.protos.core.ws.util.MultipartFsResource;
import net.obnevex.protos.extensions.fs.infra.FsFileRef;
import net.obnevex.protos.extensions.fs.infra.FsLibFileRequest;
import net.obnevex.protos.extensions.fs.service.api.AppFsExtensionModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.Resource;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.util.UriUtils;

@RestController
@TypeScriptService(value = "Fs")
@TypeScriptAuthorized
@RequestMapping(value = {"/fs"})
@AppModuleWS(value = AppCoreModule.class)
@Generated
public class AppFsWS extends AppFacadeWSBase {

    @Autowired
    private AppFsExtensionModule module;

    public AppFsWS() {
        super("Core", "Fs");
    }

    @GetMapping(value = {"file/at/**"})
    public ResponseEntity<Resource> loadFileAt(HttpServletRequest request) {
        return foundResponseEntity(() -> {
            String uri = request.getRequestURI();
            String s = request.getContextPath() + "/fs/file/at/";
            if (uri.startsWith(s)) {
                uri = UriUtils.decode(uri.substring(s.length()), StandardCharsets.UTF_8);
                FsResource f = module.readFile(uri).get();
                return CoreWSHelper.toResponseEntity(f);
            }
            throw new IllegalArgumentException("No such file " + uri);
        });
    }

    @PostMapping(value = {"file/read/**"})
    public ResponseEntity<Resource> loadFile(@RequestBody StringHolder path
    ) {

        return foundResponseEntity(() -> {
            FsResource f = module.readFile(path.getValue()).get();
            return CoreWSHelper.toResponseEntity(f);
        });
    }

    @GetMapping(value = {"thumbnail/at/**"})
    public ResponseEntity<Resource> loadThumbnailAt(HttpServletRequest request) {
        return foundResponseEntity(() -> {
            String uri = request.getRequestURI();
            String s = request.getContextPath() + "/fs/thumbnail/at/";
            if (uri.startsWith(s)) {
                uri = UriUtils.decode(uri.substring(s.length()), StandardCharsets.UTF_8);
                FsResource f = module.readThumbnailOrFile(uri).get();
                return CoreWSHelper.toResponseEntity(f);
            }
            throw new IllegalArgumentException("No such file " + uri);
        });
    }

    @PostMapping(value = {"thumbnail/read/**"})
    public ResponseEntity<Resource> loadThumbnail(@RequestBody StringHolder path
    ) {

        return foundResponseEntity(() -> {
            FsResource f = module.readThumbnailOrFile(path.getValue()).get();
            return CoreWSHelper.toResponseEntity(f);
        });
    }

    @GeneratorKeep

    @PostMapping(value = {"/file/add"}, consumes = {MediaType.MULTIPART_FORM_DATA_VALUE})
    public ResponseEntity<FsFileRef> addFile(@ModelAttribute FsLibFileRequest request
            , @RequestPart(value = "content", required = false) MultipartFile content) {
        return created(() -> module.addLibFile(request, MultipartFsResource.of(content)));
    }

    @GeneratorKeep

    @PostMapping(value = {"/thumbnail/add"}, consumes = {MediaType.MULTIPART_FORM_DATA_VALUE})
    public ResponseEntity<FsFileRef> addLibIcon(@ModelAttribute FsLibFileRequest request
            , @RequestPart(value = "content", required = false) MultipartFile content) {
        return created(() -> module.addLibIcon(request, MultipartFsResource.of(content)));
    }
}
