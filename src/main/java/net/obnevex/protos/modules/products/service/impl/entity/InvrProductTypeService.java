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
import net.obnevex.protos.modules.products.dal.api.InvrProductTypeRepo;
import net.obnevex.protos.modules.products.infra.entity.InvrProductType;
import net.obnevex.protos.modules.products.infra.query.InvrProductTypeQuery;
import net.obnevex.protos.modules.products.infra.ref.InvrProductTypeRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@Generated
@ForModule("Products")
@AppEntityService(entityType = InvrProductType.class)
public class InvrProductTypeService {

    @Autowired
    private InvrProductTypeRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    public InvrProductType addProductType(InvrProductType value) {
        repo.addWithTrace(value);
        return value;
    }

    public InvrProductType updateProductType(InvrProductType value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeProductType(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findProductTypeById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeProductTypes(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findProductTypeById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeProductType(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<InvrProductTypeRef> findProductTypeRefByName(String name) {
        return findProductTypeByName(name).map(InvrProductType::toRef);
    }

    public NOptional<InvrProductTypeRef> findProductTypeRefById(String id) {
        return findProductTypeById(id).map(InvrProductType::toRef);
    }

    public NOptional<InvrProductType> findProductTypeById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("stkProductType"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<InvrProductType> findProductTypeByRef(InvrProductTypeRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("stkProductType"));
        }
        return findProductTypeById(ref.getId());
    }

    public NOptional<InvrProductType> findProductTypeByName(String name) {
        return NOptional.ofNamedSingleton(findProductTypesByQuery(new InvrProductTypeQuery()
                .whereName().is(name)),
                "stkProductType " + name
        );
    }

    public NOptional<InvrProductType> findProductTypeByShortName(String name) {
        return NOptional.ofNamedSingleton(findProductTypesByQuery(new InvrProductTypeQuery()
                .whereShortName().is(name)),
                "stkProductType " + name
        );
    }

    public List<InvrProductTypeRef> findProductTypeRefsByQuery(InvrProductTypeQuery query) {
        return findProductTypesByQuery(query).stream().map(InvrProductType::toRef).collect(Collectors.toList());
    }

    public List<InvrProductType> findProductTypesByQuery(InvrProductTypeQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<InvrProductType> findPaginatedProductTypesByQuery(InvrProductTypeQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public NCreated<InvrProductType> findOrCreateProductType(String idOrName) {
        return findProductTypeById(idOrName)
                .orElseGetOptionalFrom(() -> findProductTypeByShortName(idOrName))
                .orElseGetOptionalFrom(() -> findProductTypeByName(idOrName))
                .map(NCreated::ofExisting)
                .orElseGet(() -> {
                    InvrProductType item = new InvrProductType();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    addProductType(item);
                    return NCreated.ofNew(item);
                });
    }
}
