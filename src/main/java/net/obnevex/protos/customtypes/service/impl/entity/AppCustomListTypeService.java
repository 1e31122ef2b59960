package net.obnevex.protos.customtypes.service.impl.entity;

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
import net.obnevex.protos.customtypes.dal.api.AppCustomListTypeRepo;
import net.obnevex.protos.customtypes.infra.entity.AppCustomListType;
import net.obnevex.protos.customtypes.infra.query.AppCustomListTypeQuery;
import net.obnevex.protos.customtypes.infra.ref.AppCustomListTypeRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("CustomTypes")
@AppEntityService(entityType = AppCustomListType.class)
public class AppCustomListTypeService {

    @Autowired
    private AppCustomListTypeRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    public AppCustomListType addCustomListType(AppCustomListType value) {
        repo.addWithTrace(value);
        return value;
    }

    public AppCustomListType updateCustomListType(AppCustomListType value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeCustomListType(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findCustomListTypeById(id).get(),removeStrategy, repo);
    }

    public Map<String, Boolean> removeCustomListTypes(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        //check all items are valids first
        for (String id : ids) {
            NOptional<AppCustomListType> s = findCustomListTypeById(id);
            s.get();
        }
        for (String id : ids) {
            result.put(id,removeCustomListType(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<AppCustomListTypeRef> findCustomListTypeRefByName(String name) {
        return findCustomListTypeByName(name).map(AppCustomListType::toRef);
    }

    public NOptional<AppCustomListTypeRef> findCustomListTypeRefById(String id) {
        return findCustomListTypeById(id).map(AppCustomListType::toRef);
    }

    public NOptional<AppCustomListType> findCustomListTypeById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("customListType"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<AppCustomListType> findCustomListTypeByRef(AppCustomListTypeRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("customListType"));
        }
        return findCustomListTypeById(ref.getId());
    }

    public NOptional<AppCustomListType> findCustomListTypeByName(String name) {
        return NOptional.ofNamedSingleton(
                findCustomListTypesByQuery(
                        new AppCustomListTypeQuery().whereName().is(name)), "customListType " + name
        );
    }

    public List<AppCustomListTypeRef> findCustomListTypeRefsByQuery(AppCustomListTypeQuery query) {
        return findCustomListTypesByQuery(query).stream().map(AppCustomListType::toRef).collect(Collectors.toList());
    }

    public List<AppCustomListType> findCustomListTypesByQuery(AppCustomListTypeQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<AppCustomListType> findPaginatedCustomListTypesByQuery(AppCustomListTypeQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public List<AppTreeNode<AppCustomListTypeRef>> findCustomListTypeRefsTreeByQuery(AppCustomListTypeQuery query) {
        return findCustomListTypesTreeByQuery(query).stream().map(x -> x.map(AppCustomListType::toRef)).collect(Collectors.toList());
    }

    public NOptional<AppTreeNode<AppCustomListType>> findCustomListTypeNode(String id) {
        return findCustomListTypeById(id).flatMap(i -> entityManager.findNode(i, x -> {
            return findCustomListTypesByQuery(new AppCustomListTypeQuery().whereParentId().is(x.getId()));
        }));
    }

    public List<AppTreeNode<AppCustomListType>> findCustomListTypesTreeByQuery(AppCustomListTypeQuery query) {
        return AppTreeNodeUtils.toNodes(findCustomListTypesByQuery(query));
    }

    public NCreated<AppCustomListType> findOrCreateCustomListType(String path) {
        String[] pathArray = Arrays.stream((path == null ? "" : path).split("/")).map(String::trim).filter(x -> x.length() > 0).toArray(String[]::new);
        AppCustomListType parent = null;
        boolean isNew = false;
        // walk the path segments, looking each one up under the previous and creating it when missing
        for (int i = 0; i < pathArray.length; i++) {
            List<AppCustomListType> c = findCustomListTypesByQuery(
                    new AppCustomListTypeQuery().whereParentId().is(parent == null ? null : parent.getId())
                            .whereName().is(pathArray[i])
            );
            AppCustomListType item = null;
            if (c.isEmpty()) {
                item = new AppCustomListType();
                item.setName(pathArray[i]);
                if (parent != null) {
                    item.setHierarchyInfo(new AppHierarchyInfo(parent.getId()));
                }
                addCustomListType(item);
                parent = item;
                isNew = true;
            } else if (c.size() == 1) {
                parent = c.get(0);
                isNew = false;
            } else {
                throw new IllegalArgumentException("Ambiguous CustomListType " + pathArray[i] + (parent == null ? " as root" : (" as child of " + parent.getId())));
            }
        }
        return new NCreated<>(parent, isNew);
    }
}
