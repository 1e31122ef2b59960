package net.obnevex.protos.veotaxi.service.impl.entity;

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
import net.obnevex.protos.veotaxi.dal.api.VeoTaxiGeoHistoryRepo;
import net.obnevex.protos.veotaxi.infra.entity.VeoTaxiGeoHistory;
import net.obnevex.protos.veotaxi.infra.query.VeoTaxiGeoHistoryQuery;
import net.obnevex.protos.veotaxi.infra.ref.VeoTaxiGeoHistoryRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("VeoTaxi")
@AppEntityService(
        entityType = VeoTaxiGeoHistory.class)
public class VeoTaxiGeoHistoryService   {
    @Autowired
    private VeoTaxiGeoHistoryRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    public VeoTaxiGeoHistory addHistory(VeoTaxiGeoHistory value) {
        repo.addWithTrace(value);
        return value;
    }
    
    public VeoTaxiGeoHistory updateHistory(VeoTaxiGeoHistory value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeHistory(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findHistoryById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeHistories(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findHistoryById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeHistory(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }
       
    public NOptional<VeoTaxiGeoHistoryRef> findHistoryRefByName(String name) {
        return findHistoryByName(name).map(VeoTaxiGeoHistory::toRef);
    }

    public NOptional<VeoTaxiGeoHistoryRef> findHistoryRefById(String id) {
        return findHistoryById(id).map(VeoTaxiGeoHistory::toRef);
    }

    public NOptional<VeoTaxiGeoHistory> findHistoryById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("veoTaxiGeoHistory"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<VeoTaxiGeoHistory> findHistoryByRef(VeoTaxiGeoHistoryRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("veoTaxiGeoHistory"));
        }
        return findHistoryById(ref.getId());
    }

    public NOptional<VeoTaxiGeoHistory> findHistoryByName(String name) {
        return NOptional.ofNamedSingleton(findHistoriesByQuery(new VeoTaxiGeoHistoryQuery().whereName().is(name)), "veoTaxiGeoHistory " + name);
    }

    public List<VeoTaxiGeoHistoryRef> findHistoryRefsByQuery(VeoTaxiGeoHistoryQuery query) {
        return findHistoriesByQuery(query).stream().map(VeoTaxiGeoHistory::toRef).collect(Collectors.toList());
    }

    public List<VeoTaxiGeoHistory> findHistoriesByQuery(VeoTaxiGeoHistoryQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<VeoTaxiGeoHistory> findPaginatedHistoriesByQuery(VeoTaxiGeoHistoryQuery query) {
        return repo.findPaginatedByQuery(query);
    }
}
