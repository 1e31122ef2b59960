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
import net.obnevex.protos.itsm.projects.dal.api.ItsmOsVersionRepo;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmOsVersion;
import net.obnevex.protos.itsm.projects.infra.query.ItsmOsVersionQuery;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmOsRef;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmOsVersionRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("ItsmProjects")
@AppEntityService(entityType = ItsmOsVersion.class)
public class ItsmOsVersionService {
    @Autowired
    private ItsmOsVersionRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    public ItsmOsVersion addOsVersion(ItsmOsVersion value) {
        repo.addWithTrace(value);
        return value;
    }

    public ItsmOsVersion updateOsVersion(ItsmOsVersion value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeOsVersion(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findOsVersionById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeOsVersions(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        String[] idArray = ids;
        int count = ids.length;

        String id;
        // make sure every id exists before removing any of them
        for(int i = 0; i < count; ++i) {
            id = idArray[i];
            findOsVersionById(id).get();
        }

        idArray = ids;
        count = ids.length;

        for(int j = 0; j < count; ++j) {
            id = idArray[j];
            result.put(id, this.removeOsVersion(id, RemoveStrategy.DEFAULT));
        }

        return result;
    }

    public NOptional<ItsmOsVersionRef> findOsVersionRefByName(String name, ItsmOsRef os) {
        return findOsVersionByName(name, os).map(ItsmOsVersion::toRef);
    }

    public NOptional<ItsmOsVersionRef> findOsVersionRefById(String id) {
        return findOsVersionById(id).map(ItsmOsVersion::toRef);
    }

    public NOptional<ItsmOsVersion> findOsVersionById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("osVersion"));
        } else {
            return repo.findById(id);
        }
    }

    @GeneratorDiscard("ws")
    public NOptional<ItsmOsVersion> findOsVersionByRef(ItsmOsVersionRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("osVersion"));
        } else {
            return findOsVersionById(ref.getId());
        }
    }

    public NOptional<ItsmOsVersion> findOsVersionByName(String name, ItsmOsRef os) {
        return NOptional.ofNamedSingleton(findOsVersionsByQuery(new ItsmOsVersionQuery().whereName().is(name).whereOs().is(os)), "osVersion " + name);
    }

    public List<ItsmOsVersionRef> findOsVersionRefsByQuery(ItsmOsVersionQuery query) {
        return this.findOsVersionsByQuery(query).stream().map(ItsmOsVersion::toRef).collect(Collectors.toList());
    }

    public List<ItsmOsVersion> findOsVersionsByQuery(ItsmOsVersionQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<ItsmOsVersion> findPaginatedOsVersionsByQuery(ItsmOsVersionQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public NCreated<ItsmOsVersion> findOrCreateOsVersion(String idOrName, ItsmOsRef os) {
        return findOsVersionById(idOrName).orElseGetOptionalFrom(() -> {
            return this.findOsVersionByName(idOrName, os);
        }).map(NCreated::ofExisting).orElseGet(() -> {
            ItsmOsVersion item = new ItsmOsVersion();
            item.setName(idOrName);
            item.setShortName(idOrName);
            item.setOs(os);
            this.addOsVersion(item);
            return NCreated.ofNew(item);
        });
    }
}
