package net.obnevex.protos.institutions.service.impl.entity;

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
import net.obnevex.protos.institutions.dal.api.AppInstitutionTypeRepo;
import net.obnevex.protos.institutions.infra.entity.AppInstitutionType;
import net.obnevex.protos.institutions.infra.query.AppInstitutionTypeQuery;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionTypeRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("Institutions")
@AppEntityService(entityType = AppInstitutionType.class)
public class AppInstitutionTypeService {

    
    
    @Autowired
    private AppInstitutionTypeRepo repo;
    
    
    @Autowired
    private AppEntityManager entityManager;
    
    public AppInstitutionType addInstitutionType(AppInstitutionType value) {
        repo.addWithTrace(value);
        return value;
    }
    
    public AppInstitutionType updateInstitutionType(AppInstitutionType value) {
        repo.updateWithTrace(value);
        return value;
    }
    
    public boolean removeInstitutionType(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findInstitutionTypeById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeInstitutionTypes(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        // make sure every id exists before removing any of them
        for (String id : ids) {
            findInstitutionTypeById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeInstitutionType(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }
    public NOptional<AppInstitutionTypeRef> findInstitutionTypeRefByName(String name){
        return findInstitutionTypeByName(name).map(AppInstitutionType::toRef);
    }
    public NOptional<AppInstitutionTypeRef> findInstitutionTypeRefById(String id){
        return findInstitutionTypeById(id).map(AppInstitutionType::toRef);
    }
    public NOptional<AppInstitutionType> findInstitutionTypeById(String id){
        if(NBlankable.isBlank(id)){
            return NOptional.ofEmpty(AppErrMsg.missingId("institutionType"));
        }
        return repo.findById(id);
    }
    @GeneratorDiscard("ws")
    public NOptional<AppInstitutionType> findInstitutionTypeByRef(AppInstitutionTypeRef ref){
        if(NBlankable.isBlank(ref)){
            return NOptional.ofEmpty(AppErrMsg.missingId("institutionType"));
        }
        return findInstitutionTypeById(ref.getId());
    }
    public NOptional<AppInstitutionType> findInstitutionTypeByName(String name){
        return NOptional.ofNamedSingleton(findInstitutionTypesByQuery(new AppInstitutionTypeQuery().whereName().is(name)), "institutionType " + name);
    }
    public List<AppInstitutionTypeRef> findInstitutionTypeRefsByQuery(AppInstitutionTypeQuery query){
        return findInstitutionTypesByQuery(query).stream().map(AppInstitutionType::toRef).collect(Collectors.toList());
    }
    public List<AppInstitutionType> findInstitutionTypesByQuery(AppInstitutionTypeQuery query){
        return repo.findByQuery(query);
    }
    public AppPaginated<AppInstitutionType> findPaginatedInstitutionTypesByQuery(AppInstitutionTypeQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public NCreated<AppInstitutionType> findOrCreateInstitutionType(String idOrName){
        return findInstitutionTypeById(idOrName).orElseGetOptionalFrom(() -> findInstitutionTypeByName(idOrName))
        .map(NCreated::ofExisting)
        .orElseGet(() -> {
            AppInstitutionType item = new AppInstitutionType();
            item.setName(idOrName);
            item.setShortName(idOrName);
            addInstitutionType(item);
            return NCreated.ofNew(item);
        });
        }
    }
