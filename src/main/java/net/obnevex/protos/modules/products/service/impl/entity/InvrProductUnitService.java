package net.obnevex.protos.modules.products.service.impl.entity;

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
import net.obnevex.protos.modules.products.dal.api.InvrProductUnitRepo;
import net.obnevex.protos.modules.products.infra.entity.InvrProductUnit;
import net.obnevex.protos.modules.products.infra.query.InvrProductUnitQuery;
import net.obnevex.protos.modules.products.infra.ref.InvrProductUnitRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@Generated
@ForModule("Products")
@AppEntityService(entityType = InvrProductUnit.class)
public class InvrProductUnitService {

    @Autowired
    private InvrProductUnitRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    public InvrProductUnit addProductUnit(InvrProductUnit value) {
        repo.addWithTrace(value);
        return value;
    }

    public InvrProductUnit updateProductUnit(InvrProductUnit value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeProductUnit(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findProductUnitById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeProductUnits(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findProductUnitById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeProductUnit(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<InvrProductUnitRef> findProductUnitRefByName(String name) {
        return findProductUnitByName(name).map(InvrProductUnit::toRef);
    }

    public NOptional<InvrProductUnitRef> findProductUnitRefById(String id) {
        return findProductUnitById(id).map(InvrProductUnit::toRef);
    }

    public NOptional<InvrProductUnit> findProductUnitById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("stkProductUnit"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<InvrProductUnit> findProductUnitByRef(InvrProductUnitRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("stkProductUnit"));
        }
        return findProductUnitById(ref.getId());
    }

    public NOptional<InvrProductUnit> findProductUnitByName(String name) {
        return NOptional.ofNamedSingleton(findProductUnitsByQuery(new InvrProductUnitQuery()
                .whereName().is(name)),
                "stkProductUnit " + name
        );
    }

    public List<InvrProductUnitRef> findProductUnitRefsByQuery(InvrProductUnitQuery query) {
        return findProductUnitsByQuery(query).stream().map(InvrProductUnit::toRef).collect(Collectors.toList());
    }

    public List<InvrProductUnit> findProductUnitsByQuery(InvrProductUnitQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<InvrProductUnit> findPaginatedProductUnitsByQuery(InvrProductUnitQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public NCreated<InvrProductUnit> findOrCreateProductUnit(String idOrName) {
        return findProductUnitById(idOrName)
                .orElseGetOptionalFrom(() -> findProductUnitByName(idOrName))
                .map(NCreated::ofExisting)
                .orElseGet(() -> {
                    InvrProductUnit item = new InvrProductUnit();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    addProductUnit(item);
                    return NCreated.ofNew(item);
                });
    }
}
