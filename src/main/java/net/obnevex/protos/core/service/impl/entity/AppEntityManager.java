/*
 * Discovers persistent entity types and their services by scanning the classpath and the Spring
 * context, and caches one GenericEntityService per entity under four keys. Saves, updates, soft
 * and hard removals and restores share one flow: tenant and module checks, then trace stamping,
 * then interceptors before and after the repository write, then an audit trace record.
 * Interceptors are gathered lazily from annotated beans or annotated methods into a table keyed by
 * entity class and phase, where a null class means every entity type. Lookup methods call
 * getEntityServices first, so the caches fill on first use. Tree helpers walk hierarchies with
 * explicit stacks, and the reference checks walk object graphs by reflection to report refs whose
 * target row is missing.
 */
package net.obnevex.protos.core.service.impl.entity;

import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.time.Instant;
import java.time.temporal.Temporal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.Stack;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.stream.Collectors;

import lombok.Getter;
import lombok.extern.java.Log;

import net.obnevex.nuts.util.NMaps;
import net.obnevex.nuts.text.NMsg;
import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.dal.AppHierarchyHelper2;
import net.obnevex.protos.core.dal.AppEntityManagerBase;
import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.App;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.AppEntityInterceptor;
import net.obnevex.protos.core.infra.decorator.AppEntityService;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.AppService;
import net.obnevex.protos.core.infra.decorator.GeneratorDiscard;
import net.obnevex.protos.core.infra.decorator.WithHierarchy;
import net.obnevex.protos.core.infra.decorator.WithId;
import net.obnevex.protos.core.infra.decorator.WithName;
import net.obnevex.protos.core.infra.decorator.WithTenant;
import net.obnevex.protos.core.infra.decorator.WithTrace;
import net.obnevex.protos.core.infra.entity.AppInterceptorEvent;
import net.obnevex.protos.core.infra.entity.AppMinimalEntity;
import net.obnevex.protos.core.infra.entity.query.AppQuery;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.core.infra.entity.ref.AppItemRef;
import net.obnevex.protos.core.infra.model.AppEntityInterceptorPhase;
import net.obnevex.protos.core.infra.model.AppResourceMessage;
import net.obnevex.protos.core.infra.model.AppTraceData;
import net.obnevex.protos.core.infra.model.AppTraceSeverity;
import net.obnevex.protos.core.infra.model.AppTreeNode;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.infra.model.security.AppUserPermissionType;
import net.obnevex.protos.core.infra.model.trace.AppTraceInfo;
import net.obnevex.protos.core.infra.util.AppModuleUtils;
import net.obnevex.protos.core.infra.util.JsonUtils;
import net.obnevex.protos.core.infra.util.PlatformReflector;
import net.obnevex.protos.core.service.api.AppCoreTraceService;
import net.obnevex.protos.core.service.api.AppModuleManager;
import net.obnevex.protos.core.service.api.entity.AppEntityInterceptorBase;
import net.obnevex.protos.core.service.api.module.AppGlobalModuleDescriptor;
import net.obnevex.protos.core.service.api.module.AppTenantModuleDescriptor;
import net.obnevex.protos.core.service.impl.AppTraceHelper;
import net.obnevex.protos.core.service.impl.security.AppFirewall;

import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.ClassPathScanningCandidateComponentProvider;
import org.springframework.context.annotation.Lazy;
import org.springframework.core.type.filter.AnnotationTypeFilter;
import org.springframework.stereotype.Service;

/**
 * One Spring bean holds the service caches and the interceptor table as instance state for all
 * callers; the lookup methods that fill or read them are synchronized.
 */
@AppService(module = "Core")
@Service
@Log
public class AppEntityManager implements AppEntityManagerBase {

    private static final org.slf4j.Logger LOG = LoggerFactory.getLogger(AppEntityManager.class);
    /**
     * Used to check an interceptor's module at registration and again each time interceptors fire,
     * and to find the tenant module of an entity being saved.
     */
    @Autowired
    private AppModuleManager moduleManager;
    /**
     * Stays false until a full registration pass in getAllInterceptors() succeeds; while false,
     * the table is cleared and rebuilt on the next access.
     */
    private boolean interceptorsLoaded;
    /**
     * Key is (entity class, phase); the key with a null class holds interceptors that apply to all
     * entity types for that phase.
     */
    private final Map<ClassAndPhase, List<AppEntityInterceptorBase>> interceptors = new HashMap<>();

    /**
     * Spring injects a lazy proxy, so the trace service is resolved only when the first audit
     * record is written.
     */
    @Lazy
    @Autowired
    private AppCoreTraceService trace;

    @Autowired
    private ApplicationContext applicationContext;

    /**
     * The four caches hold the same GenericEntityService instances under different keys, all
     * filled in one pass by getEntityServices(); insertion order is kept.
     */
    private final Map<String, GenericEntityService> cachedLoadersByEntityName = new LinkedHashMap<>();

    /**
     * Keyed by the return type of the entity's toRef method, as computed by refForEntityModel.
     */
    private final Map<Class, GenericEntityService> cachedLoadersByEntityRef = new LinkedHashMap<>();
    private final Map<Class, GenericEntityService> cachedLoadersByEntityType = new LinkedHashMap<>();
    private final Map<Class, GenericEntityService> cachedLoadersByEntityService = new LinkedHashMap<>();

    /**
     * Once true, the classpath scan is never repeated for the life of this bean.
     */
    private volatile boolean getEntityClassesLoaded = false;

    /**
     * Both the argument and each service's module go through uniformModuleId, so two spellings
     * that normalize to the same id match.
     */
    public synchronized List<GenericEntityService> getEntityServices(String module) {
        module = AppModuleUtils.uniformModuleId(module);
        // The lambda needs an effectively final copy of the reassigned parameter.
        String finalModule = module;
        return getEntityServices().stream().filter(x -> finalModule.equals(AppModuleUtils.uniformModuleId(x.getModule()))).collect(Collectors.toList());
    }

