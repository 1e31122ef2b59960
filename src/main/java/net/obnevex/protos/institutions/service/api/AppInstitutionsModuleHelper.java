/*
 * Resolves "home institution" references from institutions, from the current principal and from
 * the institutions module, creating home institutions on demand. findOrCreateAppHomeInstitution
 * does the lookup-or-create by name, and both resolver methods rely on it when no home institution
 * exists yet. Callers pass their own maps, keyed by tenant or by institution name, which the
 * methods read and fill across calls.
 */
package net.obnevex.protos.institutions.service.api;

import java.util.List;
import java.util.Map;

import net.obnevex.protos.core.infra.App;
import net.obnevex.protos.core.infra.common.ref.AppHomeInstitutionRef;
import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.core.infra.model.mapper.GlobalTypeMapperRepository;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.institutions.infra.entity.AppHomeInstitution;
import net.obnevex.protos.institutions.infra.entity.AppInstitution;
import net.obnevex.protos.institutions.infra.model.AppInstitutionsConfigModel;
import net.obnevex.protos.institutions.infra.query.AppHomeInstitutionQuery;
import net.obnevex.protos.institutions.infra.query.AppInstitutionQuery;

public class AppInstitutionsModuleHelper {

    /**
     * Home institutions are matched to institutions by name, so calling this twice for one
     * institution adds at most one home institution; when none exists, a copy is mapped from the
     * institution and stored through the module.
     */
    public static AppHomeInstitution findOrCreateAppHomeInstitution(AppInstitution m) {
        GlobalTypeMapperRepository mapperRepository = App.getBean(GlobalTypeMapperRepository.class).get();
        AppInstitutionsModule institutionsModule = App.getBean(AppInstitutionsModule.class).get();
        AppHomeInstitution h = institutionsModule.findHomeInstitutionByName(m.getName()).orNull();
        if (h == null) {
            h = mapperRepository.mapToType(m, AppHomeInstitution.class);
            // The id and hierarchy info from the mapped institution are cleared so the copy is
            // added without them.
            h.setId(null);
            h.setHierarchyInfo(null);
            institutionsModule.addHomeInstitution(h);
        }
        return h;
    }

    /**
     * Tries each source in turn: the principal's first home institution, the tenant cache, the
     * module config, the first existing home institution, and finally one derived from the first
     * institution; if all are empty it throws.
     */
    public static AppHomeInstitutionRef toUserAppHomeInstitution(Map<String, AppHomeInstitutionRef> cacheByTenant) {
        AppHomeInstitutionRef r = null;
        List<AppHomeInstitutionRef> homeInstitutions = AppPrincipal.of().getHomeInstitutions();
        if (!homeInstitutions.isEmpty()) {
            // The principal's own value is returned without touching the cache.
            return homeInstitutions.get(0);
        }
        String tenant = AppPrincipal.of().getTenant();
        AppHomeInstitutionRef o = cacheByTenant.get(tenant);
        if (o != null) {
            return o;
        }
        AppInstitutionsModule ii = App.getBean(AppInstitutionsModule.class).get();
        AppInstitutionsConfigModel c = ii.findModuleConfig();
        if (c == null) {
            c = new AppInstitutionsConfigModel();
        }
        if (c.getHomeInstitution() != null) {
            // For example, with tenant "t1" and a configured home institution, the ref is stored
            // under "t1", so the next call for "t1" returns from the map without querying the
            // module.
            cacheByTenant.put(tenant, c.getHomeInstitution());
            return c.getHomeInstitution();
        }
        // fall back to the first existing home institution
        for (AppHomeInstitutionRef h : ii.findHomeInstitutionRefsByQuery(new AppHomeInstitutionQuery())) {
            cacheByTenant.put(tenant, h);
            return h;
        }
        // otherwise derive one from the first institution and store it in the module config
        for (AppInstitution h : ii.findInstitutionsByQuery(new AppInstitutionQuery())) {
            AppHomeInstitution u = findOrCreateAppHomeInstitution(h);
            cacheByTenant.put(tenant, u.toRef());
            // Writing the derived ref into the config makes later lookups in a new map stop at the
            // config step.
            c.setHomeInstitution(u.toRef());
            ii.updateModuleConfig(c);
            return u.toRef();
        }
        throw new IllegalArgumentException("unsupported");
    }

    /**
     * A null map turns caching off; a null institution gives null.
     */
    public static AppHomeInstitutionRef toAppHomeInstitution(AppInstitutionRef i, Map<String, AppHomeInstitutionRef> cacheByName) {
        if (i == null) {
            return null;
        }
        if (cacheByName != null) {
            AppHomeInstitutionRef o = cacheByName.get(i.getName());
            if (o != null) {
                return o;
            }
        }
        AppInstitutionsModule institutionsModule = App.getBean(AppInstitutionsModule.class).get();
        AppHomeInstitution u = institutionsModule.findHomeInstitutionByName(i.getName()).orNull();
        if (u == null) {
            AppInstitution r = institutionsModule.findInstitutionByName(i.getName()).get();
            AppHomeInstitution x = AppInstitutionsModuleHelper.findOrCreateAppHomeInstitution(r);
            AppHomeInstitutionRef rr = x.toRef();
            // Only newly resolved refs are cached here; ones found directly are returned uncached.
            if (cacheByName != null) {
                cacheByName.put(i.getName(), rr);
            }
            u = x;
        }
        return u.toRef();
    }

}
