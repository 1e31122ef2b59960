package net.obnevex.protos.veotaxi.service.impl.entity;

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
import net.obnevex.protos.veotaxi.dal.api.VeoTaxiVehicleRepo;
import net.obnevex.protos.veotaxi.infra.entity.VeoTaxiVehicle;
import net.obnevex.protos.veotaxi.infra.query.VeoTaxiVehicleQuery;
import net.obnevex.protos.veotaxi.infra.ref.VeoTaxiVehicleRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("VeoTaxi")
@AppEntityService(entityType = VeoTaxiVehicle.class)
public class VeoTaxiVehicleService {

    @Autowired
    private VeoTaxiVehicleRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    public VeoTaxiVehicle addVehicle(VeoTaxiVehicle value) {
        repo.addWithTrace(value);
        return value;
    }

    public VeoTaxiVehicle updateVehicle(VeoTaxiVehicle value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeVehicle(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findVehicleById(id).get(),removeStrategy,repo);
    }

    public Map<String, Boolean> removeVehicles(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        // make sure every vehicle exists before removing any of them
        for (String id : ids) {
            findVehicleById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeVehicle(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<VeoTaxiVehicleRef> findVehicleRefByName(String name) {
        return findVehicleByName(name).map(VeoTaxiVehicle::toRef);
    }

    public NOptional<VeoTaxiVehicleRef> findVehicleRefById(String id) {
        return findVehicleById(id).map(VeoTaxiVehicle::toRef);
    }

    public NOptional<VeoTaxiVehicle> findVehicleById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("veoTaxiVehicle"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<VeoTaxiVehicle> findVehicleByRef(VeoTaxiVehicleRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("veoTaxiVehicle"));
        }
        return findVehicleById(ref.getId());
    }

    public NOptional<VeoTaxiVehicle> findVehicleByName(String name) {
        return NOptional.ofNamedSingleton(findVehiclesByQuery(new VeoTaxiVehicleQuery()
                .whereName().is(name)), "veoTaxiVehicle " + name);
    }

    public List<VeoTaxiVehicleRef> findVehicleRefsByQuery(VeoTaxiVehicleQuery query) {
        return findVehiclesByQuery(query).stream().map(VeoTaxiVehicle::toRef).collect(Collectors.toList());
    }

    public List<VeoTaxiVehicle> findVehiclesByQuery(VeoTaxiVehicleQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<VeoTaxiVehicle> findPaginatedVehiclesByQuery(VeoTaxiVehicleQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public NCreated<VeoTaxiVehicle> findOrCreateVehicle(String idOrName) {
        return findVehicleById(idOrName)
                .orElseGetOptionalFrom(() -> findVehicleByName(idOrName))
                .map(NCreated::ofExisting)
                .orElseGet(() -> {
                    VeoTaxiVehicle item = new VeoTaxiVehicle();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    addVehicle(item);
                    return NCreated.ofNew(item);
                });
    }

}
