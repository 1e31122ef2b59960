package net.obnevex.protos.modules.products.service.impl.entity;

import java.util.Arrays;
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
import net.obnevex.protos.core.infra.model.AppTreeNode;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.model.info.AppHierarchyInfo;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.core.service.impl.util.AppTreeNodeUtils;
import net.obnevex.protos.modules.products.dal.api.InvrProductCategoryRepo;
import net.obnevex.protos.modules.products.infra.entity.InvrProductCategory;
import net.obnevex.protos.modules.products.infra.query.InvrProductCategoryQuery;
import net.obnevex.protos.modules.products.infra.ref.InvrProductCategoryRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@Generated
@ForModule("Products")
@AppEntityService(entityType = InvrProductCategory.class)
public class InvrProductCategoryService {

    @Autowired
    private InvrProductCategoryRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    public InvrProductCategory addProductCategory(InvrProductCategory value) {
        repo.addWithTrace(value);
        return value;
    }

    public InvrProductCategory updateProductCategory(InvrProductCategory value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeProductCategory(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findProductCategoryById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeProductCategories(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findProductCategoryById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeProductCategory(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<InvrProductCategoryRef> findProductCategoryRefByName(String name) {
        return findProductCategoryByName(name).map(InvrProductCategory::toRef);
    }

    public NOptional<InvrProductCategoryRef> findProductCategoryRefById(String id) {
        return findProductCategoryById(id).map(InvrProductCategory::toRef);
    }

    public NOptional<InvrProductCategory> findProductCategoryById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("stkProductCategory"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<InvrProductCategory> findProductCategoryByRef(InvrProductCategoryRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("stkProductCategory"));
        }
        return findProductCategoryById(ref.getId());
    }

    public NOptional<InvrProductCategory> findProductCategoryByName(String name) {
        return NOptional.ofNamedSingleton(findProductCategoriesByQuery(new InvrProductCategoryQuery()
                .whereName().is(name)),
                "stkProductCategory " + name
        );
    }

    public List<InvrProductCategoryRef> findProductCategoryRefsByQuery(InvrProductCategoryQuery query) {
        return findProductCategoriesByQuery(query).stream().map(InvrProductCategory::toRef).collect(Collectors.toList());
    }

    public List<InvrProductCategory> findProductCategoriesByQuery(InvrProductCategoryQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<InvrProductCategory> findPaginatedProductCategoriesByQuery(InvrProductCategoryQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public List<AppTreeNode<InvrProductCategoryRef>> findProductCategoryRefsTreeByQuery(InvrProductCategoryQuery query) {
        return findProductCategoriesTreeByQuery(query).stream().map(x -> x.map(InvrProductCategory::toRef)).collect(Collectors.toList());
    }

    public NOptional<AppTreeNode<InvrProductCategory>> findProductCategoryNode(String id) {
        return findProductCategoryById(id).flatMap(i -> entityManager.findNode(i, x -> findProductCategoriesByQuery(new InvrProductCategoryQuery().whereParentId().is(x.getId()))));
    }

    public List<AppTreeNode<InvrProductCategory>> findProductCategoriesTreeByQuery(InvrProductCategoryQuery query) {
        return AppTreeNodeUtils.toNodes(findProductCategoriesByQuery(query));
    }

    public NCreated<InvrProductCategory> findOrCreateProductCategory(String path) {
        String[] pathArray = Arrays.stream((path == null ? "" : path).split("/")).map(String::trim).filter(x -> x.length() > 0).toArray(String[]::new);
        InvrProductCategory parent = null;
        boolean isNew = false;
        for (int i = 0; i < pathArray.length; i++) {
            List<InvrProductCategory> c = findProductCategoriesByQuery((
                    new InvrProductCategoryQuery().whereParentId().is((parent == null ? null : parent.getId())))
                    .whereName().is(pathArray[i])
            );
            InvrProductCategory item = null;
            if (c.isEmpty()) {
                item = new InvrProductCategory();
                item.setName(pathArray[i]);
                if (parent != null) {
                    item.setHierarchyInfo(new AppHierarchyInfo(parent.getId()));
                }
                addProductCategory(item);
                parent = item;
                isNew = true;
            } else if (c.size() == 1) {
                parent = c.get(0);
                isNew = false;
            } else {
                throw new IllegalArgumentException("Ambiguous ProductCategory " + pathArray[i] + (parent == null ? " as root" : " as child of " + parent.getId()));
            }
        }
        return new NCreated<>(parent, isNew);
    }

}
