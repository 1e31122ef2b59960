/*
 * Registers every bean carrying @AppModule as a global module, resolves each module's declared
 * dependencies into a direct list, a transitive list and a numeric dependency order, and then
 * answers lookups, reference queries, version strings and per-tenant startup from that data.
 * Startup goes through initialize, which builds the descriptors, attaches each Spring bean and
 * repository id to its owning module, and sorts modules by dependency order. It then runs one
 * AppModuleInitializer per initializer id. Every lookup reads globalModuleDescriptors or
 * orderedGlobalModuleDescriptors, so until initialize has run they find nothing.
 */
package net.obnevex.protos.core.service.impl.module;

import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.Stack;
import java.util.logging.Level;
import java.util.stream.Collectors;

import lombok.extern.java.Log;

import net.obnevex.nuts.NApplication;
import net.obnevex.nuts.io.NOut;
import net.obnevex.nuts.io.NPath;
import net.obnevex.nuts.time.NChronometer;
import net.obnevex.nuts.text.NText;
import net.obnevex.nuts.text.NTextArt;
import net.obnevex.nuts.util.NDetachedEmptyOptionalException;
import net.obnevex.nuts.util.NEmptyOptionalException;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.App;
import net.obnevex.protos.core.infra.AppInitializer;
import net.obnevex.protos.core.infra.common.ref.AppModuleRef;
import net.obnevex.protos.core.infra.decorator.AppModule;
import net.obnevex.protos.core.infra.decorator.GeneratorDiscard;
import net.obnevex.protos.core.infra.model.AppModuleType;
import net.obnevex.protos.core.infra.model.security.AppModuleRefExt;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.infra.util.AppModuleUtils;
import net.obnevex.protos.core.infra.util.PlatformReflector;
import net.obnevex.protos.core.service.api.AppContext;
import net.obnevex.protos.core.service.api.AppModuleManager;
import net.obnevex.protos.core.service.api.module.AppGlobalModuleDescriptor;
import net.obnevex.protos.core.service.api.module.AppGlobalOrTenantModuleDescriptor;
import net.obnevex.protos.core.service.api.module.AppModuleInitializer;
import net.obnevex.protos.core.service.api.module.AppModuleRefBundleQuery;
import net.obnevex.protos.core.service.api.module.AppModuleRefResult;
import net.obnevex.protos.core.service.api.module.AppModuleRefWithDependencies;
import net.obnevex.protos.core.service.api.module.AppTenantModuleDescriptor;
import net.obnevex.protos.core.service.api.security.AppSecurityService;
import net.obnevex.protos.core.service.api.tenant.AppTenantConfigInfo;
import net.obnevex.protos.core.service.impl.tools.ToolsSpringRunner;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.Lazy;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

@Component
@Log
public class AppModuleManagerImpl implements AppModuleManager, AppInitializer {

    /**
     * Keyed by the uniform module id and kept in registration order; findGlobalModule reads it
     * directly.
     */
    private final Map<String, AppGlobalModuleDescriptor> globalModuleDescriptors = new LinkedHashMap<>();
    /**
     * The same descriptors sorted by compareAppModuleDescriptorOrder, filled once during
     * initialization; the list view and map view below are both built from it.
     */
    private final List<AppGlobalModuleDescriptor> orderedGlobalModuleDescriptors = new ArrayList<>();
    private static final Logger LOG = LoggerFactory.getLogger(AppModuleManagerImpl.class);

    @Autowired
    private Environment env;
    @Autowired
    @Lazy
    AppSecurityService securityService;
    @Autowired
    @Lazy
    AppContext appContext;
    /**
     * Holds the build suffix once read; after the first call it is never null again, because a
     * missing resource or any read failure stores an empty string.
     */
    private String cachedBuildVersion;
    @Autowired
    App app;

