package net.obnevex.protos.nuts.enterprise.service.impl;

import java.util.List;
import java.util.Map;

import lombok.Generated;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppModule;
import net.obnevex.protos.core.infra.decorator.PulledUp;
import net.obnevex.protos.core.infra.model.AppModuleType;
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
import net.obnevex.protos.nuts.enterprise.service.api.NutsEnterpriseModule;
import net.obnevex.protos.nuts.enterprise.service.impl.entity.NutsDescriptorEntityService;
import net.obnevex.protos.nuts.enterprise.service.impl.entity.NutsEnterpriseConfigModuleService;
import net.obnevex.protos.nuts.enterprise.service.impl.entity.NutsIdAccessService;
import net.obnevex.protos.nuts.enterprise.service.impl.entity.NutsShortIdEntityService;

import org.springframework.beans.factory.annotation.Autowired;

@AppModule(name = "NutsEnterprise",
        dependencies = {},
        moduleType = AppModuleType.CUSTOM)
@PulledUp
public class NutsEnterpriseModuleImpl implements NutsEnterpriseModule {

    @Autowired
    private NutsShortIdEntityService nutsShortIdEntityService;
    @Autowired
    private NutsDescriptorEntityService nutsDescriptorEntityService;
    @Autowired
    private NutsIdAccessService nutsIdAccessService;
    @Autowired
    private NutsEnterpriseConfigModuleService configModuleService;

    @Override
    @Generated
    public NutsShortIdEntity addNutsShortIdEntity(NutsShortIdEntity value) {
        return nutsShortIdEntityService.addNutsShortIdEntity(value);
    }

    @Override
    @Generated
    public NutsShortIdEntity updateNutsShortIdEntity(NutsShortIdEntity value) {
        return nutsShortIdEntityService.updateNutsShortIdEntity(value);
    }

    @Override
    @Generated
    public boolean removeNutsShortIdEntity(String id, RemoveStrategy removeStrategy) {
        return nutsShortIdEntityService.removeNutsShortIdEntity(id,removeStrategy);
    }

    @Override
    @Generated
    public Map<String, Boolean> removeNutsShortIdEntities(String[] ids) {
        return nutsShortIdEntityService.removeNutsShortIdEntities(ids);
    }

    @Override
    @Generated
    public NOptional<NutsShortIdEntityRef> findNutsShortIdEntityRefByName(String name) {
        return nutsShortIdEntityService.findNutsShortIdEntityRefByName(name);
    }

    @Override
    @Generated
    public NOptional<NutsShortIdEntityRef> findNutsShortIdEntityRefById(String id) {
        return nutsShortIdEntityService.findNutsShortIdEntityRefById(id);
    }

    @Override
    @Generated
    public NOptional<NutsShortIdEntity> findNutsShortIdEntityById(String id) {
        return nutsShortIdEntityService.findNutsShortIdEntityById(id);
    }

    @Override
    @Generated
    public NOptional<NutsShortIdEntity> findNutsShortIdEntityByRef(NutsShortIdEntityRef ref) {
        return nutsShortIdEntityService.findNutsShortIdEntityByRef(ref);
    }

    @Override
    @Generated
    public NOptional<NutsShortIdEntity> findNutsShortIdEntityByName(String name) {
        return nutsShortIdEntityService.findNutsShortIdEntityByName(name);
    }

    @Override
    @Generated
    public List<NutsShortIdEntityRef> findNutsShortIdEntityRefsByQuery(NutsShortIdEntityQuery query) {
        return nutsShortIdEntityService.findNutsShortIdEntityRefsByQuery(query);
    }

    @Override
    @Generated
    public List<NutsShortIdEntity> findNutsShortIdEntitiesByQuery(NutsShortIdEntityQuery query) {
        return nutsShortIdEntityService.findNutsShortIdEntitiesByQuery(query);
    }

    @Override
    @Generated
    public NCreated<NutsShortIdEntity> findOrCreateNutsShortIdEntity(String idOrName) {
        return nutsShortIdEntityService.findOrCreateNutsShortIdEntity(idOrName);
    }

    @Override
    @Generated
    public NutsDescriptorEntity addNutsDescriptorEntity(NutsDescriptorEntity value) {
        return nutsDescriptorEntityService.addNutsDescriptorEntity(value);
    }

    @Override
    @Generated
    public NutsDescriptorEntity updateNutsDescriptorEntity(NutsDescriptorEntity value) {
        return nutsDescriptorEntityService.updateNutsDescriptorEntity(value);
    }

    @Override
    @Generated
    public boolean removeNutsDescriptorEntity(String id, RemoveStrategy removeStrategy) {
        return nutsDescriptorEntityService.removeNutsDescriptorEntity(id,removeStrategy);
    }

