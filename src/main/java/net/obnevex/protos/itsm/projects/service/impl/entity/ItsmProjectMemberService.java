package net.obnevex.protos.itsm.projects.service.impl.entity;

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
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.itsm.projects.dal.api.ItsmProjectMemberRepo;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmProjectMember;
import net.obnevex.protos.itsm.projects.infra.query.ItsmProjectMemberQuery;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmProjectMemberRef;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmProjectRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("ItsmProjects")
@AppEntityService(entityType = ItsmProjectMember.class)
public class ItsmProjectMemberService {
    @Autowired
    private ItsmProjectMemberRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    public ItsmProjectMember addProjectMember(ItsmProjectMember value) {
        repo.addWithTrace(value);
        return value;
    }

    public ItsmProjectMember updateProjectMember(ItsmProjectMember value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeProjectMember(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findProjectMemberById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeProjectMembers(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        String[] idArray = ids;
        int count = ids.length;

        String id;
        // make sure every id exists before removing any of them
        for(int i = 0; i < count; ++i) {
            id = idArray[i];
            findProjectMemberById(id).get();
        }

        idArray = ids;
        count = ids.length;

        for(int j = 0; j < count; ++j) {
            id = idArray[j];
            result.put(id, this.removeProjectMember(id, RemoveStrategy.DEFAULT));
        }

        return result;
    }

    public NOptional<ItsmProjectMemberRef> findProjectMemberRefByName(String name, ItsmProjectRef project) {
        return findProjectMemberByName(name, project).map(ItsmProjectMember::toRef);
    }

    public NOptional<ItsmProjectMemberRef> findProjectMemberRefById(String id) {
        return findProjectMemberById(id).map(ItsmProjectMember::toRef);
    }

    public NOptional<ItsmProjectMember> findProjectMemberById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("projectMember"));
        } else {
            return repo.findById(id);
        }
    }

    @GeneratorDiscard("ws")
    public NOptional<ItsmProjectMember> findProjectMemberByRef(ItsmProjectMemberRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("projectMember"));
        } else {
            return findProjectMemberById(ref.getId());
        }
    }

    public NOptional<ItsmProjectMember> findProjectMemberByName(String name, ItsmProjectRef project) {
        return NOptional.ofNamedSingleton(findProjectMembersByQuery(new ItsmProjectMemberQuery().whereName().is(name).whereProject().is(project)), "projectMember " + name);
    }

    public List<ItsmProjectMemberRef> findProjectMemberRefsByQuery(ItsmProjectMemberQuery query) {
        return this.findProjectMembersByQuery(query).stream().map(ItsmProjectMember::toRef).collect(Collectors.toList());
    }

    public List<ItsmProjectMember> findProjectMembersByQuery(ItsmProjectMemberQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<ItsmProjectMember> findPaginatedProjectMembersByQuery(ItsmProjectMemberQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public NCreated<ItsmProjectMember> findOrCreateProjectMember(String idOrName, ItsmProjectRef project) {
        return findProjectMemberById(idOrName).orElseGetOptionalFrom(() -> {
            return this.findProjectMemberByName(idOrName, project);
        }).map(NCreated::ofExisting).orElseGet(() -> {
            ItsmProjectMember item = new ItsmProjectMember();
            item.setName(idOrName);
            item.setShortName(idOrName);
            item.setProject(project);
            this.addProjectMember(item);
            return NCreated.ofNew(item);
        });
    }
}
