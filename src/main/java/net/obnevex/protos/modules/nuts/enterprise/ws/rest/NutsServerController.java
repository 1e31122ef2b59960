/*
 * Routes POST calls under /public/nuts/repo/ to the hooks of NutsEnterpriseModule2 by cutting the
 * rest of the path into a package id and a resource name, and answers GET /version from the
 * injected workspace. The path is first read as group segments, artifact, version and resource,
 * and the resource name picks the hook. Only descriptor.json gets a second, versionless reading,
 * used when the first finds nothing. Before each hook call, client details from the servlet
 * request and the body go through RestUtils.fillClientInfo, and the hook's RepoResult is sent with
 * status 200, while failures come back as short text bodies.
 */
package net.obnevex.protos.modules.nuts.enterprise.ws.rest;

import jakarta.servlet.http.HttpServletRequest;

import net.obnevex.nuts.artifact.NArtifactNotFoundException;
import net.obnevex.nuts.artifact.NId;
import net.obnevex.nuts.core.NWorkspace;
import net.obnevex.protos.core.service.api.AppContext;
import net.obnevex.protos.core.service.api.util.Sudo;
import net.obnevex.protos.modules.nuts.enterprise.infra.model.RepoRequest;
import net.obnevex.protos.modules.nuts.enterprise.infra.model.RepoResult;
import net.obnevex.protos.modules.nuts.enterprise.service.api.NutsEnterpriseModule2;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.HandlerMapping;

/**
 * Public endpoints for nuts clients. Each handler body runs through Sudo.callAsTenant with the
 * "nuts" tenant.
 */
@RestController
@RequestMapping("/public/nuts")
public class NutsServerController {
    /**
     * Receives every parsed id; the handlers here only route to it and turn its exceptions into
     * statuses.
     */
    @Autowired NutsEnterpriseModule2 srv;
    /**
     * Its runtime id supplies the answer of /version.
     */
    @Autowired NWorkspace workspace;
    @Autowired
    protected AppContext contexts;


    /**
     * Returns the version of the workspace runtime id as a plain string body.
     */
    @GetMapping(value = "/version")
    public ResponseEntity<?> version() {
        return Sudo.callAsTenant("nuts", () -> {
            // Only the version part of the runtime id is sent, as its string form with status 200.
            return new ResponseEntity<>(workspace.runtimeId().version().toString(), HttpStatus.OK);
        });
    }

