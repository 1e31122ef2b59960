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
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.dynaforms.dal.api.FormSessionRepo;
import net.obnevex.protos.dynaforms.infra.entity.FormSession;
import net.obnevex.protos.dynaforms.infra.query.FormSessionQuery;
import net.obnevex.protos.dynaforms.infra.ref.FormSessionRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@AppEntityService(entityType = FormSession.class)
@ForModule("DynaForms")
@Generated
public class FormSessionService {
    
    @Autowired
    private FormSessionRepo repo;

    @Autowired
    private AppEntityManager entityManager;

    public FormSession addFormSession(FormSession value) {
        repo.addWithTrace(value);return value;
    }

    public FormSession updateFormSession(FormSession value) {
        repo.updateWithTrace(value);return value;
    }

    public boolean removeFormSession(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findFormSessionById(id).get(), removeStrategy,repo);
    }

    public Map<String, Boolean> removeFormSessions(String[] ids) {
        Map<String,Boolean> result=new LinkedHashMap<>();
        for (String id : ids) {
            findFormSessionById(id).get();
        }
        for (String id : ids) {
            result.put(id,removeFormSession(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<FormSessionRef> findFormSessionRefByName(String name, AppHomeInstitutionRef institution) {
        return findFormSessionByName(name, institution).map(FormSession::toRef);
    }

    public NOptional<FormSessionRef> findFormSessionRefById(String id) {
        return findFormSessionById(id).map(FormSession::toRef);
    }

    public NOptional<FormSession> findFormSessionById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("formSession"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<FormSession> findFormSessionByRef(FormSessionRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("formSession"));
        }
        return findFormSessionById(ref.getId());
    }

    public NOptional<FormSession> findFormSessionByName(String name, AppHomeInstitutionRef institution) {
        return NOptional.ofNamedSingleton(findFormSessionsByQuery(new FormSessionQuery().whereName().is(name).whereHomeInstitution().is(institution)), "formSession " + name);
    }

    public List<FormSessionRef> findFormSessionRefsByQuery(FormSessionQuery query) {
        return findFormSessionsByQuery(query).stream().map(FormSession::toRef).collect(Collectors.toList());
    }

    public List<FormSession> findFormSessionsByQuery(FormSessionQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<FormSession> findPaginatedFormSessionsByQuery(FormSessionQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public NCreated<FormSession> findOrCreateFormSession(String idOrName, AppHomeInstitutionRef institution) {
        return findFormSessionById(idOrName).orElseGetOptionalFrom(() -> findFormSessionByName(idOrName, institution)).map(NCreated::ofExisting).orElseGet(() -> {
            FormSession item = new FormSession();
            item.setName(idOrName);
            item.setShortName(idOrName);
            item.setHomeInstitution(institution);
            this.addFormSession(item);
                return NCreated.ofNew(item);
        });
    }

}
