/*
 * Returns a stored file to a caller of GET /public/fs/file/{tenant}/{path} as a download. The
 * tenant taken from the URL is passed to Sudo.callAsTenant, which runs the module's public-file
 * lookup for that tenant. The resulting FsResource supplies the response body, length, content
 * type and filename.
 */
package net.obnevex.protos.extensions.fs.ws.rest;

import net.obnevex.protos.core.infra.decorator.TypeScriptAuthorized;
import net.obnevex.protos.core.infra.decorator.TypeScriptService;
import net.obnevex.protos.core.infra.model.FsResource;
import net.obnevex.protos.core.infra.util.AutoCloseInputStream;
import net.obnevex.protos.core.service.api.AppContext;
import net.obnevex.protos.core.service.api.security.AppSecurityService;
import net.obnevex.protos.core.service.api.util.Sudo;
import net.obnevex.protos.core.ws.util.AppModuleWSBase;
import net.obnevex.protos.extensions.fs.service.api.AppFsExtensionModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.InputStreamResource;
import org.springframework.core.io.Resource;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@TypeScriptService(value = "Core")
@TypeScriptAuthorized
@RequestMapping(value = {"/public/fs"})
public class AppPublicFsWS extends AppModuleWSBase {

    @Autowired
    protected AppSecurityService securityService;

    @Autowired
    protected AppContext contexts;
    @Autowired
    protected AppFsExtensionModule fsModule;

    public AppPublicFsWS() {
        super(null);
    }

    // {path} is a single path segment, so a value containing an unencoded slash does not match
    // this mapping.
    @GetMapping(value = {"file/{tenant}/{path}"})
    public ResponseEntity<Resource> loadFile(@PathVariable(value = "tenant") String tenant, @PathVariable(value = "path") String path
    ) {

        // foundResponseEntityAnonymous wraps the callable that builds the response.
        return foundResponseEntityAnonymous(() -> {
            return Sudo.callAsTenant(tenant, () -> {
                FsResource f = fsModule.loadPublicFile(path).get();
                // The body streams from the resource's input stream rather than loading it into
                // memory.
                InputStreamResource resource = new InputStreamResource(new AutoCloseInputStream(f.getInputStream()));
                // MediaType.valueOf throws if the stored content type cannot be parsed. The
                // filename goes into Content-Disposition inside quotes exactly as stored.
                return ResponseEntity.ok()
                        .contentLength(f.getSize())
                        .contentType(MediaType.valueOf(f.getContentType()))
                        .header(HttpHeaders.CONTENT_DISPOSITION, "attachment;filename=\"" + f.getOriginalFilename() + "\"")
                        .body(resource);
            });
        });
    }
}
