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
import net.obnevex.protos.institutions.dal.api.AppInstitutionDepartmentRepo;
import net.obnevex.protos.institutions.infra.entity.AppInstitutionDepartment;
import net.obnevex.protos.institutions.infra.model.AppInstitutionsConfigModel;
import net.obnevex.protos.institutions.infra.query.AppInstitutionDepartmentQuery;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionDepartmentRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("Institutions")
@AppEntityService(entityType = AppInstitutionDepartment.class)
public class AppInstitutionDepartmentService {

    @Autowired
    private AppInstitutionDepartmentRepo repo;

    @Autowired
    private AppEntityManager entityManager;
    @Autowired
    private AppInstitutionsConfigModuleService configService;
    @Autowired
    private AppInstitutionDepartmentTypeService typeService;
    public AppInstitutionDepartment addDepartment(AppInstitutionDepartment value) {
        repo.addWithTrace(value);
        return value;
    }

    public AppInstitutionDepartment updateDepartment(AppInstitutionDepartment value) {
        repo.updateWithTrace(value);
        return value;
    }


    public boolean removeDepartment(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findDepartmentById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeDepartments(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findDepartmentById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeDepartment(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<AppInstitutionDepartmentRef> findDepartmentRefByName(String name,AppHomeInstitutionRef home) {
        return findDepartmentByName(name,home).map(AppInstitutionDepartment::toRef);
    }

    public NOptional<AppInstitutionDepartmentRef> findDepartmentRefById(String id) {
        return findDepartmentById(id).map(AppInstitutionDepartment::toRef);
    }

    public NOptional<AppInstitutionDepartment> findDepartmentById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("institutionDepartment"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<AppInstitutionDepartment> findDepartmentByRef(AppInstitutionDepartmentRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("institutionDepartment"));
        }
        return findDepartmentById(ref.getId());
    }

    public NOptional<AppInstitutionDepartment> findDepartmentByName(String name,AppHomeInstitutionRef home) {
        return NOptional.ofNamedSingleton(findDepartmentsByQuery(
                new AppInstitutionDepartmentQuery().whereName().is(name).whereHomeInstitution().is(home)
        ), "institutionDepartment " + name);
    }

    public List<AppInstitutionDepartmentRef> findDepartmentRefsByQuery(AppInstitutionDepartmentQuery query) {
        return repo.findRefsByQuery(query);
    }

    public List<AppInstitutionDepartment> findDepartmentsByQuery(AppInstitutionDepartmentQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<AppInstitutionDepartment> findPaginatedDepartmentsByQuery(AppInstitutionDepartmentQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    
    public long countDepartmentsByQuery(AppInstitutionDepartmentQuery query) {
        return repo.countByQuery(query);
    }

    public boolean isEmptyDepartmentsByQuery(AppInstitutionDepartmentQuery query) {
        return repo.isEmptyByQuery(query);
    }

    public boolean existsDepartmentsByQuery(AppInstitutionDepartmentQuery query) {
        return repo.existsByQuery(query);
    }

    public List<AppTreeNode<AppInstitutionDepartmentRef>> findDepartmentRefsTreeByQuery(AppInstitutionDepartmentQuery query) {
        return findDepartmentsTreeByQuery(query).stream().map(x -> x.map(AppInstitutionDepartment::toRef)).collect(Collectors.toList());
    }

    public NOptional<AppTreeNode<AppInstitutionDepartment>> findDepartmentNode(String id) {
        return findDepartmentById(id)
                .flatMap(department -> entityManager.findNode(department,
                        x -> findDepartmentsByQuery(new AppInstitutionDepartmentQuery().whereParentId().is(x.getId()))));
    }

    public List<AppTreeNode<AppInstitutionDepartment>> findDepartmentsTreeByQuery(AppInstitutionDepartmentQuery query) {
        return AppTreeNodeUtils.toNodes(findDepartmentsByQuery(query));
    }
    public NCreated<AppInstitutionDepartment> findOrCreateDepartment(String path, AppHomeInstitutionRef home){
        AppInstitutionsConfigModel moduleConfig = configService.findModuleConfig();
        if(moduleConfig==null){
            moduleConfig=new AppInstitutionsConfigModel();
        }
        AppNameAndType[] pathArray = AppNameAndType.parsePathArray(
                path, moduleConfig.getDepartmentTreeLevels()
        );
        AppInstitutionDepartment parent = null;
        boolean isNew=false;
        for (int i = 0; i < pathArray.length; i++) {
            List<AppInstitutionDepartment> c = findDepartmentsByQuery(new AppInstitutionDepartmentQuery().whereParentId().is(parent == null ? null : parent.getId()).whereName().is(pathArray[i].getName()).whereHomeInstitution().is(home));
            AppInstitutionDepartment item = null;
            if (c.isEmpty()) {
                item = new AppInstitutionDepartment();
                item.setName(pathArray[i].getName());
                item.setHomeInstitution(home);
                item.setDepartmentType(typeService.findOrCreateDepartmentType(pathArray[i].getType()).get().toRef());
                if (parent != null) {
                    item.setHierarchyInfo(new AppHierarchyInfo(parent.getId()));
                }
                addDepartment(item);
                parent = item;
                isNew = true;
            } else {
                if (c.size() != 1) {
                    throw new IllegalArgumentException("Ambiguous Department " + pathArray[i].getName() + (parent == null ?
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
