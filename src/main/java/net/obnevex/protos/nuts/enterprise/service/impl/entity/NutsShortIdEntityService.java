package net.obnevex.protos.nuts.enterprise.service.impl.entity;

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
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.nuts.enterprise.dal.api.NutsShortIdEntityRepo;
import net.obnevex.protos.nuts.enterprise.infra.entity.NutsShortIdEntity;
import net.obnevex.protos.nuts.enterprise.infra.query.NutsShortIdEntityQuery;
import net.obnevex.protos.nuts.enterprise.infra.ref.NutsShortIdEntityRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("NutsEnterprise")
@AppEntityService(
        entityType = NutsShortIdEntity.class
)
public class NutsShortIdEntityService {

    @Autowired
    private NutsShortIdEntityRepo repo;

    @Autowired

    private AppEntityManager entityManager;

    public NutsShortIdEntity addNutsShortIdEntity(NutsShortIdEntity value) {
        repo.addWithTrace(value);
        return value;
    }

    public NutsShortIdEntity updateNutsShortIdEntity(NutsShortIdEntity value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeNutsShortIdEntity(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findNutsShortIdEntityById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeNutsShortIdEntities(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findNutsShortIdEntityById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeNutsShortIdEntity(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<NutsShortIdEntityRef> findNutsShortIdEntityRefByName(String name) {
        return findNutsShortIdEntityByName(name).map(NutsShortIdEntity::toRef);
    }

    public NOptional<NutsShortIdEntityRef> findNutsShortIdEntityRefById(String id) {
        return findNutsShortIdEntityById(id).map(NutsShortIdEntity::toRef);
    }

    public NOptional<NutsShortIdEntity> findNutsShortIdEntityById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("nutsShortIdEntity"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<NutsShortIdEntity> findNutsShortIdEntityByRef(NutsShortIdEntityRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("nutsShortIdEntity"));
        }
        return findNutsShortIdEntityById(ref.getId());
    }

    public NOptional<NutsShortIdEntity> findNutsShortIdEntityByName(String name) {
        return NOptional.ofNamedSingleton(
                findNutsShortIdEntitiesByQuery(
                        new NutsShortIdEntityQuery()
                                .whereName().is(name)
                ),
                "nutsShortIdEntity " + name
        );
    }

    public List<NutsShortIdEntityRef> findNutsShortIdEntityRefsByQuery(NutsShortIdEntityQuery query) {
        return findNutsShortIdEntitiesByQuery(query)
                .stream()
                .map(NutsShortIdEntity::toRef)
                .collect(Collectors.toList())
                ;
    }

    public List<NutsShortIdEntity> findNutsShortIdEntitiesByQuery(NutsShortIdEntityQuery query) {
        return repo.findByQuery(query);
    }

    public NCreated<NutsShortIdEntity> findOrCreateNutsShortIdEntity(String idOrName) {
        return findNutsShortIdEntityById(idOrName)
                .orElseUse(() -> findNutsShortIdEntityByName(idOrName))
                .map(NCreated::ofExisting)
                .orElseGet(() -> {
                    NutsShortIdEntity item = new NutsShortIdEntity();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    addNutsShortIdEntity(item);
                    return NCreated.ofNew(item);
                });
    }
}