    @PostMapping(value = "/repo/**")
    public ResponseEntity<?> repo(@RequestBody RepoRequest q, HttpServletRequest request) {
        // The whole routing below, including the final 404, runs inside this call.
        return Sudo.callAsTenant("nuts", () -> {
            // The code expects this attribute to start with "/public/nuts/repo/", which is
            // stripped before parsing. Any other value falls through to the final 404.
            String restOfTheUrl = (String) request.getAttribute(HandlerMapping.PATH_WITHIN_HANDLER_MAPPING_ATTRIBUTE);
            // It is 18 characters long, which is the count that substring strips below.
            String prefixStr = "/public/nuts/repo/";
            // The null test comes first so startsWith never runs on a missing attribute.
            if (restOfTheUrl != null && restOfTheUrl.startsWith(prefixStr)) {
                // Example: "/public/nuts/repo/org/x/tool/1.0/install-recommendations.json" leaves
                // "org/x/tool/1.0/install-recommendations.json".
                restOfTheUrl = restOfTheUrl.substring(prefixStr.length());
                // Example: "a/b/app/2/descriptor.json" splits into five parts and becomes the id
                // "a.b:app#2". split drops trailing empty strings, so a trailing slash adds no
                // part.
                String[] parts = restOfTheUrl.split("/");
                // path layout: <group segments>/<artifact>/<version>/<resource>; a descriptor.json
                // path that names no such versioned id is read once more below, without a version
                if (parts.length >= 3) {
                    // Example: for org, x, y, tool, 1.0, install-recommendations.json the loop
                    // runs for i 0 to 2 and builds "org.x.y", giving the id "org.x.y:tool#1.0".
                    StringBuilder gid = new StringBuilder();
                    // Every segment before the last three forms the group, joined with dots. With
                    // exactly three parts the group is empty and the id starts with ":".
                    for (int i = 0; i < parts.length - 3; i++) {
                        // The dot goes before every segment but the first, so the group never
                        // starts or ends with one.
                        if (i > 0) {
                            gid.append(".");
                        }
                        gid.append(parts[i]);
                    }
                    // The version segment is taken as sent, so a path with "release" or "*" passes
                    // that text on; if NId.of throws for the assembled text, nothing below catches
                    // it, since the try blocks only guard the hook calls.
                    NId id = NId.of(
                            gid + ":" + parts[parts.length - 3] + "#" + parts[parts.length - 2]
                    );
                    // A resource name not listed here leaves the switch and ends in the final 404.
                    switch (parts[parts.length - 1]) {

                        // Every case maps NArtifactNotFoundException to 404 (descriptor.json only
                        // after the versionless reading below) and any other exception to 400,
                        // with the exception text in the body. The specific
                        // catch must stay before the general one, or not-found would come back as
                        // 400.
                        case "installer-recommendations.json": {
                            // It is assigned only inside the try; both catches return, so reaching
                            // the OK line means the hook returned normally.
                            RepoResult r = null;
                            try {
                                // The id goes out in NId's own text form, not as the raw segments,
                                // and client info comes from both the servlet request and the
                                // body; in NutsServerServiceImpl each hook parses the id and
                                // stores an access event before its lookup, so a call that reaches
                                // the lookup leaves an event even when nothing is found.
                                r = srv.onPreInstaller(id.toString(), RestUtils.fillClientInfo(request, q));
                            } catch (NArtifactNotFoundException ex) {
                                // The body here is the plain text NOT_FOUND, not a RepoResult, so
                                // a client has to check the status before reading it as a result.
                                return new ResponseEntity<>("NOT_FOUND", HttpStatus.NOT_FOUND);
                            } catch (Exception ex) {
                                // Concatenation uses the exception's toString, so the body holds
                                // its class name and, when present, its message.
                                return new ResponseEntity<>("BAD_REQUEST:" + ex, HttpStatus.BAD_REQUEST);
                            }
                            // Status 200 also covers unknown packages: in NutsServerServiceImpl
                            // the hooks return a result with resolved false and the id echoed
                            // instead of throwing when nothing is stored.
                            return new ResponseEntity<>(r, HttpStatus.OK);
                        }
                        // Both resource names are served by the same bootstrap hook.
                        case "bootstrap-recommendations.json":
                        // The two labels share one block by falling through, with no code between
                        // them.
                        case "companion-recommendations.json": {
                            RepoResult r = null;
                            try {
                                r = srv.onPreBootstrap(id.toString(), RestUtils.fillClientInfo(request, q));
                            } catch (NArtifactNotFoundException ex) {
                                return new ResponseEntity<>("NOT_FOUND", HttpStatus.NOT_FOUND);
                            } catch (Exception ex) {
                                return new ResponseEntity<>("BAD_REQUEST:" + ex, HttpStatus.BAD_REQUEST);
                            }
                            return new ResponseEntity<>(r, HttpStatus.OK);
                        }
                        // Failure hooks also receive the client's message from the request body.
                        case "bootstrap-failure-recommendations.json": {
                            RepoResult r = null;
                            try {
                                // The message is read from the body as is and may be null when the
                                // client sent none; the hook receives it as its error argument.
                                r = srv.onFailBootstrap(id.toString(), q.getMessage(), RestUtils.fillClientInfo(request, q));
                            } catch (NArtifactNotFoundException ex) {
                                return new ResponseEntity<>("NOT_FOUND", HttpStatus.NOT_FOUND);
                            } catch (Exception ex) {
                                return new ResponseEntity<>("BAD_REQUEST:" + ex, HttpStatus.BAD_REQUEST);
                            }
                            return new ResponseEntity<>(r, HttpStatus.OK);
                        }
                        // Pre and failure resources come in pairs for each action, each pair
                        // calling the matching before or error hook.
                        case "install-recommendations.json": {
                            RepoResult r = null;
                            try {
                                r = srv.onPreInstall(id.toString(), RestUtils.fillClientInfo(request, q));
                            } catch (NArtifactNotFoundException ex) {
                                return new ResponseEntity<>("NOT_FOUND", HttpStatus.NOT_FOUND);
                            } catch (Exception ex) {
                                return new ResponseEntity<>("BAD_REQUEST:" + ex, HttpStatus.BAD_REQUEST);
                            }
                            return new ResponseEntity<>(r, HttpStatus.OK);
                        }
                        case "install-failure-recommendations.json": {
                            RepoResult r = null;
                            try {
                                // It takes the same id and client info as the pre-install case,
                                // plus the body's message.
                                r = srv.onFailInstall(id.toString(), q.getMessage(), RestUtils.fillClientInfo(request, q));
                            } catch (NArtifactNotFoundException ex) {
                                return new ResponseEntity<>("NOT_FOUND", HttpStatus.NOT_FOUND);
                            } catch (Exception ex) {
                                return new ResponseEntity<>("BAD_REQUEST:" + ex, HttpStatus.BAD_REQUEST);
                            }
                            return new ResponseEntity<>(r, HttpStatus.OK);
                        }
                        case "update-recommendations.json": {
                            RepoResult r = null;
                            try {
                                // In NutsServerServiceImpl the event stored for this call has a
                                // null user message.
                                r = srv.onPreUpdate(id.toString(), RestUtils.fillClientInfo(request, q));
                            } catch (NArtifactNotFoundException ex) {
                                return new ResponseEntity<>("NOT_FOUND", HttpStatus.NOT_FOUND);
                            } catch (Exception ex) {
                                return new ResponseEntity<>("BAD_REQUEST:" + ex, HttpStatus.BAD_REQUEST);
                            }
                            return new ResponseEntity<>(r, HttpStatus.OK);
                        }
                        case "update-failure-recommendations.json": {
                            RepoResult r = null;
                            try {
                                // This is the error variant of update, with the body's message as
                                // the error text.
                                r = srv.onFailUpdate(id.toString(), q.getMessage(), RestUtils.fillClientInfo(request, q));
                            } catch (NArtifactNotFoundException ex) {
                                return new ResponseEntity<>("NOT_FOUND", HttpStatus.NOT_FOUND);
                            } catch (Exception ex) {
                                return new ResponseEntity<>("BAD_REQUEST:" + ex, HttpStatus.BAD_REQUEST);
                            }
                            return new ResponseEntity<>(r, HttpStatus.OK);
                        }
                        case "uninstall-recommendations.json": {
                            RepoResult r = null;
                            try {
                                // Unlike the other pre-hooks, uninstall also forwards the message
                                // from the request body.
                                r = srv.onPreUninstall(id.toString(), q.getMessage(), RestUtils.fillClientInfo(request, q));
                            } catch (NArtifactNotFoundException ex) {
                                return new ResponseEntity<>("NOT_FOUND", HttpStatus.NOT_FOUND);
                            } catch (Exception ex) {
                                return new ResponseEntity<>("BAD_REQUEST:" + ex, HttpStatus.BAD_REQUEST);
                            }
                            return new ResponseEntity<>(r, HttpStatus.OK);
                        }
                        case "uninstall-failure-recommendations.json": {
                            RepoResult r = null;
                            try {
                                // The message goes to the uninstall failure hook; compared with
                                // the pre-uninstall case, only the phase of the recorded event
                                // differs.
                                r = srv.onFailUninstall(id.toString(), q.getMessage(), RestUtils.fillClientInfo(request, q));
                            } catch (NArtifactNotFoundException ex) {
                                return new ResponseEntity<>("NOT_FOUND", HttpStatus.NOT_FOUND);
                            } catch (Exception ex) {
                                return new ResponseEntity<>("BAD_REQUEST:" + ex, HttpStatus.BAD_REQUEST);
                            }
                            return new ResponseEntity<>(r, HttpStatus.OK);
                        }
                        case "exec-recommendations.json": {
                            RepoResult r = null;
                            try {
                                // This is the exec pre-hook; unlike install, its result in
                                // NutsServerServiceImpl holds no raw descriptor.
                                r = srv.onPreExec(id.toString(), RestUtils.fillClientInfo(request, q));
                            } catch (NArtifactNotFoundException ex) {
                                return new ResponseEntity<>("NOT_FOUND", HttpStatus.NOT_FOUND);
                            } catch (Exception ex) {
                                return new ResponseEntity<>("BAD_REQUEST:" + ex, HttpStatus.BAD_REQUEST);
                            }
                            return new ResponseEntity<>(r, HttpStatus.OK);
                        }
                        case "exec-failure-recommendations.json": {
                            RepoResult r = null;
                            try {
                                r = srv.onFailExec(id.toString(), q.getMessage(), RestUtils.fillClientInfo(request, q));
                            } catch (NArtifactNotFoundException ex) {
                                return new ResponseEntity<>("NOT_FOUND", HttpStatus.NOT_FOUND);
                            } catch (Exception ex) {
                                return new ResponseEntity<>("BAD_REQUEST:" + ex, HttpStatus.BAD_REQUEST);
                            }
                            return new ResponseEntity<>(r, HttpStatus.OK);
                        }
                        case "descriptor.json": {
                            RepoResult r = null;
                            try {
                                // In NutsServerServiceImpl this call stores a SEARCH event before
                                // the lookup, so a path that goes on to the versionless reading
                                // records two events, one for each id.
                                r = srv.findStoredDescriptor(id.toString(), RestUtils.fillClientInfo(request, q));
                            } catch (NArtifactNotFoundException ex) {
                                // "a/b/app/descriptor.json" may also be the versionless "a.b:app"
                                break;
                            } catch (Exception ex) {
                                // Only not-found gets the second reading; any other exception
                                // answers 400 at once.
                                return new ResponseEntity<>("BAD_REQUEST:" + ex, HttpStatus.BAD_REQUEST);
                            }
                            return new ResponseEntity<>(r, HttpStatus.OK);
                        }
                    }
                }
                // This is reached after a descriptor.json not-found, after an unknown resource
                // name in the first reading, or with exactly two parts. Example:
                // a/app/descriptor.json first reads as ":a#app", using app as the version; when
                // that finds nothing, this reading gives "a:app".
                if (parts.length >= 2) {
                    // path layout without version: <group segments>/<artifact>/<resource>
                    StringBuilder gid = new StringBuilder();
                    // This branch handles ids without a version and serves only descriptor.json.
                    // For example, "a/b/app/descriptor.json" becomes "a.b:app", and with exactly
                    // two parts the group is empty.
                    for (int i = 0; i < parts.length - 2; i++) {
                        // The joining is the same as above but stops two from the end, so the
                        // artifact segment is not taken as a version.
                        if (i > 0) {
                            gid.append(".");
                        }
                        gid.append(parts[i]);
                    }
                    // No '#' is added, so the id has no version and, in NutsServerServiceImpl,
                    // findStoredDescriptor resolves it by short name.
                    NId id = NId.of(
                            gid + ":" + parts[parts.length - 2] + ""
                    );
                    // Hook resource names that reach this switch, such as
                    // a/install-recommendations.json with two parts, match nothing and end in the
                    // 404 below.
                    switch (parts[parts.length - 1]) {
                        case "descriptor.json": {
                            RepoResult r = null;
                            try {
                                r = srv.findStoredDescriptor(id.toString(), RestUtils.fillClientInfo(request, q));
                            } catch (NArtifactNotFoundException ex) {
                                return new ResponseEntity<>("NOT_FOUND", HttpStatus.NOT_FOUND);
                            } catch (Exception ex) {
                                return new ResponseEntity<>("BAD_REQUEST:" + ex, HttpStatus.BAD_REQUEST);
                            }
                            return new ResponseEntity<>(r, HttpStatus.OK);
                        }
                    }
                }
            }

            // This is reached for a missing or different prefix, a single path segment, or an
            // unknown resource name.
            return new ResponseEntity<>("NOT_FOUND", HttpStatus.NOT_FOUND);
        });
    }
}
