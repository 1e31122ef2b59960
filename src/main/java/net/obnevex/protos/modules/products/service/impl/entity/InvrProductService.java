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
import net.obnevex.protos.modules.products.dal.api.InvrProductRepo;
import net.obnevex.protos.modules.products.infra.entity.InvrProduct;
import net.obnevex.protos.modules.products.infra.query.InvrProductQuery;
import net.obnevex.protos.modules.products.infra.ref.InvrProductRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@Generated
@ForModule("Products")
@AppEntityService(entityType = InvrProduct.class)
public class InvrProductService {

    @Autowired
    private InvrProductRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    public InvrProduct addProduct(InvrProduct value) {
        repo.addWithTrace(value);
        return value;
    }

    public InvrProduct updateProduct(InvrProduct value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeProduct(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findProductById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeProducts(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findProductById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeProduct(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<InvrProductRef> findProductRefByName(String name) {
        return findProductByName(name).map(InvrProduct::toRef);
    }

    public NOptional<InvrProductRef> findProductRefById(String id) {
        return findProductById(id).map(InvrProduct::toRef);
    }

    public NOptional<InvrProduct> findProductById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("stkProduct"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<InvrProduct> findProductByRef(InvrProductRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("stkProduct"));
        }
        return findProductById(ref.getId());
    }

    public NOptional<InvrProduct> findProductByName(String name) {
        return NOptional.ofNamedSingleton(findProductsByQuery(new InvrProductQuery()
                .whereName().is(name)),
                "stkProduct " + name
        );
    }

    public NOptional<InvrProduct> findProductByShortName(String name) {
        return NOptional.ofNamedSingleton(findProductsByQuery(new InvrProductQuery()
                .whereShortName().is(name)),
                "stkProduct " + name
        );
    }

    public List<InvrProductRef> findProductRefsByQuery(InvrProductQuery query) {
        return findProductsByQuery(query).stream().map(InvrProduct::toRef).collect(Collectors.toList());
    }

    public List<InvrProduct> findProductsByQuery(InvrProductQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<InvrProduct> findPaginatedProductsByQuery(InvrProductQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public NCreated<InvrProduct> findOrCreateProduct(String idOrName) {
        return findProductById(idOrName)
                .orElseGetOptionalFrom(() -> findProductByShortName(idOrName))
                .orElseGetOptionalFrom(() -> findProductByName(idOrName))
                .map(NCreated::ofExisting)
                .orElseGet(() -> {
                    InvrProduct item = new InvrProduct();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    addProduct(item);
                    return NCreated.ofNew(item);
                });
    }
}
