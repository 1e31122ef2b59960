/*
 * Turns controller callbacks into ResponseEntity results. It requires the application to be
 * started, sends the callback's value as the body with a chosen status, and converts any thrown
 * exception into an error response. SecurityException maps to 403, several not-found and
 * empty-optional types map to 404, and anything else maps to 400. The error message goes into a
 * map body and into X-PROTOS-ERROR-* headers. statusAuth first runs a checker that can return a
 * 403 instead of calling the callback, and every Auth-suffixed wrapper that goes through it, plus
 * okVoid, rejects anonymous users and users lacking the module's group. Found variants turn a null
 * result into 404 by throwing NoSuchElementException, and the remaining wrappers differ only in
 * status.
 */
package net.obnevex.protos.core.ws.util;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.concurrent.Callable;
import java.util.function.Supplier;

import net.obnevex.nuts.artifact.NArtifactNotFoundException;
import net.obnevex.nuts.util.NDetachedEmptyOptionalException;
import net.obnevex.nuts.util.NEmptyOptionalException;
import net.obnevex.nuts.util.NNoSuchElementException;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.App;
import net.obnevex.protos.core.infra.model.FsResource;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.infra.security.AppSecurityInfra;
import net.obnevex.protos.core.infra.util.ExceptionWithCode;
import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.core.service.api.AppModuleManager;
import net.obnevex.protos.core.service.api.module.AppGlobalModuleDescriptor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.core.io.Resource;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;
import org.springframework.web.servlet.view.RedirectView;

@Component
public class AppResponseEntityHelper {

    /**
     * Only exceptions that fall through to 400 in resolveHttpStatus, and failed redirects, are
     * logged; 403 and 404 answers are not.
     */
    private final static Logger LOG = LoggerFactory.getLogger(AppResponseEntityHelper.class);

    /**
     * Lazy, so the core module is resolved on first use; requireModule uses it for the tenant
     * check. The foundResponseEntityAuth and foundFsResourceAuth methods take their own core
     * parameter, which hides this field.
     */
    @Autowired
    @Lazy
    protected AppCoreModule core;

    /**
     * requireApplicationStarted runs inside the try, so if it throws, that failure is mapped like
     * a handler error. A null result becomes a null body with status hs.
     */
    public <T> ResponseEntity<T> status(HttpStatus hs, Callable<T> c) {
        try {
            App.requireApplicationStarted();
            return ResponseEntity.status(hs).body(c.call());
        } catch (Exception e) {
            return createErrorResponseEntity(e);
        }
    }

    /**
     * The checks use instanceof, so subclasses map the same way. For example,
     * IllegalArgumentException("bad id") matches none of them and yields a logged 400.
     */
    public HttpStatus resolveHttpStatus(Exception e) {
        if (e instanceof SecurityException) {
            return HttpStatus.FORBIDDEN;
        }
        if (e instanceof NoSuchElementException) {
            return HttpStatus.NOT_FOUND;
        }
        if (e instanceof NNoSuchElementException) {
            return HttpStatus.NOT_FOUND;
        }
        if (e instanceof NArtifactNotFoundException) {
            return HttpStatus.NOT_FOUND;
        }
        if (e instanceof NDetachedEmptyOptionalException) {
            return HttpStatus.NOT_FOUND;
        }
        if (e instanceof NEmptyOptionalException) {
            return HttpStatus.NOT_FOUND;
        }
        LOG.error("Request failed", e);
        return HttpStatus.BAD_REQUEST;
    }

