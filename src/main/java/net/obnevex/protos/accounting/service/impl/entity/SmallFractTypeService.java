/*
 * Provides add, update, remove and lookup operations for SmallFractType entities over a
 * repository, with removals handled by a shared entity manager. Its messages label the entity
 * "Fraction". The ref, name and short-name lookups are built on findFractionById and
 * findFractionsByQuery. findOrCreateFraction resolves by id, then by short name, and otherwise
 * inserts a new entity.
 */
package net.obnevex.protos.accounting.service.impl.entity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.accounting.dal.api.SmallFractTypeRepo;
import net.obnevex.protos.accounting.infra.entity.SmallFractType;
import net.obnevex.protos.accounting.infra.query.SmallFractTypeQuery;
import net.obnevex.protos.accounting.infra.ref.SmallFractTypeRef;
import net.obnevex.protos.core.infra.decorator.AppEntityService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.GeneratorDiscard;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@ForModule("Accounting")
@AppEntityService(entityType = SmallFractType.class)
public class SmallFractTypeService {
    @Autowired
    private SmallFractTypeRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    /**
     * Hands back the argument itself once the traced add has run. It does not reload the stored
     * copy.
     */
    public SmallFractType addFraction(SmallFractType value) {
        repo.addWithTrace(value);
        return value;
    }

    public SmallFractType updateFraction(SmallFractType value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeFraction(String id, RemoveStrategy removeStrategy) {
        // The lookup's get() comes before the removal, so a blank or unknown id fails without the
        // entity manager being called.
        return entityManager.removeWithTrace(findFractionById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeFractions(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        // Every id is resolved before any removal begins, so a single unknown id aborts the whole
        // batch with nothing removed.
        for (String id : ids) {
            findFractionById(id).get();
        }
        for (String id : ids) {
            // Results are stored in input order, and the DEFAULT strategy is used for every id.
            result.put(id, removeFraction(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<SmallFractTypeRef> findFractionRefByName(String name) {
        return findFractionByName(name).map(SmallFractType::toRef);
    }

    public NOptional<SmallFractTypeRef> findFractionRefById(String id) {
        return findFractionById(id).map(SmallFractType::toRef);
    }

    public NOptional<SmallFractType> findFractionById(String id) {
        // Blank ids are answered with an empty result and a missing-id message, without querying
        // the repository.
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("Fraction"));
        }
        return repo.findById(id);
    }

    public NOptional<SmallFractType> findFractionByQuery(SmallFractTypeQuery query) {
        return repo.findOneByQuery(query);
    }

    @GeneratorDiscard("ws")
    public NOptional<SmallFractType> findFractionByRef(SmallFractTypeRef ref) {
        // The ref itself is checked for blankness before its id is read. A blank id inside the ref
        // is caught again by findFractionById.
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("Fraction"));
        }
        return findFractionById(ref.getId());
    }

    public NOptional<SmallFractType> findFractionByName(String name) {
        return NOptional.ofNamedSingleton(findFractionsByQuery(new SmallFractTypeQuery().whereName().is(name)), "Fraction " + name);
    }

    public NOptional<SmallFractType> findFractionByShortName(String name) {
        return NOptional.ofNamedSingleton(findFractionsByQuery(new SmallFractTypeQuery().whereShortName().is(name)), "Fraction " + name);
    }

    public List<SmallFractTypeRef> findFractionRefsByQuery(SmallFractTypeQuery query) {
        return findFractionsByQuery(query).stream().map(SmallFractType::toRef).collect(Collectors.toList());
    }

    public List<SmallFractType> findFractionsByQuery(SmallFractTypeQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<SmallFractType> findPaginatedFractionsByQuery(SmallFractTypeQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public NCreated<SmallFractType> findOrCreateFraction(String idOrName) {
        // Lookup order is id, then short name; name alone is never matched. For input "half" with
        // no match, a new entity with name and short name "half" is added and returned marked as
        // new.
        return findFractionById(idOrName)
                .orElseGetOptionalFrom(() -> findFractionByShortName(idOrName))
                .map(NCreated::ofExisting)
                .orElseGet(() -> {
                    SmallFractType item = new SmallFractType();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    addFraction(item);
                    return NCreated.ofNew(item);
                });
    }

    public boolean isEmptySmallFractTypeByQuery(SmallFractTypeQuery query) {
        return repo.isEmptyByQuery(query);
    }
}
