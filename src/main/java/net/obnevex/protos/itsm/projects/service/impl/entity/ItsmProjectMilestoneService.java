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
import net.obnevex.protos.itsm.projects.dal.api.ItsmProjectMilestoneRepo;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmProjectMilestone;
import net.obnevex.protos.itsm.projects.infra.query.ItsmProjectMilestoneQuery;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmProjectMilestoneRef;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmProjectRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("ItsmProjects")
@AppEntityService(entityType = ItsmProjectMilestone.class)
public class ItsmProjectMilestoneService {
    @Autowired
    private ItsmProjectMilestoneRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    public ItsmProjectMilestone addProjectMilestone(ItsmProjectMilestone value) {
        repo.addWithTrace(value);
        return value;
    }

    public ItsmProjectMilestone updateProjectMilestone(ItsmProjectMilestone value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeProjectMilestone(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findProjectMilestoneById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeProjectMilestones(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        String[] idArray = ids;
        int count = ids.length;

        String id;
        // make sure every id exists before removing any of them
        for(int i = 0; i < count; ++i) {
            id = idArray[i];
            findProjectMilestoneById(id).get();
        }

        idArray = ids;
        count = ids.length;

        for(int j = 0; j < count; ++j) {
            id = idArray[j];
            result.put(id, this.removeProjectMilestone(id, RemoveStrategy.DEFAULT));
        }

        return result;
    }

    public NOptional<ItsmProjectMilestoneRef> findProjectMilestoneRefByName(String name, ItsmProjectRef project) {
        return findProjectMilestoneByName(name, project).map(ItsmProjectMilestone::toRef);
    }

    public NOptional<ItsmProjectMilestoneRef> findProjectMilestoneRefById(String id) {
        return findProjectMilestoneById(id).map(ItsmProjectMilestone::toRef);
    }

    public NOptional<ItsmProjectMilestone> findProjectMilestoneById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("projectMilestone"));
        } else {
            return repo.findById(id);
        }
    }

    @GeneratorDiscard("ws")
    public NOptional<ItsmProjectMilestone> findProjectMilestoneByRef(ItsmProjectMilestoneRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("projectMilestone"));
        } else {
            return findProjectMilestoneById(ref.getId());
        }
    }

    public NOptional<ItsmProjectMilestone> findProjectMilestoneByName(String name, ItsmProjectRef project) {
        return NOptional.ofNamedSingleton(findProjectMilestonesByQuery(new ItsmProjectMilestoneQuery().whereName().is(name).whereProject().is(project)), "projectMilestone " + name);
    }

    public List<ItsmProjectMilestoneRef> findProjectMilestoneRefsByQuery(ItsmProjectMilestoneQuery query) {
        return this.findProjectMilestonesByQuery(query).stream().map(ItsmProjectMilestone::toRef).collect(Collectors.toList());
    }

    public List<ItsmProjectMilestone> findProjectMilestonesByQuery(ItsmProjectMilestoneQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<ItsmProjectMilestone> findPaginatedProjectMilestonesByQuery(ItsmProjectMilestoneQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public NCreated<ItsmProjectMilestone> findOrCreateProjectMilestone(String idOrName, ItsmProjectRef project) {
        return findProjectMilestoneById(idOrName).orElseGetOptionalFrom(() -> {
            return this.findProjectMilestoneByName(idOrName, project);
        }).map(NCreated::ofExisting).orElseGet(() -> {
            ItsmProjectMilestone item = new ItsmProjectMilestone();
            item.setName(idOrName);
            item.setShortName(idOrName);
            item.setProject(project);
            this.addProjectMilestone(item);
            return NCreated.ofNew(item);
        });
    }
}
