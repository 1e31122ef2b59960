/*
 * Runs module start-up for a single fixed tenant named "default". run loads that tenant's config,
 * builds its tenant info with module references, then calls initializeTenant through
 * Sudo.runAsRoot. initializeTenant takes every global module descriptor from AppModuleManager,
 * logs them, and hands them to a ModuleAwareClassProcessor along with a demo flag derived from the
 * protos.demo property.
 */
package net.obnevex.protos.core.service.impl.module;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.logging.Level;
import java.util.stream.Collectors;

import lombok.extern.java.Log;

import net.obnevex.nuts.util.NLiteral;
import net.obnevex.protos.core.infra.App;
import net.obnevex.protos.core.infra.decorator.GeneratorDiscard;
import net.obnevex.protos.core.infra.model.AppTenantInfo;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.service.api.AppContext;
import net.obnevex.protos.core.service.api.AppModuleManager;
import net.obnevex.protos.core.service.api.module.AppGlobalModuleDescriptor;
import net.obnevex.protos.core.service.api.module.AppModuleInitializer;
import net.obnevex.protos.core.service.api.module.AppTenantModuleDescriptor;
import net.obnevex.protos.core.service.api.tenant.AppTenantConfigInfo;
import net.obnevex.protos.core.service.api.util.Sudo;
import net.obnevex.protos.core.service.impl.security.AppSingleTenantAppTenantConfigInfo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

@Component
@Log
public class AppSingleTenantModuleInitialize implements AppModuleInitializer {

    @Autowired
    private Environment env;

    @Autowired
    private AppModuleManager moduleManager;

    @Autowired
    private AppSingleTenantAppTenantConfigInfo singleTenantAppTenantConfigInfo;

    /**
     * Lazy injection supplies a proxy that resolves AppContext on first call rather than at
     * construction.
     */
    @Autowired
    @Lazy
    AppContext appContext;

    @Autowired
    Environment environment;

    @Autowired
    App app;

    @Override
    public String id() {
        return "AppTenantManager";
    }

    @Override
    public int getSupportLevel() {
        return 1;
    }

    @Override
    public void run() {
        String tenant = "default";
        // Optional.get throws NoSuchElementException when "default" has no config, stopping
        // start-up before any module is processed.
        AppTenantConfigInfo config = appContext.findTenantConfigInfo(tenant).get();
        AppTenantInfo appTenantInfo = config.toTenantInfo();
        appTenantInfo.setModules(config.getModules().stream().map(AppTenantModuleDescriptor::toRef).collect(Collectors.toSet()));
        // initializeTenant reads the tenant from AppPrincipal instead of a parameter, so it relies
        // on the principal in effect during this call.
        Sudo.runAsRoot(tenant, () -> initializeTenant());
    }

    @GeneratorDiscard("ws")
    public void initializeTenant() {
        NLiteral demo = NLiteral.of(env.getProperty("protos.demo"));
        String tenant = AppPrincipal.of().getTenant();
        log.log(Level.CONFIG, "[{0}] Initializing Main...", tenant);
        List<AppGlobalModuleDescriptor> allModules = moduleManager.getGlobalModuleDescriptors();
        // Both counts are the full list size, since nothing is filtered out here.
        log.log(Level.CONFIG, "[{0}] Enabled Modules {1}/{2} : {3}", new Object[]{tenant, allModules.size(), allModules.size(), allModules.stream()
                .map(AppGlobalModuleDescriptor::getId).collect(Collectors.toList())});
        // The LinkedHashSet keeps the manager's order and drops any descriptor equal to an earlier
        // one.
        ModuleAwareClassProcessor processor = new ModuleAwareClassProcessor(new LinkedHashSet<>(allModules));
        // Demo mode is on when protos.demo is blank or a boolean true; "false" or any non-boolean
        // text turns it off.
        processor.processAll(demo.isBlank() || (demo.isBoolean() && demo.asBoolean().get()));
        log.log(Level.CONFIG, "[{0}] App Started!...", tenant);
    }

}
