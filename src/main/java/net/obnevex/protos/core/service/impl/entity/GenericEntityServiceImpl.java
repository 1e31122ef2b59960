/*
 * Adapts one entity type to a generic service. Reads, counts, ref reloads and removals go straight
 * to the repository, while validation, unique names and findOrCreate are worked out by reflection
 * over the entity class and the service type. The processor list and the unique-name fields are
 * built on first use under the instance lock, then cached for the life of the object. The
 * findOrCreate candidates are scanned again on every call. Validation relies on an
 * AppEntityManager bean being reachable through App when the processors are first built.
 */
package net.obnevex.protos.core.service.impl.entity;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.Getter;

import net.obnevex.nuts.text.NMsg;
import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.App;
import net.obnevex.protos.core.infra.decorator.NonBlank;
import net.obnevex.protos.core.infra.decorator.NonNull;
import net.obnevex.protos.core.infra.decorator.UniqueField;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.decorator.UniqueNameDiscriminant;
import net.obnevex.protos.core.infra.decorator.WithId;
import net.obnevex.protos.core.infra.entity.AppMinimalEntity;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppQuery;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.core.infra.entity.ref.AppItemRef;
import net.obnevex.protos.core.infra.model.RemoveStrategy;

/**
 * GenericEntityService over one entity type's repository and, when it has one, its service bean.
 * Entity types without a service bean have a null serviceBean and serviceType.
 */
public class GenericEntityServiceImpl implements GenericEntityService {
    /**
     * Receiver of the reflective findOrCreate invocation.
     */
    @Getter
    private final Object serviceBean;
    /**
     * Source of the findOrCreate candidates; when null, none are found and isDefinedFindOrCreate
     * is false.
     */
    @Getter
    private final Class entityServiceType;
    /**
     * Backs reads, counts, ref reloads and removals; validate uses its repo parameter instead.
     */
    private final AppEntityRepo repo;
    /**
     * Its class hierarchy supplies the fields, and it must equal the NCreated type argument of a
     * findOrCreate method.
     */
    @Getter
    private final Class entityType;
    @Getter
    private final Class entityRefType;
    @Getter
    private final String module;
    /**
     * Null until the first validate call, then fixed for good.
     */
    private List<AppEntityInstanceProcessor> processors;
    /**
     * Null until first asked; an empty array is cached too, which makes getUniqueName always
     * empty.
     */
    private Field[] uniqueNameFields;

    public GenericEntityServiceImpl(Object serviceBean, Class entityServiceType, AppEntityRepo repo, Class entityType, Class entityRefType, String module) {
        this.serviceBean = serviceBean;
        this.entityServiceType = entityServiceType;
        this.repo = repo;
        this.entityType = entityType;
        this.entityRefType = entityRefType;
        this.module = module;
    }

    @Override
    public String getEntityName() {
        return entityType.getSimpleName();
    }

    @Override
    public <R extends AppItemRef> R reloadRefOrNull(R old) {
        return reloadRef(old).orNull();
    }

    @Override
    public <R extends AppItemRef> NOptional<R> reloadRef(R old) {
        if (old == null) {
            return NOptional.ofEmpty(() -> NMsg.ofC("null %s ref", getEntityName()));
        }
        // Only the id of old is used, so the result is a fresh ref read from the repository.
        return (NOptional<R>) repo.findRefById(old.getId());
    }

    /**
     * Runs the field processors of the entity type: required fields marked NonNull or NonBlank,
     * and entity references, which are reloaded from their own service.
     */
    @Override
    public <T extends WithId, R extends AppItemRef, Q extends AppQuery<Q>> void validate(WithId instance, boolean onAdd, Object oldInstance, AppEntityRepo<T, R, Q> repo, Instant now) {
        // Processors run in field order, and for each field the NonNull check comes before
        // NonBlank and before the reference reload.
        for (AppEntityInstanceProcessor processor : getProcessors()) {
            processor.process(instance, oldInstance, onAdd, repo, now);
        }
    }

    /**
     * The entity manager is asked only once, so a reference field whose ref type had no service at
     * that moment is never reloaded afterwards.
     */
    private synchronized List<AppEntityInstanceProcessor> getProcessors() {
        if (processors == null) {
            // Built in a local list so the field is assigned only when complete.
            List<AppEntityInstanceProcessor> all = new ArrayList<>();
            AppEntityManager entityManager = App.getBean(AppEntityManager.class).get();
            for (Field field : allFields()) {
                if (field.getAnnotation(NonNull.class) != null) {
                    all.add(new AppGenericRefValidatorByFieldNonNull(field));
                }
                if (field.getAnnotation(NonBlank.class) != null) {
                    all.add(new AppGenericRefValidatorByFieldNonBlank(field));
                }
                // only references whose type has a known entity service can be reloaded
                if (AppEntityRef.class.isAssignableFrom(field.getType())
                        && entityManager.findGenericEntityServiceByRefType(field.getType()).isPresent()) {
                    all.add(new AppEntityInstanceProcessorByField(field));
                }
            }
            processors = all;
        }
        return processors;
    }

