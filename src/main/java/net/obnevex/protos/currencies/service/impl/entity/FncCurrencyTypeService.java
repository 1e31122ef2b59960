package net.obnevex.protos.currencies.service.impl.entity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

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
import net.obnevex.protos.currencies.dal.api.FncCurrencyTypeRepo;
import net.obnevex.protos.currencies.infra.entity.FncCurrencyType;
import net.obnevex.protos.currencies.infra.query.FncCurrencyTypeQuery;
import net.obnevex.protos.currencies.infra.ref.FncCurrencyTypeRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("Currencies")
@AppEntityService(entityType= FncCurrencyType.class)
public class FncCurrencyTypeService {
    @Autowired
    private FncCurrencyTypeRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    public FncCurrencyTypeService() {
    }
    public FncCurrencyType addCurrencyType(FncCurrencyType value) {
        repo.addWithTrace(value);
        return value;
    }

    public FncCurrencyType updateCurrencyType(FncCurrencyType value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeCurrencyType(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(
                findCurrencyTypeById(id).get(), removeStrategy, repo);
    }

    public Map<String,Boolean> removeCurrencyTypes(String[] ids) {
        Map<String,Boolean> result=new LinkedHashMap<>();
        for (String id : ids) {
            findCurrencyTypeById(id).get();
        }
        for (String id : ids) {
            result.put(id,removeCurrencyType(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public net.obnevex.nuts.util.NOptional<FncCurrencyTypeRef> findCurrencyTypeRefByName(String name) {
        return findCurrencyTypeByName(name).map(FncCurrencyType::toRef);
    }

    public net.obnevex.nuts.util.NOptional<FncCurrencyTypeRef> findCurrencyTypeRefById(String id) {
        return findCurrencyTypeById(id).map(FncCurrencyType::toRef);
    }

    public net.obnevex.nuts.util.NOptional<FncCurrencyType> findCurrencyTypeById(String id) {
        if (NBlankable.isBlank(id)) {
            return net.obnevex.nuts.util.NOptional.ofEmpty(AppErrMsg.missingId("currencyType"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard(value = "ws")
    public net.obnevex.nuts.util.NOptional<FncCurrencyType> findCurrencyTypeByRef(FncCurrencyTypeRef ref) {
        if (NBlankable.isBlank(ref)) {
            return net.obnevex.nuts.util.NOptional.ofEmpty(AppErrMsg.missingId("currencyType"));
        }
        return findCurrencyTypeById(ref.getId());
    }

    public net.obnevex.nuts.util.NOptional<FncCurrencyType> findCurrencyTypeByName(String name) {
        return net.obnevex.nuts.util.NOptional.ofNamedSingleton(findCurrencyTypesByQuery(new FncCurrencyTypeQuery().whereName().is(name)),
                "currencyType " + name);
    }

    public List<FncCurrencyTypeRef> findCurrencyTypeRefsByQuery(FncCurrencyTypeQuery query) {
        return findCurrencyTypesByQuery(query).stream().map(FncCurrencyType::toRef).collect(Collectors.toList());
    }

    public List<FncCurrencyType> findCurrencyTypesByQuery(FncCurrencyTypeQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<FncCurrencyType> findPaginatedCurrencyTypesByQuery(FncCurrencyTypeQuery query) {
        return repo.findPaginatedByQuery(query);
    }


    public NCreated<FncCurrencyType> findOrCreateCurrencyType(String idOrName) {
        return findCurrencyTypeById(idOrName).orElseGetOptionalFrom(()->findCurrencyTypeByName(idOrName)).map(NCreated::ofExisting)
                .orElseGet(()->{
            FncCurrencyType item=new FncCurrencyType();
            item.setName(idOrName);
            item.setShortName(idOrName);
            addCurrencyType(item);
            return NCreated.ofNew(item);
        });
    }

}
