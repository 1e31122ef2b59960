/*
 * Resolves configuration values for a tenant and an optional module by probing an ordered list of
 * dotted keys, first in the tenant's stored properties and then in the Spring Environment, and
 * falls back to built-in defaults for the tenant and database names. The public lookup strips its
 * inputs and hands off to a recursive step, which calls the raw resolver and expands placeholders
 * in the value it finds. A null or global tenant is replaced by the current principal's tenant
 * unless the thread is in a global tenant context or has no principal.
 */
package net.obnevex.protos.drivers.multitenancy.service.impl.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.obnevex.nuts.text.NMsg;
import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NStringUtils;
import net.obnevex.protos.core.dal.AppDalComponent;
import net.obnevex.protos.core.infra.model.RepoProviderType;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.infra.security.AppCurrentPrincipal;
import net.obnevex.protos.core.service.api.tenant.AppTenantConfigInfo;
import net.obnevex.protos.drivers.multitenancy.service.impl.AppMultiTenancyModuleImpl;
import net.obnevex.protos.extensions.multitenancy.infra.MultiTenancyContext;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;

@Service
public class MultiTenancyContextImpl implements MultiTenancyContext {
    /**
     * Marks the global tenant; the raw resolver treats a null tenant the same way before deciding
     * the context.
     */
    public static final String GLOBAL_TENANT = "";

    @Autowired
    private AppDalComponent dalComponent;
    @Autowired
    @Lazy
    private AppMultiTenancyModuleImpl multiTenancyModule;

    @Autowired
    @Lazy
    private Environment env;

    @Override
    public String getTenantProperty(String propertyName, String tenant, String module) {
        // Blank tenant and module become null so they count as absent, and placeholder expansion
        // may nest up to 10 levels deep.
        return getTenantProperty(propertyName, NStringUtils.stripToNull(tenant), NStringUtils.stripToNull(module), 10);
    }

    @Override
    public Map<String, String> getTenantProperties(RepoProviderType providerType, String tenant) {
        // Each name is looked up when it is read, as the tenant's property for no module.
        return new HashMap<>() {
            // Only get is overridden, so the map stores nothing: size, containsKey and iteration
            // see it as empty, while get resolves each name on demand.
            @Override
            public String get(Object name) {
                return getTenantProperty((String) name, tenant, null);
            }
        };
    }

    /**
     * Each placeholder name met while formatting the value is resolved by another lookup with the
     * same tenant and module and one level less; at 0 the raw text is returned unexpanded, which
     * bounds values that refer to themselves.
     */
    private String getTenantProperty(String propertyName, String tenant, String module, int complexity) {
        String s=getTenantPropertyRaw(propertyName, tenant, module);
        if(s!=null){
            if(complexity>0) {
                s = NMsg.ofM(s, (e) -> getTenantProperty(e, tenant, module, complexity - 1)).toString();
            }
            return s;
        }
        return s;
    }
    private String getTenantPropertyRaw(String propertyName, String tenant, String module) {
        boolean globalDBContext;
        // A null or global tenant is resolved from context: the lookup is global if the thread is
        // marked so or has no principal, otherwise it uses the principal's tenant.
        if (tenant == null||tenant.equals(GLOBAL_TENANT)) {
            globalDBContext = AppCurrentPrincipal.isGlobalTenantContext();
            if (!globalDBContext) {
                AppPrincipal principal = AppPrincipal.get().orNull();
                if (principal != null) {
                    tenant = principal.getTenant();
                } else {
                    globalDBContext = true;
                }
            }
        } else {
            globalDBContext = GLOBAL_TENANT.equals(tenant);
        }
        List<String> possibilities = new ArrayList<>();
        if (globalDBContext) {
            if (module != null) {
                possibilities.add("protos.dal.global." + module + "." + propertyName);
            }
            // For property url and module crm the keys tried are protos.dal.global.crm.url,
            // protos.dal.global.*.url, protos.dal.global.url, then protos.dal.default.url, and the
            // first one that is set wins.
            possibilities.add("protos.dal.global.*." + propertyName);
            possibilities.add("protos.dal.global." + propertyName);
            possibilities.add("protos.dal.default." + propertyName);
            for (String possibility : possibilities) {
                String s = env.getProperty(possibility);
                if (s != null) {
                    // A database name found in config loses one leading and one trailing
                    // underscore, so _main_ gives main.
                    if("database".equals(propertyName)){
                        if(s.startsWith("_")){
                            s=s.substring(1);
                        }
                        if(s.endsWith("_")){
                            s=s.substring(0,s.length()-1);
                        }
                    }
                    return s;
                }
            }
            if("tenant".equals(propertyName)){
                return GLOBAL_TENANT;
            }
            // With no key set, the global database comes from the DAL component, or is protos when
            // that is blank.
            if("database".equals(propertyName)){
                return NStringUtils.firstNonBlank(dalComponent.getGlobalDatabase(),"protos");
            }
            String s= env.getProperty(propertyName);
            if(s!=null){
                return s;
            }
            return null;
        }
        // In a tenant context the tenant property is the resolved tenant itself, not a configured
        // value.
        if("tenant".equals(propertyName)){
            return tenant;
        }

        AppTenantConfigInfo c = multiTenancyModule.getTenantConfigInfoById(tenant)
                .get();

        // For tenant t1, module crm and property url the order is protos.dal.tenant.t1.crm.url,
        // protos.dal.tenant.t1.*.url, protos.dal.tenant.*.crm.url, protos.dal.tenant.*.*.url,
        // protos.dal.tenant.url, then protos.dal.default.url; each key is checked in the tenant's
        // properties before the Environment.
        if (tenant != null) {
            if (module != null) {
                possibilities.add("protos.dal.tenant." + tenant + "." + module + "." + propertyName);
            }
            possibilities.add("protos.dal.tenant." + tenant + ".*." + propertyName);
        }
        if (module != null) {
            possibilities.add("protos.dal.tenant.*." + module + "." + propertyName);
        }
        possibilities.add("protos.dal.tenant.*.*." + propertyName);
        possibilities.add("protos.dal.tenant." + propertyName);
        possibilities.add("protos.dal.default." + propertyName);
        for (String possibility : possibilities) {
            String s = c.getProperties().get(possibility);
            if (s != null) {
                return s;
            }
            s=env.getProperty(possibility);
            if (s != null) {
                return s;
            }
        }
        if("database".equals(propertyName)){
            String s=c.getDatabase();
            if(!NBlankable.isBlank(s)){
                return s;
            }
            // Without a configured database the name is derived from the global one, so global
            // database protos and tenant t1 give protos_t1.
            return NStringUtils.firstNonBlank(dalComponent.getGlobalDatabase(),"protos")+"_"+tenant;
        }
        String s=c.getProperties().get(propertyName);
        if(s!=null){
            return s;
        }
        s=env.getProperty(propertyName);
        if(s!=null){
            return s;
        }
        return null;
    }
}
