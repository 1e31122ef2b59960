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
import net.obnevex.protos.veotaxi.dal.api.VeoTaxiPassengerRepo;
import net.obnevex.protos.veotaxi.infra.entity.VeoTaxiPassenger;
import net.obnevex.protos.veotaxi.infra.query.VeoTaxiPassengerQuery;
import net.obnevex.protos.veotaxi.infra.ref.VeoTaxiPassengerRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("VeoTaxi")
@AppEntityService(
        entityType = VeoTaxiPassenger.class)
public class VeoTaxiPassengerService   {
    @Autowired
    private VeoTaxiPassengerRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    public VeoTaxiPassenger addPassenger(VeoTaxiPassenger value) {
        repo.addWithTrace(value);
        return value;
    }
    
    public VeoTaxiPassenger updatePassenger(VeoTaxiPassenger value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removePassenger(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findPassengerById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removePassengers(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findPassengerById(id).get();
        }
        for (String id : ids) {
            result.put(id, removePassenger(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }
       
    public NOptional<VeoTaxiPassengerRef> findPassengerRefByName(String name) {
        return findPassengerByName(name).map(VeoTaxiPassenger::toRef);
    }

    public NOptional<VeoTaxiPassengerRef> findPassengerRefById(String id) {
        return findPassengerById(id).map(VeoTaxiPassenger::toRef);
    }

    public NOptional<VeoTaxiPassenger> findPassengerById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("veoTaxiPassenger"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<VeoTaxiPassenger> findPassengerByRef(VeoTaxiPassengerRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("veoTaxiPassenger"));
        }
        return findPassengerById(ref.getId());
    }

    public NOptional<VeoTaxiPassenger> findPassengerByName(String name) {
        return NOptional.ofNamedSingleton(findPassengersByQuery(new VeoTaxiPassengerQuery().whereName().is(name)), "veoTaxiPassenger " + name);
    }

    public List<VeoTaxiPassengerRef> findPassengerRefsByQuery(VeoTaxiPassengerQuery query) {
        return findPassengersByQuery(query).stream().map(VeoTaxiPassenger::toRef).collect(Collectors.toList());
    }

    public List<VeoTaxiPassenger> findPassengersByQuery(VeoTaxiPassengerQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<VeoTaxiPassenger> findPaginatedPassengersByQuery(VeoTaxiPassengerQuery query) {
        return repo.findPaginatedByQuery(query);
    }
}
