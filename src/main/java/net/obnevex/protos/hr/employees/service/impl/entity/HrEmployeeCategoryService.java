package net.obnevex.protos.hr.employees.service.impl.entity;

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
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.hr.employees.infra.entity.HrEmployeeCategory;
import net.obnevex.protos.hr.employees.infra.query.HrEmployeeCategoryQuery;
import net.obnevex.protos.hr.employees.infra.ref.HrEmployeeCategoryRef;
import net.obnevex.protos.modules.hr.employees.dal.api.HrEmployeeCategoryRepo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("Employees")
@AppEntityService(entityType = HrEmployeeCategory.class)
public class HrEmployeeCategoryService {
    @Autowired
    private HrEmployeeCategoryRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    public HrEmployeeCategory addCategory(HrEmployeeCategory value) {
        repo.addWithTrace(value);
        return value;
    }

    public HrEmployeeCategory updateCategory(HrEmployeeCategory value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeCategory(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findCategoryById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeCategories(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {// first validate ids
            findCategoryById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeCategory(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<HrEmployeeCategoryRef> findCategoryRefByName(String name, AppHomeInstitutionRef home) {
        return findCategoryByName(name, home).map(HrEmployeeCategory::toRef);
    }

    public NOptional<HrEmployeeCategoryRef> findCategoryRefById(String id) {
        return findCategoryById(id).map(HrEmployeeCategory::toRef);
    }

    public NOptional<HrEmployeeCategory> findCategoryById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("hrEmployeeCategory"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<HrEmployeeCategory> findCategoryByRef(HrEmployeeCategoryRef name) {
        if (NBlankable.isBlank(name)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("hrEmployeeCategory"));
        }
        return findCategoryById(name.getId());
    }

    public NOptional<HrEmployeeCategory> findCategoryByName(String name, AppHomeInstitutionRef home) {
        return NOptional.ofNamedSingleton(findCategoriesByQuery(
                        new HrEmployeeCategoryQuery().whereName().is(name)
                                .whereHomeInstitution().is(home)
                )
                ,
                "hrEmployeeCategory " + name
        );
    }

    public List<HrEmployeeCategoryRef> findCategoryRefsByQuery(HrEmployeeCategoryQuery query) {
        return findCategoriesByQuery(query).stream().map(HrEmployeeCategory::toRef).collect(Collectors.toList());
    }

    public List<HrEmployeeCategory> findCategoriesByQuery(HrEmployeeCategoryQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<HrEmployeeCategory> findPaginatedCategoriesByQuery(HrEmployeeCategoryQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public NCreated<HrEmployeeCategory> findOrCreateCategory(String idOrName, AppHomeInstitutionRef institution) {
        return findCategoryById(idOrName).orElseGetOptionalFrom(() -> findCategoryByName(idOrName, institution))
                .map(NCreated::ofExisting)
                .orElseGet(() -> {
                    HrEmployeeCategory item = new HrEmployeeCategory();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    item.setHomeInstitution(institution);
                    addCategory(item);
                    return NCreated.ofNew(item);
                });
    }

    public HrEmployeeCategory addHrEmployeeCategory(HrEmployeeCategory value) {
        repo.addWithTrace(value);
        return value;
    }

    public HrEmployeeCategory updateHrEmployeeCategory(HrEmployeeCategory value) {
        repo.updateWithTrace(value);
        return value;
    }

}
