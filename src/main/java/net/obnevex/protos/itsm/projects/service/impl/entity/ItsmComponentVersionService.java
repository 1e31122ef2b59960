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
import net.obnevex.protos.itsm.projects.dal.api.ItsmComponentVersionRepo;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmComponentVersion;
import net.obnevex.protos.itsm.projects.infra.query.ItsmComponentVersionQuery;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmComponentRef;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmComponentVersionRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule(value = "ItsmProjects")
@AppEntityService(entityType = ItsmComponentVersion.class)
public class ItsmComponentVersionService {
    @Autowired
    private ItsmComponentVersionRepo repo;

    @Autowired
    private AppEntityManager entityManager;


    public ItsmComponentVersion addComponentVersion(ItsmComponentVersion value) {
        repo.addWithTrace(value);
        return value;
    }

    public ItsmComponentVersion updateComponentVersion(ItsmComponentVersion value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeComponentVersion(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findComponentVersionById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeComponentVersions(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            // check that all ids exist before removing any
            findComponentVersionById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeComponentVersion(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<ItsmComponentVersionRef> findComponentVersionRefByName(String name, ItsmComponentRef component) {
        return findComponentVersionByName(name, component).map(ItsmComponentVersion::toRef);
    }

    public NOptional<ItsmComponentVersionRef> findComponentVersionRefById(String id) {
        return findComponentVersionById(id).map(ItsmComponentVersion::toRef);
    }

    public NOptional<ItsmComponentVersion> findComponentVersionById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("componentVersion"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<ItsmComponentVersion> findComponentVersionByRef(ItsmComponentVersionRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("componentVersion"));
        }
        return findComponentVersionById(ref.getId());
    }

    public NOptional<ItsmComponentVersion> findComponentVersionByName(String name, ItsmComponentRef component) {
        return NOptional.ofNamedSingleton(findComponentVersionsByQuery(
                new ItsmComponentVersionQuery()
                        .whereName().is(name)
                        .whereComponent().is(component)
        ), "componentVersion " + name);
    }

    public List<ItsmComponentVersionRef> findComponentVersionRefsByQuery(ItsmComponentVersionQuery query) {
        return findComponentVersionsByQuery(query).stream().map(ItsmComponentVersion::toRef).collect(Collectors.toList());
    }

    public List<ItsmComponentVersion> findComponentVersionsByQuery(ItsmComponentVersionQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<ItsmComponentVersion> findPaginatedComponentVersionsByQuery(ItsmComponentVersionQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public NCreated<ItsmComponentVersion> findOrCreateComponentVersion(String idOrName, ItsmComponentRef component) {
        return findComponentVersionById(idOrName)
                .orElseGetOptionalFrom(()-> findComponentVersionByName(idOrName, component))
                .map(NCreated::ofExisting)
                .orElseGet(()->{
                    ItsmComponentVersion item = new ItsmComponentVersion();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    item.setComponent(component);
                    addComponentVersion(item);
                    return NCreated.ofNew(item);
                });
    }


}
