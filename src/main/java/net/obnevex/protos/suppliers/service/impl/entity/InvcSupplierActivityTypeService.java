package net.obnevex.protos.suppliers.service.impl.entity;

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
import net.obnevex.protos.suppliers.dal.api.InvcSupplierActivityTypeRepo;
import net.obnevex.protos.suppliers.infra.entity.InvcSupplierActivityType;
import net.obnevex.protos.suppliers.infra.query.InvcSupplierActivityTypeQuery;
import net.obnevex.protos.suppliers.infra.ref.InvcSupplierActivityTypeRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("Suppliers")
@AppEntityService(entityType = InvcSupplierActivityType.class)
public class InvcSupplierActivityTypeService {
    @Autowired
    private InvcSupplierActivityTypeRepo repo;
    @Autowired
    private AppEntityManager entityManager;


    public InvcSupplierActivityType addActivityType(InvcSupplierActivityType value) {
        repo.addWithTrace(value);
        return value;
    }

    public InvcSupplierActivityType updateActivityType(InvcSupplierActivityType value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeActivityType(String id, RemoveStrategy strategy) {
        InvcSupplierActivityType existing = findActivityTypeById(id).get();
        return entityManager.removeWithTrace(existing, strategy, repo);
    }

    public Map<String, Boolean> removeActivityTypes(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findActivityTypeById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeActivityType(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<InvcSupplierActivityTypeRef> findActivityTypeRefByName(String name) {
        return findActivityTypeByName(name).map(InvcSupplierActivityType::toRef);
    }

    public NOptional<InvcSupplierActivityTypeRef> findActivityTypeRefById(String id) {
        return findActivityTypeById(id).map(InvcSupplierActivityType::toRef);
    }

    public NOptional<InvcSupplierActivityType> findActivityTypeById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("supplierActivityType"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<InvcSupplierActivityType> findActivityTypeByRef(InvcSupplierActivityTypeRef id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("supplierActivityType"));
        }
        return findActivityTypeById(id.getId());
    }


    public NOptional<InvcSupplierActivityType> findActivityTypeByName(String name) {
        return NOptional.ofNamedSingleton(
                findActivityTypesByQuery(
                        new InvcSupplierActivityTypeQuery()
                                .whereName().is(name)
                ),
                "supplierActivityType " + name
        );
    }

    public List<InvcSupplierActivityTypeRef> findActivityTypeRefsByQuery(InvcSupplierActivityTypeQuery query) {
        return findActivityTypesByQuery(query).stream().map(InvcSupplierActivityType::toRef).collect(Collectors.toList());
    }

    public List<InvcSupplierActivityType> findActivityTypesByQuery(InvcSupplierActivityTypeQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<InvcSupplierActivityType> findPaginatedActivityTypesByQuery(InvcSupplierActivityTypeQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public NCreated<InvcSupplierActivityType> findOrCreateActivityType(String idOrName) {
        return findActivityTypeById(idOrName).orElseGetOptionalFrom(
                        () -> findActivityTypeByName(idOrName)
                ).map(NCreated::ofExisting)
                .orElseGet(() -> {
                    InvcSupplierActivityType item = new InvcSupplierActivityType();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    addActivityType(item);
                    return NCreated.ofNew(item);
                });
    }
}
