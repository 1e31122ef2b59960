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
import net.obnevex.protos.veotaxi.dal.api.VeoTaxiDriverRepo;
import net.obnevex.protos.veotaxi.infra.entity.VeoTaxiDriver;
import net.obnevex.protos.veotaxi.infra.query.VeoTaxiDriverQuery;
import net.obnevex.protos.veotaxi.infra.ref.VeoTaxiDriverRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("VeoTaxi")
@AppEntityService(
        entityType = VeoTaxiDriver.class)
public class VeoTaxiDriverService   {
    @Autowired
    private VeoTaxiDriverRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    public VeoTaxiDriver addDriver(VeoTaxiDriver value) {
        repo.addWithTrace(value);
        return value;
    }
    
    public VeoTaxiDriver updateDriver(VeoTaxiDriver value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeDriver(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findDriverById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeDrivers(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findDriverById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeDriver(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }
       
    public NOptional<VeoTaxiDriverRef> findDriverRefByName(String name) {
        return findDriverByName(name).map(VeoTaxiDriver::toRef);
    }

    public NOptional<VeoTaxiDriverRef> findDriverRefById(String id) {
        return findDriverById(id).map(VeoTaxiDriver::toRef);
    }

    public NOptional<VeoTaxiDriver> findDriverById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("veoTaxiDriver"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<VeoTaxiDriver> findDriverByRef(VeoTaxiDriverRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("veoTaxiDriver"));
        }
        return findDriverById(ref.getId());
    }

    public NOptional<VeoTaxiDriver> findDriverByName(String name) {
        return NOptional.ofNamedSingleton(findDriversByQuery(new VeoTaxiDriverQuery().whereName().is(name)), "veoTaxiDriver " + name);
    }

    public List<VeoTaxiDriverRef> findDriverRefsByQuery(VeoTaxiDriverQuery query) {
        return findDriversByQuery(query).stream().map(VeoTaxiDriver::toRef).collect(Collectors.toList());
    }

    public List<VeoTaxiDriver> findDriversByQuery(VeoTaxiDriverQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<VeoTaxiDriver> findPaginatedDriversByQuery(VeoTaxiDriverQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public NCreated<VeoTaxiDriver> findOrCreateDriver(String idOrName) {
            return findDriverById(idOrName)
                    .orElseGetOptionalFrom(()->findDriverByName(idOrName))
                    .map(NCreated::ofExisting)
                    .orElseGet(()->{
                        VeoTaxiDriver item = new VeoTaxiDriver();
                                item.setName(idOrName);
                                item.setShortName(idOrName);
                        addDriver(item);
                        return NCreated.ofNew(item);
                    });
    }
}
