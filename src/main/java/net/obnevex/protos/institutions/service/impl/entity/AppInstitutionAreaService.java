package net.obnevex.protos.institutions.service.impl.entity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.common.ref.AppHomeInstitutionRef;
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
import net.obnevex.protos.institutions.dal.api.AppInstitutionAreaRepo;
import net.obnevex.protos.institutions.infra.entity.AppInstitutionArea;
import net.obnevex.protos.institutions.infra.model.AppInstitutionsConfigModel;
import net.obnevex.protos.institutions.infra.query.AppInstitutionAreaQuery;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionAreaRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("Institutions")
@AppEntityService(entityType = AppInstitutionArea.class)
public class AppInstitutionAreaService {

    @Autowired
    private AppInstitutionAreaRepo repo;

    @Autowired
    private AppEntityManager entityManager;
@Autowired
    private AppInstitutionsConfigModuleService configService;
    @Autowired
    private AppInstitutionAreaTypeService typeService;
    public AppInstitutionArea addArea(AppInstitutionArea value) {
        repo.addWithTrace(value);
        return value;
    }

    public AppInstitutionArea updateArea(AppInstitutionArea value) {
        repo.updateWithTrace(value);
        return value;
    }


    public boolean removeArea(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findAreaById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeAreas(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findAreaById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeArea(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<AppInstitutionAreaRef> findAreaRefByName(String name,AppHomeInstitutionRef home) {
        return findAreaByName(name,home).map(AppInstitutionArea::toRef);
    }

    public NOptional<AppInstitutionAreaRef> findAreaRefById(String id) {
        return findAreaById(id).map(AppInstitutionArea::toRef);
    }

    public NOptional<AppInstitutionArea> findAreaById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("institutionArea"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<AppInstitutionArea> findAreaByRef(AppInstitutionAreaRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("institutionArea"));
        }
        return findAreaById(ref.getId());
    }

    public NOptional<AppInstitutionArea> findAreaByName(String name,AppHomeInstitutionRef home) {
        return NOptional.ofNamedSingleton(findAreasByQuery(
                new AppInstitutionAreaQuery().whereName().is(name).whereHomeInstitution().is(home)
        ), "institutionArea " + name);
    }

    public List<AppInstitutionAreaRef> findAreaRefsByQuery(AppInstitutionAreaQuery query) {
        return repo.findRefsByQuery(query);
    }

    public List<AppInstitutionArea> findAreasByQuery(AppInstitutionAreaQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<AppInstitutionArea> findPaginatedAreasByQuery(AppInstitutionAreaQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    
    public long countAreasByQuery(AppInstitutionAreaQuery query) {
        return repo.countByQuery(query);
    }

    public boolean isEmptyAreasByQuery(AppInstitutionAreaQuery query) {
        return repo.isEmptyByQuery(query);
    }

    public boolean existsAreasByQuery(AppInstitutionAreaQuery query) {
        return repo.existsByQuery(query);
    }

    public List<AppTreeNode<AppInstitutionAreaRef>> findAreaRefsTreeByQuery(AppInstitutionAreaQuery query) {
        return findAreasTreeByQuery(query).stream().map(x -> x.map(AppInstitutionArea::toRef)).collect(Collectors.toList());
    }

    public NOptional<AppTreeNode<AppInstitutionArea>> findAreaNode(String id) {
        return findAreaById(id)
                .flatMap(area -> entityManager.findNode(area,
                        x -> findAreasByQuery(new AppInstitutionAreaQuery().whereParentId().is(x.getId()))));
    }

    public List<AppTreeNode<AppInstitutionArea>> findAreasTreeByQuery(AppInstitutionAreaQuery query) {
        return AppTreeNodeUtils.toNodes(findAreasByQuery(query));
    }
    public NCreated<AppInstitutionArea> findOrCreateArea(String path, AppHomeInstitutionRef home){
        AppInstitutionsConfigModel moduleConfig = configService.findModuleConfig();
        if(moduleConfig==null){
            moduleConfig=new AppInstitutionsConfigModel();
        }
        AppNameAndType[] pathArray = AppNameAndType.parsePathArray(
                path, moduleConfig.getAreaTreeLevels()
        );
        AppInstitutionArea parent = null;
        boolean isNew=false;
        for (int i = 0; i < pathArray.length; i++) {
            List<AppInstitutionArea> c = findAreasByQuery(new AppInstitutionAreaQuery().whereParentId().is(parent == null ? null : parent.getId()).whereName().is(pathArray[i].getName()).whereHomeInstitution().is(home));
            AppInstitutionArea item = null;
            if (c.isEmpty()) {
                item = new AppInstitutionArea();
                item.setName(pathArray[i].getName());
                item.setHomeInstitution(home);
                item.setAreaType(typeService.findOrCreateAreaType(pathArray[i].getType()).get().toRef());
                if (parent != null) {
                    item.setHierarchyInfo(new AppHierarchyInfo(parent.getId()));
                }
                addArea(item);
                parent = item;
                isNew = true;
            } else {
                if (c.size() != 1) {
                    throw new IllegalArgumentException("Ambiguous Area " + pathArray[i].getName() + (parent == null ?
                            " as root"
                            : (
                            " as child of " + parent.getId()
                    )
                    ));
                } else {
                    parent = c.get(0);
                    isNew = false;
                }
            }
        }
        return new NCreated<>(parent,isNew);
    }
}
