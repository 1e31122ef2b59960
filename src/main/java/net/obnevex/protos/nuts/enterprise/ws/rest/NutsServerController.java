/*
 * Serves public, unauthenticated-by-path endpoints under /public/nuts: one GET reports the version
 * of the injected workspace's runtime id, and one POST turns a slash-separated artifact path into
 * an NId and, by its last segment, calls the matching recommendation or descriptor method of the
 * injected NutsEnterpriseModule2. Both handlers wrap their work in Sudo.callAsTenant with the
 * "nuts" tenant name, and the lambda's ResponseEntity is what the client receives. The repo
 * handler first reads the path as group/artifact/version/file. For descriptor.json it may read the
 * same path again as group/artifact/file. Every path it cannot match ends in a 404 with the text
 * "NOT_FOUND".
 */
package net.obnevex.protos.nuts.enterprise.ws.rest;

import jakarta.servlet.http.HttpServletRequest;

import net.obnevex.nuts.NId;
import net.obnevex.nuts.NNotFoundException;
import net.obnevex.nuts.NWorkspace;
import net.obnevex.protos.core.service.api.AppContext;
import net.obnevex.protos.core.service.api.util.Sudo;
import net.obnevex.protos.nuts.enterprise.infra.model.RepoRequest;
import net.obnevex.protos.nuts.enterprise.infra.model.RepoResult;
import net.obnevex.protos.nuts.enterprise.service.api.NutsEnterpriseModule2;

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
 * The base mapping "/public/nuts" is repeated literally in the prefix check of repo(), so changing
 * one without the other makes every repo path fall through to NOT_FOUND.
 */
@RestController
@RequestMapping("/public/nuts")
public class NutsServerController {
    /**
     * Service that answers every repo lookup; each call gets the NId as a string plus the result
     * of RestUtils.fillClientInfo on the request and body.
     */
    @Autowired
    NutsEnterpriseModule2 srv;
    /**
     * Workspace whose runtime id supplies the version string returned by version().
     */
    @Autowired
    NWorkspace workspace;

    @Autowired
    protected AppContext contexts;

    /**
     * Returns the runtime id's version as plain text with status 200; the tenant wrapper is the
     * same one repo() uses.
     */
    @GetMapping(value = "/version")
    public ResponseEntity<?> version() {
        return Sudo.callAsTenant("nuts",  () -> {
            return new ResponseEntity<>(
                    workspace.getRuntimeId().getVersion().toString(),
                    HttpStatus.OK
            );
        });
    }

