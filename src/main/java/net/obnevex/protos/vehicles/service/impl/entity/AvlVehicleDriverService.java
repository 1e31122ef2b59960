/*
 * Manages vehicle drivers. Adds and updates go through the repository's traced operations, and
 * removal, single or batch, goes through the shared entity manager. Lookups work by id, reference,
 * name or query, and a find-or-create tries the argument first as an id, then as a name. The name
 * lookup wraps the query result as a named singleton, while the single-result query lookup
 * delegates to the repo's findOneByQuery.
 */
package net.obnevex.protos.vehicles.service.impl.entity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppEntityService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.GeneratorDiscard;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.vehicles.dal.api.AvlVehicleDriverRepo;
import net.obnevex.protos.vehicles.infra.entity.AvlVehicleDriver;
import net.obnevex.protos.vehicles.infra.query.AvlVehicleDriverQuery;
import net.obnevex.protos.vehicles.infra.ref.AvlVehicleDriverRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@ForModule("Vehicles")
@AppEntityService(entityType = AvlVehicleDriver.class)
public class AvlVehicleDriverService {
    @Autowired
    private AvlVehicleDriverRepo repo;
    @Autowired
    private AppEntityManager entityManager;


    /**
     * Returns true whenever the traced add returns; no state of the value after the add is
     * reported back.
     */
    public Boolean addVehicleDriver(AvlVehicleDriver value){
        repo.addWithTrace(value);
        return true;
    }

    public Boolean updateVehicleDriver(AvlVehicleDriver value){
        repo.updateWithTrace(value);
        return true;
    }

    /**
     * The driver is fetched with get() first, so a blank or unknown id reaches get() on an empty
     * optional rather than returning false.
     */
    public boolean removeVehicleDriver(String id, RemoveStrategy removeStrategy){
        return entityManager.removeWithTrace(findVehicleDriverById(id).get(),removeStrategy,repo);
    }


    /**
     * All ids are resolved in a first pass, so a lookup failure aborts before any driver is
     * removed. Results keep input order, and a duplicated id overwrites its earlier entry.
     */
    public Map<String, Boolean> removeVehicleDrivers(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findVehicleDriverById(id).get(); // ensure
        }
        for (String id : ids) {
            result.put(id, removeVehicleDriver(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<AvlVehicleDriverRef> findVehicleDriverRefByName(String name){
        return findVehicleDriverByName(name).map(AvlVehicleDriver::toRef);
    }

    public NOptional<AvlVehicleDriverRef> findVehicleDriverRefById(String id){
        return findVehicleDriverById(id).map(AvlVehicleDriver::toRef);
    }

    /**
     * A blank id returns an empty result with a missing-id message and never reaches the repo.
     */
    public NOptional<AvlVehicleDriver> findVehicleDriverById(String id){
        if(NBlankable.isBlank(id)){
            return NOptional.ofEmpty(AppErrMsg.missingId("vehicle driver"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<AvlVehicleDriver> findVehicleDriverByRef(AvlVehicleDriverRef ref){
        if(NBlankable.isBlank(ref)){
            return NOptional.ofEmpty(AppErrMsg.missingId("vehicle driver"));
        }
        return findVehicleDriverById(ref.getId());
    }

    public NOptional<AvlVehicleDriver> findVehicleDriverByName(String name){
        // The optional is labelled with "vehicle driver " plus the searched name.
        return NOptional.ofNamedSingleton(findVehicleDriversByQuery(new AvlVehicleDriverQuery().whereName().is(name)),"vehicle driver "+name);
    }

    public List<AvlVehicleDriverRef> findVehicleDriverRefsByQuery(AvlVehicleDriverQuery query){
        return findVehicleDriversByQuery(query).stream()
            .map(AvlVehicleDriver::toRef)
            .collect(Collectors.toList());
    }

    public List<AvlVehicleDriver> findVehicleDriversByQuery(AvlVehicleDriverQuery query){
        return repo.findByQuery(query);
    }

    public AppPaginated<AvlVehicleDriver> findPaginatedVehicleDriversByQuery(AvlVehicleDriverQuery query){
        return repo.findPaginatedByQuery(query);
    }

    /**
     * Delegates to findOneByQuery instead of wrapping the list as a named singleton the way
     * findVehicleDriverByName does.
     */
    public NOptional<AvlVehicleDriver> findVehicleDriverByQuery(AvlVehicleDriverQuery query){
        return repo.findOneByQuery(query)
                ;
    }

    /**
     * Resolution order is id, then name. When neither finds a driver, one is added with name and
     * short name both set to the argument, e.g. "D-42" becomes a new driver named D-42, returned
     * as new.
     */
    public NCreated<AvlVehicleDriver> findOrCreateVehicleDriver(String idOrName){
        return findVehicleDriverById(idOrName)
                .orElseGetOptionalFrom(()-> findVehicleDriverByName(idOrName))
                .map(NCreated::ofExisting)
                .orElseGet(()->{
                    AvlVehicleDriver item = new AvlVehicleDriver();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    addVehicleDriver(item);
                    return NCreated.ofNew(item);
                });
    }

}