    @Override
    public String getAppVersion() {
        if (cachedBuildVersion == null) {
            try {
                URL url = getClass().getResource("/META-INF/protos/build-version");
                if (url != null) {
                    // Takes the first line that is not a comment after trimming; a blank line
                    // counts as not a comment, so an empty first line yields an empty build
                    // suffix.
                    for (String s : NPath.of(url).lines().collect(Collectors.toList())) {
                        if (s != null) {
                            s = s.trim();
                            if (!s.startsWith("#")) {
                                cachedBuildVersion = s;
                                break;
                            }
                        }
                    }
                }
                if (cachedBuildVersion == null) {
                    cachedBuildVersion = "";
                }
            } catch (Exception ex) {
                cachedBuildVersion = "";
            }
        }
        if (cachedBuildVersion == null) {
            return NApplication.of().version().map(x -> x.toString()).orNull();
        }
        // The result is the application version, then '#', then the build suffix, so an empty
        // suffix leaves the string ending in '#'.
        return NApplication.of().version().map(x -> x.toString()).orNull() + "#" + cachedBuildVersion;
    }

    @Override
    public String getCoreVersion() {
        // get() throws when no module normalizes to the id of "Core".
        return findGlobalModule("Core").get().getVersion();
    }

    @GeneratorDiscard(value = "ws")
    @Override
    public Set<AppTenantModuleDescriptor> getModuleDescriptors() {
        // Resolves the tenant of the current principal; get() throws when that tenant has no
        // config info.
        return appContext.findTenantConfigInfo(AppPrincipal.of().getTenant()).get().getModules();
    }

    @GeneratorDiscard(value = "ws")
    @Override
    public NOptional<AppTenantModuleDescriptor> getModuleDescriptor(String id) {
        return appContext.findTenantConfigInfo(AppPrincipal.of().getTenant()).get().getModule(id);
    }

