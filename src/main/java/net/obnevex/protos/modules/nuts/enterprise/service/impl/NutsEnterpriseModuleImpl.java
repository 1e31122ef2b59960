package net.obnevex.protos.modules.nuts.enterprise.service.impl;

import java.util.List;
import java.util.Map;

import lombok.Generated;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppModule;
import net.obnevex.protos.core.infra.decorator.PulledUp;
import net.obnevex.protos.core.infra.model.AppModuleType;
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
import net.obnevex.protos.modules.nuts.enterprise.service.api.NutsEnterpriseModule;
import net.obnevex.protos.modules.nuts.enterprise.service.impl.entity.NutsDescriptorEntityService;
import net.obnevex.protos.modules.nuts.enterprise.service.impl.entity.NutsEnterpriseConfigModuleService;
import net.obnevex.protos.modules.nuts.enterprise.service.impl.entity.NutsIdAccessService;
import net.obnevex.protos.modules.nuts.enterprise.service.impl.entity.NutsShortIdEntityService;

import org.springframework.beans.factory.annotation.Autowired;

@AppModule(
        name = "NutsEnterprise",
        dependencies = {},
        moduleType = AppModuleType.CUSTOM
)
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

    @Generated
    public NutsShortIdEntity addNutsShortIdEntity(NutsShortIdEntity value){
        return nutsShortIdEntityService.addNutsShortIdEntity(value);
    }
   
    @Generated
    public NutsShortIdEntity updateNutsShortIdEntity(NutsShortIdEntity value){
        return  nutsShortIdEntityService.updateNutsShortIdEntity(value);
    }
   
    @Generated
    public boolean removeNutsShortIdEntity(String id, RemoveStrategy removeStrategy){
        return  nutsShortIdEntityService.removeNutsShortIdEntity(id, removeStrategy);
    }
   
    @Generated
    public Map<String, Boolean> removeNutsShortIdEntities(String[] ids){
        return  nutsShortIdEntityService.removeNutsShortIdEntities(ids);
    }
   
    @Generated
    public NOptional<NutsShortIdEntityRef> findNutsShortIdEntityRefByName(String name){
        return  nutsShortIdEntityService.findNutsShortIdEntityRefByName(name);
    }
   
    @Generated
    public NOptional<NutsShortIdEntityRef> findNutsShortIdEntityRefById(String id){
        return  nutsShortIdEntityService.findNutsShortIdEntityRefById(id);
    }
    
    @Generated
    public NOptional<NutsShortIdEntity> findNutsShortIdEntityById(String id){
        return nutsShortIdEntityService.findNutsShortIdEntityById(id);
    }
    
    @Generated
    public NOptional<NutsShortIdEntity> findNutsShortIdEntityByRef(NutsShortIdEntityRef ref){
        return nutsShortIdEntityService.findNutsShortIdEntityByRef(ref);
    }
    
    @Generated
    public NOptional<NutsShortIdEntity> findNutsShortIdEntityByName(String name){
        return nutsShortIdEntityService.findNutsShortIdEntityByName(name);
    }
    
    @Generated
    public List<NutsShortIdEntityRef> findNutsShortIdEntityRefsByQuery(NutsShortIdEntityQuery query){
        return nutsShortIdEntityService.findNutsShortIdEntityRefsByQuery(query);
    }
    
    @Generated
    public List<NutsShortIdEntity> findNutsShortIdEntitiesByQuery(NutsShortIdEntityQuery query){
        return nutsShortIdEntityService.findNutsShortIdEntitiesByQuery(query);
    }
    
    @Generated
    public AppPaginated<NutsShortIdEntity> findPaginatedNutsShortIdEntitiesByQuery(NutsShortIdEntityQuery query){
        return nutsShortIdEntityService.findPaginatedNutsShortIdEntitiesByQuery(query);
    }
    
    @Generated
    public NCreated<NutsShortIdEntity>  findOrCreateNutsShortIdEntity(String idOrName){
        return nutsShortIdEntityService.findOrCreateNutsShortIdEntity(idOrName);
    }  
        
    @Generated
    public NutsDescriptorEntity addNutsDescriptorEntity(NutsDescriptorEntity value){
        return nutsDescriptorEntityService.addNutsDescriptorEntity(value);
    }
   
    @Generated
    public NutsDescriptorEntity updateNutsDescriptorEntity(NutsDescriptorEntity value){
        return  nutsDescriptorEntityService.updateNutsDescriptorEntity(value);
    }
   
    @Generated
    public boolean removeNutsDescriptorEntity(String id, RemoveStrategy removeStrategy){
        return  nutsDescriptorEntityService.removeNutsDescriptorEntity(id, removeStrategy);
    }
   
    @Generated
    public Map<String, Boolean> removeNutsDescriptorEntities(String[] ids){
        return  nutsDescriptorEntityService.removeNutsDescriptorEntities(ids);
    }
   
    @Generated
    public NOptional<NutsDescriptorEntityRef> findNutsDescriptorEntityRefByName(String name){
        return  nutsDescriptorEntityService.findNutsDescriptorEntityRefByName(name);
    }
   
    @Generated
    public NOptional<NutsDescriptorEntityRef> findNutsDescriptorEntityRefById(String id){
        return  nutsDescriptorEntityService.findNutsDescriptorEntityRefById(id);
    }
    
    @Generated
    public NOptional<NutsDescriptorEntity> findNutsDescriptorEntityById(String id){
        return nutsDescriptorEntityService.findNutsDescriptorEntityById(id);
    }
    
    @Generated
    public NOptional<NutsDescriptorEntity> findNutsDescriptorEntityByRef(NutsDescriptorEntityRef ref){
        return nutsDescriptorEntityService.findNutsDescriptorEntityByRef(ref);
    }
    
    @Generated
    public NOptional<NutsDescriptorEntity> findNutsDescriptorEntityByName(String name){
        return nutsDescriptorEntityService.findNutsDescriptorEntityByName(name);
    }
    
    @Generated
    public List<NutsDescriptorEntityRef> findNutsDescriptorEntityRefsByQuery(NutsDescriptorEntityQuery query){
        return nutsDescriptorEntityService.findNutsDescriptorEntityRefsByQuery(query);
    }
    
    @Generated
    public List<NutsDescriptorEntity> findNutsDescriptorEntitiesByQuery(NutsDescriptorEntityQuery query){
        return nutsDescriptorEntityService.findNutsDescriptorEntitiesByQuery(query);
    }
    
    @Generated
    public AppPaginated<NutsDescriptorEntity> findPaginatedNutsDescriptorEntitiesByQuery(NutsDescriptorEntityQuery query){
        return nutsDescriptorEntityService.findPaginatedNutsDescriptorEntitiesByQuery(query);
    }
    
    @Generated
    public NCreated<NutsDescriptorEntity>  findOrCreateNutsDescriptorEntity(String idOrName){
        return nutsDescriptorEntityService.findOrCreateNutsDescriptorEntity(idOrName);
    }  
        
    @Generated
    public NutsIdAccess addNutsIdAccess(NutsIdAccess value){
        return nutsIdAccessService.addNutsIdAccess(value);
    }
   
    @Generated
    public NutsIdAccess updateNutsIdAccess(NutsIdAccess value){
        return  nutsIdAccessService.updateNutsIdAccess(value);
    }
   
    @Generated
    public boolean removeNutsIdAccess(String id, RemoveStrategy removeStrategy){
        return  nutsIdAccessService.removeNutsIdAccess(id, removeStrategy);
    }
   
    @Generated
    public Map<String, Boolean> removeNutsIdAccesses(String[] ids){
        return  nutsIdAccessService.removeNutsIdAccesses(ids);
    }
   
    @Generated
    public NOptional<NutsIdAccessRef> findNutsIdAccessRefByName(String name){
        return  nutsIdAccessService.findNutsIdAccessRefByName(name);
    }
   
    @Generated
    public NOptional<NutsIdAccessRef> findNutsIdAccessRefById(String id){
        return  nutsIdAccessService.findNutsIdAccessRefById(id);
    }
    
    @Generated
    public NOptional<NutsIdAccess> findNutsIdAccessById(String id){
        return nutsIdAccessService.findNutsIdAccessById(id);
    }
    
    @Generated
    public NOptional<NutsIdAccess> findNutsIdAccessByRef(NutsIdAccessRef ref){
        return nutsIdAccessService.findNutsIdAccessByRef(ref);
    }
    
    @Generated
    public NOptional<NutsIdAccess> findNutsIdAccessByName(String name){
        return nutsIdAccessService.findNutsIdAccessByName(name);
    }
    
    @Generated
    public List<NutsIdAccessRef> findNutsIdAccessRefsByQuery(NutsIdAccessQuery query){
        return nutsIdAccessService.findNutsIdAccessRefsByQuery(query);
    }
    
    @Generated
    public List<NutsIdAccess> findNutsIdAccessesByQuery(NutsIdAccessQuery query){
        return nutsIdAccessService.findNutsIdAccessesByQuery(query);
    }
    
    @Generated
    public AppPaginated<NutsIdAccess> findPaginatedNutsIdAccessesByQuery(NutsIdAccessQuery query){
        return nutsIdAccessService.findPaginatedNutsIdAccessesByQuery(query);
    }
    
    @Generated
    public NutsEnterpriseConfigModel updateModuleConfig(NutsEnterpriseConfigModel value){
        return configModuleService.updateModuleConfig(value);
    }
    
    @Generated
    public NutsEnterpriseConfigModel findModuleConfig(){
        return configModuleService.findModuleConfig();
    }
}
