package net.obnevex.protos.nuts.enterprise.service.impl.entity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppEntityService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorDiscard;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.nuts.enterprise.dal.api.NutsIdAccessRepo;
import net.obnevex.protos.nuts.enterprise.infra.entity.NutsIdAccess;
import net.obnevex.protos.nuts.enterprise.infra.query.NutsIdAccessQuery;
import net.obnevex.protos.nuts.enterprise.infra.ref.NutsIdAccessRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule(value = "NutsEnterprise")
@AppEntityService(entityType = NutsIdAccess.class)
public class NutsIdAccessService {

    @Autowired
    private NutsIdAccessRepo repo;

    @Autowired
    private AppEntityManager entityManager;


    public NutsIdAccess addNutsIdAccess(NutsIdAccess value) {
        repo.addWithTrace(value);
        return value;
    }

    public NutsIdAccess updateNutsIdAccess(NutsIdAccess value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeNutsIdAccess(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findNutsIdAccessById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeNutsIdAccesses(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findNutsIdAccessById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeNutsIdAccess(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }


    public NOptional<NutsIdAccessRef> findNutsIdAccessRefByName(String name) {
        return findNutsIdAccessByName(name)
                .map(NutsIdAccess::toRef)
                ;
    }

    public NOptional<NutsIdAccessRef> findNutsIdAccessRefById(String id) {
        return findNutsIdAccessById(id)
                .map(NutsIdAccess::toRef)
                ;
    }

    public NOptional<NutsIdAccess> findNutsIdAccessById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("nutsIdAccess"));
        }
        return repo.findById(id);
    }
    
    
    @GeneratorDiscard("ws")
    public NOptional<NutsIdAccess> findNutsIdAccessByRef(NutsIdAccessRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("nutsIdAccess"));
        }
        return findNutsIdAccessById(ref.getId());
    }

    public NOptional<NutsIdAccess> findNutsIdAccessByName(String name) {
        return NOptional.ofNamedSingleton(findNutsIdAccessesByQuery(
                        new NutsIdAccessQuery()
                                .whereName().is(name)
                ),
                "nutsIdAccess " + name);
    }

    public List<NutsIdAccessRef> findNutsIdAccessRefsByQuery(NutsIdAccessQuery query) {
        return findNutsIdAccessesByQuery(query).stream().map(NutsIdAccess::toRef).collect(Collectors.toList());
    }

    public List<NutsIdAccess> findNutsIdAccessesByQuery(NutsIdAccessQuery query) {
        return repo.findByQuery(query);
    }

}
