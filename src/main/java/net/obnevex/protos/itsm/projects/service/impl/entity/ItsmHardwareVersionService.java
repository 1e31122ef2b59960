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
import net.obnevex.protos.itsm.projects.dal.api.ItsmHardwareVersionRepo;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmHardwareVersion;
import net.obnevex.protos.itsm.projects.infra.query.ItsmHardwareVersionQuery;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmHardwareRef;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmHardwareVersionRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("ItsmProjects")
@AppEntityService(entityType = ItsmHardwareVersion.class)
public class ItsmHardwareVersionService {
    @Autowired
    private ItsmHardwareVersionRepo repo;

    @Autowired
    private AppEntityManager entityManager;


    public ItsmHardwareVersion addHardwareVersion(ItsmHardwareVersion value) {
            repo.addWithTrace(value);
            return value;
    }

    public  ItsmHardwareVersion updateHardwareVersion(ItsmHardwareVersion value) {
            repo.updateWithTrace(value);
            return value;
    }

    public  boolean removeHardwareVersion(String id,RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(
                findHardwareVersionById(id).get(),
                 removeStrategy,
                repo
                );
    }

    public  Map<String,Boolean> removeHardwareVersions(String[] ids) {
        Map<String,Boolean> result=new LinkedHashMap<>();
        for (String id : ids) {
            findHardwareVersionById(id).get();//force not null
        }
        for (String id : ids) {
            result.put(id,
                removeHardwareVersion(id,RemoveStrategy.DEFAULT)
            );
        }
        return result;
    }

    public NOptional<ItsmHardwareVersionRef> findHardwareVersionRefByName(String name,ItsmHardwareRef hardware) {
        return findHardwareVersionByName(name,hardware).map(ItsmHardwareVersion::toRef);
    }

    public  NOptional<ItsmHardwareVersionRef> findHardwareVersionRefById(String id) {
        return findHardwareVersionById(id).map(ItsmHardwareVersion::toRef);
    }
    public  NOptional<ItsmHardwareVersion> findHardwareVersionById(String id){
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("hardwareVersion"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public  NOptional<ItsmHardwareVersion> findHardwareVersionByRef(ItsmHardwareVersionRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("hardwareVersion"));
        }
        return findHardwareVersionById(ref.getId());
    }

    
    public  NOptional<ItsmHardwareVersion> findHardwareVersionByName(String name,ItsmHardwareRef hardware) {
        return NOptional.ofNamedSingleton(findHardwareVersionsByQuery(new ItsmHardwareVersionQuery().whereName().is(name).whereHardware().is(hardware)), "hardwareVersion "+name);
    }

    public List<ItsmHardwareVersionRef> findHardwareVersionRefsByQuery(ItsmHardwareVersionQuery query) {
        return findHardwareVersionsByQuery(query).stream().map(ItsmHardwareVersion::toRef).collect(Collectors.toList());
    }

    public List<ItsmHardwareVersion> findHardwareVersionsByQuery(ItsmHardwareVersionQuery query) {
        return repo.findByQuery(query);
    }

    public  AppPaginated<ItsmHardwareVersion> findPaginatedHardwareVersionsByQuery(ItsmHardwareVersionQuery query) {
        return repo.findPaginatedByQuery(query);
    }
    
    public NCreated<ItsmHardwareVersion> findOrCreateHardwareVersion(String idOrName, ItsmHardwareRef hardware) {
        return findHardwareVersionById(idOrName)
                .orElseGetOptionalFrom(() -> findHardwareVersionByName(idOrName, hardware))
                .map(NCreated::ofExisting)
                .orElseGet(() -> {
                    ItsmHardwareVersion item = new ItsmHardwareVersion();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    item.setHardware(hardware);
                    this.addHardwareVersion(item);
                    return NCreated.ofNew(item);
                });
    }

}
