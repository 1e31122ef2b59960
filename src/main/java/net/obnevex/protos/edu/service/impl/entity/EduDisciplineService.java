package net.obnevex.protos.edu.service.impl.entity;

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
import net.obnevex.protos.edu.dal.api.EduDisciplineRepo;
import net.obnevex.protos.edu.infra.entity.EduDiscipline;
import net.obnevex.protos.edu.infra.query.EduDisciplineQuery;
import net.obnevex.protos.edu.infra.ref.EduDisciplineRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@ForModule("Edu")
@AppEntityService(entityType = EduDiscipline.class)
@Generated
public class EduDisciplineService {

    @Autowired
    private EduDisciplineRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    public EduDiscipline addDiscipline(EduDiscipline value) {
repo.addWithTrace(value);
return value;
    }

    public EduDiscipline updateDiscipline(EduDiscipline value) {
repo.updateWithTrace(value);
return value;
    }

    public boolean removeDiscipline(String id,RemoveStrategy removeStrategy) {
return entityManager.removeWithTrace(findDisciplineById(id).get(), removeStrategy,repo);
    }

    public Map<String,Boolean> removeDisciplines(String[] ids) {
Map<String,Boolean> result=new LinkedHashMap();

        for (String id : ids) {
            findDisciplineById(id).get();
        }
        for (String id : ids) {
            result.put(id,removeDiscipline(id,RemoveStrategy.DEFAULT));
        }
        return result;

    }

    public NOptional<EduDisciplineRef> findDisciplineRefByName(String name) {
return findDisciplineByName(name).map(EduDiscipline::toRef);
    }

    public NOptional<EduDisciplineRef> findDisciplineRefById(String id) {
return findDisciplineById(id).map(EduDiscipline::toRef);
    }

    public NOptional<EduDiscipline> findDisciplineById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("discipline"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<EduDiscipline> findDisciplineByRef(EduDisciplineRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("discipline"));
        }
        return findDisciplineById(ref.getId());
    }

    public NOptional<EduDiscipline> findDisciplineByName(String name) {
        return NOptional.ofNamedSingleton(findDisciplinesByQuery(new EduDisciplineQuery().whereName().is(name)),"discipline " +name);
    }

    public List<EduDisciplineRef> findDisciplineRefsByQuery(EduDisciplineQuery query) {
        return findDisciplinesByQuery(query).stream().map(EduDiscipline::toRef).collect(Collectors.toList());
    }

    public List<EduDiscipline> findDisciplinesByQuery(EduDisciplineQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<EduDiscipline> findPaginatedDisciplinesByQuery(EduDisciplineQuery query) {
        return repo.findPaginatedByQuery(query);
    }


    public List<AppTreeNode<EduDisciplineRef>> findDisciplineRefsTreeByQuery(EduDisciplineQuery query) {
        return findDisciplinesTreeByQuery(query).stream().map(x -> x.map(EduDiscipline::toRef)).collect(Collectors.toList());
    }

    public NOptional<AppTreeNode<EduDiscipline>> findDisciplineNode(String id) {
        return findDisciplineById(id)
        .flatMap(i -> entityManager.findNode(i, x -> findDisciplinesByQuery(new EduDisciplineQuery().whereParentId().is(x.getId()))));
    }

    public List<AppTreeNode<EduDiscipline>> findDisciplinesTreeByQuery(EduDisciplineQuery query) {
        return AppTreeNodeUtils.toNodes(findDisciplinesByQuery(query));
    }public NCreated<EduDiscipline> findOrCreateDiscipline(String path){
                EduDiscipline parent=null;
        boolean isNew=false;
        String[] pathArray = Arrays.stream((path==null?"":path).split("/")).map(String::trim).filter(x -> x.length()>0).toArray(String[]::new);
                for(int i=0;i<pathArray.length;i++) {
                    List<EduDiscipline> c =
                            findDisciplinesByQuery(new EduDisciplineQuery()
                                    .whereParentId().is(parent==null?null:parent.getId())
                                    .whereName().is(pathArray[i])
                            );
                    if(c.isEmpty()){
                        EduDiscipline item=new EduDiscipline();
                        item.setName(pathArray[i]);
                        if(parent!=null) {
                            item.setHierarchyInfo(new AppHierarchyInfo(parent.getId()));
                        }
                        this.addDiscipline(item);
                        parent=item;
                        isNew=true;
                        continue;
                    }
                    if(c.size()!=1){
                        throw new IllegalArgumentException("Ambiguous Discipline "+pathArray[i] +(parent==null?" as root":(" as child of "+parent.getId())));
                    }
                    parent=c.get(0);
                    isNew=false;
                    continue;
                }
                return new NCreated<>(parent,isNew);
            }           
    
}
