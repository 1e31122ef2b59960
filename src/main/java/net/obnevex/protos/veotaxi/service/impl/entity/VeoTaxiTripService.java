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
import net.obnevex.protos.veotaxi.dal.api.VeoTaxiTripRepo;
import net.obnevex.protos.veotaxi.infra.entity.VeoTaxiTrip;
import net.obnevex.protos.veotaxi.infra.query.VeoTaxiTripQuery;
import net.obnevex.protos.veotaxi.infra.ref.VeoTaxiTripRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("VeoTaxi")
@AppEntityService(
        entityType = VeoTaxiTrip.class)
public class VeoTaxiTripService   {
    @Autowired
    private VeoTaxiTripRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    public VeoTaxiTrip addTrip(VeoTaxiTrip value) {
        repo.addWithTrace(value);
        return value;
    }
    
    public VeoTaxiTrip updateTrip(VeoTaxiTrip value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeTrip(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findTripById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeTrips(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findTripById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeTrip(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }
       
    public NOptional<VeoTaxiTripRef> findTripRefByName(String name) {
        return findTripByName(name).map(VeoTaxiTrip::toRef);
    }

    public NOptional<VeoTaxiTripRef> findTripRefById(String id) {
        return findTripById(id).map(VeoTaxiTrip::toRef);
    }

    public NOptional<VeoTaxiTrip> findTripById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("veoTaxiTrip"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<VeoTaxiTrip> findTripByRef(VeoTaxiTripRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("veoTaxiTrip"));
        }
        return findTripById(ref.getId());
    }

    public NOptional<VeoTaxiTrip> findTripByName(String name) {
        return NOptional.ofNamedSingleton(findTripsByQuery(new VeoTaxiTripQuery().whereName().is(name)), "veoTaxiTrip " + name);
    }

    public List<VeoTaxiTripRef> findTripRefsByQuery(VeoTaxiTripQuery query) {
        return findTripsByQuery(query).stream().map(VeoTaxiTrip::toRef).collect(Collectors.toList());
    }

    public List<VeoTaxiTrip> findTripsByQuery(VeoTaxiTripQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<VeoTaxiTrip> findPaginatedTripsByQuery(VeoTaxiTripQuery query) {
        return repo.findPaginatedByQuery(query);
    }
}
