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
import net.obnevex.protos.itsm.projects.dal.api.ItsmSoftwareVersionRepo;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmSoftwareVersion;
import net.obnevex.protos.itsm.projects.infra.query.ItsmSoftwareVersionQuery;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmSoftwareRef;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmSoftwareVersionRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("ItsmProjects")
@AppEntityService(entityType = ItsmSoftwareVersion.class)
public class ItsmSoftwareVersionService {

    @Autowired
    private ItsmSoftwareVersionRepo repo;

    @Autowired
    private AppEntityManager entityManager;

    public ItsmSoftwareVersion addSoftwareVersion(ItsmSoftwareVersion value) {
        repo.addWithTrace(value);
        return value;
    }

    public ItsmSoftwareVersion updateSoftwareVersion(ItsmSoftwareVersion value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeSoftwareVersion(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findSoftwareVersionById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeSoftwareVersions(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findSoftwareVersionById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeSoftwareVersion(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<ItsmSoftwareVersionRef> findSoftwareVersionRefByName(String name,ItsmSoftwareRef software) {
        return findSoftwareVersionByName(name,software).map(x -> x.toRef());
    }

    public NOptional<ItsmSoftwareVersionRef> findSoftwareVersionRefById(String id) {
        return findSoftwareVersionById(id).map(x -> x.toRef());
    }

    public NOptional<ItsmSoftwareVersion> findSoftwareVersionById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("softwareVersion"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<ItsmSoftwareVersion> findSoftwareVersionByRef(ItsmSoftwareVersionRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("softwareVersion"));
        }
        return findSoftwareVersionById(ref.getId());
    }

    public NOptional<ItsmSoftwareVersion> findSoftwareVersionByName(String name,ItsmSoftwareRef software) {
        return NOptional.ofNamedSingleton(findSoftwareVersionsByQuery(new ItsmSoftwareVersionQuery()
                        .whereName().is(name)
                        .whereSoftware().is(software))
                , "softwareVersion " + name);
    }

    public List<ItsmSoftwareVersionRef> findSoftwareVersionRefsByQuery(ItsmSoftwareVersionQuery query) {
        return findSoftwareVersionsByQuery(query).stream().map(x -> x.toRef()).collect(Collectors.toList());
    }

    public List<ItsmSoftwareVersion> findSoftwareVersionsByQuery(ItsmSoftwareVersionQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<ItsmSoftwareVersion> findPaginatedSoftwareVersionsByQuery(ItsmSoftwareVersionQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public NCreated<ItsmSoftwareVersion> findOrCreateSoftwareVersion(String idOrName,ItsmSoftwareRef software) {
        return findSoftwareVersionById(idOrName).orElseGetOptionalFrom(() -> findSoftwareVersionByName(idOrName,software))
                .map(NCreated::ofExisting)
                .orElseGet(() -> {
                    ItsmSoftwareVersion item = new ItsmSoftwareVersion();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    item.setSoftware(software);
                    addSoftwareVersion(item);
                    return NCreated.ofNew(item);
                });
    }
}
