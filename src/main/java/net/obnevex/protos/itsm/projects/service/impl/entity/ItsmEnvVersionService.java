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
import net.obnevex.protos.itsm.projects.dal.api.ItsmEnvVersionRepo;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmEnvVersion;
import net.obnevex.protos.itsm.projects.infra.query.ItsmEnvVersionQuery;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmEnvRef;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmEnvVersionRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("ItsmProjects")
@AppEntityService(entityType = ItsmEnvVersion.class)
public class ItsmEnvVersionService {
    @Autowired
    private ItsmEnvVersionRepo repo;

    @Autowired
    private AppEntityManager entityManager;


    public ItsmEnvVersion addEnvVersion(ItsmEnvVersion value) {
            repo.addWithTrace(value);
            return value;
    }

    public  ItsmEnvVersion updateEnvVersion(ItsmEnvVersion value) {
            repo.updateWithTrace(value);
            return value;
    }

    public  boolean removeEnvVersion(String id,RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(
                findEnvVersionById(id).get(),
                 removeStrategy,
                repo
                );
    }

    public  Map<String,Boolean> removeEnvVersions(String[] ids) {
        Map<String,Boolean> result=new LinkedHashMap<>();
        for (String id : ids) {
            findEnvVersionById(id).get();//force not null
        }
        for (String id : ids) {
            result.put(id,
                removeEnvVersion(id,RemoveStrategy.DEFAULT)
            );
        }
        return result;
    }

    public NOptional<ItsmEnvVersionRef> findEnvVersionRefByName(String name,ItsmEnvRef env) {
        return findEnvVersionByName(name,env).map(ItsmEnvVersion::toRef);
    }

    public  NOptional<ItsmEnvVersionRef> findEnvVersionRefById(String id) {
        return findEnvVersionById(id).map(ItsmEnvVersion::toRef);
    }
    public  NOptional<ItsmEnvVersion> findEnvVersionById(String id){
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("envVersion"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public  NOptional<ItsmEnvVersion> findEnvVersionByRef(ItsmEnvVersionRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("envVersion"));
        }
        return findEnvVersionById(ref.getId());
    }

    
    public  NOptional<ItsmEnvVersion> findEnvVersionByName(String name,ItsmEnvRef env) {
        return NOptional.ofNamedSingleton(findEnvVersionsByQuery(new ItsmEnvVersionQuery().whereName().is(name).whereEnv().is(env)), "envVersion "+name);
    }

    public List<ItsmEnvVersionRef> findEnvVersionRefsByQuery(ItsmEnvVersionQuery query) {
        return findEnvVersionsByQuery(query).stream().map(ItsmEnvVersion::toRef).collect(Collectors.toList());
    }

    public List<ItsmEnvVersion> findEnvVersionsByQuery(ItsmEnvVersionQuery query) {
        return repo.findByQuery(query);
    }

    public  AppPaginated<ItsmEnvVersion> findPaginatedEnvVersionsByQuery(ItsmEnvVersionQuery query) {
        return repo.findPaginatedByQuery(query);
    }
    
    public NCreated<ItsmEnvVersion> findOrCreateEnvVersion(String idOrName, ItsmEnvRef env) {
        return findEnvVersionById(idOrName)
                .orElseGetOptionalFrom(() -> findEnvVersionByName(idOrName, env))
                .map(NCreated::ofExisting)
                .orElseGet(() -> {
                    ItsmEnvVersion item = new ItsmEnvVersion();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    item.setEnv(env);
                    this.addEnvVersion(item);
                    return NCreated.ofNew(item);
                });
    }

}
