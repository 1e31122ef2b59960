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
import net.obnevex.protos.itsm.projects.dal.api.ItsmOsRepo;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmOs;
import net.obnevex.protos.itsm.projects.infra.query.ItsmOsQuery;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmOsRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("ItsmProjects")
@AppEntityService(entityType = ItsmOs.class)
public class ItsmOsService {
    @Autowired
    private ItsmOsRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    public ItsmOs addOs(ItsmOs value) {
        repo.addWithTrace(value);
        return value;
    }

    public ItsmOs updateOs(ItsmOs value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeOs(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findOsById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeOses(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        String[] idArray = ids;
        int count = ids.length;

        String id;
        // make sure every id exists before removing any of them
        for(int i = 0; i < count; ++i) {
            id = idArray[i];
            findOsById(id).get();
        }

        idArray = ids;
        count = ids.length;

        for(int j = 0; j < count; ++j) {
            id = idArray[j];
            result.put(id, this.removeOs(id, RemoveStrategy.DEFAULT));
        }

        return result;
    }

    public NOptional<ItsmOsRef> findOsRefByName(String name) {
        return findOsByName(name).map(ItsmOs::toRef);
    }

    public NOptional<ItsmOsRef> findOsRefById(String id) {
        return findOsById(id).map(ItsmOs::toRef);
    }

    public NOptional<ItsmOs> findOsById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("os"));
        } else {
            return repo.findById(id);
        }
    }

    @GeneratorDiscard("ws")
    public NOptional<ItsmOs> findOsByRef(ItsmOsRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("os"));
        } else {
            return findOsById(ref.getId());
        }
    }

    public NOptional<ItsmOs> findOsByName(String name) {
        return NOptional.ofNamedSingleton(findOsesByQuery(new ItsmOsQuery().whereName().is(name)), "os " + name);
    }

    public List<ItsmOsRef> findOsRefsByQuery(ItsmOsQuery query) {
        return repo.findRefsByQuery(query);
    }

    public List<ItsmOs> findOsesByQuery(ItsmOsQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<ItsmOs> findPaginatedOsesByQuery(ItsmOsQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public long countOsesByQuery(ItsmOsQuery query) {
        return repo.countByQuery(query);
    }

    public boolean isEmptyOsesByQuery(ItsmOsQuery query) {
        return repo.isEmptyByQuery(query);
    }

    public boolean existsOsesByQuery(ItsmOsQuery query) {
        return repo.existsByQuery(query);
    }

    public List<AppTreeNode<ItsmOsRef>> findOsRefsTreeByQuery(ItsmOsQuery query) {
        return this.findOsesTreeByQuery(query).stream().map((x) -> {
            return x.map(ItsmOs::toRef);
        }).collect(Collectors.toList());
    }

    public NOptional<AppTreeNode<ItsmOs>> findOsNode(String id) {
        return findOsById(id).flatMap((i) -> {
            return this.entityManager.findNode(i, (x) -> {
                return findOsesByQuery(new ItsmOsQuery().whereParentId().is(x.getId()));
            });
        });
    }

    public List<AppTreeNode<ItsmOs>> findOsesTreeByQuery(ItsmOsQuery query) {
        return AppTreeNodeUtils.toNodes(findOsesByQuery(query));
    }

    public NCreated<ItsmOs> findOrCreateOs(String path) {
        String[] pathArray = Arrays.stream((path == null ? "" : path).split("/")).map(String::trim).filter((x) -> {
            return x.length() > 0;
        }).toArray((size) -> {
            return new String[size];
        });
        ItsmOs parent = null;
        boolean isNew = false;

        for(int i = 0; i < pathArray.length; ++i) {
            List<ItsmOs> c = this.findOsesByQuery(new ItsmOsQuery().whereParentId().is(parent==null?null:parent.getId()).whereName().is(pathArray[i]));
            ItsmOs item = null;
            if (c.isEmpty()) {
                item = new ItsmOs();
                item.setName(pathArray[i]);
                if (parent != null) {
                    item.setHierarchyInfo(new AppHierarchyInfo(parent.getId()));
                }

                this.addOs(item);
                parent = item;
                isNew = true;
            } else {
                if (c.size() != 1) {
                    throw new IllegalArgumentException("Ambiguous Os " + pathArray[i] + (parent == null ? " as root" : " as child of " + parent.getId()));
                }

                parent = c.get(0);
                isNew = false;
            }
        }

        return new NCreated(parent, isNew);
    }
}
