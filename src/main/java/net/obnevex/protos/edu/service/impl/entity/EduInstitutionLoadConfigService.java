package net.obnevex.protos.edu.service.impl.entity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppEntityService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorDiscard;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.edu.dal.api.EduInstitutionLoadConfigRepo;
import net.obnevex.protos.edu.infra.entity.EduInstitutionLoadConfig;
import net.obnevex.protos.edu.infra.query.EduInstitutionLoadConfigQuery;
import net.obnevex.protos.edu.infra.ref.EduInstitutionLoadConfigRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@ForModule("Edu")
@AppEntityService(entityType = EduInstitutionLoadConfig.class)
@Generated
public class EduInstitutionLoadConfigService {

    @Autowired
    private EduInstitutionLoadConfigRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    public EduInstitutionLoadConfig addInstitutionLoadConfig(EduInstitutionLoadConfig value) {
repo.addWithTrace(value);
return value;
    }

    public EduInstitutionLoadConfig updateInstitutionLoadConfig(EduInstitutionLoadConfig value) {
repo.updateWithTrace(value);
return value;
    }

    public boolean removeInstitutionLoadConfig(String id,RemoveStrategy removeStrategy) {
return entityManager.removeWithTrace(findInstitutionLoadConfigById(id).get(), removeStrategy,repo);
    }

    public Map<String,Boolean> removeInstitutionLoadConfigs(String[] ids) {
Map<String,Boolean> result=new LinkedHashMap();

        for (String id : ids) {
            findInstitutionLoadConfigById(id).get();
        }
        for (String id : ids) {
            result.put(id,removeInstitutionLoadConfig(id,RemoveStrategy.DEFAULT));
        }
        return result;

    }

    public NOptional<EduInstitutionLoadConfigRef> findInstitutionLoadConfigRefByName(String name) {
return findInstitutionLoadConfigByName(name).map(EduInstitutionLoadConfig::toRef);
    }

    public NOptional<EduInstitutionLoadConfigRef> findInstitutionLoadConfigRefById(String id) {
return findInstitutionLoadConfigById(id).map(EduInstitutionLoadConfig::toRef);
    }

    public NOptional<EduInstitutionLoadConfig> findInstitutionLoadConfigById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("institutionLoadConfig"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<EduInstitutionLoadConfig> findInstitutionLoadConfigByRef(EduInstitutionLoadConfigRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("institutionLoadConfig"));
        }
        return findInstitutionLoadConfigById(ref.getId());
    }

    public NOptional<EduInstitutionLoadConfig> findInstitutionLoadConfigByName(String name) {
        return NOptional.ofNamedSingleton(findInstitutionLoadConfigsByQuery(new EduInstitutionLoadConfigQuery().whereName().is(name)),"institutionLoadConfig " +name);
    }

    public List<EduInstitutionLoadConfigRef> findInstitutionLoadConfigRefsByQuery(EduInstitutionLoadConfigQuery query) {
        return findInstitutionLoadConfigsByQuery(query).stream().map(EduInstitutionLoadConfig::toRef).collect(Collectors.toList());
    }

    public List<EduInstitutionLoadConfig> findInstitutionLoadConfigsByQuery(EduInstitutionLoadConfigQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<EduInstitutionLoadConfig> findPaginatedInstitutionLoadConfigsByQuery(EduInstitutionLoadConfigQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    
    
}
