package net.obnevex.protos.taxes.service.impl.entity;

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
import net.obnevex.protos.taxes.dal.api.AccTaxRepo;
import net.obnevex.protos.taxes.infra.entity.AccTax;
import net.obnevex.protos.taxes.infra.query.AccTaxQuery;
import net.obnevex.protos.taxes.infra.ref.AccTaxRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("Taxes")
@AppEntityService(entityType = AccTax.class)
public class AccTaxService {

    @Autowired
    private AccTaxRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    public AccTax addTax(AccTax value) {
        repo.addWithTrace(value);
        return value;
    }

    public void addTaxes(List<AccTax> taxes) {
        for (AccTax tax : taxes) {
            addTax(tax);
        }
    }

    public AccTax updateTax(AccTax value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeTax(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findTaxById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeTaxes(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        // make sure every id exists before removing any of them
        for (String id : ids) {
            findTaxById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeTax(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<AccTaxRef> findTaxRefByName(String name) {
        return findTaxByName(name).map(AccTax::toRef);
    }

    public NOptional<AccTaxRef> findTaxRefById(String id) {
        return findTaxById(id).map(AccTax::toRef);
    }

    public NOptional<AccTax> findTaxById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("tax"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard(value = {"ws"})
    public NOptional<AccTax> findTaxByRef(AccTaxRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("tax"));
        }
        return findTaxById(ref.getId());
    }

    public NOptional<AccTax> findTaxByName(String name) {
        return NOptional.ofNamedSingleton(findTaxesByQuery(new AccTaxQuery().
                whereName().is(name)
        ), "tax " + name);
    }

    public List<AccTaxRef> findTaxRefsByQuery(AccTaxQuery query) {
        return findTaxesByQuery(query).stream().map(AccTax::toRef).collect(Collectors.toList());
    }

    public List<AccTax> findTaxesByQuery(AccTaxQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<AccTax> findPaginatedTaxesByQuery(AccTaxQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public NCreated<AccTax> findOrCreateTax(String idOrName) {
        return findTaxById(idOrName).orElseGetOptionalFrom(
                () -> findTaxByName(idOrName)
        ).map(NCreated::ofExisting)
                .orElseGet(() -> {
                    AccTax item = new AccTax();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    addTax(item);
                    return NCreated.ofNew(item);
                });
    }

}
