package net.obnevex.protos.currencies.service.impl.entity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppEntityService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorDiscard;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.currencies.dal.api.FncCurrencyExchangeRateRepo;
import net.obnevex.protos.currencies.infra.entity.FncCurrencyExchangeRate;
import net.obnevex.protos.currencies.infra.query.FncCurrencyExchangeRateQuery;
import net.obnevex.protos.currencies.infra.ref.FncCurrencyExchangeRateRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("Currencies")
@AppEntityService(entityType= FncCurrencyExchangeRate.class)
public class FncCurrencyExchangeRateService {
    @Autowired
    private FncCurrencyExchangeRateRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    public FncCurrencyExchangeRateService() {
    }
    public FncCurrencyExchangeRate addCurrencyExchangeRate(FncCurrencyExchangeRate value) {
        repo.addWithTrace(value);
        return value;
    }

    public FncCurrencyExchangeRate updateCurrencyExchangeRate(FncCurrencyExchangeRate value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeCurrencyExchangeRate(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(
                findCurrencyExchangeRateById(id).get(), removeStrategy, repo);
    }

    public Map<String,Boolean> removeCurrencyExchangeRates(String[] ids) {
        Map<String,Boolean> result=new LinkedHashMap<>();
        for (String id : ids) {
            findCurrencyExchangeRateById(id).get();
        }
        for (String id : ids) {
            result.put(id,removeCurrencyExchangeRate(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public net.obnevex.nuts.util.NOptional<FncCurrencyExchangeRateRef> findCurrencyExchangeRateRefByName(String name) {
        return findCurrencyExchangeRateByName(name).map(FncCurrencyExchangeRate::toRef);
    }

    public net.obnevex.nuts.util.NOptional<FncCurrencyExchangeRateRef> findCurrencyExchangeRateRefById(String id) {
        return findCurrencyExchangeRateById(id).map(FncCurrencyExchangeRate::toRef);
    }

    public net.obnevex.nuts.util.NOptional<FncCurrencyExchangeRate> findCurrencyExchangeRateById(String id) {
        if (NBlankable.isBlank(id)) {
            return net.obnevex.nuts.util.NOptional.ofEmpty(AppErrMsg.missingId("currencyExchangeRate"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard(value = "ws")
    public net.obnevex.nuts.util.NOptional<FncCurrencyExchangeRate> findCurrencyExchangeRateByRef(FncCurrencyExchangeRateRef ref) {
        if (NBlankable.isBlank(ref)) {
            return net.obnevex.nuts.util.NOptional.ofEmpty(AppErrMsg.missingId("currencyExchangeRate"));
        }
        return findCurrencyExchangeRateById(ref.getId());
    }

    public net.obnevex.nuts.util.NOptional<FncCurrencyExchangeRate> findCurrencyExchangeRateByName(String name) {
        return net.obnevex.nuts.util.NOptional.ofNamedSingleton(findCurrencyExchangeRatesByQuery(new FncCurrencyExchangeRateQuery().whereName().is(name)),
                "currencyExchangeRate " + name);
    }

    public List<FncCurrencyExchangeRateRef> findCurrencyExchangeRateRefsByQuery(FncCurrencyExchangeRateQuery query) {
        return findCurrencyExchangeRatesByQuery(query).stream().map(FncCurrencyExchangeRate::toRef).collect(Collectors.toList());
    }

    public List<FncCurrencyExchangeRate> findCurrencyExchangeRatesByQuery(FncCurrencyExchangeRateQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<FncCurrencyExchangeRate> findPaginatedCurrencyExchangeRatesByQuery(FncCurrencyExchangeRateQuery query) {
        return repo.findPaginatedByQuery(query);
    }

}
