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
import net.obnevex.protos.identities.infra.entity.AppCivilStatus;
import net.obnevex.protos.identities.infra.model.AppCivilStatusType;
import net.obnevex.protos.identities.infra.query.AppCivilStatusQuery;
import net.obnevex.protos.identities.infra.ref.AppCivilStatusRef;
import net.obnevex.protos.modules.identities.dal.api.AppCivilStatusRepo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("Identities")
@AppEntityService(
        entityType = AppCivilStatus.class
)
public class AppCivilStatusService {

    @Autowired
    private AppCivilStatusRepo repo;

    @Autowired
    private AppEntityManager entityManager;

    public AppCivilStatus addCivilStatus(AppCivilStatus value){
        repo.addWithTrace(value);
        return value;
    }

    public AppCivilStatus updateCivilStatus(AppCivilStatus value){
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeCivilStatus(String id, RemoveStrategy removeStrategy){
        return entityManager.removeWithTrace(findCivilStatusById(id).get(), removeStrategy,repo);
    }

    public Map<String,Boolean> removeCivilStatuses(String[] ids){
        Map<String,Boolean> result=new LinkedHashMap<>();
        for (String id : ids) {
            findCivilStatusById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeCivilStatus(id,RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<AppCivilStatusRef> findCivilStatusRefByName(String name) {
        return findCivilStatusByName(name).map(AppCivilStatus::toRef);
    }

    public NOptional<AppCivilStatusRef> findCivilStatusRefById(String id) {
        return findCivilStatusById(id).map(AppCivilStatus::toRef);
    }

    public NOptional<AppCivilStatus> findCivilStatusById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("civilStatus"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<AppCivilStatus> findCivilStatusByRef(AppCivilStatusRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("civilStatus"));
        }
        return findCivilStatusById(ref.getId());
    }

    public NOptional<AppCivilStatus> findCivilStatusByName(String name) {
        return NOptional.ofNamedSingleton(findCivilStatusesByQuery(
                        new AppCivilStatusQuery()
                                .whereName().is(name)
                ),
                "civilStatus " + name);
    }

    public List<AppCivilStatusRef> findCivilStatusRefsByQuery(AppCivilStatusQuery query) {
        return repo.findRefsByQuery(query);
    }

    public List<AppCivilStatus> findCivilStatusesByQuery(AppCivilStatusQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<AppCivilStatus> findPaginatedCivilStatusesByQuery(AppCivilStatusQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public long countCivilStatusesByQuery(AppCivilStatusQuery query) {
        return repo.countByQuery(query);
    }

    public boolean existsCivilStatusesByQuery(AppCivilStatusQuery query) {
        return repo.existsByQuery(query);
    }


    public boolean isEmptyCivilStatusesByQuery(AppCivilStatusQuery query) {
        return repo.isEmptyByQuery(query);
    }

    public NCreated<AppCivilStatus> findOrCreateCivilStatus(String idOrName,AppCivilStatusType type) {
        return findCivilStatusById(idOrName).orElseGetOptionalFrom(() -> findCivilStatusByName(idOrName)).map(NCreated::ofExisting).orElseGet(() -> {
            AppCivilStatus item = new AppCivilStatus();
            item.setName(idOrName);
            item.setShortName(idOrName);
            item.setType(type);
            this.addCivilStatus(item);
            return NCreated.ofNew(item);
        });
    }
}
