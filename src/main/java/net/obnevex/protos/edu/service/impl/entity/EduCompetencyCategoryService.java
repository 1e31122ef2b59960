package net.obnevex.protos.edu.service.impl.entity;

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
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.edu.dal.api.EduCompetencyCategoryRepo;
import net.obnevex.protos.edu.infra.entity.EduCompetencyCategory;
import net.obnevex.protos.edu.infra.model.EduCompetencyCategoryType;
import net.obnevex.protos.edu.infra.query.EduCompetencyCategoryQuery;
import net.obnevex.protos.edu.infra.ref.EduCompetencyCategoryRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("Edu")
@AppEntityService(entityType = EduCompetencyCategory.class)
public class EduCompetencyCategoryService {

    @Autowired
    private EduCompetencyCategoryRepo repo;

    @Autowired
    private AppEntityManager entityManager;

    public EduCompetencyCategory addCompetencyCategory(EduCompetencyCategory o) {
        repo.addWithTrace(o);
        return o;
    }

    public boolean isEmptyCompetencyCategoriesByQuery(EduCompetencyCategoryQuery query) {
        return repo.isEmptyByQuery(query);
    }

    public EduCompetencyCategory updateCompetencyCategory(EduCompetencyCategory o) {
        repo.updateWithTrace(o);
        return o;
    }

    public boolean removeCompetencyCategory(String id, RemoveStrategy strategy) {
        return entityManager.removeWithTrace(findCompetencyCategoryById(id).get(), strategy, repo);
    }

    public Map<String, Boolean> removeCompetencyCategories(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findCompetencyCategoryById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeCompetencyCategory(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<EduCompetencyCategoryRef> findCompetencyCategoryRefByName(String name) {
        return findCompetencyCategoryByName(name).map(EduCompetencyCategory::toRef);
    }

    public NOptional<EduCompetencyCategoryRef> findCompetencyCategoryRefById(String id) {
        return findCompetencyCategoryById(id).map(EduCompetencyCategory::toRef);
    }

    public NOptional<EduCompetencyCategory> findCompetencyCategoryById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("competencyCategory"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<EduCompetencyCategory> findCompetencyCategoryByRef(EduCompetencyCategoryRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("competencyCategory"));
        }
        return findCompetencyCategoryById(ref.getId());
    }

    public NOptional<EduCompetencyCategory> findCompetencyCategoryByName(String name) {
        return NOptional.ofNamedSingleton(findCompetencyCategoriesByQuery(new EduCompetencyCategoryQuery().whereName().is(name)), "competencyCategory " + name);
    }

    public List<EduCompetencyCategoryRef> findCompetencyCategoryRefsByQuery(EduCompetencyCategoryQuery query) {
        return findCompetencyCategoriesByQuery(query).stream().map(EduCompetencyCategory::toRef).collect(Collectors.toList());
    }

    public List<EduCompetencyCategory> findCompetencyCategoriesByQuery(EduCompetencyCategoryQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<EduCompetencyCategory> findPaginatedCompetencyCategoriesByQuery(EduCompetencyCategoryQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public boolean isEmptyCompetencyCategoryByQuery(EduCompetencyCategoryQuery query) {
        return repo.isEmptyByQuery(query);
    }

    public NCreated<EduCompetencyCategory> findOrCreateCompetencyCategory(String name, EduCompetencyCategoryType type) {
        return findCompetencyCategoryById(name)
                .orElseGetOptionalFrom(() -> findCompetencyCategoryByName(name))
                .map(NCreated::ofExisting)
                .orElseGet(() -> {
                    EduCompetencyCategory o = new EduCompetencyCategory();
                    o.setName(name);
                    o.setShortName(name);
                    o.setType(type);
                    addCompetencyCategory(o);
                    return NCreated.ofNew(o);
                });
    }
}
