/*
 * Declares the service contract for a module that manages three kinds of stored entity (short ids,
 * descriptors and id access records) plus one module configuration. Each entity kind gets the same
 * set of operations: add, update, remove one or many, look up a single value by id, name or ref,
 * and list or paginate by a query object. Single lookups return NOptional, so a miss comes back as
 * a value rather than a null, and the Ref variants return the ref type instead of the full entity.
 */
package net.obnevex.protos.modules.nuts.enterprise.service.api;

import java.util.List;
import java.util.Map;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.modules.nuts.enterprise.infra.entity.NutsDescriptorEntity;
import net.obnevex.protos.modules.nuts.enterprise.infra.entity.NutsIdAccess;
import net.obnevex.protos.modules.nuts.enterprise.infra.entity.NutsShortIdEntity;
import net.obnevex.protos.modules.nuts.enterprise.infra.model.NutsEnterpriseConfigModel;
import net.obnevex.protos.modules.nuts.enterprise.infra.query.NutsDescriptorEntityQuery;
import net.obnevex.protos.modules.nuts.enterprise.infra.query.NutsIdAccessQuery;
import net.obnevex.protos.modules.nuts.enterprise.infra.query.NutsShortIdEntityQuery;
import net.obnevex.protos.modules.nuts.enterprise.infra.ref.NutsDescriptorEntityRef;
import net.obnevex.protos.modules.nuts.enterprise.infra.ref.NutsIdAccessRef;
import net.obnevex.protos.modules.nuts.enterprise.infra.ref.NutsShortIdEntityRef;

/**
 * No default methods are declared, so every implementation must supply each method, and a new
 * entity group added here adds its whole set to each implementation.
 */
public interface NutsEnterpriseModule {

    //------------------------------
    //NutsShortIdEntity
    //------------------------------
    NutsShortIdEntity addNutsShortIdEntity(NutsShortIdEntity value);

    NutsShortIdEntity updateNutsShortIdEntity(NutsShortIdEntity value);

    /**
     * The caller picks how removal is done through RemoveStrategy, and the boolean reports the
     * outcome for that one id.
     */
    boolean removeNutsShortIdEntity(String id, RemoveStrategy strategy);

    /**
     * Unlike the single-id form, batch removal takes no RemoveStrategy and returns a map of string
     * keys to booleans.
     */
    Map<String, Boolean> removeNutsShortIdEntities(String[] values);

    NOptional<NutsShortIdEntityRef> findNutsShortIdEntityRefByName(String name);

    NOptional<NutsShortIdEntityRef> findNutsShortIdEntityRefById(String id);

    NOptional<NutsShortIdEntity> findNutsShortIdEntityById(String id);

    /**
     * Turns a ref back into the full entity, the counterpart of findNutsShortIdEntityRefById.
     */
    NOptional<NutsShortIdEntity> findNutsShortIdEntityByRef(NutsShortIdEntityRef ref);

    NOptional<NutsShortIdEntity> findNutsShortIdEntityByName(String name);

    List<NutsShortIdEntityRef> findNutsShortIdEntityRefsByQuery(NutsShortIdEntityQuery query);

    List<NutsShortIdEntity> findNutsShortIdEntitiesByQuery(NutsShortIdEntityQuery query);

    /**
     * Takes the same query type as the two list methods just above but returns AppPaginated
     * instead of a List.
     */
    AppPaginated<NutsShortIdEntity> findPaginatedNutsShortIdEntitiesByQuery(NutsShortIdEntityQuery query);

    /**
     * Returns an NCreated wrapper around the entity for idString. Only short ids and descriptors
     * have a find-or-create method; id access records have none.
     */
    NCreated<NutsShortIdEntity> findOrCreateNutsShortIdEntity(String idString);

    //------------------------------
    //NutsDescriptorEntity
    //------------------------------
    NutsDescriptorEntity addNutsDescriptorEntity(NutsDescriptorEntity value);

    NutsDescriptorEntity updateNutsDescriptorEntity(NutsDescriptorEntity value);

    boolean removeNutsDescriptorEntity(String id, RemoveStrategy strategy);

    Map<String, Boolean> removeNutsDescriptorEntities(String[] values);

    NOptional<NutsDescriptorEntityRef> findNutsDescriptorEntityRefByName(String name);

    NOptional<NutsDescriptorEntityRef> findNutsDescriptorEntityRefById(String id);

    NOptional<NutsDescriptorEntity> findNutsDescriptorEntityById(String id);

    NOptional<NutsDescriptorEntity> findNutsDescriptorEntityByRef(NutsDescriptorEntityRef ref);

    NOptional<NutsDescriptorEntity> findNutsDescriptorEntityByName(String name);

    List<NutsDescriptorEntityRef> findNutsDescriptorEntityRefsByQuery(NutsDescriptorEntityQuery query);

    List<NutsDescriptorEntity> findNutsDescriptorEntitiesByQuery(NutsDescriptorEntityQuery query);

    AppPaginated<NutsDescriptorEntity> findPaginatedNutsDescriptorEntitiesByQuery(NutsDescriptorEntityQuery query);

    /**
     * The parameter is named idOrName here, while the short-id counterpart names it idString. The
     * result is also wrapped in NCreated.
     */
    NCreated<NutsDescriptorEntity> findOrCreateNutsDescriptorEntity(String idOrName);

    //------------------------------
    //NutsIdAccess
    //------------------------------
    NutsIdAccess addNutsIdAccess(NutsIdAccess value);

    NutsIdAccess updateNutsIdAccess(NutsIdAccess value);

    boolean removeNutsIdAccess(String id, RemoveStrategy strategy);

    Map<String, Boolean> removeNutsIdAccesses(String[] values);

    NOptional<NutsIdAccessRef> findNutsIdAccessRefByName(String name);

    NOptional<NutsIdAccessRef> findNutsIdAccessRefById(String id);

    NOptional<NutsIdAccess> findNutsIdAccessById(String id);

    NOptional<NutsIdAccess> findNutsIdAccessByRef(NutsIdAccessRef ref);

    NOptional<NutsIdAccess> findNutsIdAccessByName(String name);

    List<NutsIdAccessRef> findNutsIdAccessRefsByQuery(NutsIdAccessQuery query);

    List<NutsIdAccess> findNutsIdAccessesByQuery(NutsIdAccessQuery query);

    /**
     * The id access group ends here with no find-or-create method, unlike the two groups above.
     */
    AppPaginated<NutsIdAccess> findPaginatedNutsIdAccessesByQuery(NutsIdAccessQuery query);

    //------------------------------
    //ModuleConfig
    //------------------------------
    NutsEnterpriseConfigModel updateModuleConfig(NutsEnterpriseConfigModel config);

    /**
     * Returns the module's single configuration. updateModuleConfig returns a
     * NutsEnterpriseConfigModel rather than void, so the caller gets a value back from the write.
     */
    NutsEnterpriseConfigModel findModuleConfig();

}
