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
import net.obnevex.protos.itsm.projects.dal.api.ItsmTaskListTypeRepo;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmTaskListType;
import net.obnevex.protos.itsm.projects.infra.query.ItsmTaskListTypeQuery;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmTaskListTypeRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("ItsmProjects")
@AppEntityService(entityType = ItsmTaskListType.class)
public class ItsmTaskListTypeService {
    @Autowired
    private ItsmTaskListTypeRepo repo;

    @Autowired
    private AppEntityManager entityManager;

    public ItsmTaskListType addTaskListType(ItsmTaskListType value) {
        repo.addWithTrace(value);
        return value;
    }

    public ItsmTaskListType updateTaskListType(ItsmTaskListType value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeTaskListType(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findTaskListTypeById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeTaskListTypes(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        // make sure every id exists before removing any of them
        for (String id : ids) {
            findTaskListTypeById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeTaskListType(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }


    public NOptional<ItsmTaskListTypeRef> findTaskListTypeRefByName(String name) {
        return findTaskListTypeByName(name).map(ItsmTaskListType::toRef);
    }

    public NOptional<ItsmTaskListTypeRef> findTaskListTypeRefById(String id) {
        return findTaskListTypeById(id).map(ItsmTaskListType::toRef);
    }

    public NOptional<ItsmTaskListType> findTaskListTypeById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("taskListType"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<ItsmTaskListType> findTaskListTypeByRef(ItsmTaskListTypeRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("taskListType"));
        }
        return findTaskListTypeById(ref.getId());
    }

    public NOptional<ItsmTaskListType> findTaskListTypeByName(String name) {
        return NOptional.ofNamedSingleton(findTaskListTypesByQuery(
                new ItsmTaskListTypeQuery().whereName().is(name)
        ), "taskListType " + name);
    }

    public List<ItsmTaskListTypeRef> findTaskListTypeRefsByQuery(ItsmTaskListTypeQuery query) {
        return findTaskListTypesByQuery(query).stream().map(ItsmTaskListType::toRef).collect(Collectors.toList());
    }

    public List<ItsmTaskListType> findTaskListTypesByQuery(ItsmTaskListTypeQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<ItsmTaskListType> findPaginatedTaskListTypesByQuery(ItsmTaskListTypeQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public List<AppTreeNode<ItsmTaskListTypeRef>> findTaskListTypeRefsTreeByQuery(ItsmTaskListTypeQuery query) {
        return findTaskListTypesTreeByQuery(query).stream().map(x -> x.map(ItsmTaskListType::toRef))
                .collect(Collectors.toList());
    }


    public NOptional<AppTreeNode<ItsmTaskListType>> findTaskListTypeNode(String id) {
        return findTaskListTypeById(id)
                .flatMap(i -> entityManager.findNode(
                        i,
                        x -> findTaskListTypesByQuery(
                                new ItsmTaskListTypeQuery().whereParentId().is(x.getId())
                        )
                ));
    }

    public List<AppTreeNode<ItsmTaskListType>> findTaskListTypesTreeByQuery(ItsmTaskListTypeQuery query) {
        return AppTreeNodeUtils.toNodes(findTaskListTypesByQuery(query));
    }

    /**
     * walks the '/' separated path, creating each missing level under its parent
     */
    public NCreated<ItsmTaskListType> findOrCreateTaskListType(String path) {
        String[] pathArray = Arrays.stream((path == null ? "" : path).split("/")).map(String::trim).filter(x->x.length()>0).toArray(String[]::new);
        ItsmTaskListType parent=null;
        boolean isNew=false;
        for (int i = 0; i < pathArray.length; i++) {
            List<ItsmTaskListType> c = findTaskListTypesByQuery(new ItsmTaskListTypeQuery().whereParentId().is(parent==null?null:parent.getId()).whereName().is(pathArray[i]));
            ItsmTaskListType item=null;
            if(c.isEmpty()){
                item=new ItsmTaskListType();
                item.setName(pathArray[i]);
                if(parent!=null){
                    item.setHierarchyInfo(new AppHierarchyInfo(parent.getId()));
                }
                addTaskListType(item);
                parent=item;
                isNew=true;
            }else if(c.size()==1){
                parent=c.get(0);
                isNew=false;
            }else{
                throw new IllegalArgumentException("Ambiguous TaskListType "+pathArray[i]+(parent==null?" as root" : (" as child of "+parent.getId())));
            }
        }
        return new NCreated<>(parent, isNew);
    }

}
