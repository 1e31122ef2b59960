package net.obnevex.protos.edu.service.impl.entity;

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
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.model.AppNameAndType;
import net.obnevex.protos.core.infra.model.AppTreeNode;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.model.info.AppHierarchyInfo;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.core.service.impl.util.AppTreeNodeUtils;
import net.obnevex.protos.edu.dal.api.EduPeriodRepo;
import net.obnevex.protos.edu.infra.entity.EduPeriod;
import net.obnevex.protos.edu.infra.entity.EduPeriodType;
import net.obnevex.protos.edu.infra.model.EduConfigModel;
import net.obnevex.protos.edu.infra.query.EduPeriodQuery;
import net.obnevex.protos.edu.infra.ref.EduPeriodRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("Edu")
@AppEntityService(entityType = EduPeriod.class)
public class EduPeriodService {

    @Autowired
    private EduPeriodRepo repo;

    @Autowired
    private AppEntityManager entityManager;

    @Autowired
    @GeneratorKeep
    private EduConfigModuleService configService;

    @Autowired
    @GeneratorKeep
    private EduPeriodTypeService typeService;

    public EduPeriod addPeriod(EduPeriod value) {
        repo.addWithTrace(value);
        return value;
    }

    public EduPeriod updatePeriod(EduPeriod value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removePeriod(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findPeriodById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removePeriods(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        // make sure every id exists before removing any
        for (String id : ids) {
            findPeriodById(id).get();
        }
        for (String id : ids) {
            result.put(id, removePeriod(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<EduPeriodRef> findPeriodRefByName(String name, AppHomeInstitutionRef institution) {
        return findPeriodByName(name, institution)
                .map(EduPeriod::toRef);
    }

    public NOptional<EduPeriodRef> findPeriodRefById(String id) {
        return findPeriodById(id)
                .map(EduPeriod::toRef);
    }

    public NOptional<EduPeriod> findPeriodById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("period"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<EduPeriod> findPeriodByRef(EduPeriodRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("period"));
        }
        return findPeriodById(ref.getId());
    }

    public NOptional<EduPeriod> findPeriodByName(String name, AppHomeInstitutionRef institution) {
        return NOptional.ofNamedSingleton(findPeriodsByQuery(new EduPeriodQuery()
                .whereName().is(name).whereHomeInstitution().is(institution)), "period " + name);
    }

    public List<EduPeriodRef> findPeriodRefsByQuery(EduPeriodQuery query) {
        return findPeriodsByQuery(query).stream().map(EduPeriod::toRef).collect(Collectors.toList());
    }

    public List<EduPeriod> findPeriodsByQuery(EduPeriodQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<EduPeriod> findPaginatedPeriodsByQuery(EduPeriodQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public List<AppTreeNode<EduPeriodRef>> findPeriodRefsTreeByQuery(EduPeriodQuery query) {
        return findPeriodsTreeByQuery(query).stream().map(x -> x.map(EduPeriod::toRef)).collect(Collectors.toList());
    }

    public NOptional<AppTreeNode<EduPeriod>> findPeriodNode(String id) {
        return findPeriodById(id).flatMap(i -> entityManager.findNode(i, x -> findPeriodsByQuery(new EduPeriodQuery().whereParentId().is(x.getId()))));
    }

    public List<AppTreeNode<EduPeriod>> findPeriodsTreeByQuery(EduPeriodQuery query) {
        return AppTreeNodeUtils.toNodes(findPeriodsByQuery(query));
    }

    public NCreated<EduPeriod> findOrCreatePeriod(String path, AppHomeInstitutionRef institution) {
        EduConfigModel moduleConfig = configService.findModuleConfig();
        if (moduleConfig == null) {
            moduleConfig = new EduConfigModel();
        }
        AppNameAndType[] pathArray = AppNameAndType.parsePathArray(path, moduleConfig.getPeriodTreeLevels());
        EduPeriod parent = null;
        boolean isNew = false;
        for (int i = 0; i < pathArray.length; i++) {
            List<EduPeriod> c = findPeriodsByQuery(new EduPeriodQuery()
                    .whereParentId().is(parent == null ? null : parent.getId()).whereName().is(pathArray[i].getName()).whereHomeInstitution().is(institution)
            );
            EduPeriod item = null;
            if (c.isEmpty()) {
                item = new EduPeriod();
                item.setName(pathArray[i].getName());
                item.setHomeInstitution(institution);
                item.setPeriodType(
                        typeService.findOrCreatePeriodType(pathArray[i].getType()).get().toRef()
                );
                if (parent != null) {
                    item.setHierarchyInfo(new AppHierarchyInfo(parent.getId()));
                }
                addPeriod(item);
                parent = item;
                isNew = true;
            } else if (c.size() == 1) {
                parent = c.get(0);
                isNew = false;
            } else {
                throw new IllegalArgumentException("Ambiguous Period " + pathArray[i].getName() + (parent == null ? " as root" : (" as child of " + parent.getId())));
            }
        }
        return new NCreated<>(parent, isNew);
    }

}
