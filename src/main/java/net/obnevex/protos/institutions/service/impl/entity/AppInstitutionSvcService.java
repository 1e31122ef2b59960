package net.obnevex.protos.institutions.service.impl.entity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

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
import net.obnevex.protos.institutions.dal.api.AppInstitutionSvcRepo;
import net.obnevex.protos.institutions.infra.entity.AppInstitutionSvc;
import net.obnevex.protos.institutions.infra.query.AppInstitutionSvcQuery;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionDepartmentRef;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionSvcRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("Institutions")
@AppEntityService(entityType = AppInstitutionSvc.class)
public class AppInstitutionSvcService {
    @Autowired
    private AppInstitutionSvcRepo repo;
    @Autowired
    private AppEntityManager entityManager;


    public AppInstitutionSvc addInstitutionSvc(AppInstitutionSvc value) {
        repo.addWithTrace(value);
        return value;
    }

    public AppInstitutionSvc updateInstitutionSvc(AppInstitutionSvc value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeInstitutionSvc(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findInstitutionSvcById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeInstitutionSvcs(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findInstitutionSvcById(id).get();
        }

        for (String id : ids) {
            result.put(id, removeInstitutionSvc(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<AppInstitutionSvcRef> findInstitutionSvcRefByName(String name, AppHomeInstitutionRef institution) {
        return findInstitutionSvcByName(name, institution).map(AppInstitutionSvc::toRef);
    }

    public NOptional<AppInstitutionSvcRef> findInstitutionSvcRefById(String id) {
        return findInstitutionSvcById(id).map(AppInstitutionSvc::toRef);
    }

    public NOptional<AppInstitutionSvc> findInstitutionSvcById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("institutionSvc"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<AppInstitutionSvc> findInstitutionSvcByRef(AppInstitutionSvcRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("institutionSvc"));
        }
        return findInstitutionSvcById(ref.getId());
    }

    public NOptional<AppInstitutionSvc> findInstitutionSvcByName(String name, AppHomeInstitutionRef institution) {
        return NOptional.ofNamedSingleton(findInstitutionSvcsByQuery(new AppInstitutionSvcQuery()
                        .whereName().is(name)
                        .whereHomeInstitution().is(institution))
                , "institutionSvc "+name);
    }


    public List<AppInstitutionSvcRef> findInstitutionSvcRefsByQuery(AppInstitutionSvcQuery query) {
        return repo.findRefsByQuery(query);
    }

    public List<AppInstitutionSvc> findInstitutionSvcsByQuery(AppInstitutionSvcQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<AppInstitutionSvc> findPaginatedInstitutionSvcsByQuery(AppInstitutionSvcQuery query) {
        return repo.findPaginatedByQuery(query);
    }
    public long countInstitutionSvcsByQuery(AppInstitutionSvcQuery query) {
        return repo.countByQuery(query);
    }

    public boolean isEmptyInstitutionSvcsByQuery(AppInstitutionSvcQuery query) {
        return repo.isEmptyByQuery(query);
    }

    public boolean existsInstitutionSvcsByQuery(AppInstitutionSvcQuery query) {
        return !repo.isEmptyByQuery(query);
    }

    public NCreated<AppInstitutionSvc> findOrCreateInstitutionSvc(String idOrName, AppHomeInstitutionRef institution, AppInstitutionDepartmentRef department) {
        return findInstitutionSvcById(idOrName).orElseGetOptionalFrom(() -> findInstitutionSvcByName(idOrName, institution)).map(NCreated::ofExisting).orElseGet(() -> {
            AppInstitutionSvc item = new AppInstitutionSvc();
            item.setName(idOrName);
            item.setShortName(idOrName);
            item.setHomeInstitution(institution);
            item.setDepartment(department);
            addInstitutionSvc(item);
            return NCreated.ofNew(item);
        });
    }

}
