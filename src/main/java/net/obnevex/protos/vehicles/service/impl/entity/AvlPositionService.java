/*
 * Wraps the position repository for the Vehicles module. Adds and updates go through the repo's
 * traced operations and hand back the same instance passed in. Lookups by id, by query or as a
 * paginated result are delegated straight to the repo. Removal first looks the position up, then
 * passes it to the shared entity manager together with the repo.
 */
package net.obnevex.protos.vehicles.service.impl.entity;

import java.util.List;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppEntityService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.vehicles.dal.api.AvlPositionRepo;
import net.obnevex.protos.vehicles.infra.entity.AvlPosition;
import net.obnevex.protos.vehicles.infra.query.AvlPositionQuery;
import net.obnevex.protos.vehicles.infra.ref.AvlPositionRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@ForModule("Vehicles")
@AppEntityService(entityType = AvlPosition.class)
public class AvlPositionService {
    @Autowired
    private AvlPositionRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    public AvlPosition addPosition(AvlPosition value){
        repo.addWithTrace(value);
        return value;
    }

    public AvlPosition updatePosition(AvlPosition value){
        repo.updateWithTrace(value);
        return value;
    }

    public NOptional<AvlPosition> findPositionByQuery(AvlPositionQuery query){
        return repo.findOneByQuery(query);
    }

    /**
     * A blank id short-circuits to an empty result carrying a missing-id message, without querying
     * the repo.
     */
    public NOptional<AvlPosition> findPositionById(String id){
        if(NBlankable.isBlank(id)){
            return NOptional.ofEmpty(AppErrMsg.missingId("Position"));
        }
        return repo.findById(id);
    }

    public List<AvlPosition> findPositionsByQuery(AvlPositionQuery query){
        return repo.findByQuery(query);
    }

    public AppPaginated<AvlPosition> findPaginatedPositionsByQuery(AvlPositionQuery query){
        return repo.findPaginatedByQuery(query);
    }

    /**
     * An empty lookup stays empty; a found position is converted with toRef.
     */
    public NOptional<AvlPositionRef> findPositionRefById(String id){
        return findPositionById(id).map(AvlPosition::toRef);
    }

    /**
     * The lookup is unwrapped with get() before removal, so a blank or unknown id does not yield
     * false but reaches get() on an empty optional.
     */
    public boolean removePosition(String id, RemoveStrategy removeStrategy){
        return entityManager.removeWithTrace(findPositionById(id).get(),removeStrategy,repo);
    }
}
