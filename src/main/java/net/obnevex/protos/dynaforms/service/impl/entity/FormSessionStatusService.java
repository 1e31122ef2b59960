package net.obnevex.protos.dynaforms.service.impl.entity;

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
import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.dynaforms.dal.api.FormSessionStatusRepo;
import net.obnevex.protos.dynaforms.infra.entity.FormSessionStatus;
import net.obnevex.protos.dynaforms.infra.query.FormSessionStatusQuery;
import net.obnevex.protos.dynaforms.infra.ref.FormSessionStatusRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@AppEntityService(entityType = FormSessionStatus.class)
@ForModule("DynaForms")
@Generated
public class FormSessionStatusService {
    
    @Autowired
    private FormSessionStatusRepo repo;

    @Autowired
    private AppEntityManager entityManager;
    @Autowired
    private AppCoreModule coreModule;
    
    public FormSessionStatus addFormSessionStatus(FormSessionStatus value) {
        repo.addWithTrace(value);return value;
    }

    public FormSessionStatus updateFormSessionStatus(FormSessionStatus value) {
        repo.updateWithTrace(value);return value;
    }

    public boolean removeFormSessionStatus(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findFormSessionStatusById(id).get(), removeStrategy,repo);
    }

    public Map<String, Boolean> removeFormSessionStatuses(String[] ids) {
        Map<String,Boolean> result=new LinkedHashMap<>();
        for (String id : ids) {
            findFormSessionStatusById(id).get();
        }
        for (String id : ids) {
            result.put(id,removeFormSessionStatus(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<FormSessionStatusRef> findFormSessionStatusRefByName(String name, AppHomeInstitutionRef institution) {
        return findFormSessionStatusByName(name, institution).map(FormSessionStatus::toRef);
    }

    public NOptional<FormSessionStatusRef> findFormSessionStatusRefById(String id) {
        return findFormSessionStatusById(id).map(FormSessionStatus::toRef);
    }

    public NOptional<FormSessionStatus> findFormSessionStatusById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("formSessionStatus"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<FormSessionStatus> findFormSessionStatusByRef(FormSessionStatusRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("formSessionStatus"));
        }
        return findFormSessionStatusById(ref.getId());
    }

    public NOptional<FormSessionStatus> findFormSessionStatusByName(String name, AppHomeInstitutionRef institution) {
        return NOptional.ofNamedSingleton(repo.findByQuery(new FormSessionStatusQuery().whereName().is(name).whereHomeInstitution().is(institution)), "formSessionStatus " + name);
    }

    public List<FormSessionStatusRef> findFormSessionStatusRefsByQuery(FormSessionStatusQuery query) {
        return findFormSessionStatusesByQuery(query).stream().map(FormSessionStatus::toRef).collect(Collectors.toList());
    }

    // when the query matches nothing, falls back to an unfiltered query
    public List<FormSessionStatus> findFormSessionStatusesByQuery(FormSessionStatusQuery query) {
        List<FormSessionStatus> res = repo.findByQuery(query);
        if (res.isEmpty()) {
            return repo.findByQuery(new FormSessionStatusQuery());
        }else {
            return res;
        }
    }

    public AppPaginated<FormSessionStatus> findPaginatedFormSessionStatusesByQuery(FormSessionStatusQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public NCreated<FormSessionStatus> findOrCreateFormSessionStatus(String idOrName, AppHomeInstitutionRef institution) {
        return findFormSessionStatusById(idOrName).orElseGetOptionalFrom(() -> findFormSessionStatusByName(idOrName, institution)).map(NCreated::ofExisting).orElseGet(() -> {
            FormSessionStatus item = new FormSessionStatus();
            item.setName(idOrName);
            item.setShortName(idOrName);
            item.setHomeInstitution(institution);
            this.addFormSessionStatus(item);
                return NCreated.ofNew(item);
        });
    }

}
