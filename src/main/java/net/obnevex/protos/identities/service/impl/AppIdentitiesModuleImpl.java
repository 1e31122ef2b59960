package net.obnevex.protos.identities.service.impl;

import java.util.List;
import java.util.Map;

import lombok.AccessLevel;
import lombok.Generated;
import lombok.experimental.FieldDefaults;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.common.ref.AppIdentityRef;
import net.obnevex.protos.core.infra.decorator.AppModule;
import net.obnevex.protos.core.infra.decorator.PulledUp;
import net.obnevex.protos.core.infra.model.AppModuleType;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.identities.infra.entity.AppCivilStatus;
import net.obnevex.protos.identities.infra.entity.AppCivility;
import net.obnevex.protos.identities.infra.entity.AppIdentity;
import net.obnevex.protos.identities.infra.entity.AppIdentityKeyType;
import net.obnevex.protos.identities.infra.model.AppCivilStatusType;
import net.obnevex.protos.identities.infra.model.AppGender;
import net.obnevex.protos.identities.infra.model.AppIdentitiesConfigModel;
import net.obnevex.protos.identities.infra.query.AppCivilStatusQuery;
import net.obnevex.protos.identities.infra.query.AppCivilityQuery;
import net.obnevex.protos.identities.infra.query.AppIdentityKeyTypeQuery;
import net.obnevex.protos.identities.infra.query.AppIdentityQuery;
import net.obnevex.protos.identities.infra.ref.AppCivilStatusRef;
import net.obnevex.protos.identities.infra.ref.AppCivilityRef;
import net.obnevex.protos.identities.infra.ref.AppIdentityKeyTypeRef;
import net.obnevex.protos.identities.service.api.AppIdentitiesModule;
import net.obnevex.protos.identities.service.impl.business.AppIdentityBusiness;
import net.obnevex.protos.identities.service.impl.business.AppIdentityRandomGeneratorService;
import net.obnevex.protos.identities.service.impl.entity.AppCivilStatusService;
import net.obnevex.protos.identities.service.impl.entity.AppCivilityService;
import net.obnevex.protos.identities.service.impl.entity.AppIdentitiesConfigModuleService;
import net.obnevex.protos.identities.service.impl.entity.AppIdentityKeyTypeService;
import net.obnevex.protos.identities.service.impl.entity.AppIdentityService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@AppModule(name = "Identities",
        dependencies = "Locations",
        moduleType = AppModuleType.LIB
)
@PulledUp
@FieldDefaults(level = AccessLevel.PRIVATE)
public class AppIdentitiesModuleImpl implements
        AppIdentitiesModule {
    @Autowired
    AppIdentityService identityService;
    @Autowired
    AppIdentityBusiness identityService2;

    @Autowired
    AppIdentityKeyTypeService identityKeyTypeService;
    @Autowired
    AppCivilityService civilityService;
    @Autowired
    AppIdentitiesConfigModuleService configModuleService;
    @Autowired
    AppIdentityRandomGeneratorService randomGeneratorService;
    @Autowired
    AppCivilStatusService civilStatusService;

    @Override
    @Generated
    public AppIdentity addIdentity(AppIdentity value) {
        return identityService.addIdentity(value);
    }

    @Override
    @Generated
    public AppIdentity updateIdentity(AppIdentity value) {
        return identityService.updateIdentity(value);
    }


    @Override
    @Generated
    public boolean removeIdentity(String idOrName, RemoveStrategy removeStrategy) {
        return identityService.removeIdentity(idOrName, removeStrategy);
    }

    @Override
    @Generated
    public Map<String, Boolean> removeIdentities(String[] idsOrNames) {
        return identityService.removeIdentities(idsOrNames);
    }

    @Override
    @Generated
    public NOptional<AppIdentityRef> findIdentityRefByName(String name) {
        return identityService.findIdentityRefByName(name);
    }

    @Override
    @Generated
    public NOptional<AppIdentityRef> findIdentityRefById(String id) {
        return identityService.findIdentityRefById(id);
    }

    @Override
    @Generated
    public NOptional<AppIdentity> findIdentityById(String id) {
        return identityService.findIdentityById(id);
    }

    @Override
    @Generated
    public NOptional<AppIdentity> findIdentityByRef(AppIdentityRef id) {
        return identityService.findIdentityByRef(id);
    }

    @Override
    @Generated
    public NOptional<AppIdentity> findIdentityByName(String name) {
        return identityService.findIdentityByName(name);
    }

    @Override
    @Generated
    public NOptional<AppIdentity> findIdentityByShortName(String value) {
        return identityService.findIdentityByShortName(value);
    }

    @Override
    @Generated
    public List<AppIdentityRef> findIdentityRefsByQuery(AppIdentityQuery entity) {
        return identityService.findIdentityRefsByQuery(entity);
    }

    @Override
    @Generated
    public List<AppIdentity> findIdentitiesByQuery(AppIdentityQuery id) {
        return identityService.findIdentitiesByQuery(id);
    }

    @Override
    @Generated
    public AppPaginated<AppIdentity> findPaginatedIdentitiesByQuery(AppIdentityQuery entity) {
        return identityService.findPaginatedIdentitiesByQuery(entity);
    }

    @Override
    @Generated
    public long countIdentitiesByQuery(AppIdentityQuery entity) {
        return identityService.countIdentitiesByQuery(entity);
    }

    @Override
    @Generated
    public boolean existsIdentitiesByQuery(AppIdentityQuery entity) {
        return identityService.existsIdentitiesByQuery(entity);
    }

    @Override
    @Generated
    public boolean isEmptyIdentitiesByQuery(AppIdentityQuery entity) {
        return identityService.isEmptyIdentitiesByQuery(entity);
    }

    @Override
    @Generated
    public NCreated<AppIdentity> findOrCreateIdentity(String idOrName) {
        return identityService.findOrCreateIdentity(idOrName);
    }

    @Override
    @Generated
    public NOptional<AppIdentity> findOrCreateIdentityBySnapshot(AppIdentityRef ref, AppIdentity snapshot) {
        return identityService2.findOrCreateIdentityBySnapshot(ref, snapshot);
    }

    @Override
    @Generated
    public NOptional<AppIdentity> findOrCreateIdentityBySnapshot(AppIdentity snapshot) {
        return identityService2.findOrCreateIdentityBySnapshot(snapshot);
    }

    @Override
    @Generated
    public AppIdentityKeyType addIdentityKeyType(AppIdentityKeyType value) {
        return identityKeyTypeService.addIdentityKeyType(value);
    }

    @Override
    @Generated
    public AppIdentityKeyType updateIdentityKeyType(AppIdentityKeyType value) {
        return identityKeyTypeService.updateIdentityKeyType(value);
    }

    @Override
    @Generated
    public boolean removeIdentityKeyType(String idOrName, RemoveStrategy removeStrategy) {
        return identityKeyTypeService.removeIdentityKeyType(idOrName, removeStrategy);
    }

    @Override
    @Generated
    public Map<String, Boolean> removeIdentityKeyTypes(String[] idsOrNames) {
        return identityKeyTypeService.removeIdentityKeyTypes(idsOrNames);
    }

    @Override
    @Generated
    public NOptional<AppIdentityKeyTypeRef> findIdentityKeyTypeRefByName(String name) {
        return identityKeyTypeService.findIdentityKeyTypeRefByName(name);
    }

    @Override
    @Generated
    public NOptional<AppIdentityKeyTypeRef> findIdentityKeyTypeRefById(String id) {
        return identityKeyTypeService.findIdentityKeyTypeRefById(id);
    }

    @Override
    @Generated
    public NOptional<AppIdentityKeyType> findIdentityKeyTypeById(String id) {
        return identityKeyTypeService.findIdentityKeyTypeById(id);
    }

    @Override
    @Generated
    public NOptional<AppIdentityKeyType> findIdentityKeyTypeByRef(AppIdentityKeyTypeRef id) {
        return identityKeyTypeService.findIdentityKeyTypeByRef(id);
    }

    @Override
    @Generated
    public NOptional<AppIdentityKeyType> findIdentityKeyTypeByName(String name) {
        return identityKeyTypeService.findIdentityKeyTypeByName(name);
    }

    @Override
    @Generated
    public List<AppIdentityKeyTypeRef> findIdentityKeyTypeRefsByQuery(AppIdentityKeyTypeQuery entity) {
        return identityKeyTypeService.findIdentityKeyTypeRefsByQuery(entity);
    }

    @Override
    @Generated
    public List<AppIdentityKeyType> findIdentityKeyTypesByQuery(AppIdentityKeyTypeQuery id) {
        return identityKeyTypeService.findIdentityKeyTypesByQuery(id);
    }

    @Override
    @Generated
    public AppPaginated<AppIdentityKeyType> findPaginatedIdentityKeyTypesByQuery(AppIdentityKeyTypeQuery entity) {
        return identityKeyTypeService.findPaginatedIdentityKeyTypesByQuery(entity);
    }

    @Override
    @Generated
    public long countIdentityKeyTypesByQuery(AppIdentityKeyTypeQuery entity) {
        return identityKeyTypeService.countIdentityKeyTypesByQuery(entity);
    }

    @Override
    @Generated
    public boolean isEmptyIdentityKeyTypesByQuery(AppIdentityKeyTypeQuery entity) {
        return identityKeyTypeService.isEmptyIdentityKeyTypesByQuery(entity);
    }

    @Override
    @Generated
    public boolean existsIdentityKeyTypesByQuery(AppIdentityKeyTypeQuery entity) {
        return identityKeyTypeService.existsIdentityKeyTypesByQuery(entity);
    }

    @Override
    @Generated
    public NCreated<AppIdentityKeyType> findOrCreateIdentityKeyType(String idOrName) {
        return identityKeyTypeService.findOrCreateIdentityKeyType(idOrName);
    }

    @Override
    @Generated
    public AppCivility addCivility(AppCivility value) {
        return civilityService.addCivility(value);
    }

    @Override
    @Generated
    public AppCivility updateCivility(AppCivility value) {
        return civilityService.updateCivility(value);
    }

    @Override
    @Generated
    public boolean removeCivility(String idOrName, RemoveStrategy removeStrategy) {
        return civilityService.removeCivility(idOrName, removeStrategy);
    }

    @Override
    @Generated
    public Map<String, Boolean> removeCivilities(String[] idsOrNames) {
        return civilityService.removeCivilities(idsOrNames);
    }

    @Override
    @Generated
    public NOptional<AppCivilityRef> findCivilityRefByName(String name) {
        return civilityService.findCivilityRefByName(name);
    }

    @Override
    @Generated
    public NOptional<AppCivilityRef> findCivilityRefById(String id) {
        return civilityService.findCivilityRefById(id);
    }

    @Override
    @Generated
    public NOptional<AppCivility> findCivilityById(String id) {
        return civilityService.findCivilityById(id);
    }

    @Override
    @Generated
    public NOptional<AppCivility> findCivilityByRef(AppCivilityRef id) {
        return civilityService.findCivilityByRef(id);
    }

    @Override
    @Generated
    public NOptional<AppCivility> findCivilityByName(String name) {
        return civilityService.findCivilityByName(name);
    }

    @Override
    @Generated
    public List<AppCivilityRef> findCivilityRefsByQuery(AppCivilityQuery entity) {
        return civilityService.findCivilityRefsByQuery(entity);
    }

    @Override
    @Generated
    public List<AppCivility> findCivilitiesByQuery(AppCivilityQuery id) {
        return civilityService.findCivilitiesByQuery(id);
    }

    @Override
    @Generated
    public AppPaginated<AppCivility> findPaginatedCivilitiesByQuery(AppCivilityQuery entity) {
        return civilityService.findPaginatedCivilitiesByQuery(entity);
    }

    @Override
    @Generated
    public long countCivilitiesByQuery(AppCivilityQuery entity) {
        return civilityService.countCivilitiesByQuery(entity);
    }

    @Override
    @Generated
    public boolean existsCivilitiesByQuery(AppCivilityQuery entity) {
        return civilityService.existsCivilitiesByQuery(entity);
    }

    @Override
    @Generated
    public boolean isEmptyCivilitiesByQuery(AppCivilityQuery entity) {
        return civilityService.isEmptyCivilitiesByQuery(entity);
    }

    @Override
    @Generated
    public NCreated<AppCivility> findOrCreateCivility(String idOrName, AppGender gender) {
        return civilityService.findOrCreateCivility(idOrName, gender);
    }

    @Override
    @Generated
    public AppIdentitiesConfigModel updateModuleConfig(AppIdentitiesConfigModel value) {
        return configModuleService.updateModuleConfig(value);
    }

    @Override
    @Generated
    public AppIdentitiesConfigModel findModuleConfig() {
        return configModuleService.findModuleConfig();
    }

    @Override
    @Generated
    public AppIdentity generateRandomIdentity() {
        return randomGeneratorService.generateRandomIdentity();
    }

    @Override
    @Generated
    public AppCivilStatus addCivilStatus(AppCivilStatus value) {
        return civilStatusService.addCivilStatus(value);
    }

    @Override
    @Generated
    public AppCivilStatus updateCivilStatus(AppCivilStatus value) {
        return civilStatusService.updateCivilStatus(value);
    }

    @Override
    @Generated
    public boolean removeCivilStatus(String idOrName, RemoveStrategy removeStrategy) {
        return civilStatusService.removeCivilStatus(idOrName, removeStrategy);
    }

    @Override
    @Generated
    public Map<String, Boolean> removeCivilStatuses(String[] idsOrNames) {
        return civilStatusService.removeCivilStatuses(idsOrNames);
    }

    @Override
    @Generated
    public NOptional<AppCivilStatusRef> findCivilStatusRefByName(String name) {
        return civilStatusService.findCivilStatusRefByName(name);
    }

    @Override
    @Generated
    public NOptional<AppCivilStatusRef> findCivilStatusRefById(String id) {
        return civilStatusService.findCivilStatusRefById(id);
    }

    @Override
    @Generated
    public NOptional<AppCivilStatus> findCivilStatusById(String id) {
        return civilStatusService.findCivilStatusById(id);
    }

    @Override
    @Generated
    public NOptional<AppCivilStatus> findCivilStatusByRef(AppCivilStatusRef id) {
        return civilStatusService.findCivilStatusByRef(id);
    }

    @Override
    @Generated
    public NOptional<AppCivilStatus> findCivilStatusByName(String name) {
        return civilStatusService.findCivilStatusByName(name);
    }

    @Override
    @Generated
    public List<AppCivilStatusRef> findCivilStatusRefsByQuery(AppCivilStatusQuery entity) {
        return civilStatusService.findCivilStatusRefsByQuery(entity);
    }

    @Override
    @Generated
    public List<AppCivilStatus> findCivilStatusesByQuery(AppCivilStatusQuery id) {
        return civilStatusService.findCivilStatusesByQuery(id);
    }

    @Override
    @Generated
    public AppPaginated<AppCivilStatus> findPaginatedCivilStatusesByQuery(AppCivilStatusQuery entity) {
        return civilStatusService.findPaginatedCivilStatusesByQuery(entity);
    }

    @Override
    @Generated
    public long countCivilStatusesByQuery(AppCivilStatusQuery entity) {
        return civilStatusService.countCivilStatusesByQuery(entity);
    }

    @Override
    @Generated
    public boolean existsCivilStatusesByQuery(AppCivilStatusQuery entity) {
        return civilStatusService.existsCivilStatusesByQuery(entity);
    }

    @Override
    @Generated
    public boolean isEmptyCivilStatusesByQuery(AppCivilStatusQuery entity) {
        return civilStatusService.isEmptyCivilStatusesByQuery(entity);
    }

    @Override
    @Generated
    public NCreated<AppCivilStatus> findOrCreateCivilStatus(String idOrName, AppCivilStatusType type) {
        return civilStatusService.findOrCreateCivilStatus(idOrName, type);
    }
}