    @PostMapping(value = "/repo/**")
    public ResponseEntity<?> repo(@RequestBody RepoRequest q, HttpServletRequest request) {
        return Sudo.callAsTenant("nuts",  () -> {

            // Spring stores the path matched for this handler under this request attribute; here
            // it is expected to start with the full "/public/nuts/repo/" prefix, and if it is null
            // or does not, the method skips all parsing and returns NOT_FOUND.
            String restOfTheUrl = (String) request.getAttribute(HandlerMapping.PATH_WITHIN_HANDLER_MAPPING_ATTRIBUTE);
            String prefixStr = "/public/nuts/repo/";
            if (restOfTheUrl != null && restOfTheUrl.startsWith(prefixStr)) {
                restOfTheUrl = restOfTheUrl.substring(prefixStr.length());
                // String.split drops trailing empty strings, so a trailing slash adds no empty
                // last segment; with "net/obnevex/app/1.0/descriptor.json" the parts are net,
                // obnevex, app, 1.0 and descriptor.json.
                String[] parts = restOfTheUrl.split("/");
                RepoResult r = null;
                // Versioned reading: the last three segments are artifact, version and file name,
                // and all earlier segments form the group.
                if (parts.length >= 3) {
                    StringBuilder gid = new StringBuilder();
                    // Joins every segment before the last three with dots; for five parts the loop
                    // covers i = 0 and 1, giving "net.obnevex", and for exactly three parts it
                    // does not run, so the group text is empty.
                    for (int i = 0; i < (parts.length - 3); i++) {
                        if (i > 0) {
                            gid.append(".");
                        }
                        gid.append(parts[i]);
                    }
                    // Builds "group:artifact#version", e.g. "net.obnevex:app#1.0" for the
                    // five-part example.
                    NId id = NId.of(gid + ":" + parts[parts.length - 3] + "#" + parts[parts.length - 2]);
                    // Each recognised file name maps to one service call; all cases but
                    // descriptor.json return from inside the switch, so only descriptor.json and
                    // unknown names reach the versionless reading below.
                    switch (parts[parts.length - 1]) {
                        case "installer-recommendations.json": {
                            try {
                                // A successful call returns the RepoResult with 200; the error
                                // branches return plain strings instead, which is why the method's
                                // type is ResponseEntity<?>.
                                r = srv.onPreInstaller(id.toString(), RestUtils.fillClientInfo(request, q));
                            } catch (NNotFoundException ex) {
                                // NNotFoundException is caught before the general Exception
                                // handler, so a missing artifact becomes 404 and any other failure
                                // becomes 400.
                                return new ResponseEntity<>(
                                        "NOT_FOUND",
                                        HttpStatus.NOT_FOUND
                                );
                            } catch (Exception ex) {
                                // The 400 body is "BAD_REQUEST:" followed by the exception's
                                // toString(), so its class name and message reach the client.
                                return new ResponseEntity<>(
                                        "BAD_REQUEST:" + ex,
                                        HttpStatus.BAD_REQUEST
                                );
                            }
                            return new ResponseEntity<>(
                                    r,
                                    HttpStatus.OK
                            );
                        }
                        // Both bootstrap and companion file names go to the same onPreBootstrap
                        // call with identical arguments.
                        case "bootstrap-recommendations.json":
                        case "companion-recommendations.json":
                        {
                            try {
                                r = srv.onPreBootstrap(id.toString(), RestUtils.fillClientInfo(request, q));
                            } catch (NNotFoundException ex) {
                                return new ResponseEntity<>(
                                        "NOT_FOUND",
                                        HttpStatus.NOT_FOUND
                                );
                            } catch (Exception ex) {
                                return new ResponseEntity<>(
                                        "BAD_REQUEST:" + ex,
                                        HttpStatus.BAD_REQUEST
                                );
                            }
                            return new ResponseEntity<>(
                                    r,
                                    HttpStatus.OK
                            );
                        }
                        case "bootstrap-failure-recommendations.json": {
                            try {
                                // Failure cases pass q.getMessage() as an extra argument between
                                // the id and the client info, so these requests need a body whose
                                // message describes the failure.
                                r = srv.onFailBootstrap(id.toString(), q.getMessage(), RestUtils.fillClientInfo(request, q));
                            } catch (NNotFoundException ex) {
                                return new ResponseEntity<>(
                                        "NOT_FOUND",
                                        HttpStatus.NOT_FOUND
                                );
                            } catch (Exception ex) {
                                return new ResponseEntity<>(
                                        "BAD_REQUEST:" + ex,
                                        HttpStatus.BAD_REQUEST
                                );
                            }
                            return new ResponseEntity<>(
                                    r,
                                    HttpStatus.OK
                            );
                        }
                        case "install-recommendations.json": {
                            try {
                                r = srv.onPreInstall(id.toString(), RestUtils.fillClientInfo(request, q));
                            } catch (NNotFoundException ex) {
                                return new ResponseEntity<>(
                                        "NOT_FOUND",
                                        HttpStatus.NOT_FOUND
                                );
                            } catch (Exception ex) {
                                return new ResponseEntity<>(
                                        "BAD_REQUEST:" + ex,
                                        HttpStatus.BAD_REQUEST
                                );
                            }
                            return new ResponseEntity<>(
                                    r,
                                    HttpStatus.OK
                            );
                        }
                        case "install-failure-recommendations.json": {
                            try {
                                r = srv.onFailInstall(id.toString(), q.getMessage(), RestUtils.fillClientInfo(request, q));
                            } catch (NNotFoundException ex) {
                                return new ResponseEntity<>(
                                        "NOT_FOUND",
                                        HttpStatus.NOT_FOUND
                                );
                            } catch (Exception ex) {
                                return new ResponseEntity<>(
                                        "BAD_REQUEST:" + ex,
                                        HttpStatus.BAD_REQUEST
                                );
                            }
                            return new ResponseEntity<>(
                                    r,
                                    HttpStatus.OK
                            );
                        }
                        case "update-recommendations.json": {
                            try {
                                r = srv.onPreUpdate(id.toString(), RestUtils.fillClientInfo(request, q));
                            } catch (NNotFoundException ex) {
                                return new ResponseEntity<>(
                                        "NOT_FOUND",
                                        HttpStatus.NOT_FOUND
                                );
                            } catch (Exception ex) {
                                return new ResponseEntity<>(
                                        "BAD_REQUEST:" + ex,
                                        HttpStatus.BAD_REQUEST
                                );
                            }
                            return new ResponseEntity<>(
                                    r,
                                    HttpStatus.OK
                            );
                        }
                        case "update-failure-recommendations.json": {
                            try {
                                r = srv.onFailUpdate(id.toString(), q.getMessage(), RestUtils.fillClientInfo(request, q));
                            } catch (NNotFoundException ex) {
                                return new ResponseEntity<>(
                                        "NOT_FOUND",
                                        HttpStatus.NOT_FOUND
                                );
                            } catch (Exception ex) {
                                return new ResponseEntity<>(
                                        "BAD_REQUEST:" + ex,
                                        HttpStatus.BAD_REQUEST
                                );
                            }
                            return new ResponseEntity<>(
                                    r,
                                    HttpStatus.OK
                            );
                        }
                        case "uninstall-recommendations.json": {
                            try {
                                // Unlike the other pre-action cases, the uninstall lookup also
                                // receives the request body's message.
                                r = srv.onPreUninstall(id.toString(), q.getMessage(), RestUtils.fillClientInfo(request, q));
                            } catch (NNotFoundException ex) {
                                return new ResponseEntity<>(
                                        "NOT_FOUND",
                                        HttpStatus.NOT_FOUND
                                );
                            } catch (Exception ex) {
                                return new ResponseEntity<>(
                                        "BAD_REQUEST:" + ex,
                                        HttpStatus.BAD_REQUEST
                                );
                            }
                            return new ResponseEntity<>(
                                    r,
                                    HttpStatus.OK
                            );
                        }
                        case "uninstall-failure-recommendations.json": {
                            try {
                                r = srv.onFailUninstall(id.toString(), q.getMessage(), RestUtils.fillClientInfo(request, q));
                            } catch (NNotFoundException ex) {
                                return new ResponseEntity<>(
                                        "NOT_FOUND",
                                        HttpStatus.NOT_FOUND
                                );
                            } catch (Exception ex) {
                                return new ResponseEntity<>(
                                        "BAD_REQUEST:" + ex,
                                        HttpStatus.BAD_REQUEST
                                );
                            }
                            return new ResponseEntity<>(
                                    r,
                                    HttpStatus.OK
                            );
                        }
                        case "exec-recommendations.json": {
                            try {
                                r = srv.onPreExec(id.toString(), RestUtils.fillClientInfo(request, q));
                            } catch (NNotFoundException ex) {
                                return new ResponseEntity<>(
                                        "NOT_FOUND",
                                        HttpStatus.NOT_FOUND
                                );
                            } catch (Exception ex) {
                                return new ResponseEntity<>(
                                        "BAD_REQUEST:" + ex,
                                        HttpStatus.BAD_REQUEST
                                );
                            }
                            return new ResponseEntity<>(
                                    r,
                                    HttpStatus.OK
                            );
                        }
                        case "exec-failure-recommendations.json": {
                            try {
                                r = srv.onFailExec(id.toString(), q.getMessage(), RestUtils.fillClientInfo(request, q));
                            } catch (NNotFoundException ex) {
                                return new ResponseEntity<>(
                                        "NOT_FOUND",
                                        HttpStatus.NOT_FOUND
                                );
                            } catch (Exception ex) {
                                return new ResponseEntity<>(
                                        "BAD_REQUEST:" + ex,
                                        HttpStatus.BAD_REQUEST
                                );
                            }
                            return new ResponseEntity<>(
                                    r,
                                    HttpStatus.OK
                            );
                        }
                        // In this branch the descriptor lookup uses the versioned id; a path that
                        // names no such id ("a/b/app/descriptor.json") is read once more below,
                        // as the versionless "a.b:app".
                        case "descriptor.json": {
                            try {
                                r = srv.findStoredDescriptor(id.toString(), RestUtils.fillClientInfo(request, q));
                            } catch (NNotFoundException ex) {
                                // Leaving the switch here, rather than returning 404, lets control
                                // reach the versionless reading below; r stays null, and that
                                // branch either assigns it or returns.
                                break;
                            } catch (Exception ex) {
                                return new ResponseEntity<>(
                                        "BAD_REQUEST:" + ex,
                                        HttpStatus.BAD_REQUEST
                                );
                            }
                            return new ResponseEntity<>(
                                    r,
                                    HttpStatus.OK
                            );
                        }
                        // Unknown file names also fall through to the versionless block, whose
                        // switch only knows descriptor.json, so they end in the final NOT_FOUND.
                        default: {
                            break;
                        }
                    }
                }
                // Versionless reading, reached only by descriptor.json misses, unknown file names,
                // or paths with exactly two segments; the last two segments are artifact and file
                // name.
                if (parts.length >= 2) {
                    StringBuilder gid = new StringBuilder();
                    // Joins every segment before the last two; for "a/b/app/descriptor.json" this
                    // gives "a.b".
                    for (int i = 0; i < (parts.length - 2); i++) {
                        if (i > 0) {
                            gid.append(".");
                        }
                        gid.append(parts[i]);
                    }
                    // Builds "group:artifact" with no version, e.g. "a.b:app"; for two-segment
                    // paths such as "app/descriptor.json" the group text is empty.
                    NId id = NId.of(gid + ":" + parts[parts.length - 2]);
                    switch (parts[parts.length - 1]) {
                        case "descriptor.json": {
                            try {
                                r = srv.findStoredDescriptor(id.toString(), RestUtils.fillClientInfo(request, q));
                            } catch (NNotFoundException ex) {
                                // At this second reading a missing descriptor is final and
                                // answered with 404 instead of being retried.
                                return new ResponseEntity<>(
                                        "NOT_FOUND",
                                        HttpStatus.NOT_FOUND
                                );
                            } catch (Exception ex) {
                                return new ResponseEntity<>(
                                        "BAD_REQUEST:" + ex,
                                        HttpStatus.BAD_REQUEST
                                );
                            }
                            return new ResponseEntity<>(
                                    r,
                                    HttpStatus.OK
                            );
                        }
                        // Any other file name at this stage leaves the switch and reaches the
                        // final NOT_FOUND below.
                        default: {
                            break;
                        }
                    }
                }

            }
            // Reached when the prefix check fails, when there are fewer than two segments, or when
            // no case above returned a response.
            return new ResponseEntity<>(
                    "NOT_FOUND",
                    HttpStatus.NOT_FOUND
            );
        });
    }
}
