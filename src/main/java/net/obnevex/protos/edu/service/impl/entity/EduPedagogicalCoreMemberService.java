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
import net.obnevex.protos.edu.dal.api.EduPedagogicalCoreMemberRepo;
import net.obnevex.protos.edu.infra.entity.EduPedagogicalCoreMember;
import net.obnevex.protos.edu.infra.query.EduPedagogicalCoreMemberQuery;
import net.obnevex.protos.edu.infra.ref.EduPedagogicalCoreMemberRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("Edu")
@AppEntityService(entityType = EduPedagogicalCoreMember.class)
public class EduPedagogicalCoreMemberService {

    @Autowired
    private EduPedagogicalCoreMemberRepo repo;

    @Autowired
    private AppEntityManager entityManager;

    public EduPedagogicalCoreMember addPedagogicalCoreMember(EduPedagogicalCoreMember value) {
        repo.addWithTrace(value);
        return value;
    }

    public EduPedagogicalCoreMember updatePedagogicalCoreMember(EduPedagogicalCoreMember value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removePedagogicalCoreMember(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findPedagogicalCoreMemberById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removePedagogicalCoreMembers(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        // make sure every id exists before removing any
        for (String id : ids) {
            findPedagogicalCoreMemberById(id).get();
        }
        for (String id : ids) {
            result.put(id, removePedagogicalCoreMember(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<EduPedagogicalCoreMemberRef> findPedagogicalCoreMemberRefByName(String name) {
        return findPedagogicalCoreMemberByName(name)
                .map(EduPedagogicalCoreMember::toRef);
    }

    public NOptional<EduPedagogicalCoreMemberRef> findPedagogicalCoreMemberRefById(String id) {
        return findPedagogicalCoreMemberById(id)
                .map(EduPedagogicalCoreMember::toRef);
    }

    public NOptional<EduPedagogicalCoreMember> findPedagogicalCoreMemberById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("pedagogicalCoreMember"));
        }
        return repo.findById(id);
    }

    public NOptional<EduPedagogicalCoreMember> findPedagogicalCoreMemberByRef(EduPedagogicalCoreMemberRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("pedagogicalCoreMember"));
        }
        return findPedagogicalCoreMemberById(ref.getId());
    }

    public NOptional<EduPedagogicalCoreMember> findPedagogicalCoreMemberByName(String name) {
        return NOptional.ofNamedSingleton(findPedagogicalCoreMembersByQuery(new EduPedagogicalCoreMemberQuery()
                .whereName().is(name)), "pedagogicalCoreMember " + name);
    }

    public List<EduPedagogicalCoreMemberRef> findPedagogicalCoreMemberRefsByQuery(EduPedagogicalCoreMemberQuery query) {
        return findPedagogicalCoreMembersByQuery(query).stream().map(EduPedagogicalCoreMember::toRef).collect(Collectors.toList());
    }

    public List<EduPedagogicalCoreMember> findPedagogicalCoreMembersByQuery(EduPedagogicalCoreMemberQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<EduPedagogicalCoreMember> findPaginatedPedagogicalCoreMembersByQuery(EduPedagogicalCoreMemberQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public NCreated<EduPedagogicalCoreMember> findOrCreatePedagogicalCoreMember(String path, AppIdentityRef identity) {
        return findPedagogicalCoreMemberById(path).orElseGetOptionalFrom(() -> findPedagogicalCoreMemberByName(path)).map(NCreated::ofExisting).orElseGet(() -> {
            EduPedagogicalCoreMember item = new EduPedagogicalCoreMember();
            item.setName(path);
            item.setShortName(path);
            addPedagogicalCoreMember(item);
            return NCreated.ofNew(item);
        });
    }

}
