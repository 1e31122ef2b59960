package net.obnevex.protos.institutions.service.impl.entity;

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
import net.obnevex.protos.institutions.dal.api.AppInstitutionActivityRepo;
import net.obnevex.protos.institutions.infra.entity.AppInstitutionActivity;
import net.obnevex.protos.institutions.infra.entity.AppInstitutionActivityType;
import net.obnevex.protos.institutions.infra.model.AppInstitutionsConfigModel;
import net.obnevex.protos.institutions.infra.query.AppInstitutionActivityQuery;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionActivityRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("Institutions")
@AppEntityService(entityType = AppInstitutionActivity.class)
public class AppInstitutionActivityService {

    @Autowired
    private AppInstitutionActivityRepo repo;

    @Autowired
    private AppEntityManager entityManager;

    @Autowired
    private AppInstitutionsConfigModuleService configService;

    @Autowired
    private AppInstitutionActivityTypeService typeService;

    public AppInstitutionActivity addActivity(AppInstitutionActivity value) {
        repo.addWithTrace(value);
        return value;
    }

    public AppInstitutionActivity updateActivity(AppInstitutionActivity value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeActivity(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findActivityById(id).get(), removeStrategy, repo);
    }

    public Map<String,Boolean> removeActivities(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findActivityById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeActivity(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<AppInstitutionActivityRef> findActivityRefByName(String name) {
        return findActivityByName(name).map(AppInstitutionActivity::toRef);
    }

    public NOptional<AppInstitutionActivityRef> findActivityRefById(String id) {
    	return findActivityById(id).map(AppInstitutionActivity::toRef);
    }

    public NOptional<AppInstitutionActivity> findActivityById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("institutionActivity"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<AppInstitutionActivity> findActivityByRef(AppInstitutionActivityRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("institutionActivity"));
        }
        return findActivityById(ref.getId());
    }

    public NOptional<AppInstitutionActivity> findActivityByName(String name) {
        return NOptional.ofNamedSingleton(findActivitiesByQuery(new AppInstitutionActivityQuery().whereName().is(name)), "institutionActivity " + name);
    }

    public List<AppInstitutionActivityRef> findActivityRefsByQuery(AppInstitutionActivityQuery query) {
        return repo.findRefsByQuery(query);
    }

    public List<AppInstitutionActivity> findActivitiesByQuery(AppInstitutionActivityQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<AppInstitutionActivity> findPaginatedActivitiesByQuery(AppInstitutionActivityQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public long countActivitiesByQuery(AppInstitutionActivityQuery query) {
        return repo.countByQuery(query);
    }

    public boolean isEmptyActivitiesByQuery(AppInstitutionActivityQuery query) {
        return repo.isEmptyByQuery(query);
    }

    public boolean existsActivitiesByQuery(AppInstitutionActivityQuery query) {
        return repo.existsByQuery(query);
    }

    public List<AppTreeNode<AppInstitutionActivityRef>> findActivityRefsTreeByQuery(AppInstitutionActivityQuery query) {
        return findActivitiesTreeByQuery(query).stream().map(x -> x.map(AppInstitutionActivity::toRef)).collect(Collectors.toList());
    }

    public NOptional<AppTreeNode<AppInstitutionActivity>> findActivityNode(String id) {
        return findActivityById(id).flatMap(i ->
                entityManager.findNode(i, x -> findActivitiesByQuery(new AppInstitutionActivityQuery().whereParentId().is(x.getId()))));
    }

    public List<AppTreeNode<AppInstitutionActivity>> findActivitiesTreeByQuery(AppInstitutionActivityQuery query) {
        return AppTreeNodeUtils.toNodes(findActivitiesByQuery(query));
    }

    public NCreated<AppInstitutionActivity> findOrCreateActivity(String path) {
        AppInstitutionsConfigModel moduleConfig = configService.findModuleConfig();
        if (moduleConfig == null) {
            moduleConfig = new AppInstitutionsConfigModel();
        }
        AppNameAndType[] pathArray = AppNameAndType.parsePathArray(path, moduleConfig.getActivityTreeLevels());
        AppInstitutionActivity parent = null;
        boolean isNew = false;
        for (int i = 0; i < pathArray.length; i++) {
            List<AppInstitutionActivity> c = findActivitiesByQuery(new AppInstitutionActivityQuery()
                    .whereParentId().is(parent == null ? null : parent.getId())
                    .whereName().is(pathArray[i].getName())
            );
            AppInstitutionActivity item = null;
            if (c.isEmpty()) {
                item = new AppInstitutionActivity();
                item.setName(pathArray[i].getName());
                item.setActivityType(typeService.findOrCreateActivityType(pathArray[i].getType()).get().toRef());
                if (parent != null) {
                    item.setHierarchyInfo(new AppHierarchyInfo(parent.getId()));
                }
                addActivity(item);
                parent = item;
                isNew = true;
            } else {
                if (c.size() != 1) {
                    throw new IllegalArgumentException("Ambiguous Activity " + pathArray[i].getName() + (parent == null ? " as root" : " as child of " + parent.getId()));
                }
                parent = c.get(0);
                isNew = false;
            }
        }
        return new NCreated<>(parent, isNew);
    }
}