    /**
     * The first call scans and fills the caches; later calls only copy them. The returned list is
     * a new ArrayList over the by-type cache. It holds service-backed entities first, then plain
     * ones, in discovery order.
     */
    public synchronized List<GenericEntityService> getEntityServices() {
        if (!getEntityClassesLoaded) {
            // Collects every @AppPersistentEntity class; types later claimed by an
            // @AppEntityService are removed, so only service-less types get a generic wrapper
            // below.
            Set<Class> entityTypesFound = new HashSet<>();
            {
                ClassPathScanningCandidateComponentProvider scanner = new ClassPathScanningCandidateComponentProvider(false);
                scanner.addIncludeFilter(new AnnotationTypeFilter(AppPersistentEntity.class));
                // Only classes under the "net.obnevex" package are scanned.
                for (BeanDefinition bd : scanner.findCandidateComponents("net.obnevex")) {
                    Class<?> clz = null;
                    try {
                        clz = Class.forName(bd.getBeanClassName());
                    } catch (ClassNotFoundException e) {
                        // A class that cannot be loaded aborts the whole scan; the loaded flag
                        // stays false, so the next call scans again.
                        throw new RuntimeException(e);
                    }
                    entityTypesFound.add(clz);
                }
            }
            {
                String[] beanNamesForType = applicationContext.getBeanNamesForType(AppEntityRepo.class);

            }
            {
                ClassPathScanningCandidateComponentProvider scanner = new ClassPathScanningCandidateComponentProvider(false);
                scanner.addIncludeFilter(new AnnotationTypeFilter(AppEntityService.class));
                for (BeanDefinition bd : scanner.findCandidateComponents("net.obnevex")) {
                    Class<?> clz = null;
                    try {
                        clz = Class.forName(bd.getBeanClassName());
                    } catch (ClassNotFoundException e) {
                        throw new RuntimeException(e);
                    }
                    // Wraps the single Spring bean of this service class; zero or several beans
                    // for it throw.
                    GenericEntityService s = resolveNoCacheByEntityService(clz);
                    // computeIfAbsent keeps the first service seen for each key, so if two
                    // services name the same entity type, the one found first by the scan wins on
                    // every key.
                    cachedLoadersByEntityService.computeIfAbsent(s.getEntityServiceType(), r -> s);
                    cachedLoadersByEntityType.computeIfAbsent(s.getEntityType(), r -> s);
                    cachedLoadersByEntityName.computeIfAbsent(s.getEntityName(), r -> s);
                    cachedLoadersByEntityRef.computeIfAbsent(s.getEntityRefType(), r -> s);
                    // The type is now served by a real service and must not get a second, generic
                    // wrapper in the loop below.
                    entityTypesFound.remove(s.getEntityType());
                }
            }
            // Each remaining entity type gets a GenericEntityServiceImpl with null service bean
            // and service type, built around the repo bean found by naming convention. These use
            // put and are keyed by the class's simple name.
            for (Class entityType : entityTypesFound) {
                Class refType = refForEntityModel(entityType);
                AppEntityRepo repoBean = resolveRepoBeanByEntityType(entityType);
                GenericEntityService service = new GenericEntityServiceImpl(null, null, repoBean, entityType, refType, AppModuleUtils.detectClassModuleName(entityType).get());
                cachedLoadersByEntityType.put(entityType, service);
                cachedLoadersByEntityName.put(entityType.getSimpleName(), service);
                cachedLoadersByEntityRef.put(refType, service);
            }
            // Set only after every cache is filled; an exception in any step above leaves it
            // false.
            getEntityClassesLoaded = true;
        }
        return new ArrayList<>(cachedLoadersByEntityType.values());
    }

    /**
     * Map key for the interceptor table, equal by class and phase. A null class is allowed because
     * Objects.equals and Objects.hash accept null, and it marks the all-entities bucket.
     */
    private static class ClassAndPhase {
        private final Class cls;
        private final AppEntityInterceptorPhase phase;

        public ClassAndPhase(Class cls, AppEntityInterceptorPhase phase) {
            this.cls = cls;
            this.phase = phase;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            ClassAndPhase classAndPhase = (ClassAndPhase) o;
            return Objects.equals(cls, classAndPhase.cls) && phase == classAndPhase.phase;
        }

        @Override
        public int hashCode() {
            return Objects.hash(cls, phase);
        }

        @Override
        public String toString() {
            return "ClassAndPhase{" +
                    "cls=" + cls +
                    ", phase=" + phase +
                    '}';
        }
    }

