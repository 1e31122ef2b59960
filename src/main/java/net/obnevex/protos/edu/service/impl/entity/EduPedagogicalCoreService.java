package net.obnevex.protos.edu.service.impl.entity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.common.ref.AppIdentityRef;
import net.obnevex.protos.core.infra.decorator.AppEntityService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.edu.dal.api.EduPedagogicalCoreRepo;
import net.obnevex.protos.edu.infra.entity.EduPedagogicalCore;
import net.obnevex.protos.edu.infra.query.EduPedagogicalCoreQuery;
import net.obnevex.protos.edu.infra.ref.EduPedagogicalCoreRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("Edu")
@AppEntityService(entityType = EduPedagogicalCore.class)
public class EduPedagogicalCoreService {

    @Autowired
    private EduPedagogicalCoreRepo repo;

    @Autowired
    private AppEntityManager entityManager;

    public EduPedagogicalCore addPedagogicalCore(EduPedagogicalCore value) {
        repo.addWithTrace(value);
        return value;
    }

    public EduPedagogicalCore updatePedagogicalCore(EduPedagogicalCore value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removePedagogicalCore(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findPedagogicalCoreById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removePedagogicalCores(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        // make sure every id exists before removing any
        for (String id : ids) {
            findPedagogicalCoreById(id).get();
        }
        for (String id : ids) {
            result.put(id, removePedagogicalCore(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<EduPedagogicalCoreRef> findPedagogicalCoreRefByName(String name) {
        return findPedagogicalCoreByName(name)
                .map(EduPedagogicalCore::toRef);
    }

    public NOptional<EduPedagogicalCoreRef> findPedagogicalCoreRefById(String id) {
        return findPedagogicalCoreById(id)
                .map(EduPedagogicalCore::toRef);
    }

    public NOptional<EduPedagogicalCore> findPedagogicalCoreById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("pedagogicalCore"));
        }
        return repo.findById(id);
    }

    public NOptional<EduPedagogicalCore> findPedagogicalCoreByRef(EduPedagogicalCoreRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("pedagogicalCore"));
        }
        return findPedagogicalCoreById(ref.getId());
    }

    public NOptional<EduPedagogicalCore> findPedagogicalCoreByName(String name) {
        return NOptional.ofNamedSingleton(findPedagogicalCoresByQuery(new EduPedagogicalCoreQuery()
                .whereName().is(name)), "pedagogicalCore " + name);
    }

    public List<EduPedagogicalCoreRef> findPedagogicalCoreRefsByQuery(EduPedagogicalCoreQuery query) {
        return findPedagogicalCoresByQuery(query).stream().map(EduPedagogicalCore::toRef).collect(Collectors.toList());
    }

    public List<EduPedagogicalCore> findPedagogicalCoresByQuery(EduPedagogicalCoreQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<EduPedagogicalCore> findPaginatedPedagogicalCoresByQuery(EduPedagogicalCoreQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public NCreated<EduPedagogicalCore> findOrCreatePedagogicalCore(String path, AppIdentityRef identity) {
        return findPedagogicalCoreById(path).orElseGetOptionalFrom(() -> findPedagogicalCoreByName(path)).map(NCreated::ofExisting).orElseGet(() -> {
            EduPedagogicalCore item = new EduPedagogicalCore();
            item.setName(path);
            item.setShortName(path);
            addPedagogicalCore(item);
            return NCreated.ofNew(item);
        });
    }

}