    /**
     * Makes two passes over beans and then one over descriptors: register annotated module beans,
     * attach every bean and repository to its module, and compute dependencies for each module
     * before sorting.
     */
    private void initializeGlobalModulesDescriptors() {
        BuildModuleDependenciesContext calc = new BuildModuleDependenciesContext();
        for (Map.Entry<String, Object> e : App.getBeansWithAnyAnnotation(AppModule.class).entrySet()) {
            Class c = PlatformReflector.getTargetClass(e.getValue());
            AppModule am = (AppModule) c.getAnnotation(AppModule.class);
            AppModuleType moduleType = am.moduleType();
            String id = AppModuleUtils.uniformModuleId(am.name().trim());
            // The check runs after normalization, so a name made only of spaces is rejected.
            if (id.isEmpty()) {
                throw new RuntimeException("Invalid Module name '" + id + "'  in " + c.getName());
            }
            // Two classes whose names normalize to the same id fail startup instead of one
            // replacing the other.
            AppGlobalModuleDescriptorImpl old = (AppGlobalModuleDescriptorImpl) findGlobalModule(id).orNull();
            if (old != null) {
                throw new RuntimeException("Module " + id + " (" + c.getName() + ") already registered as " + old.getBeanClass().getName());
            }
            // Entries are trimmed, blanks dropped and ids normalized; the LinkedHashSet keeps
            // declaration order and also merges entries that differ only before normalization.
            Set<String> immediateDeps = Arrays.stream(am.dependencies()).map(String::trim).distinct().filter(x -> x.length() > 0).map(AppModuleUtils::uniformModuleId).collect(Collectors.toCollection(LinkedHashSet::new));
            // Every non-core module gets an implicit dependency on core, so core always resolves
            // first and takes a lower dependency order.
            if (!AppModuleUtils.isCoreModule(id)) {
                immediateDeps.add(AppModuleUtils.uniformModuleId(AppModuleUtils.CORE_MODULE_ID));
            }
            old = new AppGlobalModuleDescriptorImpl(id, e.getKey(), e.getValue(), c, am.version(), moduleType,this);
            calc.allImmediateDeps.put(id, immediateDeps);
            globalModuleDescriptors.put(AppModuleUtils.uniformModuleId(old.getId()), old);
        }
        // fails fast when the core module is not registered
        findGlobalModule(AppModuleUtils.CORE_MODULE_ID).get();
        // Second pass: each bean in the context is offered to the module it declares, whether or
        // not it is itself a module bean.
        ApplicationContext applicationContext = App.getApplicationContext().get();
        for (String beanDefinitionName : applicationContext.getBeanDefinitionNames()) {
            Object b = applicationContext.getBean(beanDefinitionName);
            NOptional<String> r = AppModuleUtils.detectObjectModuleName(b);
            // An error result is rethrown through get(); an empty result only means the bean
            // belongs to no module and is skipped.
            if (r.isError()) {
                r.get();
            }
            String moduleId = r.orElse(null);
            if (moduleId != null) {
                AppGlobalModuleDescriptorImpl o = (AppGlobalModuleDescriptorImpl) findGlobalModule(moduleId).orNull();
                if (o == null) {
                    Class c = PlatformReflector.getTargetClass(b);
                    throw new RuntimeException("module class " + (c.getName()) + " has an invalid moduleId " + moduleId + ". None of the following matches : " + globalModuleDescriptors.keySet().stream().sorted().collect(Collectors.toList()));
                }
                o.getBeansImpl().put(beanDefinitionName, b);
            }
            // Repositories are assigned to the module that owns their entity type, not the module
            // of the repository bean. Both values are read reflectively by method name on the
            // runtime class, and checked reflection failures are wrapped.
            if (b instanceof AppEntityRepo) {
                String repoTypeId = null;
                Class entityType = null;
                try {
                    repoTypeId = (String) b.getClass().getMethod("getRepoTypeId").invoke(b);
                    entityType = (Class) b.getClass().getMethod("getProtosType").invoke(b);
                } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
                // get() throws when the entity class carries no module name.
                r = AppModuleUtils.detectClassModuleName(entityType);
                AppGlobalModuleDescriptorImpl o = (AppGlobalModuleDescriptorImpl) findGlobalModule(r.get()).orNull();
                if (o == null) {
                    throw new RuntimeException("module class " + (entityType.getName()) + " has an invalid moduleId " + (r.get()) + ". None of the following matches : " + globalModuleDescriptors.keySet().stream().sorted().collect(Collectors.toList()));
                }
                o.getRepoIdsImpl().add(repoTypeId);
            }
        }
        // Iterates over a snapshot array. visited is cleared per top-level module because it only
        // guards against cycles within one traversal, while cachedDeps keeps finished results
        // across all of them.
        for (AppGlobalModuleDescriptor i : globalModuleDescriptors.values().toArray(new AppGlobalModuleDescriptor[0])) {
            calc.visited.clear();
            buildModuleDependencies(i.getId(), calc);
        }
        orderedGlobalModuleDescriptors.addAll(globalModuleDescriptors.values());
        // The sort needs getDependencyOrder, which is only set by the loop above, so these two
        // steps must stay in this order.
        orderedGlobalModuleDescriptors.sort(this::compareAppModuleDescriptorOrder);
        for (AppGlobalModuleDescriptor d : orderedGlobalModuleDescriptors) {
            LOG.debug("{} -> {}", d.getId(), d.getDependencies().stream().map(AppGlobalModuleDescriptor::getId).collect(Collectors.toList()));
            // The extra line is logged only when transitive dependencies add modules beyond the
            // direct ones.
            if (d.getDependencies().size() != d.getEffectiveDependencies().size()) {
                LOG.debug("\t\t... ---> {}", d.getEffectiveDependencies().stream().map(AppGlobalModuleDescriptor::getId).collect(Collectors.toList()));
            }
        }

    }

    /**
     * Shared state for one run of buildModuleDependencies over every module: allImmediateDeps maps
     * each id to its normalized direct dependency ids, orderRef counts completed modules,
     * cachedDeps holds finished transitive lists, and visited marks modules entered in the current
     * top-level traversal.
     */
    private static class BuildModuleDependenciesContext {

        private final Map<String, Set<String>> allImmediateDeps = new LinkedHashMap<>();
        private int orderRef;
        private final Map<String, List<AppGlobalModuleDescriptor>> cachedDeps = new LinkedHashMap<>();
        private final Set<String> visited = new HashSet<>();

    }