    protected Map<ClassAndPhase, List<AppEntityInterceptorBase>> getAllInterceptors() {
        if (!interceptorsLoaded) {
            // Clearing drops entries left by an earlier pass that failed partway, so a rebuild
            // does not register anything twice.
            interceptors.clear();
            Map<String, Object> values = App.getBeansWithAnyAnnotation(AppEntityInterceptor.class);
            LOG.info("Registering {} Interceptors", values.size());
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                String beanName = entry.getKey();
                Object value = entry.getValue();
                Class<?> targetClass = PlatformReflector.getTargetClass(value);
                AppEntityInterceptor annotation = targetClass.getAnnotation(AppEntityInterceptor.class);
                Class[] ttypes = annotation.types();
                AppEntityInterceptorPhase[] tphases = annotation.phases();
                if (tphases.length == 0) {
                    tphases = AppEntityInterceptorPhase.values();
                }
                // A whole-bean interceptor: the annotation's types and phases decide where it is
                // filed.
                if (AppEntityInterceptorBase.class.isAssignableFrom(targetClass)) {
                    if (ttypes.length == 0) {
                        for (AppEntityInterceptorPhase phase : tphases) {
                            LOG.info("Registered All Entities Interceptor {} : [{}]", targetClass.getSimpleName(), phase);
                            interceptors.computeIfAbsent(new ClassAndPhase(null, phase), k -> new ArrayList<>()).add((AppEntityInterceptorBase) value);
                        }
                    } else {
                        for (Class ttype : ttypes) {
                            for (AppEntityInterceptorPhase phase : tphases) {
                                LOG.info("Registered Interceptor {} : [{}] {}", targetClass.getSimpleName(), phase, ttype.getSimpleName());
                                interceptors.computeIfAbsent(new ClassAndPhase(ttype, phase), k -> new ArrayList<>()).add((AppEntityInterceptorBase) value);
                            }
                        }
                    }
                } else {
                    // In the method route, the class-level types and phases act as bounds that
                    // each method's own filters must stay within.
                    boolean someMethodsFound = false;
                    // annotated methods are registered as individual interceptors
                    for (Method method : targetClass.getDeclaredMethods()) {
                        AppEntityInterceptor mm = method.getAnnotation(AppEntityInterceptor.class);
                        if (mm != null) {
                            someMethodsFound = true;
                            String methodInfo = (targetClass.getSimpleName() + "::" + method.getName());
                            Class[] mtypes = mm.types();
                            // When both levels name types, the method's types must be a subset of
                            // the class's. Example: class {A,B} with method {A} passes, but method
                            // {C} throws and aborts the whole registration.
                            if (mtypes.length > 0 && ttypes.length > 0) {
                                if (!Arrays.asList(ttypes).containsAll(Arrays.asList(mtypes))) {
                                    throw new IllegalArgumentException(targetClass.getName() + " method type filter clashes with type filter " + Arrays.asList(ttypes) + " <> " + Arrays.asList(mtypes));
                                }
                            }
                            // The parameter type must be exactly AppInterceptorEvent; a supertype
                            // or subtype parameter is rejected.
                            if (method.getParameters().length != 1 || !method.getParameters()[0].getType().equals(AppInterceptorEvent.class)) {
                                throw new IllegalArgumentException(method + " :: was expected to have a single parameter of type AppInterceptorEvent)");
                            }
                            // Method phases default to the class phases, which were already
                            // expanded to all phases if empty, so the subset check below always
                            // passes in that case.
                            AppEntityInterceptorPhase[] mphases = mm.phases();
                            if (mphases.length == 0) {
                                mphases = tphases;
                            }
                            if (!Arrays.asList(tphases).containsAll(Arrays.asList(mphases))) {
                                throw new IllegalArgumentException(targetClass.getName() + " method filter phases clashes with type filter " + Arrays.asList(tphases) + " <> " + Arrays.asList(mphases));
                            }
                            // Lets the reflective invoke reach private or package-private handler
                            // methods.
                            method.setAccessible(true);
                            // A bean whose module cannot be named is a hard error; a named module
                            // unknown to the module manager only logs and skips the method.
                            String moduleName = AppModuleUtils.detectObjectModuleName(value).orNull();
                            if (moduleName == null) {
                                throw new IllegalArgumentException("unable to resolve module for interceptor " + beanName);
                            }
                            AppGlobalModuleDescriptor gm = moduleName == null ? null : moduleManager.findGlobalModule(moduleName).orNull();
                            if (gm == null) {
                                LOG.info("Interceptor ignored. Invalid module {} : [{}]", moduleName, methodInfo);
                            } else {
                                // The wrapper carries the global module id, which getInterceptors
                                // uses to filter at fire time.
                                AppEntityInterceptorBase interceptor = new AppMethodEntityInterceptor(method, beanName, value, gm.getId());
                                // Method-level types replace class-level types; if both are empty,
                                // the method goes to the all-entities key.
                                Class[] types = mtypes.length > 0 ? mtypes : ttypes;
                                if (types.length == 0) {
                                    for (AppEntityInterceptorPhase phase : mphases) {
                                        LOG.info("Registered All Entities Interceptor {} : [{}]", methodInfo, phase);
                                        interceptors.computeIfAbsent(new ClassAndPhase(null, phase), k -> new ArrayList<>()).add(interceptor);
                                    }
                                } else {
                                    for (Class ttype : types) {
                                        for (AppEntityInterceptorPhase phase : mphases) {
                                            LOG.info("Registered Interceptor {} : [{}] {}", methodInfo, phase, ttype.getSimpleName()
                                            );
                                            interceptors.computeIfAbsent(new ClassAndPhase(ttype, phase), k -> new ArrayList<>()).add(interceptor);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // getDeclaredMethods sees only methods declared on the target class itself, so
                    // a bean whose annotated handlers live only in a superclass fails here.
                    if (!someMethodsFound) {
                        throw new IllegalArgumentException(targetClass.getName() + " must implement " + AppEntityInterceptorBase.class.getName());
                    }
                }
            }
            // Reached only when every bean registered without an exception; a thrown exception
            // leaves the flag false and the next access rebuilds from a cleared table.
            interceptorsLoaded = true;
        }
        return interceptors;
    }

    /**
     * The module filter runs on every call, after the synchronized lookup, so the table stays
     * fixed while module availability can change between calls.
     */
    private List<AppEntityInterceptorBase> getInterceptors(ClassAndPhase classAndPhase) {
        // keep only interceptors whose module is currently available
        return getAllInterceptors(classAndPhase).stream()
                .filter(x -> moduleManager.getModuleDescriptor(x.getModule()).isPresent())
                .collect(Collectors.toList());
    }

    /**
     * computeIfAbsent stores an empty list for a key seen for the first time, so repeated lookups
     * of a type with no interceptors reuse that list; the lock also covers the lazy build.
     */
    private synchronized List<AppEntityInterceptorBase> getAllInterceptors(ClassAndPhase classAndPhase) {
        return getAllInterceptors().computeIfAbsent(classAndPhase, k -> new ArrayList<>());
    }


    @GeneratorDiscard("ws")
    public <T extends WithHierarchy> NOptional<AppTreeNode<T>> findNode(T entity, Function<T, List<T>> entityToChildren) {
        if (entity == null) {
            return NOptional.ofEmpty(() -> NMsg.ofP("null entity"));
        }
        Map<String, AppTreeNode<T>> visited = new HashMap<>();
        Stack<ParentAndChild<T>> stack = new Stack<>();
        ParentAndChild<T> root = new ParentAndChild<>(null, entity);
        stack.push(root);
        while (!stack.isEmpty()) {
            ParentAndChild<T> current = stack.pop();
            if (!visited.containsKey(current.child.getId())) {
                AppTreeNode<T> node = new AppTreeNode<>(current.child, new ArrayList<>());
                visited.put(current.child.getId(), node);
                if (current.parent != null) {
                    current.parent.getChildren().add(node);
                }
                // entityToChildren must return a non-null list; an empty list makes the node a
                // leaf.
                List<T> children = entityToChildren.apply(current.child);
                for (T child : children) {
                    stack.push(new ParentAndChild<>(node, child));
                }
            } else {
                if (current.parent != null) {
                    current.parent.getChildren().add(visited.get(current.child.getId()));
                }
            }
        }
        // The root's id is stored on the first pass of the loop, so this lookup finds the root
        // node.
        return NOptional.of(visited.get(entity.getId()),
                () -> NMsg.ofC("invalid entity with id : %s", entity.getId())
        );
    }


    @GeneratorDiscard("ws")
    public <T extends WithHierarchy> List<T> findWithParent(String id, boolean nested, Function<String, List<T>> idToChildren) {
        if (!nested) {
            return idToChildren.apply(id);
        } else {
            Set<String> visited = new HashSet<>();
            Stack<String> stack = new Stack<>();
            stack.push(id);
            List<T> all = new ArrayList<>();
            while (!stack.isEmpty()) {
                String current = stack.pop();
                if (!visited.contains(current)) {
                    visited.add(current);
                    List<T> children = idToChildren.apply(current);
                    all.addAll(children);
                    for (T child : children) {
                        stack.push(child.getId());
                    }
                }
            }
            return all;
        }
    }

    @GeneratorDiscard("ws")
    public <T extends WithId, R extends AppItemRef, Q extends AppQuery<Q>> void addWithTrace(T value, AppEntityRepo<T, R, Q> repo) {
        saveWithTrace(value, repo, (Boolean) true);
    }

    @GeneratorDiscard("ws")
    public <T extends WithId, R extends AppItemRef, Q extends AppQuery<Q>> void updateWithTrace(T value, AppEntityRepo<T, R, Q> repo) {
        saveWithTrace(value, repo, (Boolean) false);
    }

    @GeneratorDiscard("ws")
    private <T extends WithId, R extends AppItemRef, Q extends AppQuery<Q>> void saveWithTrace(T instance, AppEntityRepo<T, R, Q> repo, Boolean requireNew) {
        if (instance == null) {
            throw new IllegalArgumentException("missing value to save (unexpected null)");
        }
        Instant now = Instant.now();
        boolean newObj = false;
        // With null, the new-or-existing decision is inferred. A null id means new. A WithTrace
        // entity missing its creation date or user also counts as new. Example: id "42" with no
        // creation user goes through repo.add and gets creation info.
        if (requireNew != null) {
            newObj = requireNew;
        } else {
            WithTrace t = null;
            if (instance.getId() == null) {
                newObj = true;
            } else if (instance instanceof WithTrace) {
                t = (WithTrace) instance;
                newObj = t.getTrace() == null || t.getTrace().getCreationDate() == null || t.getTrace().getCreationUser() == null;
            } else {
                newObj = instance.getId() == null;
            }
        }

        // Throws if the entity class has no registered service; this happens before any stamping
        // or write.
        GenericEntityService srv = findEntityServiceByEntityType(instance.getClass());
        NOptional<AppTenantModuleDescriptor> module = moduleManager
                .detectObjectModuleDescriptor(instance);
        // The tenant module is missing here. If the entity names a module, the error says whether
        // that module exists globally but is off for this tenant, or is unknown. If no module name
        // is found at all, the code falls through to module.get() below, whose failure is
        // rewrapped.
        if (!module.isPresent()) {
            NOptional<String> moduleName = AppModuleUtils.detectObjectModuleName(instance);
            if (moduleName.isPresent()) {
                NOptional<AppGlobalModuleDescriptor> gm = moduleManager.getGlobalModuleDescriptor(moduleName.get());
                if (gm.isPresent()) {
                    // module exists but is not enabled for the current tenant
                    throw new IllegalArgumentException("unable to persist " + instance.getClass().getName() + " because module " + moduleName.get() + " is not enabled for tenant " + AppPrincipal.of().getTenant());
                } else {
                    throw new IllegalArgumentException("unable to persist " + instance.getClass().getName() + " because module " + moduleName.get() + " could not be resolved");
                }
            }
        }
        AppTenantModuleDescriptor appTenantModuleDescriptor;
        try {
            appTenantModuleDescriptor = module.get();
        } catch (Exception ex) {
            throw new IllegalArgumentException("unable to detect module for (" + instance.getClass().getName() + ") " + instance + " : " + ex.getMessage());
        }
        // Interceptors are looked up by exact class equality on this type, so one registered for a
        // supertype or interface is not fired for subclasses.
        Class targetClass = PlatformReflector.getTargetClass(instance);
        // The trace tells who created or last changed the entity, and when.
        if (instance instanceof WithTrace) {
            // Stamping happens before interceptors and validation, so both see the new creation or
            // modification info.
            if (newObj) {
                AppTraceHelper.setTraceCreationInfo((WithTrace) instance, now);
            } else {
                AppTraceHelper.setTraceModificationInfo((WithTrace) instance, now);
            }
        }
        T old = null;
        if (newObj) {
            // BEFORE_ADD interceptors may change the instance before validate sees it; if
            // validation throws, nothing is written.
            fireIntercept(instance, null, targetClass, AppEntityInterceptorPhase.BEFORE_ADD, now);
            srv.validate(instance, newObj, null, repo, now);
            repo.add(instance);
            // A tree entity gets its ancestors and path, which need its id, from the parent its
            // hierarchy info names.
            if (instance instanceof WithHierarchy) {
                AppHierarchyHelper2.setParentById((WithHierarchy) instance, (AppEntityRepo) repo);
                // The second write stores the hierarchy fields computed after add; an entity
                // without a hierarchy is written only once.
                repo.update(instance);
            }
        } else {
            String id = instance.getId();
            if (NBlankable.isBlank(id)) {
                throw new IllegalArgumentException("missing id for " + instance.getClass().getSimpleName());
            }
            // The stored version is loaded before any interceptor runs, so BEFORE_UPDATE and
            // AFTER_UPDATE both receive the pre-update state as the old object.
            old = repo.findById(id).orElse(null);
            if (old == null) {
                throw new IllegalArgumentException("Unable to update non existing item " + instance.getId());
            }
            fireIntercept(instance, old, targetClass, AppEntityInterceptorPhase.BEFORE_UPDATE, now);
            srv.validate(instance, newObj, old, repo, now);
            if (instance instanceof WithHierarchy) {
                AppHierarchyHelper2.setParentById((WithHierarchy) instance, (AppEntityRepo) repo);
            }
            repo.update(instance);
        }
        // The audit record is built after the write, so for a new entity objectId is the id the
        // repository assigned.
        AppTraceData appTrace = AppTraceHelper.fillTrace(AppTraceSeverity.FINE, now);
        appTrace.setObjectId(instance.getId());
        WithName named = null;
        if (instance instanceof WithName) {
            named = (WithName) instance;
        }
        // Falls back to the id when the entity has no name; String.valueOf turns a null id into
        // "null".
        String objectName = named == null ? String.valueOf(instance.getId()) : named.getName();
        appTrace.setObjectName(objectName);
        appTrace.setModule(appTenantModuleDescriptor.getId());
        if (newObj) {
            appTrace.setMessage(new AppResourceMessage("created $entity $name",
                    NMaps.of("entity",
                            instance.getClass().getSimpleName(),
                            "name",
                            objectName
                    )
            ));
            appTrace.setAction("CREATE");
        } else {
            appTrace.setMessage(new AppResourceMessage("updated $entity $name",
                    NMaps.of("entity",
                            instance.getClass().getSimpleName(),
                            "name",
                            objectName
                    )
            ));
            appTrace.setAction("UPDATE");
        }
        // The audit record is written before the AFTER interceptors, so an exception thrown there
        // comes after both the data write and its trace.
        trace.addTrace(appTrace);
        if (newObj) {
            fireIntercept(instance, null, targetClass, AppEntityInterceptorPhase.AFTER_ADD, now);
        } else {
            fireIntercept(instance, old, targetClass, AppEntityInterceptorPhase.AFTER_UPDATE, now);
        }
    }


    @GeneratorDiscard("ws")
    public <T extends WithId, R extends AppItemRef, Q extends AppQuery<Q>> T updateRefWithTrace(R ref, AppEntityRepo<T, R, Q> repo) {
        // A blank ref, not only a null one, is rejected.
        if (NBlankable.isBlank(ref)) {
            throw new IllegalArgumentException("missing value to save (unexpected null)");
        }
        Instant now = Instant.now();


        GenericEntityService srv = findGenericEntityServiceByRefType(ref.getClass()).get();
        T instance = (T) srv.findById(ref.getId()).get();
        NOptional<AppTenantModuleDescriptor> module = moduleManager
                .detectObjectModuleDescriptor(instance);
        if (!module.isPresent()) {
            NOptional<String> moduleName = AppModuleUtils.detectObjectModuleName(instance);
            if (moduleName.isPresent()) {
                NOptional<AppGlobalModuleDescriptor> gm = moduleManager.getGlobalModuleDescriptor(moduleName.get());
                if (gm.isPresent()) {
                    // module exists but is not enabled for the current tenant
                    throw new IllegalArgumentException("unable to persist " + instance.getClass().getName() + " because module " + moduleName.get() + " is not enabled for tenant " + AppPrincipal.of().getTenant());
                } else {
                    throw new IllegalArgumentException("unable to persist " + instance.getClass().getName() + " because module " + moduleName.get() + " could not be resolved");
                }
            }
        }
        AppTenantModuleDescriptor appTenantModuleDescriptor;
        try {
            appTenantModuleDescriptor = module.get();
        } catch (Exception ex) {
            throw new IllegalArgumentException("unable to detect module for (" + instance.getClass().getName() + ") " + instance + " : " + ex.getMessage());
        }
        Class targetClass = PlatformReflector.getTargetClass(instance);
        // No trace stamping happens on this path; the entity is written as loaded, apart from
        // changes made by interceptors or validate.
        fireIntercept(instance, instance, targetClass, AppEntityInterceptorPhase.BEFORE_UPDATE, now);
        srv.validate(instance, false, instance, repo, now);
        boolean objectHasReallyChanged = true;
        if (objectHasReallyChanged) {
            repo.update(instance);
            AppTraceData appTrace = AppTraceHelper.fillTrace(AppTraceSeverity.FINE, now);
            appTrace.setObjectId(instance.getId());
            WithName named = null;
            if (instance instanceof WithName) {
                named = (WithName) instance;
            }
            String objectName = named == null ? String.valueOf(instance.getId()) : named.getName();
            appTrace.setObjectName(objectName);
            appTrace.setModule(appTenantModuleDescriptor.getId());
            appTrace.setMessage(new AppResourceMessage("updated $entity $name",
                    NMaps.of("entity",
                            instance.getClass().getSimpleName(),
                            "name",
                            objectName
                    )
            ));
            appTrace.setAction("UPDATE");
            trace.addTrace(appTrace);
            fireIntercept(instance, instance, targetClass, AppEntityInterceptorPhase.AFTER_UPDATE, now);
        }
        return instance;
    }

    /**
     * Fires interceptors registered for the exact class first, then the all-entities ones, both
     * filtered by module availability. The event is created lazily, only if some interceptor
     * exists, and the same event instance is shared by both groups. An exception from any
     * interceptor propagates and stops the rest, including the caller's write.
     */
    private void fireIntercept(Object newObject, Object oldObject, Class targetClass, AppEntityInterceptorPhase phase, Instant now) {
        List<AppEntityInterceptorBase> interceptors = getInterceptors(new ClassAndPhase(targetClass, phase));
        AppInterceptorEvent e = null;
        if (!interceptors.isEmpty()) {
            if (e == null) {
                e = new AppInterceptorEvent(phase, newObject, oldObject, now);
            }
            for (AppEntityInterceptorBase interceptor : interceptors) {
                interceptor.interceptEntity(e);
            }
        }
        interceptors = getInterceptors(new ClassAndPhase(null, phase));
        if (!interceptors.isEmpty()) {
            if (e == null) {
                e = new AppInterceptorEvent(phase, newObject, oldObject, now);
            }
            for (AppEntityInterceptorBase interceptor : interceptors) {
                interceptor.interceptEntity(e);
            }
        }
    }

    @GeneratorDiscard("ws")
    public <T extends WithId, R extends AppItemRef, Q extends AppQuery<Q>> boolean removeWithTrace(T entity, AppEntityRepo<T, R, Q> repo) {
        // A null strategy becomes STAGED in the three-argument overload.
        return removeWithTrace(entity, null, repo);
    }

    public <T extends WithId, R extends AppItemRef, Q extends AppQuery<Q>> Map<String, Boolean> removeAllByIdWithTrace(String[] ids, AppEntityRepo<T, R, Q> repo) {
        return removeAllByIdWithTrace(ids, RemoveStrategy.DEFAULT, repo);
    }

    /**
     * Every id is loaded and tenant-checked before anything is removed, so a missing id or an
     * entity of another tenant aborts the batch with nothing removed. Removal then runs in input
     * order, with the outcome of each id recorded. Duplicate ids collapse to one map entry and are
     * removed once.
     */
    public <T extends WithId, R extends AppItemRef, Q extends AppQuery<Q>> Map<String, Boolean> removeAllByIdWithTrace(String[] ids, RemoveStrategy removeStrategy, AppEntityRepo<T, R, Q> repo) {
        if (removeStrategy == null || removeStrategy == RemoveStrategy.DEFAULT) {
            removeStrategy = RemoveStrategy.STAGED;
        }
        Map<String, T> toDelete = new LinkedHashMap<>();
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            T entity = repo.findById(id).get();
            if (entity instanceof WithTenant) {
                if (!Objects.equals(((WithTenant) entity).getTenant(), AppPrincipal.of().getTenant())) {
                    throw new IllegalArgumentException("invalid tenant");
                }
            }
            toDelete.put(id, entity);
        }
        for (Map.Entry<String, T> entry : toDelete.entrySet()) {
            String id = entry.getKey();
            T v = entry.getValue();
            result.put(id, removeWithTrace(v, removeStrategy, repo));
        }
        return result;
    }

    public <T extends WithId, R extends AppItemRef, Q extends AppQuery<Q>> boolean removeByIdWithTrace(String id, RemoveStrategy removeStrategy, AppEntityRepo<T, R, Q> repo) {
        // A missing id makes the get fail before any removal or tenant check.
        T v = repo.findById(id).get();
        return removeWithTrace(v, removeStrategy, repo);
    }

    @GeneratorDiscard("ws")
    public <T extends WithId, R extends AppItemRef, Q extends AppQuery<Q>> boolean removeWithTrace(T entity, RemoveStrategy removeStrategy, AppEntityRepo<T, R, Q> repo) {
        if (removeStrategy == null || removeStrategy == RemoveStrategy.DEFAULT) {
            removeStrategy = RemoveStrategy.STAGED;
        }
        if (entity == null) {
            throw new IllegalArgumentException("null entity cannot be removed");
        }
        if (entity instanceof WithTenant) {
            if (!Objects.equals(((WithTenant) entity).getTenant(), AppPrincipal.of().getTenant())) {
                throw new IllegalArgumentException("invalid tenant");
            }
        }
        WithTrace withTrace = null;
        if (entity instanceof WithTrace) {
            withTrace = (WithTrace) entity;
        }
        Instant now = Instant.now();

        Class targetClass = PlatformReflector.getTargetClass(entity);
        // staged removal soft-removes first and hard-removes an already soft-removed entity
        if (entity instanceof WithTrace) {
            WithTrace traced = (WithTrace) entity;
            if (removeStrategy == RemoveStrategy.SOFT || removeStrategy == RemoveStrategy.STAGED || removeStrategy == RemoveStrategy.SOFT_PREFERRED) {
                AppUserRef currentIdentityRef = AppPrincipal.of().getUser();
                // A missing trace info is created so the deletion fields have somewhere to go; it
                // counts as not deleted.
                if (traced.getTrace() == null) {
                    AppTraceInfo info = new AppTraceInfo();
                    traced.setTrace(info);
                }
                if (!traced.getTrace().isDeleted()) {
                    // The permission check runs before the entity is changed.
                    AppFirewall.of().requireActionAllowed(entity, AppUserPermissionType.SOFT_REMOVE);
                    // The deep copy is taken before the deleted flag is set, so interceptors
                    // receive the pre-removal state as old.
                    WithTrace old = JsonUtils.deepCopy(traced);
                    AppTraceInfo info = traced.getTrace();
                    info.setDeleted(true);
                    info.setDeletedDate(now);
                    info.setDeletionUser(currentIdentityRef);
                    traced.setTrace(info);
                    if (withTrace != null) {
                        AppTraceHelper.setTraceModificationInfo(withTrace, now);
                    }

                    fireIntercept(entity, old, targetClass, AppEntityInterceptorPhase.BEFORE_SOFT_REMOVE, now);
                    repo.update(entity);
                    _traceSoftDelete(entity, now);
                    fireIntercept(entity, old, targetClass, AppEntityInterceptorPhase.AFTER_SOFT_REMOVE, now);
                    return true;
                }
            }
        }
        // Hard removal passes the same entity as both new and old, since the row is gone
        // afterwards.
        if (removeStrategy == RemoveStrategy.HARD || removeStrategy == RemoveStrategy.STAGED || removeStrategy == RemoveStrategy.SOFT_PREFERRED) {
            AppFirewall.of().requireActionAllowed(entity, AppUserPermissionType.REMOVE);
            fireIntercept(entity, entity, targetClass, AppEntityInterceptorPhase.BEFORE_HARD_REMOVE, now);
            repo.deleteById(entity.getId());
            _traceHardDelete(entity, now);
            fireIntercept(entity, entity, targetClass, AppEntityInterceptorPhase.AFTER_HARD_REMOVE, now);
            return true;
        }
        // Nothing was done, for example SOFT on an already soft-removed entity or HARD not
        // requested.
        return false;
    }

    @GeneratorDiscard("ws")
    public <T extends WithId, R extends AppItemRef, Q extends AppQuery<Q>> boolean unremoveWithTrace(T entity, AppEntityRepo<T, R, Q> repo) {
        if (entity == null) {
            throw new IllegalArgumentException("null entity cannot be unremoved");
        }
        if (entity instanceof WithTenant) {
            if (!Objects.equals(((WithTenant) entity).getTenant(), AppPrincipal.of().getTenant())) {
                throw new IllegalArgumentException("invalid tenant");
            }
        }
        WithTrace withTrace = null;
        if (entity instanceof WithTrace) {
            withTrace = (WithTrace) entity;
        }
        Instant now = Instant.now();

        Class targetClass = PlatformReflector.getTargetClass(entity);
        if (entity instanceof WithTrace) {
            WithTrace traced = (WithTrace) entity;
            if (traced.getTrace() != null && traced.getTrace().isDeleted()) {
                AppFirewall.of().requireActionAllowed(entity, AppUserPermissionType.UNDO_REMOVE);
                WithTrace old = JsonUtils.deepCopy(traced);
                AppTraceInfo info = traced.getTrace();
                info.setDeleted(false);
                info.setDeletedDate(null);
                info.setDeletionUser(null);
                traced.setTrace(info);
                if (withTrace != null) {
                    AppTraceHelper.setTraceModificationInfo(withTrace, now);
                }

                fireIntercept(entity, old, targetClass, AppEntityInterceptorPhase.BEFORE_UNREMOVE, now);
                repo.update(entity);
                _traceUnremove(entity, now);
                fireIntercept(entity, old, targetClass, AppEntityInterceptorPhase.AFTER_UNREMOVE, now);
                return true;
            }
        }
        return false;
    }


    /**
     * Soft and hard deletion share the message text; only the action code tells them apart in the
     * audit log.
     */
    private <T extends WithId> void _traceSoftDelete(T instance, Instant now) {
        _traceEntity(instance, now, "deleted $entity $name", "SOFT_DELETE");
    }

    private <T extends WithId> void _traceUnremove(T instance, Instant now) {
        _traceEntity(instance, now, "restored $entity $name", "RESTORE");
    }

    private <T extends WithId> void _traceHardDelete(T instance, Instant now) {
        _traceEntity(instance, now, "deleted $entity $name", "DELETE");
    }

    /**
     * Unlike the save path, this record gets no module id.
     */
    private <T extends WithId> void _traceEntity(T instance, Instant now, String message, String action) {
        WithName named = null;
        if (instance instanceof WithName) {
            named = (WithName) instance;
        }
        String objectName = named == null ? String.valueOf(instance.getId()) : named.getName();
        AppTraceData appTrace = AppTraceHelper.fillTrace(AppTraceSeverity.FINE, now);
        appTrace.setMessage(new AppResourceMessage(message,
                NMaps.of("entity",
                        instance.getClass().getSimpleName(),
                        "name",
                        objectName
                )
        ));
        appTrace.setObjectName(objectName);
        appTrace.setObjectId(instance.getId());
        appTrace.setAction(action);
        trace.addTrace(appTrace);
    }

    /**
     * A pending stack entry for findNode: the tree node of the parent and the child entity still
     * to visit; parent is null for the root.
     */
    private static class ParentAndChild<T> {

        AppTreeNode<T> parent;
        T child;

        public ParentAndChild(AppTreeNode<T> parent, T child) {
            this.parent = parent;
            this.child = child;
        }
    }

    /**
     * Adapts one annotated bean method to AppEntityInterceptorBase, invoking it reflectively on
     * its bean with the event as the only argument.
     */
    private static class AppMethodEntityInterceptor implements AppEntityInterceptorBase {

        private final Method method;
        private final Object value;
        private final String beanName;
        @Getter
        private final String module;

        public AppMethodEntityInterceptor(Method method, String beanName, Object value, String module) {
            this.method = method;
            this.value = value;
            this.beanName = beanName;
            this.module = module;
        }

        public String toString() {
            return "AppMethodEntityInterceptor{" +
                    "m=" + method +
                    ", beanName='" + beanName + '\'' +
                    '}';
        }

        @Override
        public void interceptEntity(AppInterceptorEvent event) {
            try {
                method.invoke(value, event);
            } catch (IllegalAccessException e) {
                throw new IllegalArgumentException("unable to exec " + method, e);
            } catch (InvocationTargetException e) {
                // A RuntimeException thrown by the handler is rethrown as is, so callers see the
                // original error; checked causes are wrapped in IllegalArgumentException.
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                throw new IllegalArgumentException("unable to exec " + method, cause);
            }
        }

    }

    /**
     * Returns null for a null ref or the special bootstrap user. If the ref's id exists, the
     * result is the stored entity's current ref, marked existing. Otherwise the service's
     * findOrCreate runs with the ref's name and params, and the result is marked new. The consumer
     * is called only when the resulting id differs from the ref's id, so the caller can update
     * whatever held the stale ref.
     */
    public <T extends AppItemRef> NCreated<T> recoverEntityValue(T ref, Object[] params, Consumer<T> consumer) {
        if (ref == null) {
            return null;
        }
        if (ref instanceof AppUserRef && isSpecialUser(ref.getId())) {

            return null;
        }
        GenericEntityService es = findGenericEntityServiceByRefType(ref.getClass()).get();
        AppMinimalEntity e = es.findById(ref.getId()).orNull();
        if (e != null) {
            return NCreated.ofExisting(e.toRef());
        }
        NCreated<T> created = NCreated.ofNew((T) es.findOrCreate(ref.getName(), params).get().toRef());
        if (!Objects.equals(created.get().getId(), ref.getId())) {
            consumer.accept(created.get());
        }
        return created;
    }


    /**
     * The bootstrap id is skipped by recoverEntityValue and exempted from reference checks on
     * AppUser refs.
     */
    public static boolean isSpecialUser(String id) {
        return "<bootstrap>".equals(id);
    }


    /**
     * Exact class lookup that throws instead of returning an empty optional; compare
     * findGenericEntityServiceByEntityType.
     */
    public synchronized GenericEntityService findEntityServiceByEntityType(Class entityType) {
        getEntityServices();
        GenericEntityService e = cachedLoadersByEntityType.get(entityType);
        if (e == null) {
            throw new IllegalArgumentException("not found resolveByEntityType " + entityType);
        }
        return e;
    }

    public synchronized GenericEntityService resolveEntityServiceByEntityServiceType(Class entityService) {
        getEntityServices();
        GenericEntityService e = cachedLoadersByEntityService.get(entityService);
        if (e == null) {
            throw new IllegalArgumentException("not found resolveByEntityType " + entityService);
        }
        return e;
    }

    private Class entityForEntityService(Class entityModel) {
        AppEntityService annotation = (AppEntityService) entityModel.getAnnotation(AppEntityService.class);
        if (annotation == null) {
            throw new IllegalArgumentException("invalid entity service " + entityModel.getSimpleName());
        }
        Class r = annotation.entityType();
        if (!AppMinimalEntity.class.isAssignableFrom(r)) {
            throw new IllegalArgumentException("invalid entity " + r.getSimpleName());
        }
        return r;
    }

    /**
     * The ref type is the return type of toRef as declared on the entity class itself.
     * getDeclaredMethod does not see inherited methods, so an entity that only inherits toRef is
     * rejected. Example: if Foo declares FooRef toRef(), this returns FooRef.
     */
    private Class refForEntityModel(Class entityModel) {
        Annotation annotation = entityModel.getAnnotation(AppPersistentEntity.class);
        if (annotation == null) {
            throw new IllegalArgumentException("invalid persistent entity");
        }
        Method m = null;
        try {
            m = entityModel.getDeclaredMethod("toRef");
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException("invalid persistent type " + entityModel.getSimpleName(), e);
        }
        Class rt = m.getReturnType();
        if (!AppEntityRef.class.isAssignableFrom(rt)) {
            throw new IllegalArgumentException("invalid persistent ref type " + rt.getSimpleName());
        }
        return rt;
    }


    /**
     * The two true flags let Spring include non-singleton beans and initialise beans eagerly while
     * matching. The service type must map to exactly one bean.
     */
    public GenericEntityService resolveNoCacheByEntityService(Class serviceType) {
        String[] beanNamesForType = applicationContext.getBeanNamesForType(serviceType, true, true);
        if (beanNamesForType.length != 1) {
            throw new IllegalArgumentException("invalid service : " + Arrays.asList(beanNamesForType));
        }
        Object serviceBean = applicationContext.getBean(beanNamesForType[0]);
        Class entityType = entityForEntityService(serviceType);
        Class refType = refForEntityModel(entityType);
        AppEntityRepo repoBean = resolveRepoBeanByEntityType(entityType);
        return new GenericEntityServiceImpl(serviceBean, serviceType, repoBean, entityType, refType, AppModuleUtils.detectClassModuleName(entityType).get());
    }

    private AppEntityRepo resolveRepoBeanByEntityType(Class entityType) {
        String suffix = entityType.getSimpleName() + "Repo";
        for (String s : applicationContext.getBeanNamesForType(AppEntityRepo.class)) {
            // The match is a case-sensitive suffix on the bean name after an all lower-case prefix.
            // For entity User, a bean named "appUserRepo" matches but "userRepo" and
            // "jpaAppUserRepo" do not. The first matching bean in context order wins.
            if (s.endsWith(suffix) && s.substring(0, s.length() - suffix.length()).chars().noneMatch(Character::isUpperCase)) {
                return (AppEntityRepo) applicationContext.getBean(s);
            }
        }
        throw new IllegalArgumentException("not found repo for " + entityType);
    }


    /**
     * Loads every row of every entity type with a null query and walks each row's object graph.
     * Paths look like "Foo[3].owner", where the index is the row's position in the query result.
     */
    public void checkReferences(AppCheckReferencesErrorHandler handler) {
        for (GenericEntityService entityService : getEntityServices()) {
            AppEntityRepo repo = entityService.getEntityRepo();
            List all = repo.findByQuery(null);
            long index = 0;
            for (Object o : all) {
                checkReferencesForObject(o, o, entityService.getEntityName() + "[" + index + "]", handler);
                index++;
            }
        }
    }

    /**
     * Only entity types with unique-name fields are checked. The first row seen with a unique name
     * is kept as the original, and each later row with that name is reported against it.
     */
    public void checkModuleDuplicates(String module, AppCheckDuplicatesErrorHandler handler) {
        for (GenericEntityService entityService : getEntityServices(module)) {
            AppEntityRepo repo = entityService.getEntityRepo();
            boolean isUniqueName = entityService.getUniqueNameFields().length > 0;
            if (isUniqueName) {
                List all = repo.findByQuery(null);
                Map<String, Object> existing = new HashMap<>();
                for (Object o : all) {
                    String un = entityService.getUniqueName(o).get();
                    if (existing.containsKey(un)) {
                        handler.onDuplicateEntity(o, existing.get(un), entityService.getModule(), entityService.getEntityName());
                    } else {
                        existing.put(un, o);
                    }
                }
            }
        }
    }


    public void checkModuleReferences(String module, AppCheckReferencesErrorHandler handler) {
        for (GenericEntityService entityService : getEntityServices(module)) {
            AppEntityRepo repo = entityService.getEntityRepo();
            List all = repo.findByQuery(null);
            long index = 0;
            for (Object o : all) {
                checkReferencesForObject(o, o, entityService.getEntityName() + "[" + index + "]", handler);
                index++;
            }
        }
    }

    /**
     * Leaf types are not walked. Primitive classes such as int.class are not assignable to Number,
     * so primitive fields are read; their boxed values then stop the walk in isSimpleObj.
     */
    private boolean isSimpleType(Class<?> c) {
        if (Number.class.isAssignableFrom(c)) {
            return true;
        } else if (Enum.class.isAssignableFrom(c)) {
            return true;
        } else if (Temporal.class.isAssignableFrom(c)) {
            return true;
        } else if (Type.class.isAssignableFrom(c)) {
            return true;
        } else if (String.class.isAssignableFrom(c)) {
            return true;
        } else if (Boolean.class.isAssignableFrom(c)) {
            return true;
        }
        return false;
    }

    /**
     * null counts as simple, which ends recursion on empty fields and elements.
     */
    private boolean isSimpleObj(Object o) {
        if (o == null) {
            return true;
        }
        Class<?> aClass = o.getClass();
        return isSimpleType(aClass);
    }

    /**
     * Each call starts with a fresh identity set, so one root's visited objects do not hide shared
     * objects from the next root.
     */
    private void checkReferencesForObject(Object o, Object source, String path, AppCheckReferencesErrorHandler handler) {
        checkReferencesForObject(o, source, path, handler, Collections.newSetFromMap(new IdentityHashMap<>()));
    }

    private void checkReferencesForObject(Object o, Object source, String path, AppCheckReferencesErrorHandler handler, Set<Object> cache) {
        if (isSimpleObj(o)) {
            return;
        }
        Class<?> aClass = o.getClass();

        // Visited objects are kept by identity rather than equals, so shared sub-objects are
        // walked once and cyclic graphs stop. Each top-level entity starts with a fresh set.
        if (!cache.add(o)) {
            return;
        }

        // Trace info is not walked, so refs inside audit fields are not checked.
        if (o instanceof AppTraceInfo) {
            return;
        }
        // A ref is checked against its entity's repository and not walked further. The bootstrap
        // id on AppUser refs is exempt. If no handler was given, a default handler is created only
        // when an invalid reference is found.
        if (o instanceof AppEntityRef) {
            GenericEntityService srv = findGenericEntityServiceByRefType(aClass).get();
            String id = ((AppEntityRef) o).getId();
            String entityName = srv.getEntityName();
            if (!isIdBreaker(entityName, id)) {
                Object r = srv.getEntityRepo().findById(id).orNull();
                if (r == null) {
                    if (handler == null) {
                        handler = new DefaultAppCheckObjectErrorHandler();
                    }
                    handler.onInvalidReference(o, source, path, srv.getModule(), entityName);
                }
            }
            return;
        }
        if (aClass.isArray()) {
            int max = Array.getLength(o);
            for (int j = 0; j < max; j++) {
                checkReferencesForObject(Array.get(o, j), source, path + "[" + j + "]", handler, cache);
            }
        } else if (o instanceof Collection) {
            int j = 0;
            for (Object o2 : ((Collection) o)) {
                checkReferencesForObject(o2, source, path + "[" + j + "]", handler, cache);
                j++;
            }
        } else if (o instanceof Map) {
            int j = 0;
            for (Object o2 : ((Map) o).entrySet()) {
                Map.Entry e = (Map.Entry) o2;
                Object key = e.getKey();
                Object value = e.getValue();
                // A simple key goes straight into the path, for example "Foo[0].labels[en]". A
                // complex key is indexed by position, and both key and value are walked under
                // ".key" and ".value".
                if (isSimpleObj(key)) {
                    checkReferencesForObject(value, source, path + "[" + key + "]", handler, cache);
                } else {
                    checkReferencesForObject(key, source, path + "[" + j + "].key", handler, cache);
                    checkReferencesForObject(value, source, path + "[" + j + "].value", handler, cache);
                }
                j++;
            }
        } else {
            // Walks declared fields up the superclass chain, stopping before Object, and skips
            // static and simple-typed fields. A field that trySetAccessible cannot open is skipped
            // silently.
            for (Class<?> c = aClass; c != null && c != Object.class; c = c.getSuperclass()) {
                Field[] declaredFields = c.getDeclaredFields();
                for (Field declaredField : declaredFields) {
                    if (!isSimpleType(declaredField.getType()) && !Modifier.isStatic(declaredField.getModifiers())) {
                        if (!declaredField.trySetAccessible()) {
                            continue;
                        }
                        Object o2 = null;
                        try {
                            o2 = declaredField.get(o);
                        } catch (IllegalAccessException e) {
                            throw new RuntimeException(e);
                        }
                        checkReferencesForObject(o2, source, path + "." + declaredField.getName(), handler, cache);
                    }
                }
            }
        }
    }

    /**
     * Returns an empty, named optional instead of throwing when no service is registered under the
     * name.
     */
    public NOptional<GenericEntityService> findGenericEntityServiceByEntityName(String entityName) {
        getEntityServices();
        return NOptional.ofNamed(cachedLoadersByEntityName.get(entityName), "GenericEntityServiceByEntityName of " + entityName);
    }

    /**
     * The key must be the ref's exact class; a subclass of a registered ref type is not found.
     */
    public NOptional<GenericEntityService> findGenericEntityServiceByRefType(Class<?> aClass) {
        getEntityServices();
        return NOptional.ofNamed(cachedLoadersByEntityRef.get(aClass),
                "GenericEntityServiceByRefType of " + aClass.getName());
    }

    /**
     * Same cache as findEntityServiceByEntityType, but it returns an empty optional instead of
     * throwing.
     */
    public NOptional<GenericEntityService> findGenericEntityServiceByEntityType(Class<?> aClass) {
        getEntityServices();
        return NOptional.ofNamed(cachedLoadersByEntityType.get(aClass), "GenericEntityServiceByEntityType of " + aClass.getName());
    }

    /**
     * Lists entity names whose special ids skip reference checking; currently only the bootstrap
     * id for AppUser.
     */
    private boolean isIdBreaker(String entityName, String id) {
        switch (entityName) {
            case "AppUser": {
                return "<bootstrap>".equals(id);
            }
        }
        return false;
    }

}
