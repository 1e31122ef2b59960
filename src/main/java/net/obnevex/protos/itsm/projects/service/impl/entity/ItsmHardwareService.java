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
import net.obnevex.protos.itsm.projects.dal.api.ItsmHardwareRepo;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmHardware;
import net.obnevex.protos.itsm.projects.infra.query.ItsmHardwareQuery;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmHardwareRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("ItsmProjects")
@AppEntityService(entityType = ItsmHardware.class)
public class ItsmHardwareService {
    @Autowired
    private ItsmHardwareRepo repo;

    @Autowired
    private AppEntityManager entityManager;


    public ItsmHardware addHardware(ItsmHardware value) {
            repo.addWithTrace(value);
            return value;
    }

    public  ItsmHardware updateHardware(ItsmHardware value) {
            repo.updateWithTrace(value);
            return value;
    }

    public  boolean removeHardware(String id,RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(
                findHardwareById(id).get(),
                 removeStrategy,
                repo
                );
    }

    public  Map<String,Boolean> removeHardwares(String[] ids) {
        Map<String,Boolean> result=new LinkedHashMap<>();
        for (String id : ids) {
            findHardwareById(id).get();//force not null
        }
        for (String id : ids) {
            result.put(id,
                removeHardware(id,RemoveStrategy.DEFAULT)
            );
        }
        return result;
    }

    public NOptional<ItsmHardwareRef> findHardwareRefByName(String name) {
        return findHardwareByName(name).map(ItsmHardware::toRef);
    }

    public  NOptional<ItsmHardwareRef> findHardwareRefById(String id) {
        return findHardwareById(id).map(ItsmHardware::toRef);
    }
    public  NOptional<ItsmHardware> findHardwareById(String id){
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("hardware"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public  NOptional<ItsmHardware> findHardwareByRef(ItsmHardwareRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("hardware"));
        }
        return findHardwareById(ref.getId());
    }
    
    public  NOptional<ItsmHardware> findHardwareByName(String name) {
        return NOptional.ofNamedSingleton(findHardwaresByQuery(new ItsmHardwareQuery().whereName().is(name)), "hardware "+name);
    }

    public List<ItsmHardwareRef> findHardwareRefsByQuery(ItsmHardwareQuery query) {
        return repo.findRefsByQuery(query);
    }

    public List<ItsmHardware> findHardwaresByQuery(ItsmHardwareQuery query) {
        return repo.findByQuery(query);
    }

    public  AppPaginated<ItsmHardware> findPaginatedHardwaresByQuery(ItsmHardwareQuery query) {
        return repo.findPaginatedByQuery(query);
    }
    public long countHardwaresByQuery(ItsmHardwareQuery query) {
        return repo.countByQuery(query);
    }
    public  boolean isEmptyHardwaresByQuery(ItsmHardwareQuery query) {
        return repo.isEmptyByQuery(query);
    }
    public  boolean existsHardwaresByQuery(ItsmHardwareQuery query) {
        return repo.existsByQuery(query);
    }

    public List<AppTreeNode<ItsmHardwareRef>> findHardwareRefsTreeByQuery(ItsmHardwareQuery query) {
        return findHardwaresTreeByQuery(query).stream().map(x->x.map(ItsmHardware::toRef)).collect(Collectors.toList());
    }

    public  NOptional<AppTreeNode<ItsmHardware>> findHardwareNode(String id) {
        return findHardwareById(id).flatMap(i -> entityManager.findNode(
                i,
                x-> findHardwaresByQuery(new ItsmHardwareQuery().whereParentId().is(x.getId())))
        );
    }
    public List<AppTreeNode<ItsmHardware>> findHardwaresTreeByQuery(ItsmHardwareQuery query) {
        return AppTreeNodeUtils.toNodes(findHardwaresByQuery(query));
    }
    public NCreated<ItsmHardware> findOrCreateHardware(String path) {
        String[] pathArray = Arrays.stream((path == null ? "" : path).split("/")).map(String::trim).filter(x -> x.length() > 0).toArray(String[]::new);
        ItsmHardware parent = null;
        boolean isNew = false;
        for (int i = 0; i < pathArray.length; i++) {
            List<ItsmHardware> c = findHardwaresByQuery(new ItsmHardwareQuery().whereParentId().is(
                    parent == null ? null : parent.getId()
            ).whereName().is(pathArray[i]));
            ItsmHardware item = null;
            if (c.isEmpty()) {
                item = new ItsmHardware();
                item.setName(pathArray[i]);
                if (parent != null) {
                    item.setHierarchyInfo(new AppHierarchyInfo(parent.getId()));
                }
                this.addHardware(item);
                parent = item;
                isNew = true;
            } else if (c.size() == 1) {
                parent = c.get(0);
                isNew = false;
            }else {
                throw new IllegalArgumentException("Ambiguous Hardware " + pathArray[i] +
                        (parent == null ? " as root" : (" as child of " + parent.getId())));
            }
        }
        return new NCreated<>(parent, isNew);
    }

}