    /**
     * Startup order matters: descriptors and the dependency order come first, then
     * AppContext.applicationStarted, then the module initializers, the banner and finally
     * ToolsSpringRunner.
     */
    @GeneratorDiscard(value = "ws")
    @Override
    public void initialize() {
        initializeGlobalModulesDescriptors();
        List<AppGlobalModuleDescriptor> modules = orderedGlobalModuleDescriptors;
        LOG.debug("Wired {} Modules", modules.size());
        int index = 1;
        for (AppGlobalModuleDescriptor module : modules) {
            LOG.debug("Module {} ({}/{})", module.getId(), index++, modules.size());
            LOG.debug("\tbeanName        {}", module.getBeanName());
            LOG.debug("\tbeanClass       {}", module.getBeanClass());
            LOG.debug("\tversion         {}", module.getVersion());
            LOG.debug("\tdependencies    {}", module.getDependencies().stream().map(AppGlobalModuleDescriptor::getId).collect(Collectors.toList()));
            LOG.debug("\tallDependencies {}", module.getEffectiveDependencies().stream().map(AppGlobalModuleDescriptor::getId).collect(Collectors.toList()));
            LOG.debug("\tbeans           {}", module.getBeans().keySet());
        }
        // The application context is marked as started before any module initializer runs.
        App.getBean(AppContext.class).get().applicationStarted();
        // Groups the initializers sharing one id and keeps only those with the highest positive
        // support level.
        class AppModuleInitializerInfo {

            final String id;
            int supportLevel;
            final List<AppModuleInitializer> impls = new ArrayList<>();

            public AppModuleInitializerInfo(String id) {
                this.id = id;
            }

            /**
             * Levels of zero or below are ignored. A higher level replaces the current list and an
             * equal level is appended, so levels 1, 3 and 3 leave two entries at level 3.
             */
            public void tryAdd(AppModuleInitializer a) {
                int s = a.getSupportLevel();
                if (s > 0) {
                    if (s > supportLevel) {
                        impls.clear();
                        impls.add(a);
                        supportLevel = s;
                    } else if (s == supportLevel) {
                        impls.add(a);
                    }
                }
            }
        }
        Map<String, AppModuleInitializerInfo> all = new LinkedHashMap<>();
        // Ids are grouped in the order they first appear among the initializer beans returned by
        // the context.
        for (AppModuleInitializer o : App.getApplicationContext().get().getBeansOfType(AppModuleInitializer.class).values()) {
            String id = o.id();
            all.computeIfAbsent(id, k -> new AppModuleInitializerInfo(k)).tryAdd(o);
        }
        // Every conflicting id is logged before startup fails, so one run reports all of them.
        boolean someError=false;
        for (AppModuleInitializerInfo value : all.values()) {
            if(value.impls.size()>=2) {
                someError=true;
                LOG.error("AppModuleInitializer {} has multiple implementations with supportLevel {} : {}",value.id,value.supportLevel,value.impls);
            }
        }
        if(someError){
            throw new IllegalArgumentException("Protos startup failed. see log for details");
        }
        // An id whose initializers all had level zero or below has an empty list and runs nothing;
        // otherwise the single remaining initializer runs in first-appearance order of its id.
        for (AppModuleInitializerInfo value : all.values()) {
            if(!value.impls.isEmpty()){
                value.impls.get(0).run();
            }
        }
        LOG.info("PROTOS rocks! \uD83D\uDE80\uD83D\uDE80\uD83D\uDE80");
        NOut.println(NTextArt.of().getTextRenderer("figlet:banner").get().render(NText.of("PROTOS rocks!")));
        ToolsSpringRunner.runSpring();
    }

    /**
     * A module's order is assigned only after all its dependencies have been assigned, so a
     * dependency always sorts first; for example, core with order 1 comes before a module with
     * order 2 that needs it. Each module gets a distinct order, so the later checks only decide
     * when both sides have the same order.
     */
    private int compareAppModuleDescriptorOrder(AppGlobalModuleDescriptor a, AppGlobalModuleDescriptor b) {
        int ao = a.getDependencyOrder();
        int bo = b.getDependencyOrder();
        if (ao != bo) {
            return Integer.compare(ao, bo);
        }
        if (a.dependsOn(b.getId())) {
            return +1;
        }
        if (b.dependsOn(a.getId())) {
            return -1;
        }
        return a.getId().compareTo(b.getId());
    }

