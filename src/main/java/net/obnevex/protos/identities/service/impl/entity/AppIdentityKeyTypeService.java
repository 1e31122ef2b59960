package net.obnevex.protos.identities.service.impl.entity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppEntityService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorDiscard;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.identities.infra.entity.AppIdentityKeyType;
import net.obnevex.protos.identities.infra.query.AppIdentityKeyTypeQuery;
import net.obnevex.protos.identities.infra.ref.AppIdentityKeyTypeRef;
import net.obnevex.protos.modules.identities.dal.api.AppIdentityKeyTypeRepo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("Identities")
@AppEntityService(
        entityType = AppIdentityKeyType.class
)
public class AppIdentityKeyTypeService {

    @Autowired
    private AppIdentityKeyTypeRepo repo;

    @Autowired
    private AppEntityManager entityManager;

    public AppIdentityKeyType addIdentityKeyType(AppIdentityKeyType value){
        repo.addWithTrace(value);
        return value;
    }

    public AppIdentityKeyType updateIdentityKeyType(AppIdentityKeyType value){
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeIdentityKeyType(String id, RemoveStrategy removeStrategy){
        return entityManager.removeWithTrace(findIdentityKeyTypeById(id).get(), removeStrategy,repo);
    }

    public Map<String,Boolean> removeIdentityKeyTypes(String[] ids){
        Map<String,Boolean> result=new LinkedHashMap<>();
        for (String id : ids) {
            findIdentityKeyTypeById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeIdentityKeyType(id,RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<AppIdentityKeyTypeRef> findIdentityKeyTypeRefByName(String name) {
        return findIdentityKeyTypeByName(name).map(AppIdentityKeyType::toRef);
    }

    public NOptional<AppIdentityKeyTypeRef> findIdentityKeyTypeRefById(String id) {
        return findIdentityKeyTypeById(id).map(AppIdentityKeyType::toRef);
    }

    public NOptional<AppIdentityKeyType> findIdentityKeyTypeById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("identityKeyType"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<AppIdentityKeyType> findIdentityKeyTypeByRef(AppIdentityKeyTypeRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("identityKeyType"));
        }
        return findIdentityKeyTypeById(ref.getId());
    }

    public NOptional<AppIdentityKeyType> findIdentityKeyTypeByName(String name) {
        return NOptional.ofNamedSingleton(findIdentityKeyTypesByQuery(
                        new AppIdentityKeyTypeQuery()
                                .whereName().is(name)
                ),
                "identityKeyType " + name);
    }

    public List<AppIdentityKeyTypeRef> findIdentityKeyTypeRefsByQuery(AppIdentityKeyTypeQuery query) {
        return repo.findRefsByQuery(query);
    }

    public List<AppIdentityKeyType> findIdentityKeyTypesByQuery(AppIdentityKeyTypeQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<AppIdentityKeyType> findPaginatedIdentityKeyTypesByQuery(AppIdentityKeyTypeQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public long countIdentityKeyTypesByQuery(AppIdentityKeyTypeQuery query) {
        return repo.countByQuery(query);
    }


    public boolean isEmptyIdentityKeyTypesByQuery(AppIdentityKeyTypeQuery query) {
        return repo.isEmptyByQuery(query);
    }

    public boolean existsIdentityKeyTypesByQuery(AppIdentityKeyTypeQuery query) {
        return repo.existsByQuery(query);
    }

    public NCreated<AppIdentityKeyType> findOrCreateIdentityKeyType(String idOrName) {
        return findIdentityKeyTypeById(idOrName).orElseGetOptionalFrom(() -> findIdentityKeyTypeByName(idOrName)).map(NCreated::ofExisting).orElseGet(() -> {
            AppIdentityKeyType item = new AppIdentityKeyType();
            item.setName(idOrName);
            item.setShortName(idOrName);
            this.addIdentityKeyType(item);
            return NCreated.ofNew(item);
        });
    }
}
