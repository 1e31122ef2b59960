/*
 * Spring service for AvlVehicle records that wraps AvlVehicleRepo and sends removal through
 * AppEntityManager.removeWithTrace. Lookups return NOptional. The ref, name and find-or-create
 * lookups all go through findVehicleById or findVehiclesByQuery, so the blank-id check and the
 * repository query sit in one place. Add and update return the same instance they were given after
 * the traced repository call.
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
import net.obnevex.protos.vehicles.dal.api.AvlVehicleRepo;
import net.obnevex.protos.vehicles.infra.entity.AvlVehicle;
import net.obnevex.protos.vehicles.infra.query.AvlVehicleQuery;
import net.obnevex.protos.vehicles.infra.ref.AvlVehicleRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@ForModule("Vehicles")
@AppEntityService(entityType = AvlVehicle.class)
public class AvlVehicleService {

    /**
     * The repository backs every read and write here; entityManager below is used only by
     * removeVehicle.
     */
    @Autowired
    private AvlVehicleRepo repo;
    @Autowired
    private AppEntityManager entityManager;

  /**
   * Returns the argument itself rather than a reloaded copy, so callers see whatever addWithTrace
   * changed on that instance.
   */
  public AvlVehicle addVehicle(AvlVehicle value) {
        repo.addWithTrace(value);
        return value;
    }

    public AvlVehicle updateVehicle(AvlVehicle value) {
        repo.updateWithTrace(value);
        return value;
    }

    public int updateVehicleFields(AvlVehicleQuery q, Map<String, Object> fields) {
        return repo.updateFields(q, fields);
    }

    public boolean removeVehicle(String id, RemoveStrategy removeStrategy) {
        // get() is called on the lookup result, so a blank or unknown id is met at the lookup
        // before removeWithTrace is reached.
        return entityManager.removeWithTrace(findVehicleById(id).get(), removeStrategy, repo);
    }

    public Map<String,Boolean> removeVehicles(String[] ids) {
        // LinkedHashMap keeps the entries in the order the ids first appear in the input array.
        Map<String,Boolean> result=new LinkedHashMap<>();
        for (String id : ids) {
            // Every id is looked up in a first pass, so the lookups for the whole batch run before
            // the first removal.
            findVehicleById(id).get();
        }
        for (String id : ids) {
            // computeIfAbsent removes each distinct id once: for ids {"a","b","a"} the second "a"
            // finds its key present and keeps the first result without another removal call.
            result.computeIfAbsent(id,k->removeVehicle(k,RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<AvlVehicleRef> findVehicleRefByName(String name) {
        return findVehicleByName(name).map(AvlVehicle::toRef);
    }

    public NOptional<AvlVehicleRef> findVehicleRefById(String id) {
        return findVehicleById(id).map(AvlVehicle::toRef);
    } 

    public NOptional<AvlVehicle> findVehicleById(String id) {
        // A blank id returns an empty NOptional carrying a missing-id message and never reaches
        // the repository.
        if(NBlankable.isBlank(id)){
            return NOptional.ofEmpty(AppErrMsg.missingId("vehicle"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<AvlVehicle> findVehicleByRef(AvlVehicleRef ref) {
        // validate ref
        if(NBlankable.isBlank(ref)){
            return NOptional.ofEmpty(AppErrMsg.missingId("vehicle"));
        }
        return findVehicleById(ref.getId());
    }

    public NOptional<AvlVehicle> findVehicleByName(String name) {
        // Builds a name-equals query and hands its list to ofNamedSingleton with a label such as
        // "vehicle Bus" for name "Bus".
        return NOptional.ofNamedSingleton(findVehiclesByQuery(new AvlVehicleQuery().whereName().is(name)),"vehicle "+name);
    }

    public List<AvlVehicleRef> findVehicleRefsByQuery(AvlVehicleQuery query) {
        return findVehiclesByQuery(query).stream().map(AvlVehicle::toRef).collect(Collectors.toList());
    }

    public List<AvlVehicle> findVehiclesByQuery(AvlVehicleQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<AvlVehicle> findPaginatedVehiclesByQuery(AvlVehicleQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public long countVehiclesByQuery(AvlVehicleQuery query) {
        return repo.countByQuery(query);
    }

    public NOptional<AvlVehicle> findVehicleByQuery(AvlVehicleQuery query) {
        // Passes the caller's query to the list lookup and uses the fixed label "vehicle".
        return NOptional.ofNamedSingleton(repo.findByQuery(query),"vehicle");
    }

    public NCreated<AvlVehicle> findOrCreateVehicle(String idOrName) {
        // Tries the input as an id first, then as a name. Only when both are empty is a new
        // vehicle added: for "Bus", name and shortName are both "Bus", and the result is marked
        // new rather than existing.
        return findVehicleById(idOrName).orElseGetOptionalFrom(() -> findVehicleByName(idOrName)).map(NCreated::ofExisting).orElseGet(() -> {
            AvlVehicle item = new AvlVehicle();
            item.setName(idOrName);
            item.setShortName(idOrName);
            addVehicle(item);
            return NCreated.ofNew(item);
        });
    }
    
}
