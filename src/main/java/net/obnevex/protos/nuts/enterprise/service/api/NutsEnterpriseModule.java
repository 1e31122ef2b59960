/*
 * Declares a persistence-style service contract over three record kinds (short ids, descriptors
 * and id accesses), plus one module configuration object. Each kind gets the same shape of
 * operations: add and update return the entity, removal works singly with a RemoveStrategy or in
 * bulk from an id array, and lookups go by id, by name, by ref or by query. Lookups that may miss
 * return NOptional, and query lookups return lists. The ref-returning finders pair with the
 * findByRef methods, which turn a ref back into the full entity.
 */
package net.obnevex.protos.nuts.enterprise.service.api;

import java.util.List;
import java.util.Map;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.nuts.enterprise.infra.entity.NutsDescriptorEntity;
import net.obnevex.protos.nuts.enterprise.infra.entity.NutsIdAccess;
import net.obnevex.protos.nuts.enterprise.infra.entity.NutsShortIdEntity;
import net.obnevex.protos.nuts.enterprise.infra.model.NutsEnterpriseConfigModel;
import net.obnevex.protos.nuts.enterprise.infra.query.NutsDescriptorEntityQuery;
import net.obnevex.protos.nuts.enterprise.infra.query.NutsIdAccessQuery;
import net.obnevex.protos.nuts.enterprise.infra.query.NutsShortIdEntityQuery;
import net.obnevex.protos.nuts.enterprise.infra.ref.NutsDescriptorEntityRef;
import net.obnevex.protos.nuts.enterprise.infra.ref.NutsIdAccessRef;
import net.obnevex.protos.nuts.enterprise.infra.ref.NutsShortIdEntityRef;

public interface NutsEnterpriseModule {


    public NutsShortIdEntity addNutsShortIdEntity(NutsShortIdEntity shortidEntity);

    public NutsShortIdEntity updateNutsShortIdEntity(NutsShortIdEntity shortidEntity);

    /**
     * Single removal takes a RemoveStrategy, whereas the bulk form below takes none and returns a
     * map of String to Boolean instead of one flag.
     */
    public boolean removeNutsShortIdEntity(String  id, RemoveStrategy strategy);

    public Map<String, Boolean> removeNutsShortIdEntities(String [] id);

    /**
     * The name parameter is the short id text itself; this and the id-based variant return only a
     * ref, which findNutsShortIdEntityByRef expands into the entity.
     */
    public NOptional<NutsShortIdEntityRef> findNutsShortIdEntityRefByName(String shortid);

    public NOptional<NutsShortIdEntityRef> findNutsShortIdEntityRefById(String id);

    public NOptional<NutsShortIdEntity> findNutsShortIdEntityById(String  id);

    public NOptional<NutsShortIdEntity> findNutsShortIdEntityByRef(NutsShortIdEntityRef ref);

    public NOptional<NutsShortIdEntity> findNutsShortIdEntityByName(String shortid);

    public List<NutsShortIdEntityRef> findNutsShortIdEntityRefsByQuery(NutsShortIdEntityQuery query);

    public List<NutsShortIdEntity> findNutsShortIdEntitiesByQuery(NutsShortIdEntityQuery query);

    /**
     * Returns an NCreated wrapper around the entity rather than the bare entity; descriptors have
     * the same method, but id accesses do not.
     */
    public NCreated<NutsShortIdEntity> findOrCreateNutsShortIdEntity(String shortid);


    public NutsDescriptorEntity addNutsDescriptorEntity(NutsDescriptorEntity descriptorEntity);

    public NutsDescriptorEntity updateNutsDescriptorEntity(NutsDescriptorEntity descriptorEntity);

    public boolean removeNutsDescriptorEntity(String  id, RemoveStrategy strategy);

    public Map<String, Boolean> removeNutsDescriptorEntities(String [] id);

    public NOptional<NutsDescriptorEntityRef> findNutsDescriptorEntityRefByName(String descriptor);

    public NOptional<NutsDescriptorEntityRef> findNutsDescriptorEntityRefById(String id);

    public NOptional<NutsDescriptorEntity> findNutsDescriptorEntityById(String  id);

    public NOptional<NutsDescriptorEntity> findNutsDescriptorEntityByRef(NutsDescriptorEntityRef ref);

    public NOptional<NutsDescriptorEntity> findNutsDescriptorEntityByName(String descriptor);

    public List<NutsDescriptorEntityRef> findNutsDescriptorEntityRefsByQuery(NutsDescriptorEntityQuery query);

    public List<NutsDescriptorEntity> findNutsDescriptorEntitiesByQuery(NutsDescriptorEntityQuery query);

    public NCreated<NutsDescriptorEntity> findOrCreateNutsDescriptorEntity(String desc);


    public NutsIdAccess addNutsIdAccess(NutsIdAccess idAccess);

    public NutsIdAccess updateNutsIdAccess(NutsIdAccess idAccess);

    public boolean removeNutsIdAccess(String  id, RemoveStrategy strategy);

    public Map<String, Boolean> removeNutsIdAccesses(String [] id);

    /**
     * The name searched here is passed as a String called idAccess, not as the NutsIdAccess entity
     * type.
     */
    public NOptional<NutsIdAccessRef> findNutsIdAccessRefByName(String idAccess);

    public NOptional<NutsIdAccessRef> findNutsIdAccessRefById(String id);

    public NOptional<NutsIdAccess> findNutsIdAccessById(String  id);

    public NOptional<NutsIdAccess> findNutsIdAccessByRef(NutsIdAccessRef ref);

    public NOptional<NutsIdAccess> findNutsIdAccessByName(String idAccess);

    public List<NutsIdAccessRef> findNutsIdAccessRefsByQuery(NutsIdAccessQuery query);

    public List<NutsIdAccess> findNutsIdAccessesByQuery(NutsIdAccessQuery query);

    /**
     * Configuration is a single object with no id: findModuleConfig reads it, and
     * updateModuleConfig writes it whole and returns a config model.
     */
    public NutsEnterpriseConfigModel updateModuleConfig(NutsEnterpriseConfigModel config);

    public NutsEnterpriseConfigModel findModuleConfig();

}