    @Override
    @Generated
    public Map<String, Boolean> removeNutsDescriptorEntities(String[] ids) {
        return nutsDescriptorEntityService.removeNutsDescriptorEntities(ids);
    }

    @Override
    @Generated
    public NOptional<NutsDescriptorEntityRef> findNutsDescriptorEntityRefByName(String name) {
        return nutsDescriptorEntityService.findNutsDescriptorEntityRefByName(name);
    }

    @Override
    @Generated
    public NOptional<NutsDescriptorEntityRef> findNutsDescriptorEntityRefById(String id) {
        return nutsDescriptorEntityService.findNutsDescriptorEntityRefById(id);
    }

    @Override
    @Generated
    public NOptional<NutsDescriptorEntity> findNutsDescriptorEntityById(String id) {
        return nutsDescriptorEntityService.findNutsDescriptorEntityById(id);
    }

    @Override
    @Generated
    public NOptional<NutsDescriptorEntity> findNutsDescriptorEntityByRef(NutsDescriptorEntityRef ref) {
        return nutsDescriptorEntityService.findNutsDescriptorEntityByRef(ref);
    }

    @Override
    @Generated
    public NOptional<NutsDescriptorEntity> findNutsDescriptorEntityByName(String name) {
        return nutsDescriptorEntityService.findNutsDescriptorEntityByName(name);
    }

    @Override
    @Generated
    public List<NutsDescriptorEntityRef> findNutsDescriptorEntityRefsByQuery(NutsDescriptorEntityQuery query) {
        return nutsDescriptorEntityService.findNutsDescriptorEntityRefsByQuery(query);
    }

    @Override
    @Generated
    public List<NutsDescriptorEntity> findNutsDescriptorEntitiesByQuery(NutsDescriptorEntityQuery query) {
        return nutsDescriptorEntityService.findNutsDescriptorEntitiesByQuery(query);
    }

    @Override
    @Generated
    public NCreated<NutsDescriptorEntity> findOrCreateNutsDescriptorEntity(String idOrName) {
        return nutsDescriptorEntityService.findOrCreateNutsDescriptorEntity(idOrName);
    }

    @Override
    @Generated
    public NutsIdAccess addNutsIdAccess(NutsIdAccess value) {
        return nutsIdAccessService.addNutsIdAccess(value);
    }

    @Override
    @Generated
    public NutsIdAccess updateNutsIdAccess(NutsIdAccess value) {
        return nutsIdAccessService.updateNutsIdAccess(value);
    }

    @Override
    @Generated
    public boolean removeNutsIdAccess(String id, RemoveStrategy removeStrategy) {
        return nutsIdAccessService.removeNutsIdAccess(id,removeStrategy);
    }

    @Override
    @Generated
    public Map<String, Boolean> removeNutsIdAccesses(String[] ids) {
        return nutsIdAccessService.removeNutsIdAccesses(ids);
    }

    @Override
    @Generated
    public NOptional<NutsIdAccessRef> findNutsIdAccessRefByName(String name) {
        return nutsIdAccessService.findNutsIdAccessRefByName(name);
    }

    @Override
    @Generated
    public NOptional<NutsIdAccessRef> findNutsIdAccessRefById(String id) {
        return nutsIdAccessService.findNutsIdAccessRefById(id);
    }

    @Override
    @Generated
    public NOptional<NutsIdAccess> findNutsIdAccessById(String id) {
        return nutsIdAccessService.findNutsIdAccessById(id);
    }

    @Override
    @Generated
    public NOptional<NutsIdAccess> findNutsIdAccessByRef(NutsIdAccessRef ref) {
        return nutsIdAccessService.findNutsIdAccessByRef(ref);
    }

    @Override
    @Generated
    public NOptional<NutsIdAccess> findNutsIdAccessByName(String name) {
        return nutsIdAccessService.findNutsIdAccessByName(name);
    }

    @Override
    @Generated
    public List<NutsIdAccessRef> findNutsIdAccessRefsByQuery(NutsIdAccessQuery query) {
        return nutsIdAccessService.findNutsIdAccessRefsByQuery(query);
    }

    @Override
    @Generated
    public List<NutsIdAccess> findNutsIdAccessesByQuery(NutsIdAccessQuery query) {
        return nutsIdAccessService.findNutsIdAccessesByQuery(query);
    }


    @Override
    @Generated
    public NutsEnterpriseConfigModel updateModuleConfig(NutsEnterpriseConfigModel value) {
        return configModuleService.updateModuleConfig(value);
    }

    @Override
    @Generated
    public NutsEnterpriseConfigModel findModuleConfig() {
        return configModuleService.findModuleConfig();
    }

}
