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
import net.obnevex.protos.itsm.projects.dal.api.ItsmProjectRepo;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmProject;
import net.obnevex.protos.itsm.projects.infra.query.ItsmProjectQuery;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmProjectRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("ItsmProjects")
@AppEntityService(entityType = ItsmProject.class)
public class ItsmProjectService {
    @Autowired
    private ItsmProjectRepo repo;

    @Autowired
    private AppEntityManager entityManager;

    public ItsmProject addProject(ItsmProject value) {
        repo.addWithTrace(value);
        return value;
    }

    public ItsmProject updateProject(ItsmProject value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeProject(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findProjectById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeProjects(String[] ids) {
        LinkedHashMap<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findProjectById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeProject(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<ItsmProjectRef> findProjectRefByName(String name) {
        return findProjectByName(name).map(ItsmProject::toRef);
    }

    public NOptional<ItsmProjectRef> findProjectRefById(String id
    ) {
        return findProjectById(id).map(ItsmProject::toRef);
    }

    public NOptional<ItsmProject> findProjectById(String id
    ) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("project"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<ItsmProject> findProjectByRef(ItsmProjectRef ref
    ) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("project"));
        }
        return findProjectById(ref.getId());
    }

    public NOptional<ItsmProject> findProjectByName(String name) {
        return NOptional.ofNamedSingleton(findProjectsByQuery(new ItsmProjectQuery()
                .whereName().is(name)), "project " + name);
    }

    public List<ItsmProjectRef> findProjectRefsByQuery(ItsmProjectQuery query) {
        return findProjectsByQuery(query).stream().map(ItsmProject::toRef).collect(Collectors.toList());
    }

    public List<ItsmProject> findProjectsByQuery(ItsmProjectQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<ItsmProject> findPaginatedProjectsByQuery(ItsmProjectQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public List<AppTreeNode<ItsmProjectRef>> findProjectRefsTreeByQuery(ItsmProjectQuery query) {
        return findProjectsTreeByQuery(query).stream().map(x -> x.map(ItsmProject::toRef)).collect(Collectors.toList());
    }

    public NOptional<AppTreeNode<ItsmProject>> findProjectNode(String id) {
        return findProjectById(id).flatMap(i -> entityManager.findNode(
                i, x -> findProjectsByQuery(
                        new ItsmProjectQuery().whereParentId().is(x.getId())
                )
        ));
    }

    public List<AppTreeNode<ItsmProject>> findProjectsTreeByQuery(ItsmProjectQuery query) {
        return AppTreeNodeUtils.toNodes(
                findProjectsByQuery(query)
        );
    }

    public NCreated<ItsmProject> findOrCreateProject(String path) {
        String[] pathArray = Arrays.stream((path == null ? "" : path).split("/"))
                .map(String::trim).filter(x -> x.length() > 0).toArray(String[]::new);
        ItsmProject parent = null;
        boolean isNew = false;
        for (int i = 0; i < pathArray.length; i++) {
            List<ItsmProject> c = findProjectsByQuery(
                    new ItsmProjectQuery().whereParentId().is(
                            parent == null ? null : parent.getId()
                    ).whereName().is(pathArray[i])
            );
            ItsmProject item = null;
            if (c.isEmpty()) {
                item = new ItsmProject();
                item.setName(pathArray[i]);
                if (parent != null) {
                    item.setHierarchyInfo(new AppHierarchyInfo(parent.getId()));
                }
                addProject(item);
                parent = item;
                isNew = true;
            } else if (c.size() == 1) {
                parent = c.get(0);
                isNew = false;
            } else {
                throw new IllegalArgumentException("Ambiguous Project " + pathArray[i]
                        + (parent == null ? " as root" : (" as child of " + parent.getId())));
            }
        }
        return new NCreated<>(parent, isNew);
    }

}
