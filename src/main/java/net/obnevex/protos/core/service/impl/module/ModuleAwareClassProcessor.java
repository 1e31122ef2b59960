/*
 * Runs lifecycle hooks for the enabled modules and for the Spring context. Each hook is either a
 * bean whose class carries a marker annotation, in which case it must be a Runnable, or a declared
 * method carrying that annotation on a module or service class. The `create…` methods collect
 * these hooks, run them at once in collection order with timing logs, and return the list of hooks
 * already run. `processAll` fixes the phase order: upgrade, optional recover, start, optional
 * fail-fast checks, optional demo, then app start. Modules are visited in the iteration order of
 * the `enabledModules` set given at construction.
 */
package net.obnevex.protos.core.service.impl.module;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.obnevex.nuts.time.NChronometer;
import net.obnevex.nuts.util.NLiteral;
import net.obnevex.protos.core.infra.App;
import net.obnevex.protos.core.infra.decorator.AppModule;
import net.obnevex.protos.core.infra.decorator.AppModuleDemo;
import net.obnevex.protos.core.infra.decorator.AppModuleRecover;
import net.obnevex.protos.core.infra.decorator.AppModuleStarted;
import net.obnevex.protos.core.infra.decorator.AppModuleUpgrade;
import net.obnevex.protos.core.infra.decorator.AppService;
import net.obnevex.protos.core.infra.decorator.AppStarted;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.infra.util.PlatformReflector;
import net.obnevex.protos.core.service.api.module.AppGlobalOrTenantModuleDescriptor;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.entity.DefaultAppCheckObjectErrorHandler;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.core.env.Environment;

public class ModuleAwareClassProcessor {

    private static final Logger LOG = LoggerFactory.getLogger(ModuleAwareClassProcessor.class);
    private final Set<AppGlobalOrTenantModuleDescriptor> enabledModules;

    public ModuleAwareClassProcessor(Set<AppGlobalOrTenantModuleDescriptor> enabledModules) {
        this.enabledModules = enabledModules;
    }

