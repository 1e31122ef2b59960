package net.obnevex.protos.identities.service.impl.entity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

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
import net.obnevex.protos.identities.infra.entity.AppCivility;
import net.obnevex.protos.identities.infra.model.AppGender;
import net.obnevex.protos.identities.infra.query.AppCivilityQuery;
import net.obnevex.protos.identities.infra.ref.AppCivilityRef;
import net.obnevex.protos.modules.identities.dal.api.AppCivilityRepo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("Identities")
@AppEntityService(
        entityType = AppCivility.class
)
public class AppCivilityService {

    @Autowired
    private AppCivilityRepo repo;

    @Autowired
    private AppEntityManager entityManager;

    public AppCivility addCivility(AppCivility value){
        repo.addWithTrace(value);
        return value;
    }

    public AppCivility updateCivility(AppCivility value){
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeCivility(String id, RemoveStrategy removeStrategy){
        return entityManager.removeWithTrace(findCivilityById(id).get(), removeStrategy,repo);
    }

    public Map<String,Boolean> removeCivilities(String[] ids){
        Map<String,Boolean> result=new LinkedHashMap<>();
        for (String id : ids) {
            findCivilityById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeCivility(id,RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<AppCivilityRef> findCivilityRefByName(String name) {
        return findCivilityByName(name).map(AppCivility::toRef);
    }

    public NOptional<AppCivilityRef> findCivilityRefById(String id) {
        return findCivilityById(id).map(AppCivility::toRef);
    }

    public NOptional<AppCivility> findCivilityById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("civility"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<AppCivility> findCivilityByRef(AppCivilityRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("civility"));
        }
        return findCivilityById(ref.getId());
    }

    public NOptional<AppCivility> findCivilityByName(String name) {
        return NOptional.ofNamedSingleton(findCivilitiesByQuery(
                        new AppCivilityQuery()
                                .whereName().is(name)
                ),
                "civility " + name);
    }

    public List<AppCivilityRef> findCivilityRefsByQuery(AppCivilityQuery query) {
        return repo.findRefsByQuery(query);
    }

    public List<AppCivility> findCivilitiesByQuery(AppCivilityQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<AppCivility> findPaginatedCivilitiesByQuery(AppCivilityQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public long countCivilitiesByQuery(AppCivilityQuery query) {
        return repo.countByQuery(query);
    }

    public boolean existsCivilitiesByQuery(AppCivilityQuery query) {
        return repo.existsByQuery(query);
    }


    public boolean isEmptyCivilitiesByQuery(AppCivilityQuery query) {
        return repo.isEmptyByQuery(query);
    }

    public NCreated<AppCivility> findOrCreateCivility(String idOrName,AppGender gender) {
        return findCivilityById(idOrName).orElseGetOptionalFrom(() -> findCivilityByName(idOrName)).map(NCreated::ofExisting).orElseGet(() -> {
            AppCivility item = new AppCivility();
            item.setName(idOrName);
            item.setShortName(idOrName);
            item.setGender(gender);
            this.addCivility(item);
            return NCreated.ofNew(item);
        });
    }
}
