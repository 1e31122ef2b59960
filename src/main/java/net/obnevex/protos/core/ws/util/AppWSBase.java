/*
 * Base class for web service controllers. Each protected helper wraps the caller's lambda and
 * hands it to AppResponseEntityHelper or AppRedirectViewHelper, which build the response.
 * Authenticated variants pass requiredModuleId, and some pass the core module instead. Anonymous
 * variants take a Callable and pass no module id. validateQuery delegates to CoreWSHelper to
 * normalise incoming queries.
 */
package net.obnevex.protos.core.ws.util;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Function;
import java.util.function.Supplier;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NCreatedDto;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.TypeScriptIgnore;
import net.obnevex.protos.core.infra.decorator.TypeScriptService;
import net.obnevex.protos.core.infra.entity.query.AppQuery;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;
import net.obnevex.protos.core.infra.model.FsResource;
import net.obnevex.protos.core.service.api.AppCoreModule;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.Resource;
import org.springframework.http.ResponseEntity;
import org.springframework.web.servlet.view.RedirectView;

@TypeScriptService({"Core"})
public abstract class AppWSBase {
    private static final Logger LOG = LoggerFactory.getLogger(AppWSBase.class);
    // Spring injects this field and the two helper fields below after construction, so a subclass
    // constructor must not use them.
    @TypeScriptIgnore
    @Autowired
    protected AppCoreModule core;
    // Passed as the module id to the authenticated helper calls; foundRedirectView takes its own
    // id instead.
    @TypeScriptIgnore
    protected String requiredModuleId;
    @TypeScriptIgnore
    @Autowired
    protected AppRedirectViewHelper appRedirectViewHelper;
    @TypeScriptIgnore
    @Autowired
    protected AppResponseEntityHelper appResponseEntityHelper;

    public AppWSBase(String requiredModuleId) {
        this.requiredModuleId = requiredModuleId;
    }

    // Anonymous variants take a Callable, so the body may throw checked exceptions;
    // AppResponseEntityHelper decides how those are handled.
    protected <T> ResponseEntity<T> foundOneAnonymous(Callable<T> c) {
        return appResponseEntityHelper.foundOneAnonymous(c);
    }

    protected <T> ResponseEntity<T> foundOne(Supplier<T> c) {
        return appResponseEntityHelper.foundOneAuth(requiredModuleId, c);
    }

    // Passes the core module rather than requiredModuleId to the helper.
    protected <T> ResponseEntity<T> foundResponseEntity(Supplier<ResponseEntity<T>> c) {
        return appResponseEntityHelper.foundResponseEntityAuth(core, c);
    }

    protected ResponseEntity<Resource> foundFsResource(Supplier<FsResource> c) {
        return appResponseEntityHelper.foundFsResourceAuth(core, c);
    }

    protected <T> ResponseEntity<T> foundResponseEntityAnonymous(Callable<ResponseEntity<T>> c) {
        return appResponseEntityHelper.foundResponseEntityAnonymous(core, c);
    }

    protected RedirectView foundResponseRedirectViewAnonymous(Callable<RedirectView> c) {
        return appResponseEntityHelper.foundResponseRedirectViewAnonymous(core, c);
    }

    protected <T> ResponseEntity<T> foundOptional(Supplier<NOptional<T>> c) {
        return appResponseEntityHelper.foundOptionalAuth(requiredModuleId, c);
    }

    protected <T> ResponseEntity<T> foundOptionalAnonymous(Callable<NOptional<T>> c) {
        return appResponseEntityHelper.foundOptionalAnonymous(c);
    }

    protected <T> ResponseEntity<List<T>> foundList(Supplier<List<T>> c) {
        return appResponseEntityHelper.foundListAuth(requiredModuleId, c);
    }

    protected <T> ResponseEntity<T> found(Supplier<T> c) {
        return appResponseEntityHelper.foundAuth(requiredModuleId, c);
    }

    protected <T> ResponseEntity<T> ok(Supplier<T> c) {
        return appResponseEntityHelper.okAuth(requiredModuleId, c);
    }

    protected <T> ResponseEntity<T> removed(Supplier<T> c) {
        return appResponseEntityHelper.removedAuth(requiredModuleId, c);
    }

    protected <T> ResponseEntity<T> created(Supplier<T> c) {
        return appResponseEntityHelper.createdAuth(requiredModuleId, c);
    }

    // A null NCreated becomes a null body; otherwise its DTO form is handed to createdAuth.
    protected <T> ResponseEntity<NCreatedDto<T>> createdDto(Supplier<NCreated<T>> c) {
        return appResponseEntityHelper.createdAuth(requiredModuleId, () -> {
            NCreated<T> r = c.get();
            return r == null ? null : r.toDto();
        });
    }

    protected <T> ResponseEntity<T> updated(Supplier<T> c) {
        return appResponseEntityHelper.updatedAuth(requiredModuleId, c);
    }

    // Runs the action and then supplies true, so a completed action reaches okAuth as a Boolean
    // true body.
    protected ResponseEntity<Boolean> okVoid(Runnable c) {
        return appResponseEntityHelper.okAuth(requiredModuleId, () -> {
            c.run();
            return true;
        });
    }

    protected <T> ResponseEntity<T> removedVoid(Runnable c) {
        return appResponseEntityHelper.removedVoidAuth(requiredModuleId, c);
    }

    protected <T> ResponseEntity<T> createdVoid(Runnable c) {
        return appResponseEntityHelper.createdVoidAuth(requiredModuleId, c);
    }

    protected <T> ResponseEntity<T> updatedVoid(Runnable c) {
        return appResponseEntityHelper.updatedVoidAuth(requiredModuleId, c);
    }

    protected <T extends AppQuery<T>> T validateQuery(T query, Supplier<T> newInstance) {
        return CoreWSHelper.validateQuery(query, newInstance, core);
    }

    // A null data object is replaced by a fresh one from newDataInstance before wrapping. The
    // supplier passed on returns that same wrapped query, so CoreWSHelper's null fallback cannot
    // create a different instance.
    protected <T extends AppQuery<T>, V extends AppEntityQueryData> T validateQuery(V query, Supplier<V> newDataInstance, Function<V, T> newInstance) {
        if (query == null) {
            query = newDataInstance.get();
        }
        T q = newInstance.apply(query);
        return CoreWSHelper.validateQuery(q, ()->q, core);
    }

    protected RedirectView foundRedirectViewAnonymous(String tenant, Callable<String> callable) {
        return appRedirectViewHelper.statusAnonymous(tenant, callable);
    }
    // Uses the module id given here, not the requiredModuleId field.
    protected RedirectView foundRedirectView(String requiredModuleId, Supplier<String> callable) {
        return appRedirectViewHelper.statusAuth(requiredModuleId, callable);
    }
}
