package net.obnevex.protos.itsm.projects.service.impl.entity;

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
import net.obnevex.protos.itsm.projects.dal.api.ItsmComponentRepo;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmComponent;
import net.obnevex.protos.itsm.projects.infra.query.ItsmComponentQuery;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmComponentRef;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmProjectRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule(value = "ItsmProjects")
@AppEntityService(entityType = ItsmComponent.class)
public class ItsmComponentService {
    @Autowired
    private ItsmComponentRepo repo;

    @Autowired
    private AppEntityManager entityManager;


    public ItsmComponent addComponent(ItsmComponent value) {
        repo.addWithTrace(value);
        return value;
    }

    public ItsmComponent updateComponent(ItsmComponent value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeComponent(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findComponentById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeComponents(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            // check that all ids exist before removing any
            findComponentById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeComponent(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<ItsmComponentRef> findComponentRefByName(String name, ItsmProjectRef project) {
        return findComponentByName(name, project).map(ItsmComponent::toRef);
    }

    public NOptional<ItsmComponentRef> findComponentRefById(String id) {
        return findComponentById(id).map(ItsmComponent::toRef);
    }

    public NOptional<ItsmComponent> findComponentById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("component"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<ItsmComponent> findComponentByRef(ItsmComponentRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("component"));
        }
        return findComponentById(ref.getId());
    }

    public NOptional<ItsmComponent> findComponentByName(String name, ItsmProjectRef project) {
        return NOptional.ofNamedSingleton(findComponentsByQuery(
                new ItsmComponentQuery()
                        .whereName().is(name)
                        .whereProject().is(project)
        ), "component " + name);
    }

    public List<ItsmComponentRef> findComponentRefsByQuery(ItsmComponentQuery query) {
        return findComponentsByQuery(query).stream().map(ItsmComponent::toRef).collect(Collectors.toList());
    }

    public List<ItsmComponent> findComponentsByQuery(ItsmComponentQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<ItsmComponent> findPaginatedComponentsByQuery(ItsmComponentQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public List<AppTreeNode<ItsmComponentRef>> findComponentRefsTreeByQuery(ItsmComponentQuery query) {
        return findComponentsTreeByQuery(query).stream()
                .map(x -> x.map(ItsmComponent::toRef)).collect(Collectors.toList());
    }

    public NOptional<AppTreeNode<ItsmComponent>> findComponentNode(String id) {
        return findComponentById(id).flatMap(i -> entityManager.findNode(i,
                (ItsmComponent x) -> findComponentsByQuery(new ItsmComponentQuery().whereParentId().is(x.getId()))
        ));
    }

    public List<AppTreeNode<ItsmComponent>> findComponentsTreeByQuery(ItsmComponentQuery query) {
        return AppTreeNodeUtils.toNodes(findComponentsByQuery(query));
    }

    public NCreated<ItsmComponent> findOrCreateComponent(String path, ItsmProjectRef project) {
        String[] pathArray = Arrays.stream((path == null ? "" : path).split("/")).map(String::trim).filter(x -> x.length() > 0).toArray(String[]::new);
        ItsmComponent parent = null;
        ItsmComponent item;
        boolean isNew = false;
        for (int i = 0; i < pathArray.length; i++) {
            List<ItsmComponent> c = findComponentsByQuery(new ItsmComponentQuery()
                            .whereParentId().is(parent == null ? null : parent.getId())
                            .whereName().is(pathArray[i])
                            .whereProject().is(project)
            );
            item = null;
            if (c.isEmpty()) {
                item = new ItsmComponent();
                item.setName(pathArray[i]);
                item.setProject(project);
                if (parent != null) {
                    item.setHierarchyInfo(new AppHierarchyInfo(parent.getId()));
                }
                addComponent(item);
                parent = item;
                isNew = true;
            } else {
                if (c.size() != 1) {
                    throw new IllegalArgumentException("Ambiguous Component " + pathArray[i] + (parent == null ? " as root" : " as child of " + parent.getId()));
                }
                parent = c.get(0);
                isNew = false;
            }
        }
        return new NCreated(parent, isNew);
    }

}
