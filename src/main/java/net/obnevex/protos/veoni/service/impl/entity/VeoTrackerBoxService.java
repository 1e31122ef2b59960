/*
 * Manages tracker box records through a repository and the shared AppEntityManager. Add and update
 * return true once the traced repository call returns, so failures surface only as exceptions.
 * Removal and every ref or id lookup go through findTrackerBoxById, which rejects blank ids.
 * Count, emptiness and single-match queries are passed straight to the repository.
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
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.veoni.dal.api.VeoTrackerBoxRepo;
import net.obnevex.protos.veoni.infra.entity.VeoTrackerBox;
import net.obnevex.protos.veoni.infra.query.VeoTrackerBoxQuery;
import net.obnevex.protos.veoni.infra.ref.VeoTrackerBoxRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@ForModule("FleetViewManager")
@AppEntityService(entityType = VeoTrackerBox.class)
public class VeoTrackerBoxService {
    @Autowired
    private VeoTrackerBoxRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    /**
     * Always returns true after the call; an exception from addWithTrace propagates instead.
     */
    public Boolean addTrackerBox(VeoTrackerBox value) {
        repo.addWithTrace(value);
        return true;
    }

    public Boolean updateTrackerBox(VeoTrackerBox value) {
        repo.updateWithTrace(value);
        return true;
    }

    /**
     * Overload taking a ref; it updates through the repository's ref-based traced call and returns
     * true.
     */
    public Boolean updateTrackerBox(VeoTrackerBoxRef value) {
        repo.updateRefWithTrace(value);
        return true;
    }

    /**
     * The box must resolve by id before removeWithTrace is called; its result is returned boxed.
     */
    public Boolean removeTrackerBox(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(
                findTrackerBoxById(id).get(), removeStrategy, repo);
    }

    /**
     * Passes the query to the repository unchanged; the emptiness check is the repository's.
     */
    public boolean isEmptyTrackerBoxesByQuery(VeoTrackerBoxQuery query) {
        return repo.isEmptyByQuery(query);
    }

    public Map<String, Boolean> removeTrackerBoxes(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            //to check all exists before deleting
            findTrackerBoxById(id).get();
        }
        // Runs only after every id has passed the first loop. A repeated id is removed once, and
        // keys keep the order of ids.
        for (String id : ids) {
            result.computeIfAbsent(id, k -> removeTrackerBox(k, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<VeoTrackerBoxRef> findTrackerBoxRefByName(String name) {
        return findTrackerBoxByName(name).map(VeoTrackerBox::toRef);
    }

    public NOptional<VeoTrackerBoxRef> findTrackerBoxRefById(String id) {
        return findTrackerBoxById(id).map(VeoTrackerBox::toRef);
    }

    /**
     * A blank id gives an empty result with the missing-id message "Box" and never reaches the
     * repository.
     */
    public NOptional<VeoTrackerBox> findTrackerBoxById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("Box"));
        }
        return repo.findById(id);
    }

    public List<VeoTrackerBox> findTrackerBoxesByQuery(VeoTrackerBoxQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<VeoTrackerBox> findPaginatedTrackerBoxesByQuery(VeoTrackerBoxQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public long countTrackerBoxesByQuery(VeoTrackerBoxQuery query) {
        return repo.countByQuery(query);
    }

    /**
     * The repository's single-result query, unlike the name lookups, which wrap a list with
     * ofNamedSingleton.
     */
    public NOptional<VeoTrackerBox> findTrackerBoxByQuery(VeoTrackerBoxQuery query) {
        return repo.findOneByQuery(query);
    }

    @GeneratorDiscard(value = "ws")
    public NOptional<VeoTrackerBox> findTrackerBoxByRef(VeoTrackerBoxRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId(  "Box"));
        }
        return findTrackerBoxById(ref.getId());
    }

    /**
     * Gets all boxes with this name, then ofNamedSingleton reduces them to one optional labelled
     * "Box <name>".
     */
    public NOptional<VeoTrackerBox> findTrackerBoxByName(String name) {
        return NOptional.ofNamedSingleton(findTrackerBoxesByQuery(
                new VeoTrackerBoxQuery().whereName().is(name)
        ), "Box " + name);
    }

    public NOptional<VeoTrackerBox> findTrackerBoxByShortName(String name) {
        return NOptional.ofNamedSingleton(findTrackerBoxesByQuery(
                new VeoTrackerBoxQuery().whereShortName().is(name)
        ), "Box " + name);
    }

    public List<VeoTrackerBoxRef> findTrackerBoxRefsByQuery(VeoTrackerBoxQuery query) {
        return findTrackerBoxesByQuery(query)
                .stream().map(VeoTrackerBox::toRef).collect(Collectors.toList());
    }

    /**
     * Falls back from id to short name. If both are empty, a new box gets the input as name and
     * short name and is stored through addTrackerBox. Example: "B7" matching neither yields a new
     * box with name and short name "B7"; a match returns the existing box.
     */
    public NCreated<VeoTrackerBox> findOrCreateTrackerBox(String idOrName) {
        return findTrackerBoxById(idOrName)
                .orElseGetOptionalFrom(() -> findTrackerBoxByShortName(idOrName))
                .map(NCreated::ofExisting)
                .orElseGet(() -> {
                    VeoTrackerBox item = new VeoTrackerBox();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    addTrackerBox(item);
                    return NCreated.ofNew(item);
                });
    }

}
