package net.obnevex.protos.institutions.service.impl.entity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppEntityService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorDiscard;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.institutions.dal.api.AppInstitutionLegalStatusRepo;
import net.obnevex.protos.institutions.infra.entity.AppInstitutionLegalStatus;
import net.obnevex.protos.institutions.infra.query.AppInstitutionLegalStatusQuery;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionLegalStatusRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("Institutions")
@AppEntityService(entityType = AppInstitutionLegalStatus.class)
public class AppInstitutionLegalStatusService {
    @Autowired
    private AppInstitutionLegalStatusRepo repo;
    @Autowired
    private AppEntityManager entityManager;
    @Autowired
    private AppInstitutionsConfigModuleService configService;


    public AppInstitutionLegalStatus addLegalStatus(AppInstitutionLegalStatus value) {
        repo.addWithTrace(value);
        return value;
    }

    public AppInstitutionLegalStatus updateLegalStatus(AppInstitutionLegalStatus value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removelegalstatus(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findLegalStatusById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeLegalStatuses(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findLegalStatusById(id).get();
        }

        for (String id : ids) {
            result.put(id, removelegalstatus(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<AppInstitutionLegalStatusRef> findLegalStatusRefByName(String name) {
        return findLegalStatusByName(name).map(AppInstitutionLegalStatus::toRef);
    }

    public NOptional<AppInstitutionLegalStatusRef> findLegalStatusRefByShortName(String name) {
        return findLegalStatusByShortName(name).map(AppInstitutionLegalStatus::toRef);
    }

    public NOptional<AppInstitutionLegalStatusRef> findLegalStatusRefById(String id) {
        return findLegalStatusById(id).map(AppInstitutionLegalStatus::toRef);
    }

    public NOptional<AppInstitutionLegalStatus> findLegalStatusById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("institutionLegalStatus"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<AppInstitutionLegalStatus> findLegalStatusByRef(AppInstitutionLegalStatusRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("institutionLegalStatusRef"));
        }
        return findLegalStatusById(ref.getId());
    }

    public NOptional<AppInstitutionLegalStatus> findLegalStatusByName(String name) {
        return NOptional.ofNamedSingleton(findLegalsStatusesByQuery(new AppInstitutionLegalStatusQuery()
                .whereName().is(name)), "institutionLegalStatus "+name);
    }

    public NOptional<AppInstitutionLegalStatus> findLegalStatusByShortName(String name) {
        return NOptional.ofNamedSingleton(findLegalsStatusesByQuery(new AppInstitutionLegalStatusQuery()
                .whereShortName().is(name)), "institutionLegalStatus "+name);
    }


    public List<AppInstitutionLegalStatusRef> findLegalStatusRefsByQuery(AppInstitutionLegalStatusQuery query) {
        return repo.findRefsByQuery(query);
    }

    public List<AppInstitutionLegalStatus> findLegalsStatusesByQuery(AppInstitutionLegalStatusQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<AppInstitutionLegalStatus> findPaginatedLegalsStatusesByQuery(AppInstitutionLegalStatusQuery query) {
        return repo.findPaginatedByQuery(query);
    }
}