    /**
     * Walks from entityType up to, but not including, Object, so subclass fields come before
     * inherited ones; a field hidden by a subclass appears twice.
     */
    private List<Field> allFields() {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = entityType; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    @Override
    public <Q extends AppEntityQuery<Q, T>, T> List<T> findByQuery(AppEntityQuery<Q, T> q) {
        return repo.findByQuery(q);
    }

    @Override
    public <Q extends AppEntityQuery<Q, T>, T> long countByQuery(AppEntityQuery<Q, T> q) {
        return repo.countByQuery(q);
    }

    @Override
    public <T extends WithId, R extends AppItemRef, Q extends AppQuery<Q>> AppEntityRepo<T, R, Q> getEntityRepo() {
        return repo;
    }

    /**
     * The service bean's public findOrCreate methods for this entity type, taking the name first,
     * shortest name first.
     */
    private List<Method> findOrCreateMethods() {
        if (entityServiceType == null) {
            return new ArrayList<>();
        }
        // getMethods includes inherited public methods, and the sort is stable, so names of equal
        // length keep the order getMethods gives.
        return Arrays.stream(entityServiceType.getMethods())
                .filter(m -> m.getName().startsWith("findOrCreate")
                        && m.getParameterCount() > 0 && m.getParameterTypes()[0] == String.class
                        && m.getReturnType() == NCreated.class
                        && isCreatedOfEntity(m.getGenericReturnType()))
                .sorted(Comparator.comparing(m -> m.getName().length()))
                .collect(Collectors.toList());
    }

    /**
     * A raw NCreated return is rejected, and the type argument must be exactly entityType, not a
     * subtype.
     */
    private boolean isCreatedOfEntity(Type type) {
        return type instanceof ParameterizedType && ((ParameterizedType) type).getActualTypeArguments()[0] == entityType;
    }

    @Override
    public boolean isDefinedFindOrCreate() {
        return !findOrCreateMethods().isEmpty();
    }

    /**
     * Calls the service bean's findOrCreate method that takes the name followed by args.
     */
    @Override
    public <T extends AppMinimalEntity> NCreated<T> findOrCreate(String name, Object... args) {
        // Picks the shortest-named candidate taking args.length + 1 parameters; argument types are
        // not checked before the call.
        Method method = findOrCreateMethods().stream().filter(m -> m.getParameterCount() == args.length + 1).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("findOrCreate with " + (args.length + 1) + " arguments not found for " + getEntityName()));
        // For findOrCreate("EUR", x) the call array is ["EUR", x].
        Object[] all = new Object[args.length + 1];
        all[0] = name;
        System.arraycopy(args, 0, all, 1, args.length);
        try {
            return (NCreated<T>) method.invoke(serviceBean, all);
        } catch (IllegalAccessException e) {
            throw new IllegalArgumentException("unable to exec " + method, e);
        } catch (InvocationTargetException e) {
            // The service's runtime exceptions reach the caller unwrapped, and checked ones are
            // wrapped with their cause.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalArgumentException("unable to exec " + method, cause);
        }
    }

    /**
     * For a UniqueName entity type, its name and UniqueNameDiscriminant fields; and every
     * UniqueField field.
     */
    @Override
    public synchronized Field[] getUniqueNameFields() {
        if (uniqueNameFields == null) {
            boolean uniqueName = entityType.getAnnotation(UniqueName.class) != null;
            List<Field> fields = new ArrayList<>();
            for (Field field : allFields()) {
                if (field.getAnnotation(UniqueField.class) != null
                        || (uniqueName && (field.getName().equals("name") || field.getAnnotation(UniqueNameDiscriminant.class) != null))) {
                    // Made accessible here so getUniqueName can read private fields.
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
            uniqueNameFields = fields.toArray(new Field[0]);
        }
        return uniqueNameFields;
    }

    /**
     * The unique name fields' values joined by ':', references by their id.
     */
    @Override
    public NOptional<String> getUniqueName(Object instance) {
        Field[] fields = getUniqueNameFields();
        if (instance == null || fields.length == 0) {
            return NOptional.ofEmpty(() -> NMsg.ofC("no unique name for %s", getEntityName()));
        }
        List<String> values = new ArrayList<>();
        for (Field field : fields) {
            try {
                Object value = field.get(instance);
                // A null value or null ref id becomes the text "null"; name "Paris" and a ref with
                // id "r1" give "Paris:r1".
                values.add(String.valueOf(value instanceof AppItemRef ? ((AppItemRef) value).getId() : value));
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return NOptional.of(String.join(":", values));
    }

    @Override
    public boolean remove(String id, RemoveStrategy removeStrategy) {
        return repo.removeByIdWithTrace(id, removeStrategy);
    }

    @Override
    public Map<String, Boolean> removeAll(String[] ids) {
        return repo.removeByIdsWithTrace(ids);
    }

    @Override
    public <T extends AppMinimalEntity> NOptional<T> findById(String id) {
        // Unchecked cast to the caller's type.
        return (NOptional<T>) repo.findById(id);
    }
}
