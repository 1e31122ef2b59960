package net.obnevex.protos.currencies.service.impl.entity;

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
import net.obnevex.protos.currencies.dal.api.FncCurrencyRepo;
import net.obnevex.protos.currencies.infra.entity.FncCurrency;
import net.obnevex.protos.currencies.infra.query.FncCurrencyQuery;
import net.obnevex.protos.currencies.infra.ref.FncCurrencyRef;
import net.obnevex.protos.currencies.infra.ref.FncCurrencyTypeRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("Currencies")
@AppEntityService(entityType= FncCurrency.class)
public class FncCurrencyService {
    @Autowired
    private FncCurrencyRepo repo;
    @Autowired
    private AppEntityManager entityManager;
    @Autowired
    private FncCurrenciesConfigModuleService configService;
    @Autowired
    private FncCurrencyTypeService typeService;

    public FncCurrencyService() {
    }
    public FncCurrency addCurrency(FncCurrency value) {
        repo.addWithTrace(value);
        return value;
    }

    public FncCurrency updateCurrency(FncCurrency value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeCurrency(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(
                findCurrencyById(id).get(), removeStrategy, repo);
    }

    public Map<String,Boolean> removeCurrencies(String[] ids) {
        Map<String,Boolean> result=new LinkedHashMap<>();
        for (String id : ids) {
            findCurrencyById(id).get();
        }
        for (String id : ids) {
            result.put(id,removeCurrency(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public net.obnevex.nuts.util.NOptional<FncCurrencyRef> findCurrencyRefByName(String name) {
        return findCurrencyByName(name).map(FncCurrency::toRef);
    }

    public net.obnevex.nuts.util.NOptional<FncCurrencyRef> findCurrencyRefById(String id) {
        return findCurrencyById(id).map(FncCurrency::toRef);
    }

    public net.obnevex.nuts.util.NOptional<FncCurrency> findCurrencyById(String id) {
        if (NBlankable.isBlank(id)) {
            return net.obnevex.nuts.util.NOptional.ofEmpty(AppErrMsg.missingId("currency"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard(value = "ws")
    public net.obnevex.nuts.util.NOptional<FncCurrency> findCurrencyByRef(FncCurrencyRef ref) {
        if (NBlankable.isBlank(ref)) {
            return net.obnevex.nuts.util.NOptional.ofEmpty(AppErrMsg.missingId("currency"));
        }
        return findCurrencyById(ref.getId());
    }

    public net.obnevex.nuts.util.NOptional<FncCurrency> findCurrencyByName(String name) {
        return net.obnevex.nuts.util.NOptional.ofNamedSingleton(findCurrenciesByQuery(new FncCurrencyQuery().whereName().is(name)),
                "currency " + name);
    }

    public List<FncCurrencyRef> findCurrencyRefsByQuery(FncCurrencyQuery query) {
        return repo.findRefsByQuery(query);
    }

    public List<FncCurrency> findCurrenciesByQuery(FncCurrencyQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<FncCurrency> findPaginatedCurrenciesByQuery(FncCurrencyQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public boolean isEmptyCurrenciesByQuery(FncCurrencyQuery query) {
        return repo.isEmptyByQuery(query);
    }

    public boolean existsCurrenciesByQuery(FncCurrencyQuery query) {
        return repo.existsByQuery(query);
    }

    public long countCurrenciesByQuery(FncCurrencyQuery query) {
        return repo.countByQuery(query);
    }

    public NCreated<FncCurrency> findOrCreateCurrency(String idOrName, FncCurrencyTypeRef currencyType) {
        return findCurrencyById(idOrName).orElseGetOptionalFrom(()->findCurrencyByName(idOrName)).map(NCreated::ofExisting)
                .orElseGet(()->{
            FncCurrency item=new FncCurrency();
            item.setName(idOrName);
            item.setShortName(idOrName);
            item.setCurrencyType(currencyType);
            addCurrency(item);
            return NCreated.ofNew(item);
        });
    }

}