    /**
     * Depth-first and post-order: resolves every direct dependency, builds this module's lists
     * from theirs, then assigns the next order number and caches the transitive list.
     */
    private List<AppGlobalModuleDescriptor> buildModuleDependencies(String id, BuildModuleDependenciesContext buildContext) {
        id = AppModuleUtils.uniformModuleId(id);
        AppGlobalModuleDescriptorImpl o = (AppGlobalModuleDescriptorImpl) findGlobalModule(id).get();
        List<AppGlobalModuleDescriptor> c = buildContext.cachedDeps.get(id);
        if (c == null) {
            // A module that is in visited but not yet cached is still being resolved higher up the
            // recursion, so reaching it again means a cycle such as A to B to A.
            if (buildContext.visited.contains(id)) {
                throw new IllegalArgumentException("Cyclic dependency with " + id + ". visited " + buildContext.visited);
            }
            buildContext.visited.add(id);
            Set<String> immediate = buildContext.allImmediateDeps.get(id);
            for (String s : immediate) {
                s = AppModuleUtils.uniformModuleId(s);
                try {
                    buildModuleDependencies(s, buildContext);
                }catch (NEmptyOptionalException|NDetachedEmptyOptionalException| NoSuchElementException ex){
                    throw new NoSuchElementException(ex + " requested by " + id);
                }
            }
            List<AppGlobalModuleDescriptor> immDeps = new ArrayList<>();
            for (String s : immediate) {
                AppGlobalModuleDescriptor d = findGlobalModule(s).orNull();
                if (d == null) {
                    throw new IllegalArgumentException("Dependency not found " + s + ", for " + id);
                }
                immDeps.add(d);
            }
            o.setDependencies(immDeps);
            // Each direct dependency is followed by its own transitive list, and the first
            // occurrence of an id wins. For A with direct dependencies B and C, where each of
            // those depends only on Core, the result is B, Core, C.
            Map<String, AppGlobalModuleDescriptor> cm = new LinkedHashMap<>();
            for (AppGlobalModuleDescriptor dependency : o.getDependencies()) {
                if (cm.get(dependency.getId()) == null) {
                    cm.put(dependency.getId(), dependency);
                    List<AppGlobalModuleDescriptor> otherEffDeps = dependency.getEffectiveDependencies();
                    for (AppGlobalModuleDescriptor d : otherEffDeps) {
                        if (!cm.containsKey(d.getId())) {
                            cm.put(d.getId(), d);
                        }
                    }
                }
            }
            o.setEffectiveDependencies(cm.values());
            // Incremented only after all dependencies are done, so each module's order is greater
            // than that of every module it needs.
            o.setDependencyOrder(++buildContext.orderRef);
            c = o.getEffectiveDependencies();
            buildContext.cachedDeps.put(id, c);
        }
        return c;
    }

    @GeneratorDiscard(value = "ws")
    @Override
    public NOptional<AppTenantModuleDescriptor> detectObjectModuleDescriptor(Object obj) {
        // The module name is looked up in the current tenant's config, so a module that exists
        // globally but not for this tenant gives an empty result.
        return AppModuleUtils.detectObjectModuleName(obj).flatMap(x -> getModuleDescriptor(x));
    }

    @GeneratorDiscard(value = "ws")
    @Override
    public NOptional<AppTenantModuleDescriptor> detectClassModuleDescriptor(Class clazz) {
        return AppModuleUtils.detectClassModuleName(clazz).flatMap(x -> getModuleDescriptor(x));
    }

    @Override
    public List<AppModuleRef> findModuleRefs() {
        Map<String, AppGlobalModuleDescriptor> a = getGlobalModuleDescriptorsMap();
        return a.values().stream().map(AppGlobalModuleDescriptor::toRef)
                .collect(Collectors.toList());
    }

