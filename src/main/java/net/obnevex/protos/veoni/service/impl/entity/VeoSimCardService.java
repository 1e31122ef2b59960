/*
 * Manages SIM card records through traced updates, removal through the shared entity manager, and
 * lookups by id, ref, name, short name or query. Count and single-result query variants pass
 * straight to the repository. Adding differs from the other writes because it calls the
 * repository's plain add inside Sudo.runPrivileged. The id lookup is the common entry point for
 * removal, ref lookup and find-or-create, so its blank check applies to all of them.
 */
package net.obnevex.protos.veoni.service.impl.entity;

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
import net.obnevex.protos.core.service.api.util.Sudo;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.veoni.dal.api.VeoSimCardRepo;
import net.obnevex.protos.veoni.infra.entity.VeoSimCard;
import net.obnevex.protos.veoni.infra.query.VeoSimCardQuery;
import net.obnevex.protos.veoni.infra.ref.VeoSimCardRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@ForModule("FleetViewManager")
@AppEntityService(entityType = VeoSimCard.class)
public class VeoSimCardService {
    @Autowired
    private VeoSimCardRepo repo;
    @Autowired
    private AppEntityManager entityManager;
    public VeoSimCard addSimCard(VeoSimCard value) {
        // The insert runs repo.add through Sudo.runPrivileged, not addWithTrace, and the same
        // value object is returned.
        Sudo.runPrivileged(()->repo.add(value));
        return value;
    }

    public VeoSimCard updateSimCard(VeoSimCard value) {
        repo.updateWithTrace(value);
        return value;
    }


    /**
     * This overload takes a ref and returns whatever updateRefWithTrace yields, unlike the entity
     * overload, which returns its argument.
     */
    public VeoSimCard updateSimCard(VeoSimCardRef value) {
        return repo.updateRefWithTrace(value);
    }

    public boolean removeSimCard(String id, RemoveStrategy removeStrategy){
        return entityManager.removeWithTrace(findSimCardById(id).get(),removeStrategy,repo);
    }

    /**
     * All ids are validated first, so one blank or unknown id throws before any card is removed.
     * The map keeps input order. A repeated id is removed once and keeps
     * its first result.
     */
    public Map<String, Boolean> removeSimCards(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            // get() is called only so that it throws on a missing card; its result is discarded
            // because removeSimCard looks the card up again in the second pass.
            findSimCardById(id).get();
        }
        for (String id : ids) {
            result.computeIfAbsent(id, k -> removeSimCard(k, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<VeoSimCardRef> findSimCardRefByName(String name) {
        return findSimCardByName(name).map(VeoSimCard::toRef);
    }

    public NOptional<VeoSimCardRef> findSimCardRefById(String id) {
        return findSimCardById(id).map(VeoSimCard::toRef);
    }

    public NOptional<VeoSimCard> findSimCardById(String id) {
        if (NBlankable.isBlank(id)) {
            // A blank id yields NOptional.ofError here, while a blank ref in findSimCardByRef
            // yields ofEmpty; both carry the missing-id message.
            return NOptional.ofError(AppErrMsg.missingId("SimCard"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<VeoSimCard> findSimCardByRef(VeoSimCardRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("SimCard"));
        }
        return findSimCardById(ref.getId());
    }

    public NOptional<VeoSimCard> findSimCardByName(String name) {
        // Equality query on name, reduced by ofNamedSingleton with a label of SimCard followed by
        // the name.
        return NOptional.ofNamedSingleton(findSimCardsByQuery(
                new VeoSimCardQuery()
                        .whereName().is(name)
        ), "SimCard " + name);
    }

    public NOptional<VeoSimCard> findSimCardByShortName(String name) {
        return NOptional.ofNamedSingleton(findSimCardsByQuery(
                new VeoSimCardQuery()
                        .whereShortName().is(name)
        ), "SimCard " + name);
    }

    public List<VeoSimCardRef> findSimCardRefsByQuery(VeoSimCardQuery query) {
        return findSimCardsByQuery(query).stream().map(VeoSimCard::toRef).collect(Collectors.toList());
    }

    public List<VeoSimCard> findSimCardsByQuery(VeoSimCardQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<VeoSimCard> findPaginatedSimCardsByQuery(VeoSimCardQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public long countSimCardsByQuery(VeoSimCardQuery query) {
        return repo.countByQuery(query);
    }

    public NOptional<VeoSimCard> findSimCardByQuery(VeoSimCardQuery query) {
        // Returns the repository's single-result lookup as is, without the ofNamedSingleton step
        // the name lookups use.
        return repo.findOneByQuery(query);
    }


    /**
     * The input is tried as an id first, then as a short name. If neither matches, a card is named
     * and short-named with the input and created through addSimCard, so it takes the privileged
     * plain add. For example, input C1 with no match yields a new card C1 flagged as new.
     */
    public NCreated<VeoSimCard> findOrCreateSimCard(String idOrName) {
        return findSimCardById(idOrName).orElseGetOptionalFrom(() -> findSimCardByShortName(idOrName)).map(NCreated::ofExisting)
                .orElseGet(() -> {
                    VeoSimCard item = new VeoSimCard();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    addSimCard(item);
                    return NCreated.ofNew(item);
                });
    }


}
