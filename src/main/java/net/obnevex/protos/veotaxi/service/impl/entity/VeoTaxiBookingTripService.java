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
import net.obnevex.protos.veotaxi.dal.api.VeoTaxiBookingTripRepo;
import net.obnevex.protos.veotaxi.infra.entity.VeoTaxiBookingTrip;
import net.obnevex.protos.veotaxi.infra.query.VeoTaxiBookingTripQuery;
import net.obnevex.protos.veotaxi.infra.ref.VeoTaxiBookingTripRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("VeoTaxi")
@AppEntityService(
        entityType = VeoTaxiBookingTrip.class)
public class VeoTaxiBookingTripService   {
    @Autowired
    private VeoTaxiBookingTripRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    public VeoTaxiBookingTrip addBookingTrip(VeoTaxiBookingTrip value) {
        repo.addWithTrace(value);
        return value;
    }
    
    public VeoTaxiBookingTrip updateBookingTrip(VeoTaxiBookingTrip value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeBookingTrip(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findBookingTripById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeBookingTrips(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findBookingTripById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeBookingTrip(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }
       
    public NOptional<VeoTaxiBookingTripRef> findBookingTripRefByName(String name) {
        return findBookingTripByName(name).map(VeoTaxiBookingTrip::toRef);
    }

    public NOptional<VeoTaxiBookingTripRef> findBookingTripRefById(String id) {
        return findBookingTripById(id).map(VeoTaxiBookingTrip::toRef);
    }

    public NOptional<VeoTaxiBookingTrip> findBookingTripById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("VeoTaxiBookingTrip"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<VeoTaxiBookingTrip> findBookingTripByRef(VeoTaxiBookingTripRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("VeoTaxiBookingTrip"));
        }
        return findBookingTripById(ref.getId());
    }

    public NOptional<VeoTaxiBookingTrip> findBookingTripByName(String name) {
        return NOptional.ofNamedSingleton(findBookingTripsByQuery(new VeoTaxiBookingTripQuery().whereName().is(name)), "VeoTaxiBookingTrip " + name);
    }

    public List<VeoTaxiBookingTripRef> findBookingTripRefsByQuery(VeoTaxiBookingTripQuery query) {
        return findBookingTripsByQuery(query).stream().map(VeoTaxiBookingTrip::toRef).collect(Collectors.toList());
    }

    public List<VeoTaxiBookingTrip> findBookingTripsByQuery(VeoTaxiBookingTripQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<VeoTaxiBookingTrip> findPaginatedBookingTripsByQuery(VeoTaxiBookingTripQuery query) {
        return repo.findPaginatedByQuery(query);
    }
}
