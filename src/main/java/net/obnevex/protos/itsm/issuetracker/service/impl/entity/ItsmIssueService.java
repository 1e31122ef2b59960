package net.obnevex.protos.itsm.issuetracker.service.impl.entity;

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
import net.obnevex.protos.core.infra.model.AppNameAndType;
import net.obnevex.protos.core.infra.model.AppTreeNode;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.model.info.AppHierarchyInfo;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.core.service.impl.util.AppTreeNodeUtils;
import net.obnevex.protos.itsm.issuetracker.dal.api.ItsmIssueRepo;
import net.obnevex.protos.itsm.issuetracker.infra.entity.ItsmIssue;
import net.obnevex.protos.itsm.issuetracker.infra.model.ItsmIssueTrackerConfigModel;
import net.obnevex.protos.itsm.issuetracker.infra.query.ItsmIssueQuery;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueRef;
import net.obnevex.protos.itsm.projects.service.api.ItsmProjectsModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("ItsmIssueTracker")
@AppEntityService(entityType = ItsmIssue.class)
 public class ItsmIssueService  {
    @Autowired private ItsmIssueRepo repo;
    @Autowired private AppEntityManager entityManager;
    @Autowired private ItsmIssueTrackerConfigModuleService configService;
    @Autowired private ItsmIssueTypeService typeService;
    @Autowired private ItsmProjectsModule itsmProjectsModule;

    
    public ItsmIssue addIssue(ItsmIssue value) {
        repo.addWithTrace(value);
        return value;
    }
    
    public ItsmIssue updateIssue(ItsmIssue value) {
        repo.updateWithTrace(value);
        return value;
    }
    
    public boolean removeIssue(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findIssueById(id).get(), removeStrategy, repo);
    }

    public boolean unremoveIssue(String id) {
        return entityManager.unremoveWithTrace(findIssueById(id).get(), repo);
    }


    public Map<String, Boolean> removeIssues(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        // make sure every id exists before removing any of them
        for (String id : ids) {
            findIssueById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeIssue(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }
    
    public Map<String, Boolean> unremoveIssues(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        // make sure every id exists before restoring any of them
        for (String id : ids) {
            findIssueById(id).get();
        }
        for (String id : ids) {
            result.put(id, unremoveIssue(id));
        }
        return result;
    }    
    public NOptional<ItsmIssueRef> findIssueRefByName(String name) {
        return findIssueByName(name).map(ItsmIssue::toRef);
    }
    
    public NOptional<ItsmIssueRef> findIssueRefById(String id) {
        return findIssueById(id).map(ItsmIssue::toRef);
    }

    public NOptional<ItsmIssue> findIssueById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("issue"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<ItsmIssue> findIssueByRef(ItsmIssueRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("issue"));
        }
        return findIssueById(ref.getId());
    }

    public NOptional<ItsmIssue> findIssueByName(String name) {
        return NOptional.ofNamedSingleton(findIssuesByQuery(new ItsmIssueQuery().whereName().is(name)), "issue " + name);
    }

    public List<ItsmIssueRef> findIssueRefsByQuery(ItsmIssueQuery query) {
        return findIssuesByQuery(query).stream().map(ItsmIssue::toRef).collect(Collectors.toList());
    }

    public List<ItsmIssue> findIssuesByQuery(ItsmIssueQuery query) {
        return repo.findByQuery(query);
    }
    public AppPaginated<ItsmIssue> findPaginatedIssuesByQuery(ItsmIssueQuery query) {
        return repo.findPaginatedByQuery(query);
    }
    public long countIssuesByQuery(ItsmIssueQuery query) {
        return repo.countByQuery(query);
    }
    public boolean existsIssuesByQuery(ItsmIssueQuery query) {
        return repo.existsByQuery(query);
    }
    public boolean isEmptyIssuesByQuery(ItsmIssueQuery query) {
        return repo.isEmptyByQuery(query);
    }

    public List<AppTreeNode<ItsmIssueRef>> findIssueRefsTreeByQuery(ItsmIssueQuery query) {
        return findIssuesTreeByQuery(query).stream().map(x -> x.map(ItsmIssue::toRef)).collect(Collectors.toList());
    }
    public NOptional<AppTreeNode<ItsmIssue>> findIssueNode(String id) {
        return findIssueById(id).flatMap(i -> entityManager.findNode(i,
                x -> findIssuesByQuery(new ItsmIssueQuery().whereParentId().is(x.getId()))
        ));
    }

    public List<AppTreeNode<ItsmIssue>> findIssuesTreeByQuery(ItsmIssueQuery query) {
        return AppTreeNodeUtils.toNodes(findIssuesByQuery(query));
    }


    // walks the path level by level, creating every missing issue under its parent
    public NCreated<ItsmIssue> findOrCreateIssue(String path){
        ItsmIssueTrackerConfigModel moduleConfig = configService.findModuleConfig();
        if(moduleConfig==null){
            moduleConfig=new ItsmIssueTrackerConfigModel();
        }
        AppNameAndType[] pathArray = AppNameAndType.parsePathArray(path, moduleConfig.getIssueTreeLevels());
        ItsmIssue current=null;
        boolean created=false;
        for (int i = 0; i < pathArray.length; i++) {
            List<ItsmIssue> c = findIssuesByQuery(new ItsmIssueQuery()
                    .whereParentId().is(current==null?null:current.getId())
                    .whereName().is(pathArray[i].getName())
            );
            ItsmIssue item=null;
            if(c.isEmpty()){
                item =new ItsmIssue();
                item.setName(pathArray[i].getName());
                item.setIssueType(typeService.findOrCreateIssueType(pathArray[i].getType()).get().toRef());
                if(current!=null){
                    item.setHierarchyInfo(new AppHierarchyInfo(current.getId()));
                }
                addIssue(item);

                current=item;
                created=true;
            }else if(c.size()==1){
                current=c.get(0);
                created=false;
            }else{
                throw new IllegalArgumentException("Ambiguous Issue "+pathArray[i].getName()+(current==null?" as root":(" as child of "+current.getId())));
            }
        }
        return new NCreated<>(current,created);
    }

}
