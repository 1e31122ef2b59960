/*
 * Contract for the service behind one entity type. It covers reloading refs, validating instances,
 * querying and counting, and reaching the repository. It also gives type and module metadata,
 * resolves names through unique-name fields, finds or creates by name, and removes by id. Callers
 * such as AppEntityInstanceProcessorByField reach an implementation through the entity manager and
 * use it without knowing the concrete entity class.
 */
package net.obnevex.protos.core.service.impl.entity;

import java.lang.reflect.Field;
import java.time.Instant;
import java.util.List;
import java.util.Map;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.WithId;
import net.obnevex.protos.core.infra.entity.AppMinimalEntity;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppQuery;
import net.obnevex.protos.core.infra.entity.ref.AppItemRef;
import net.obnevex.protos.core.infra.model.RemoveStrategy;

public interface GenericEntityService {
    <R extends AppItemRef> R reloadRefOrNull(R old);

    <R extends AppItemRef> NOptional<R> reloadRef(R old);

    <T extends WithId, R extends AppItemRef, Q extends AppQuery<Q>>
    void validate(WithId instance, boolean onAdd, Object oldInstance,
                  AppEntityRepo<T, R, Q> repo, Instant now);

    <Q extends AppEntityQuery<Q, T>, T> List<T> findByQuery(AppEntityQuery<Q, T> q);

    <Q extends AppEntityQuery<Q, T>, T> long countByQuery(AppEntityQuery<Q, T> q);

    <T extends WithId, R extends AppItemRef, Q extends AppQuery<Q>>
    AppEntityRepo<T, R, Q> getEntityRepo();

    /**
     * Raw Class types; callers cast as needed.
     */
    Class getEntityServiceType();

    Class getEntityType();

    /**
     * Reference type of the entity; AppEntityInstanceProcessorByField looks services up by a
     * field's declared type.
     */
    Class getEntityRefType();

    String getModule();

    String getEntityName();

    Object getServiceBean();

    boolean isDefinedFindOrCreate();

    /**
     * Fields that make up an instance's unique name, used with getUniqueName.
     */
    Field[] getUniqueNameFields();

    NOptional<String> getUniqueName(Object instance);

    <T extends AppMinimalEntity> NCreated<T> findOrCreate(String name, Object... args);

    boolean remove(String id, RemoveStrategy removeStrategy);

    Map<String, Boolean> removeAll(String[] ids);

    <T extends AppMinimalEntity> NOptional<T> findById(String id);
}