    /**
     * Repeatedly drops entries that some remaining entry dependsOn and stops when a pass drops
     * nothing; what is left are the entries no other listed entry depends on. An empty list
     * returns empty at once.
     */
    public List<AppGlobalModuleDescriptor> toRootDescriptors(List<AppGlobalModuleDescriptor> other) {
        List<AppGlobalModuleDescriptor> base = other;
        while (true) {
            List<AppGlobalModuleDescriptor> curr = new ArrayList<>();
            for (AppGlobalModuleDescriptor d : base) {
                if (!isDependsOnAnyOther(d.getId(), base)) {
                    curr.add(d);
                }
            }
            if (curr.size() == base.size()) {
                return curr;
            }
            base = curr;
        }
    }

    public boolean isDependsOnAnyOther(String id, List<AppGlobalModuleDescriptor> others) {
        // The id is normalized before each descriptor's dependsOn is asked, so callers may pass a
        // raw name.
        id = AppModuleUtils.uniformModuleId(id);
        for (AppGlobalModuleDescriptor d : others) {
            if (d.dependsOn(id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Pairs a global descriptor with the reference being built for the query result, so sorting
     * can use the descriptor while the output only holds refs.
     */
    private class AppModuleRefTemp {

        private final AppGlobalModuleDescriptor desc;
        private final AppModuleRefExt ref;

        public AppModuleRefTemp(AppGlobalModuleDescriptor desc, AppModuleRefExt ref) {
            this.desc = desc;
            this.ref = ref;
        }
    }

    @Override
    public AppModuleRefResult findModuleRefsByQuery(AppModuleRefBundleQuery query) {
        if (query == null) {
            // A null query behaves like a default query, which has no modules and gives an empty
            // result unless its defaults say otherwise.
            query = new AppModuleRefBundleQuery();
        }
        AppModuleRefResult g = new AppModuleRefResult();
        Map<String, AppModuleRefTemp> resultModulesMap = new LinkedHashMap<>();
        if (query.getModules() != null) {
            for (String module : query.getModules()) {
                // Null or unknown names are skipped silently at this stage, and repeated names
                // collapse into one entry.
                if (module != null) {
                    AppGlobalModuleDescriptor m = findGlobalModule(module).orNull();
                    if (m != null) {
                        AppModuleRefTemp t = resultModulesMap.get(m.getId());
                        if (t == null) {
                            t = new AppModuleRefTemp(m, new AppModuleRefExt(m.getId(), m.getName()));
                            t.ref.setOrder(m.getDependencyOrder());
                            t.ref.setModuleType(m.getModuleType());
                            t.ref.setSelected(true);
                            t.ref.setSelectedDependency(true);
                            t.ref.setEnabled(true);
                            t.ref.setEnabledDependency(true);
                            t.ref.setDisabledDependency(false);
                            resultModulesMap.put(m.getId(), t);
                        }
                    }
                }
            }
        }
        // Only the selected modules are checked here, so root means no other selected module
        // depends on it.
        List<AppGlobalModuleDescriptor> rootModules = toRootDescriptors(resultModulesMap.values().stream().map(x -> x.desc).collect(Collectors.toList()));
        for (AppGlobalModuleDescriptor m : rootModules) {
            AppModuleRefTemp t = resultModulesMap.get(m.getId());
            t.ref.setRoot(true);
        }
        Set<String> visitedSet = new LinkedHashSet<>();
        Stack<AppModuleRefTemp> visitedStack = new Stack<>();
        for (AppModuleRefTemp value : resultModulesMap.values()) {
            visitedStack.push(value);
        }
        // Only the selected entries are pushed; an entry made inside this loop for a direct
        // dependency is not pushed. Its selectedDependency flag copies computeSelected of the
        // module that needs it.
        while (!visitedStack.isEmpty()) {
            AppModuleRefTemp t = visitedStack.pop();
            if (!visitedSet.contains(t.ref.getId())) {
                visitedSet.add(t.ref.getId());
                for (AppGlobalModuleDescriptor dependency : t.desc.getDependencies()) {
                    AppModuleRefTemp o = resultModulesMap.get(dependency.getId());
                    if (o == null) {
                        o = new AppModuleRefTemp(dependency, new AppModuleRefExt(dependency.getId(), dependency.getName()));
                        o.ref.setOrder(dependency.getDependencyOrder());
                        o.ref.setModuleType(dependency.getModuleType());
                        o.ref.setRoot(false);
                        o.ref.setEnabled(true);
                        o.ref.setEnabledDependency(true);
                        o.ref.setDisabledDependency(false);
                        o.ref.setSelectedDependency(t.ref.computeSelected());
                        resultModulesMap.put(dependency.getId(), o);
                    }
                }
            }
        }
        // When all is requested, every remaining global module is added as not selected.
        if (query.getAll() != null && query.getAll()) {
            for (AppGlobalModuleDescriptor m : globalModuleDescriptors.values()) {
                AppModuleRefTemp t = resultModulesMap.get(m.getId());
                if (t == null) {
                    t = new AppModuleRefTemp(m, new AppModuleRefExt(m.getId(), m.getName()));
                    t.ref.setOrder(m.getDependencyOrder());
                    t.ref.setModuleType(m.getModuleType());
                    t.ref.setSelected(false);
                    t.ref.setEnabled(true);
                    t.ref.setEnabledDependency(true);
                    t.ref.setDisabledDependency(false);
                    resultModulesMap.put(m.getId(), t);
                }
            }
        }
        // Refs are sorted by dependency order and then renumbered from 1, which replaces the
        // dependency order set on each ref above.
        List<AppModuleRefExt> orderedList = resultModulesMap.values().stream().sorted((a, b) -> compareAppModuleDescriptorOrder(a.desc, b.desc)).map(x -> x.ref).collect(Collectors.toList());
        int order = 1;
        for (AppModuleRefExt item : orderedList) {
            item.setOrder(order);
            order++;
        }
        g.setModules(orderedList);
        if (query.getWithDependencies() != null && query.getWithDependencies()) {
            Set<String> all = new HashSet<>();
            List<AppModuleRefWithDependencies> ret = new ArrayList<>();
            if (query.getModules() != null) {
                // Unlike the selection loop, an unknown or null name here throws, and a module is
                // listed at most once.
                for (String module : query.getModules()) {
                    AppGlobalModuleDescriptor m = findGlobalModule(module).orNull();
                    if (m == null) {
                        throw new RuntimeException("Module not found " + module);
                    }
                    if (!all.contains(m.getId())) {
                        all.add(m.getId());
                        AppModuleRefWithDependencies e = new AppModuleRefWithDependencies();
                        e.setModule(m.toRef());
                        e.setDependencies(m.getDependencies().stream().map(AppGlobalModuleDescriptor::toRef).collect(Collectors.toList()));
                        e.setAllDependencies(m.getEffectiveDependencies().stream().map(AppGlobalModuleDescriptor::toRef).collect(Collectors.toList()));
                        ret.add(e);
                    }
                }
            }
            g.setWithDependencies(ret);
        }
        return g;
    }

    @GeneratorDiscard(value = "ws")
    @Override
    public synchronized boolean isValidTenantSubscription(AppTenantConfigInfo appTenantConfig) {
        if (!appTenantConfig.isEnabled()) {
            return false;
        }
        Instant now = Instant.now();
        if (appTenantConfig.getSubscriptionStartDate() != null && appTenantConfig.getSubscriptionStartDate().isAfter(now)) {
            return false;
        }
        if (appTenantConfig.getSubscriptionEndDate() != null && appTenantConfig.getSubscriptionEndDate().isBefore(now)) {
            return false;
        }
        return true;
    }

    @GeneratorDiscard(value = "ws")
    @Override
    public List<AppGlobalModuleDescriptor> getGlobalModuleDescriptors() {
        // Read-only view in dependency order.
        return Collections.unmodifiableList(orderedGlobalModuleDescriptors);
    }

    @GeneratorDiscard(value = "ws")
    @Override
    public NOptional<AppGlobalModuleDescriptor> getGlobalModuleDescriptor(String moduleId) {
        moduleId = AppModuleUtils.uniformModuleId(moduleId);
        // The named optional gives the module id in the message when get() is called on an empty
        // result.
        return NOptional.ofNamed(getGlobalModuleDescriptorsMap().get(moduleId), "Module " + moduleId);
    }

    @GeneratorDiscard(value = "ws")
    @Override
    public Map<String, AppGlobalModuleDescriptor> getGlobalModuleDescriptorsMap() {
        // A fresh map is built on each call, keyed by uniform id in dependency order, so callers
        // may change it freely.
        Map<String, AppGlobalModuleDescriptor> availableModules = new LinkedHashMap<>();
        for (AppGlobalModuleDescriptor module : orderedGlobalModuleDescriptors) {
            availableModules.put(AppModuleUtils.uniformModuleId(module.getId()), module);
        }
        return availableModules;
    }

    @GeneratorDiscard(value = "ws")
    @Override
    public NOptional<AppGlobalModuleDescriptor> findGlobalModule(String moduleId) {
        // A null id gives an empty result named after "null" rather than throwing.
        if (moduleId != null) {
            moduleId = AppModuleUtils.uniformModuleId(moduleId == null ? "" : moduleId);
            AppGlobalModuleDescriptor o = globalModuleDescriptors.get(moduleId);
            if (o != null) {
                return NOptional.of(o);
            }
        }
        return NOptional.ofNamedEmpty("module '" + moduleId + "'");
    }

    @GeneratorDiscard(value = "ws")
    public Set<AppGlobalOrTenantModuleDescriptor> findEnabledModules() {
        if (appContext.isMultiTenant()) {
            AppTenantConfigInfo appTenantConfig = appContext.findTenantConfigInfo(AppPrincipal.of().getTenant()).get();
            Set<AppGlobalOrTenantModuleDescriptor> enabledModules = new LinkedHashSet<>(appTenantConfig.getModules());
            return new LinkedHashSet<>(enabledModules);
        }
        return new LinkedHashSet<>(getGlobalModuleDescriptors());
    }

    @GeneratorDiscard(value = "ws")
    @Override
    public void initializeTenant() {
        // Logs the enabled and disabled modules for the current tenant, then processes classes for
        // the enabled ones. A runtime failure is logged and rethrown; success logs the elapsed
        // time.
        NChronometer c = NChronometer.of();
        String tenant = AppPrincipal.of().getTenant();
        log.log(Level.CONFIG, "[{0}] Initializing Tenant...", tenant);
        String appOrTenant = appContext.isMultiTenant() ? "Tenant" : "App";
        AppTenantConfigInfo appTenantConfig = appContext.findTenantConfigInfo(tenant).get();
        try {
            List<AppGlobalModuleDescriptor> allModules = getGlobalModuleDescriptors();
            Set<AppGlobalOrTenantModuleDescriptor> enabledModules = findEnabledModules();
            // Disabled modules are every global id minus the enabled ids.
            List<String> disabledModules = allModules.stream().map(AppGlobalModuleDescriptor::getId).collect(Collectors.toList());
            disabledModules.removeAll(enabledModules.stream().map(AppGlobalOrTenantModuleDescriptor::getId).collect(Collectors.toList()));
            log.log(Level.CONFIG, "[{0}] Enabled Modules {1}/{2} : {3}", new Object[]{tenant, enabledModules.size(), allModules.size(), enabledModules.stream().map(AppGlobalOrTenantModuleDescriptor::getId).collect(Collectors.toList())});
            if (!disabledModules.isEmpty()) {
                log.log(Level.CONFIG, "[{0}] Disabled Modules {1}/{2} : {3}", new Object[]{tenant, disabledModules.size(), allModules.size(), disabledModules});
            }
            ModuleAwareClassProcessor pp = new ModuleAwareClassProcessor(new LinkedHashSet<>(enabledModules));
            // The demo flag from the tenant config is passed on, so the class processing can
            // behave differently for demo tenants.
            pp.processAll(appTenantConfig.isDemo());
        } catch (RuntimeException ex) {
            log.log(Level.SEVERE, "[{0}] {1} Failed!...", new Object[]{tenant, appOrTenant});
            throw ex;
        }
        log.log(Level.INFO, "[{0}] {1} Started in {2} !...", new Object[]{tenant, appOrTenant, c.stop()});
    }

}
