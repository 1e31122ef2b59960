package net.obnevex.protos.banks.service.impl.entity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.banks.dal.api.FncBankTypeRepo;
import net.obnevex.protos.banks.infra.entity.FncBankType;
import net.obnevex.protos.banks.infra.query.FncBankTypeQuery;
import net.obnevex.protos.banks.infra.ref.FncBankTypeRef;
import net.obnevex.protos.core.infra.decorator.AppEntityService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorDiscard;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule(value = "Banks")
@AppEntityService(
    entityType = FncBankType.class
)
public class FncBankTypeService {
    
    @Autowired
    private FncBankTypeRepo repo;

    @Autowired
    private AppEntityManager entityManager;

    public FncBankType addBankType(FncBankType value) {
        repo.addWithTrace(
        value
        );
        return value;
    }

    public FncBankType updateBankType(FncBankType value) {
        repo.updateWithTrace(
        value
        );
        return value;
    }


    public boolean removeBankType(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findBankTypeById(id).get(),removeStrategy,repo);
    }

    public Map<String,Boolean> removeBankTypes(String[] ids) {
        Map<String,Boolean> result = new LinkedHashMap<>();
        // make sure every id exists before removing any of them
        for (String id : ids) {
            findBankTypeById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeBankType(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<FncBankTypeRef> findBankTypeRefByName(String name) {
        return findBankTypeByName(name).map(FncBankType::toRef);
    }

    public NOptional<FncBankTypeRef> findBankTypeRefById(String id) {
        return findBankTypeById(id).map(FncBankType::toRef);
    }

    public NOptional<FncBankType> findBankTypeById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("bankType"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<FncBankType> findBankTypeByRef(FncBankTypeRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("bankType"));
        }
        return findBankTypeById(ref.getId());
    }

    public NOptional<FncBankType> findBankTypeByName(String name) {
        return NOptional.ofNamedSingleton(findBankTypesByQuery(new FncBankTypeQuery().whereName().is(name)),"bankType "+name);
    }

    public List<FncBankTypeRef> findBankTypeRefsByQuery(FncBankTypeQuery query) {
        return findBankTypesByQuery(query)
            .stream().map(FncBankType::toRef)
        .collect(Collectors.toList());
    }

    public List<FncBankType> findBankTypesByQuery(FncBankTypeQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<FncBankType> findPaginatedBankTypesByQuery(FncBankTypeQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public NCreated<FncBankType> findOrCreateBankType(String idOrName) {
        return findBankTypeById(idOrName).orElseGetOptionalFrom(()->findBankTypeByName(idOrName))
        .map(NCreated::ofExisting)
        .orElseGet(
        ()->{
            FncBankType item = new FncBankType();
            item.setName(idOrName);
            item.setShortName(idOrName);
            addBankType(item);
            return NCreated.ofNew(item);
        });
    }

    
}