    private <T> ResponseEntity<T> createErrorResponseEntity(Exception e) {
        return createErrorResponseEntity(resolveHttpStatus(e), e);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private <T> ResponseEntity<T> createErrorResponseEntity(HttpStatus s, Exception e) {
        // An exception built without a message, such as new NoSuchElementException(), has a null
        // message, so toString() supplies the class name instead.
        String m = e.getMessage();
        if (m == null) {
            m = e.toString();
        }
        // LinkedHashMap keeps insertion order, so the body's keys come out as error, message,
        // exceptionType, then exceptionCode when present.
        Map<String, Object> errorMessage = new LinkedHashMap<>();
        errorMessage.put("error", true);
        errorMessage.put("message", m);
        errorMessage.put("exceptionType", e.getClass().getSimpleName());
        // exceptionCode is added only for ExceptionWithCode, so other errors omit the key
        // entirely.
        if (e instanceof ExceptionWithCode) {
            errorMessage.put("exceptionCode", ((ExceptionWithCode) e).getErrorCode());
        }

        // header values must not contain line breaks
        StringBuilder sb = new StringBuilder();
        // Each CR or LF is replaced one for one rather than collapsed, so "a\r\nb" becomes "a  b"
        // with two spaces. The body keeps the original message.
        for (char c : m.toCharArray()) {
            switch (c) {
                case '\r':
                case '\n': {
                    sb.append(' ');
                    break;
                }
                default: {
                    sb.append(c);
                }
            }
        }
        // The raw cast lets the Map body pass as ResponseEntity<T>, so a caller typed for T
        // actually receives this map when an error occurs.
        return (ResponseEntity) ResponseEntity.status(s)
                .header("X-PROTOS-ERROR-MESSAGE", sb.toString())
                .header("X-PROTOS-ERROR-TYPE", e.getClass().getSimpleName())
                .body(errorMessage);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private <T> ResponseEntity<T> createErrorResponseEntity(HttpStatus s, String message) {
        String m = message;
        if (m == null) {
            m = "unknown error";
        }
        Map<String, Object> errorMessage = new LinkedHashMap<>();
        errorMessage.put("error", true);
        errorMessage.put("message", m);
        return (ResponseEntity) ResponseEntity.status(s).header("X-PROTOS-ERROR-MESSAGE", m)
                .body(errorMessage);
    }


    /**
     * A null result is turned into NoSuchElementException, so the caller gets 404 instead of 200
     * with an empty body. No principal check is made.
     */
    public <T> ResponseEntity<T> foundOneAnonymous(Callable<T> c) {
        return ok(new Callable<T>() {
            @Override
            public T call() throws Exception {
                T one = c.call();
                if (one == null) {
                    throw new NoSuchElementException();
                }
                return one;
            }
        });
    }

    /**
     * Only narrows the type to List; an empty list is still a 200.
     */
    public <T> ResponseEntity<List<T>> foundList(Callable<List<T>> c) {
        return found(c);
    }

    public <T> ResponseEntity<T> found(Callable<T> c) {
        return ok(c);
    }

    public <T> ResponseEntity<T> ok(Callable<T> c) {
        return status(HttpStatus.OK, c);
    }

    /**
     * removed and updated also answer 200; only created differs, with 201.
     */
    public <T> ResponseEntity<T> removed(Callable<T> c) {
        return status(HttpStatus.OK, c);
    }

    public <T> ResponseEntity<T> created(Callable<T> c) {
        return status(HttpStatus.CREATED, c);
    }

    public <T> ResponseEntity<T> updated(Callable<T> c) {
        return status(HttpStatus.OK, c);
    }

    /**
     * Adapts a Runnable to a Callable that returns null, so void handlers go through status and
     * answer with no body.
     */
    private <V> Callable<V> asCallable(Runnable c) {
        return new Callable<V>() {
            @Override
            public V call() throws Exception {
                c.run();
                return null;
            }
        };
    }

    public <T> ResponseEntity<T> statusVoid(HttpStatus hs, Runnable c) {
        return this.<T>status(hs, asCallable(c));
    }

    /**
     * The anonymous void wrappers answer 200, or 201 for created, with a null body and no
     * principal check.
     */
    public <T> ResponseEntity<T> okVoidAnonymous(Runnable c) {
        return statusVoid(HttpStatus.OK, c);
    }

    public <T> ResponseEntity<T> removedVoidAnonymous(Runnable c) {
        return statusVoid(HttpStatus.OK, c);
    }

    public <T> ResponseEntity<T> createdVoidAnonymous(Runnable c) {
        return statusVoid(HttpStatus.CREATED, c);
    }

    public <T> ResponseEntity<T> updatedVoidAnonymous(Runnable c) {
        return statusVoid(HttpStatus.OK, c);
    }

    /**
     * statusAuth takes a Supplier, whose get() declares no checked exceptions, so void auth
     * handlers are adapted here rather than through asCallable.
     */
    private <V> Supplier<V> asCallableAuth(Runnable c) {
        return new Supplier<V>() {
            @Override
            public V get() {
                c.run();
                return null;
            }
        };
    }

    public <T> ResponseEntity<T> statusVoidAuth(String requiredModuleId, HttpStatus hs, Runnable c) {
        return this.<T>statusAuth(requiredModuleId, hs, asCallableAuth(c));
    }

    /**
     * Despite lacking the Auth suffix, okVoid goes through statusVoidAuth and so applies the login
     * and module checks.
     */
    public <T> ResponseEntity<T> okVoid(String requiredModuleId, Runnable c) {
        return statusVoidAuth(requiredModuleId, HttpStatus.OK, c);
    }

    public <T> ResponseEntity<T> removedVoidAuth(String requiredModuleId, Runnable c) {
        return statusVoidAuth(requiredModuleId, HttpStatus.OK, c);
    }

    public <T> ResponseEntity<T> createdVoidAuth(String requiredModuleId, Runnable c) {
        return statusVoidAuth(requiredModuleId, HttpStatus.CREATED, c);
    }

    public <T> ResponseEntity<T> updatedVoidAuth(String requiredModuleId, Runnable c) {
        return statusVoidAuth(requiredModuleId, HttpStatus.OK, c);
    }

    /**
     * The anonymous check runs before the module check. An anonymous request for an undefined
     * module therefore gets "Not logged in", not "Module is not defined".
     */
    public <T> ResponseEntity<T> statusAuth(String requiredModuleId, HttpStatus hs, Supplier<T> c) {
        return statusAuth(hs, () -> {
            ResponseEntity<T> m = requireNonAnonymous();
            if (m != null) {
                return m;
            }
            m = requireModule(requiredModuleId);
            if (m != null) {
                return m;
            }
            return null;
        }, c);
    }

    /**
     * A non-null response from checker is returned as is and c never runs; a null checker skips
     * all checks. Exceptions from requireApplicationStarted, the checker or c are all mapped
     * through resolveHttpStatus.
     */
    public <T> ResponseEntity<T> statusAuth(HttpStatus hs, Supplier<ResponseEntity<T>> checker, Supplier<T> c) {
        try {
            App.requireApplicationStarted();
            if (checker != null) {
                ResponseEntity<T> m = checker.get();
                if (m != null) {
                    return m;
                }
            }
            return ResponseEntity.status(hs).body(c.get());
        } catch (Exception e) {
            return createErrorResponseEntity(e);
        }
    }

    /**
     * null means the check passed; a non-null value is the 403 to send back.
     */
    public <T> ResponseEntity<T> requireNonAnonymous() {
        if (AppPrincipal.of().isAnonymous()) {
            return createErrorResponseEntity(HttpStatus.FORBIDDEN, new SecurityException("Not logged in"));
        }
        return null;
    }

    /**
     * A null or "Core" module id, in any case, skips both checks. Otherwise the tenant check comes
     * first, then group membership. For example, "Billing" not allowed for the tenant and absent
     * from the global registry gives "Module is not defined : Billing". If it is defined, the
     * tenant message is returned instead. If the tenant allows it but the user lacks its group,
     * the user message is returned.
     */
    public <T> ResponseEntity<T> requireModule(String requiredModuleId) {
        AppPrincipal principal = AppPrincipal.of();
        if (!(requiredModuleId == null || "Core".equalsIgnoreCase(requiredModuleId))) {
            if (!core.isUserAllowedModule(requiredModuleId)) {
                // The global lookup only chooses between two messages; both cases answer 403.
                AppGlobalModuleDescriptor global = App.getBean(AppModuleManager.class).get().getGlobalModuleDescriptor(requiredModuleId).orNull();
                if (global == null) {
                    return createErrorResponseEntity(HttpStatus.FORBIDDEN, new SecurityException("Module is not defined : " + requiredModuleId));
                }
                return createErrorResponseEntity(HttpStatus.FORBIDDEN, new SecurityException("Module is defined but not supported for tenant '"
                        + principal.getTenant() + "' : " + requiredModuleId));
            }

            // Root principals bypass the group membership check.
            if (!principal.isRoot()) {
                if (!(principal.containsUserGroup(AppSecurityInfra.getUserGroupNameForModule(requiredModuleId)))) {
                    return createErrorResponseEntity(HttpStatus.FORBIDDEN, new SecurityException("Module is not allowed for user '"
                            + principal.getUserName() + "' : " + requiredModuleId));
                }
            }
        }
        return null;
    }

    /**
     * Headers-only error response: the message and type go in X-PROTOS-ERROR-* headers, and
     * build() leaves the body empty.
     */
    private <T> ResponseEntity<T> createErrorResponseAuth(HttpStatus s, Exception e) {
        String m = e.getMessage();
        if (m == null) {
            m = e.toString();
        }
        return ResponseEntity.status(s)
                .header("X-PROTOS-ERROR-MESSAGE", m)
                .header("X-PROTOS-ERROR-TYPE", e.getClass().getSimpleName())
                .build();
    }

    /**
     * Same null-to-404 rule as foundOneAnonymous, but it runs after the login and module checks of
     * okAuth.
     */
    public <T> ResponseEntity<T> foundOneAuth(String requiredModuleId, Supplier<T> c) {
        return okAuth(requiredModuleId, new Supplier<T>() {
            @Override
            public T get() {
                T one = c.get();
                if (one == null) {
                    throw new NoSuchElementException();
                }
                return one;
            }
        });
    }

    /**
     * core.getPrincipal() is called and its result discarded, so any exception it throws becomes
     * an error response before c runs. No module check is made here.
     */
    public <T> ResponseEntity<T> foundResponseEntityAuth(AppCoreModule core, Supplier<ResponseEntity<T>> c) {
        try {
            core.getPrincipal();
            ResponseEntity<T> r = c.get();
            if (r != null) {
                return r;
            }
            // A null from c yields 404 with body {error: true, message: "not found"}.
            return createErrorResponseEntity(HttpStatus.NOT_FOUND, "not found");
        } catch (Exception e) {
            return createErrorResponseEntity(e);
        }
    }


    /**
     * A non-null FsResource is converted by CoreWSHelper.toResponseEntity; null and exceptions
     * follow the same paths as foundResponseEntityAuth.
     */
    public ResponseEntity<Resource> foundFsResourceAuth(AppCoreModule core, Supplier<FsResource> c) {
        try {
            core.getPrincipal();
            FsResource r = c.get();
            if (r != null) {
                return CoreWSHelper.toResponseEntity(r);
            }
            return createErrorResponseEntity(HttpStatus.NOT_FOUND, "not found");
        } catch (Exception e) {
            return createErrorResponseEntity(e);
        }
    }

    public <T> ResponseEntity<T> foundResponseEntityAnonymous(AppCoreModule core, Callable<ResponseEntity<T>> c) {
        try {
            // The callback's own ResponseEntity, including its status and headers, is passed
            // through unchanged.
            ResponseEntity<T> r = c.call();
            if (r != null) {
                return r;
            }
            return createErrorResponseEntity(HttpStatus.NOT_FOUND, "not found");
        } catch (Exception e) {
            return createErrorResponseEntity(e);
        }
    }
    /**
     * A null view and any exception both end in the same fixed redirect, never an HTTP error
     * status; only the exception case is logged.
     */
    public <T> RedirectView foundResponseRedirectViewAnonymous(AppCoreModule core, Callable<RedirectView> c) {
        try {
            RedirectView r = c.call();
            if (r != null) {
                return r;
            }
            return new RedirectView("http://notfound.com");
        } catch (Exception e) {
            LOG.error("Redirect failed", e);
            return new RedirectView("http://notfound.com");
        }
    }


    /**
     * A null value inside the optional gives 404 through unwrapOptionalResult, after the checks of
     * okAuth.
     */
    public <T> ResponseEntity<T> foundOptionalAuth(String requiredModuleId, Supplier<NOptional<T>> c) {
        return okAuth(requiredModuleId,unwrapOptionalResult(c));
    }

    /**
     * Returns a lazy Supplier, so c is called only when statusAuth invokes it, after its checks
     * pass.
     */
    public <T> Supplier<T> unwrapOptionalResult(Supplier<NOptional<T>> c) {
        return () -> {
            T one = c.get().get();
            if (one == null) {
                throw new NoSuchElementException();
            }
            return one;
        };
    }

    /**
     * A checked exception from c is wrapped in a plain RuntimeException, which matches no mapped
     * type. It therefore yields a logged 400 even when its cause is a not-found exception, while
     * runtime exceptions keep their own mapping.
     */
    public <T> ResponseEntity<T> foundOptionalAnonymous(Callable<NOptional<T>> c) {
        return ok(new Callable<T>() {
            @Override
            public T call() {
                T one = null;
                try {
                    one = c.call().get();
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                if (one == null) {
                    throw new NoSuchElementException();
                }
                return one;
            }
        });
    }

    public <T> ResponseEntity<List<T>> foundListAuth(String requiredModuleId, Supplier<List<T>> c) {
        return foundAuth(requiredModuleId, c);
    }

    public <T> ResponseEntity<T> foundAuth(String requiredModuleId, Supplier<T> c) {
        return okAuth(requiredModuleId, c);
    }

    /**
     * okAuth, removedAuth and updatedAuth answer 200; createdAuth answers 201.
     */
    public <T> ResponseEntity<T> okAuth(String requiredModuleId, Supplier<T> c) {
        return statusAuth(requiredModuleId, HttpStatus.OK, c);
    }

    public <T> ResponseEntity<T> removedAuth(String requiredModuleId, Supplier<T> c) {
        return statusAuth(requiredModuleId, HttpStatus.OK, c);
    }

    public <T> ResponseEntity<T> createdAuth(String requiredModuleId, Supplier<T> c) {
        return statusAuth(requiredModuleId, HttpStatus.CREATED, c);
    }

    public <T> ResponseEntity<T> updatedAuth(String requiredModuleId, Supplier<T> c) {
        return statusAuth(requiredModuleId, HttpStatus.OK, c);
    }
}
