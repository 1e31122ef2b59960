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
import net.obnevex.protos.nuts.enterprise.dal.api.NutsDescriptorEntityRepo;
import net.obnevex.protos.nuts.enterprise.infra.entity.NutsDescriptorEntity;
import net.obnevex.protos.nuts.enterprise.infra.query.NutsDescriptorEntityQuery;
import net.obnevex.protos.nuts.enterprise.infra.ref.NutsDescriptorEntityRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule(value = "NutsEnterprise")
@AppEntityService(entityType = NutsDescriptorEntity.class)
public class NutsDescriptorEntityService {

    @Autowired
    private NutsDescriptorEntityRepo repo;

    @Autowired
    private AppEntityManager entityManager;


    public NutsDescriptorEntity addNutsDescriptorEntity(NutsDescriptorEntity value) {
        repo.addWithTrace(value);
        return value;
    }

    public NutsDescriptorEntity updateNutsDescriptorEntity(NutsDescriptorEntity value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeNutsDescriptorEntity(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findNutsDescriptorEntityById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeNutsDescriptorEntities(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findNutsDescriptorEntityById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeNutsDescriptorEntity(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }


    public NOptional<NutsDescriptorEntityRef> findNutsDescriptorEntityRefByName(String name) {
        return findNutsDescriptorEntityByName(name)
                .map(NutsDescriptorEntity::toRef)
                ;
    }

    public NOptional<NutsDescriptorEntityRef> findNutsDescriptorEntityRefById(String id) {
        return findNutsDescriptorEntityById(id)
                .map(NutsDescriptorEntity::toRef)
                ;
    }

    public NOptional<NutsDescriptorEntity> findNutsDescriptorEntityById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("nutsDescriptorEntity"));
        }
        return repo.findById(id);
    }
    
    
    @GeneratorDiscard("ws")
    public NOptional<NutsDescriptorEntity> findNutsDescriptorEntityByRef(NutsDescriptorEntityRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("nutsDescriptorEntity"));
        }
        return findNutsDescriptorEntityById(ref.getId());
    }

    public NOptional<NutsDescriptorEntity> findNutsDescriptorEntityByName(String name) {
        return NOptional.ofNamedSingleton(findNutsDescriptorEntitiesByQuery(
                        new NutsDescriptorEntityQuery()
                                .whereName().is(name)
                ),
                "nutsDescriptorEntity " + name);
    }

    public List<NutsDescriptorEntityRef> findNutsDescriptorEntityRefsByQuery(NutsDescriptorEntityQuery query) {
        return findNutsDescriptorEntitiesByQuery(query).stream().map(NutsDescriptorEntity::toRef).collect(Collectors.toList());
    }

    public List<NutsDescriptorEntity> findNutsDescriptorEntitiesByQuery(NutsDescriptorEntityQuery query) {
        return repo.findByQuery(query);
    }

    public NCreated<NutsDescriptorEntity> findOrCreateNutsDescriptorEntity(String idOrName) {
        return findNutsDescriptorEntityById(idOrName)
                .orElseUse(
                        () -> findNutsDescriptorEntityByName(idOrName)
                )
                .map(NCreated::ofExisting)
                .orElseGet(() -> {
                    NutsDescriptorEntity item = new NutsDescriptorEntity();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    addNutsDescriptorEntity(item);
                    return NCreated.ofNew(item);
                });
    }

}
