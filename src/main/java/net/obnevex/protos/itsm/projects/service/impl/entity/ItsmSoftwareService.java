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
import net.obnevex.protos.itsm.projects.dal.api.ItsmSoftwareRepo;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmSoftware;
import net.obnevex.protos.itsm.projects.infra.query.ItsmSoftwareQuery;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmSoftwareRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("ItsmProjects")
@AppEntityService(entityType = ItsmSoftware.class)
public class ItsmSoftwareService {

    @Autowired
    private ItsmSoftwareRepo repo;

    @Autowired
    private AppEntityManager entityManager;

    public ItsmSoftware addSoftware(ItsmSoftware value) {
        repo.addWithTrace(value);
        return value;
    }

    public ItsmSoftware updateSoftware(ItsmSoftware value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeSoftware(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findSoftwareById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeSoftwares(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findSoftwareById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeSoftware(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<ItsmSoftwareRef> findSoftwareRefByName(String name) {
        return findSoftwareByName(name).map(x -> x.toRef());
    }

    public NOptional<ItsmSoftwareRef> findSoftwareRefById(String id) {
        return findSoftwareById(id).map(x -> x.toRef());
    }

    public NOptional<ItsmSoftware> findSoftwareById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("software"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<ItsmSoftware> findSoftwareByRef(ItsmSoftwareRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("software"));
        }
        return findSoftwareById(ref.getId());
    }

    public NOptional<ItsmSoftware> findSoftwareByName(String name) {
        return NOptional.ofNamedSingleton(findSoftwaresByQuery(new ItsmSoftwareQuery()
                        .whereName().is(name))
                , "software " + name);
    }

    public List<ItsmSoftwareRef> findSoftwareRefsByQuery(ItsmSoftwareQuery query) {
        return repo.findRefsByQuery(query);
    }

    public List<ItsmSoftware> findSoftwaresByQuery(ItsmSoftwareQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<ItsmSoftware> findPaginatedSoftwaresByQuery(ItsmSoftwareQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public long countSoftwaresByQuery(ItsmSoftwareQuery query) {
        return repo.countByQuery(query);
    }

    public boolean existsSoftwaresByQuery(ItsmSoftwareQuery query) {
        return repo.existsByQuery(query);
    }

    public boolean isEmptySoftwaresByQuery(ItsmSoftwareQuery query) {
        return repo.isEmptyByQuery(query);
    }

    public List<AppTreeNode<ItsmSoftwareRef>> findSoftwareRefsTreeByQuery(ItsmSoftwareQuery query) {
        return findSoftwaresTreeByQuery(query).stream().map(x -> x.map(y -> y.toRef())).collect(Collectors.toList());
    }

    public NOptional<AppTreeNode<ItsmSoftware>> findSoftwareNode(String id) {
        return findSoftwareById(id).flatMap(i ->
                entityManager.findNode(i, x -> findSoftwaresByQuery(new ItsmSoftwareQuery().whereParentId().is(x.getId())))
        );
    }

    public List<AppTreeNode<ItsmSoftware>> findSoftwaresTreeByQuery(ItsmSoftwareQuery query) {
        return AppTreeNodeUtils.toNodes(findSoftwaresByQuery(query));
    }

    public NCreated<ItsmSoftware> findOrCreateSoftware(String path) {
        String[] pathArray = Arrays.stream((path == null ? "" : path).split("/"))
                .map(String::trim).filter(x -> x.length() > 0).toArray(String[]::new);
        ItsmSoftware parent = null;
        boolean isNew=false;
        for (int i = 0; i < pathArray.length; i++) {
            List<ItsmSoftware> c = findSoftwaresByQuery(new ItsmSoftwareQuery().whereParentId().is(parent == null ? null : parent.getId()).whereName().is(pathArray[i]));
            ItsmSoftware item = null;
            if (c.isEmpty()) {
                item = new ItsmSoftware();
                item.setName(pathArray[i]);
                if (parent != null) {
                    item.setHierarchyInfo(new AppHierarchyInfo(parent.getId()));
                }
                addSoftware(item);
                parent = item;
                isNew=true;
            } else if (c.size() == 1) {
                parent = c.get(0);
                isNew=false;
            } else {
                throw new IllegalArgumentException("Ambiguous Software " + pathArray[i] + (parent == null ? " as root" : (" as child of " + parent.getId())));
            }
        }
        return new NCreated<>(parent,isNew);
    }
}
