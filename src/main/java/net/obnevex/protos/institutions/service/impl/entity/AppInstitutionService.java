package net.obnevex.protos.institutions.service.impl.entity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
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
import net.obnevex.protos.institutions.dal.api.AppInstitutionRepo;
import net.obnevex.protos.institutions.infra.entity.AppInstitution;
import net.obnevex.protos.institutions.infra.entity.AppInstitutionType;
import net.obnevex.protos.institutions.infra.model.AppInstitutionsConfigModel;
import net.obnevex.protos.institutions.infra.query.AppInstitutionQuery;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("Institutions")
@AppEntityService(entityType = AppInstitution.class)
public class AppInstitutionService {
    @Autowired
    private AppInstitutionRepo repo;
    @Autowired
    private AppEntityManager entityManager;
    @Autowired
    private AppInstitutionsConfigModuleService configService;
    @Autowired
    private AppInstitutionTypeService typeService;


    public AppInstitution addInstitution(AppInstitution value) {
        repo.addWithTrace(value);
        return value;
    }

    public AppInstitution updateInstitution(AppInstitution value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeInstitution(String id,RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findInstitutionById(id).get(),removeStrategy, repo);
    }

    public Map<String, Boolean> removeInstitutions(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findInstitutionById(id).get();
        }

        for (String id : ids) {
            result.put(id, removeInstitution(id,RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<AppInstitutionRef> findInstitutionRefByName(String name) {
        return findInstitutionByName(name).map(AppInstitution::toRef);
    }

    public NOptional<AppInstitutionRef> findInstitutionRefById(String id) {
        return findInstitutionById(id).map(AppInstitution::toRef);
    }

    public NOptional<AppInstitution> findInstitutionById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("institution"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<AppInstitution> findInstitutionByRef(AppInstitutionRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("institution"));
        }
        return findInstitutionById(ref.getId());
    }

    public NOptional<AppInstitution> findInstitutionByName(String name) {
        return NOptional.ofNamedSingleton(findInstitutionsByQuery(new AppInstitutionQuery()
                .whereName().is(name)), "institution "+name);
    }


    public List<AppInstitutionRef> findInstitutionRefsByQuery(AppInstitutionQuery query) {
        return repo.findRefsByQuery(query);
    }

    public List<AppInstitution> findInstitutionsByQuery(AppInstitutionQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<AppInstitution> findPaginatedInstitutionsByQuery(AppInstitutionQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public long countInstitutionsByQuery(AppInstitutionQuery query) {
        return repo.countByQuery(query);
    }

    public boolean isEmptyInstitutionsByQuery(AppInstitutionQuery query) {
        return repo.isEmptyByQuery(query);
    }

    public boolean existsInstitutionsByQuery(AppInstitutionQuery query) {
        return repo.existsByQuery(query);
    }

    public List<AppTreeNode<AppInstitutionRef>> findInstitutionRefsTreeByQuery(AppInstitutionQuery query) {
        return findInstitutionsTreeByQuery(query).stream().map(x -> x.map(AppInstitution::toRef)).collect(Collectors.toList());
    }

    public NOptional<AppTreeNode<AppInstitution>> findInstitutionNode(String id) {
        return findInstitutionById(id).flatMap(i -> entityManager.findNode(i, x -> {
            return findInstitutionsByQuery(new AppInstitutionQuery()
                    .whereParentId().is(x.getId())
            );
        }));
    }

    public List<AppTreeNode<AppInstitution>> findInstitutionsTreeByQuery(AppInstitutionQuery query) {
        return AppTreeNodeUtils.toNodes(findInstitutionsByQuery(query));
    }

    public NCreated<AppInstitution> findOrCreateInstitution(String path) {
        AppInstitutionsConfigModel moduleConfig = configService.findModuleConfig();
        if(moduleConfig==null){
            moduleConfig=new AppInstitutionsConfigModel();
        }
        AppNameAndType[] pathArray = AppNameAndType.parsePathArray(path, moduleConfig.getInstitutionTreeLevels());
        AppInstitution parent = null;
        boolean isNew=false;
        for (int i = 0; i < pathArray.length; i++) {
            List<AppInstitution> c = findInstitutionsByQuery(new AppInstitutionQuery().
                    whereParentId().is(parent==null?null:parent.getId())
                    .whereName().is(pathArray[i].getName())
            );
            AppInstitution item=null;
            if (c.isEmpty()) {
                item = new AppInstitution();
                item.setName(pathArray[i].getName());
                item.setInstitutionType(
                        typeService.findOrCreateInstitutionType(pathArray[i].getType()).get().toRef()
                );
                if (parent != null) {
                    item.setHierarchyInfo(new AppHierarchyInfo(parent.getId()));
                }
                addInstitution(item);
                parent=item;
                isNew=true;
            }else if(c.size()==1){
                parent=c.get(0);
                isNew=false;
            }else{
                throw new IllegalArgumentException("Ambiguous Institution "+pathArray[i].getName()
                        +(parent==null?" as root":" as child of "+parent.getId())
                );
            }
        }
        return new NCreated<>(parent,isNew);
    }

}
