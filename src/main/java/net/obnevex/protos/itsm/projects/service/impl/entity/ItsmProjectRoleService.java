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
import net.obnevex.protos.itsm.projects.dal.api.ItsmProjectRoleRepo;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmProjectRole;
import net.obnevex.protos.itsm.projects.infra.query.ItsmProjectRoleQuery;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmProjectRoleRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("ItsmProjects")
@AppEntityService(entityType = ItsmProjectRole.class)
public class ItsmProjectRoleService {
    @Autowired
    private ItsmProjectRoleRepo repo;

    @Autowired
    private AppEntityManager entityManager;

    public ItsmProjectRole addProjectRole(ItsmProjectRole value) {
        repo.addWithTrace(value);
        return value;
    }

    public ItsmProjectRole updateProjectRole(ItsmProjectRole value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeProjectRole(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findProjectRoleById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeProjectRoles(String[] ids) {
        LinkedHashMap<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findProjectRoleById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeProjectRole(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<ItsmProjectRoleRef> findProjectRoleRefByName(String name) {
        return findProjectRoleByName(name).map(ItsmProjectRole::toRef);
    }

    public NOptional<ItsmProjectRoleRef> findProjectRoleRefById(String id
    ) {
        return findProjectRoleById(id).map(ItsmProjectRole::toRef);
    }

    public NOptional<ItsmProjectRole> findProjectRoleById(String id
    ) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("projectRole"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<ItsmProjectRole> findProjectRoleByRef(ItsmProjectRoleRef ref
    ) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("projectRole"));
        }
        return findProjectRoleById(ref.getId());
    }

    public NOptional<ItsmProjectRole> findProjectRoleByName(String name) {
        return NOptional.ofNamedSingleton(findProjectRolesByQuery(new ItsmProjectRoleQuery()
                .whereName().is(name)), "projectRole " + name);
    }

    public NOptional<ItsmProjectRole> findProjectRoleByShortName(String name) {
        return NOptional.ofNamedSingleton(findProjectRolesByQuery(new ItsmProjectRoleQuery()
                .whereShortName().is(name)), "projectRole " + name);
    }

    public List<ItsmProjectRoleRef> findProjectRoleRefsByQuery(ItsmProjectRoleQuery query) {
        return findProjectRolesByQuery(query).stream().map(ItsmProjectRole::toRef).collect(Collectors.toList());
    }

    public List<ItsmProjectRole> findProjectRolesByQuery(ItsmProjectRoleQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<ItsmProjectRole> findPaginatedProjectRolesByQuery(ItsmProjectRoleQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public NCreated<ItsmProjectRole> findOrCreateProjectRole(String idOrName) {
        return (NCreated) findProjectRoleById(idOrName)
                .orElseGetOptionalFrom(() -> findProjectRoleByName(idOrName))
                .map(NCreated::ofExisting)
                .orElseGet(() -> {
                    ItsmProjectRole item = new ItsmProjectRole();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    addProjectRole(item);
                    return NCreated.ofNew(item);
                });
    }

}