    /**
     * Despite its name, this method executes every hook it collects before returning, so the
     * returned list only reports what already ran. For each bean, in `getBeans().values()` order,
     * the bean itself is added before its annotated methods. An annotated bean that is not a
     * Runnable throws while collecting, so no hook of this module runs. An exception thrown by a
     * hook stops the remaining hooks.
     */
    private List<Runnable> createModuleStartedProcessors0(AppGlobalOrTenantModuleDescriptor tenantModuleDescr,String verb,Class ann) {
        //invoke all module beans annotated with the given annotation and all <service, module> methods annotated with it
        List<Runnable> all = new ArrayList<>();
        for (Object instance : tenantModuleDescr.getBeans().values()) {
            // Annotations are read from the class that `PlatformReflector.getTargetClass` returns,
            // not from `instance.getClass()`.
            Class c = PlatformReflector.getTargetClass(instance);
            Annotation a = c.getAnnotation(ann);
            if (a != null) {
                if (instance instanceof Runnable) {
                    all.add((Runnable) instance);
                } else {
                    throw new IllegalArgumentException(c + " must implement net.obnevex.protos.core.service.api.security.AppRunnableWithPrincipal");
                }
            }
            // Only methods declared directly on `AppModule` or `AppService` classes are scanned,
            // so inherited annotated methods are not picked up.
            if (c.getAnnotation(AppModule.class) != null
                    || c.getAnnotation(AppService.class) != null
                    ) {
                for (Method declaredMethod : c.getDeclaredMethods()) {
                    if (declaredMethod.getAnnotation(ann) != null) {
                        // This lets private and package-private hook methods be invoked too.
                        declaredMethod.setAccessible(true);
                        all.add(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // The method is invoked with no arguments, so a hook with
                                    // parameters fails here. Every exception, including the
                                    // `InvocationTargetException` that wraps the hook's own
                                    // failure, is rethrown as an `IllegalArgumentException`.
                                    declaredMethod.invoke(instance);
                                } catch (Exception e) {
                                    throw new IllegalArgumentException(e);
                                }
                            }

                            @Override
                            public String toString() {
                                // This gives the method signature as the processor name shown in
                                // the start and finish log lines.
                                return declaredMethod.toString();
                            }
                        });
                    }
                }
            }
        }
        // When no hooks are found, nothing is logged and an empty list is returned.
        if (all.size() > 0) {
            // The suffix pluralises the count, so 1 logs "processor" and 3 logs "processors".
            LOG.debug("[{}] {} Module {} : {} processor{}",
                    AppPrincipal.of().getTenant(),
                    verb,
                    tenantModuleDescr.getId(),
                    all.size(),
                    all.size() == 1 ? "" : "s"
            );
            for (int i = 0; i < all.size(); i++) {
                Runnable p = all.get(i);
                // A fresh chronometer per hook times only that hook's `run()`.
                NChronometer c = NChronometer.of();
                LOG.info("[{}] {} Module {} : {}/{} start  processor {}", AppPrincipal.of().getTenant(), verb, tenantModuleDescr.getId(), i + 1, all.size(), p);
                p.run();
                LOG.info("[{}] {} Module {} : {}/{} finish processor {} in {}", AppPrincipal.of().getTenant(), verb, tenantModuleDescr.getId(), i + 1, all.size(), p, c.stop());
            }
        }
        return all;
    }

    public List<Runnable> createStartModuleProcessors(AppGlobalOrTenantModuleDescriptor tenantModuleDescr) {
        return createModuleStartedProcessors0(tenantModuleDescr,"Start", AppModuleStarted.class);
    }

    public List<Runnable> createStartAppProcessors() {
        return createStartAppProcessors("StartApp",AppStarted.class);
    }

    /**
     * This follows the same collect-then-run pattern, but over every bean definition in the
     * application context, and it also scans methods of `AppStarted` classes.
     */
    public List<Runnable> createStartAppProcessors(String verb,Class ann) {
        //invoke all context beans annotated with the given annotation and all <service, module, started> methods annotated with it
        List<Runnable> all = new ArrayList<>();
        ApplicationContext ac = App.getApplicationContext().get();
        for (String b : ac.getBeanDefinitionNames()) {
            Object instance;
            try {
                // A bean whose lookup throws is skipped silently rather than aborting the scan.
                instance = ac.getBean(b);
            } catch (Exception ex) {
                continue;
            }
            Class c = PlatformReflector.getTargetClass(instance);
            Annotation a = c.getAnnotation(ann);
            if (a != null) {
                if (instance instanceof Runnable) {
                    all.add((Runnable) instance);
                } else {
                    throw new IllegalArgumentException(c + " must implement net.obnevex.protos.core.service.api.security.AppRunnableWithPrincipal");
                }
            }
            if (
                    c.getAnnotation(AppModule.class) != null
                            || c.getAnnotation(AppService.class) != null
                            || c.getAnnotation(AppStarted.class) != null
            ) {
                for (Method declaredMethod : c.getDeclaredMethods()) {
                    if (declaredMethod.getAnnotation(ann) != null) {
                        declaredMethod.setAccessible(true);
                        all.add(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    declaredMethod.invoke(instance);
                                } catch (Exception e) {
                                    throw new IllegalArgumentException(e);
                                }
                            }

                            @Override
                            public String toString() {
                                return declaredMethod.toString();
                            }
                        });
                    }
                }
            }
        }
        if (all.size() > 0) {
            LOG.debug("[{}] {} : {} processor{}",
                    AppPrincipal.of().getTenant(),
                    verb,
                    all.size(),
                    all.size() == 1 ? "" : "s"
            );
            for (int i = 0; i < all.size(); i++) {
                Runnable p = all.get(i);
                NChronometer c = NChronometer.of();
                LOG.info("[{}] {} : {}/{} start  processor {}", AppPrincipal.of().getTenant(), verb, i + 1, all.size(), p);
                p.run();
                LOG.info("[{}] {} : {}/{} finish processor {} in {}", AppPrincipal.of().getTenant(),verb, i + 1, all.size(), p, c.stop());
            }
        }
        return all;
    }

    public List<Runnable> createDemoProcessors(AppGlobalOrTenantModuleDescriptor tenantModuleDescr) {
        return createModuleStartedProcessors0(tenantModuleDescr,"Demo", AppModuleDemo.class);
    }

    /**
     * The order matters: upgrades run before start hooks, and app-level hooks run last, after
     * every module has started and any demo data is created.
     */
    public void processAll(boolean demo){
        processUpgradeModules();
        Environment env=App.getBean(Environment.class).get();
        // A missing or unparsable property yields false, so recovery is off by default.
        boolean recoverOnStartup = NLiteral.of(env.getProperty("protos.debug.recoverOnStartup")).asBoolean().orElse(false);
        if(recoverOnStartup){
            processRecoverModules();
        }
        processStartModules();
        processPostStartFailFastModules();
        if(demo) {
            processDemoModules();
        }
        processStartApp();
    }

    public void processUpgradeModules(){
        for (AppGlobalOrTenantModuleDescriptor tenantModuleDescr : enabledModules) {
            createUpgradeProcessors(tenantModuleDescr);
        }
    }

    public void processRecoverModules(){
        for (AppGlobalOrTenantModuleDescriptor tenantModuleDescr : enabledModules) {
            recoverModule(tenantModuleDescr);
        }
    }

    public List<Runnable> recoverModule(AppGlobalOrTenantModuleDescriptor tenantModuleDescr){
        return createModuleStartedProcessors0(tenantModuleDescr, "Recover", AppModuleRecover.class);
    }

    public List<Runnable> createUpgradeProcessors(AppGlobalOrTenantModuleDescriptor tenantModuleDescr) {
        return createModuleStartedProcessors0(tenantModuleDescr,"Upgrade", AppModuleUpgrade.class);
    }

    /**
     * Only when `protos.debug.failFastOnStartup` parses as true does this check each enabled
     * module, first for duplicates and then for references.
     */
    public void processPostStartFailFastModules(){
        String tenant=AppPrincipal.of().getTenant();
        Environment env=App.getBean(Environment.class).get();
        boolean failFast = NLiteral.of(env.getProperty("protos.debug.failFastOnStartup")).asBoolean().orElse(false);
        if(failFast) {
            for (AppGlobalOrTenantModuleDescriptor tenantModuleDescr : enabledModules) {
                LOG.debug("[{}] [{}] Applying fail fast checks...", tenant, tenantModuleDescr.getName());
                // The entity manager is looked up on each call, and each check gets its own new
                // error handler.
                App.getBean(AppEntityManager.class).get().checkModuleDuplicates(tenantModuleDescr.getName(), new DefaultAppCheckObjectErrorHandler());
                App.getBean(AppEntityManager.class).get().checkModuleReferences(tenantModuleDescr.getName(), new DefaultAppCheckObjectErrorHandler());
            }
        }
    }

    public void processStartApp(){
        NChronometer c0 = NChronometer.of();
        String tenant=AppPrincipal.of().getTenant();
        LOG.info("[{}] Starting App...", tenant);
        // The returned list is ignored here, since the hooks have already run inside the call.
        createStartAppProcessors();
        LOG.info("[{}] App Started in {}", tenant, c0.stop());

    }
    /**
     * Modules start one after another, and each module's time is logged alongside the total.
     */
    public void processStartModules(){
        NChronometer c0 = NChronometer.of();
        String tenant=AppPrincipal.of().getTenant();
        LOG.info("[{}] Starting Modules...", tenant);
        for (AppGlobalOrTenantModuleDescriptor tenantModuleDescr : enabledModules) {
            NChronometer c = NChronometer.of();
            LOG.info("[{}] Initializing {}...", tenant, tenantModuleDescr);
            createStartModuleProcessors(tenantModuleDescr);
            LOG.info("[{}] Initializing {} took {}...", tenant, tenantModuleDescr, c.stop());
        }
        LOG.info("[{}] Modules Started in {}", tenant, c0.stop());

    }

    public void processDemoModules(){
        String tenant=AppPrincipal.of().getTenant();
        LOG.info("[{}] Creating Demo Data...", tenant);
        for (AppGlobalOrTenantModuleDescriptor tenantModuleDescr : enabledModules) {
            LOG.info("[{}] Demo {}...", tenant, tenantModuleDescr);
            createDemoProcessors(tenantModuleDescr);
        }
        LOG.info("[{}] Demo Prepared", tenant);
    }
}
