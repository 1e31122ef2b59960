/*
 * Spring service that lazily selects one AppContextComponent from the injected implementations and
 * forwards tenant, user and principal queries to it. On the first call that needs it, getCurrent
 * keeps only the components with the highest positive support level and caches the result. The
 * cache is guarded by the method's lock and shared by every delegating method, so no call order is
 * required. Two methods do more than delegate: getAppNodeId reads the environment, and
 * findTenantInfosSupportingModule filters the delegated tenant list.
 */
package net.obnevex.protos.core.service.api;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.nuts.util.NStringUtils;
import net.obnevex.protos.core.infra.App;
import net.obnevex.protos.core.infra.model.AppTenantInfo;
import net.obnevex.protos.core.infra.model.security.AppCallInfo;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.infra.model.security.AppUserData;
import net.obnevex.protos.core.service.api.security.AppUsernameData;
import net.obnevex.protos.core.service.api.tenant.AppTenantConfigInfo;
import net.obnevex.protos.core.service.spi.AppContextComponent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;

@Service
public class AppContext {

    private static Logger LOG = LoggerFactory.getLogger(AppContext.class);
    /**
     * Optional injection: this stays null when no component bean exists, and getCurrent then
     * throws.
     */
    @Autowired(required = false)
    private List<AppContextComponent> contexts;
    @Autowired(required = false)
    private Environment env;
    /**
     * Component chosen by getCurrent, written only inside that synchronized method.
     */
    private AppContextComponent current;
    @Autowired
    private App app;

    public void applicationStarted() {
        getCurrent().applicationStarted();
    }

    /**
     * Takes the tenant from AppPrincipal.of() and reuses the tenant overload.
     */
    public NOptional<AppTenantConfigInfo> findTenantConfigInfo() {
        return findTenantConfigInfo(AppPrincipal.of().getTenant());
    }

    public NOptional<AppTenantConfigInfo> findTenantConfigInfo(String tenant) {
        return getCurrent().findTenantConfigInfo(tenant);
    }

    /**
     * Uses the protos.nodeId property when it is non-blank, and "protos-master-node" otherwise.
     */
    public String getAppNodeId() {
        return NStringUtils.firstNonBlank(env.getProperty("protos.nodeId"), "protos-master-node");
    }

    public boolean isMultiTenant() {
        return getCurrent().isMultiTenant();
    }

    /**
     * Levels of zero or below are ignored. A strictly higher level discards the components
     * accepted so far, and equal levels are appended. For example, levels 3, 0, 7 accept 3, ignore
     * 0, then clear the list for 7, leaving the level-7 component. The surviving list goes to
     * NOptional.ofNamedSingleton, and its get() result is cached.
     */
    private synchronized AppContextComponent getCurrent() {
        if (current == null) {
            if (contexts != null) {
                int bestSupportSoFar = 0;
                List<AppContextComponent> acceptables = new ArrayList<AppContextComponent>();
                LOG.warn("[AppContextComponent] found " + contexts.size() + " AppContextComponent implementations found....");
                for (AppContextComponent context : contexts) {
                    int currentSupport = context.getSupportLevel();
                    if (currentSupport > 0) {
                        // Starting bestSupportSoFar at 0 means the first positive level always
                        // replaces the empty list.
                        if (currentSupport > bestSupportSoFar) {
                            acceptables.clear();
                            acceptables.add(context);
                            LOG.warn("[AppContextComponent] accepts " + context + " with support " + currentSupport);
                            bestSupportSoFar = currentSupport;
                        } else if (currentSupport == bestSupportSoFar) {
                            LOG.warn("[AppContextComponent] accepts " + context + " with support " + currentSupport);
                            acceptables.add(context);
                        }
                    } else {
                        LOG.warn("[AppContextComponent] ignores " + context + " with support " + currentSupport);
                    }
                }
                current = NOptional.ofNamedSingleton(acceptables, "AppContext").get();
            } else {
                LOG.warn("[AppContextComponent] no valid AppContextComponent found....");
            }
            // Reached with null only when no components were injected, so current stays unset and
            // the next call retries the selection.
            if(current==null){
                throw new IllegalArgumentException("not found app context");
            }
        }
        return current;
    }

    public AppUsernameData detectTenant(String username, AppCallInfo info, String defaultTenant) {
        return getCurrent().detectTenant(username, info, defaultTenant);
    }

    public NOptional<AppTenantInfo> findTenantInfoById(String tenant) {
        return getCurrent().findTenantInfoById(tenant);
    }

    /**
     * The argument is passed on as a domain, not a tenant id.
     */
    public NOptional<AppTenantInfo> getTenantInfoByDomain(String tenant) {
        return getCurrent().findTenantInfoByDomain(tenant);
    }

    public boolean isAdminUser(AppUserData user, String tenant) {
        return getCurrent().isAdminUser(user, tenant);
    }

    public boolean isRootUser(AppUserData user, String tenant) {
        return getCurrent().isRootUser(user, tenant);
    }

    public NOptional<AppPrincipal> getInternalPrincipal(String tenant) {
        return getCurrent().getInternalPrincipal(tenant);
    }

    public void reloadTenant(String tenant) {
        getCurrent().reloadTenant(tenant);
    }

    /**
     * A blank id returns every tenant. Otherwise a tenant is kept when any of its modules has an
     * equal id. For example, "crm" keeps a tenant with modules [crm, hr] and drops one with only
     * [hr]. Calling equals on moduleId means modules with a null id simply don't match.
     */
    public List<AppTenantInfo> findTenantInfosSupportingModule(String moduleId) {
        if (NBlankable.isBlank(moduleId)) {
            return findTenantInfos();
        } else {
            return findTenantInfos().stream().filter(x -> x.getModules().stream().anyMatch(m -> moduleId.equals(m.getId()))).collect(Collectors.toList());
        }
    }

    public List<AppTenantInfo> findTenantInfos() {
        return getCurrent().findTenantInfos();
    }

}
