package net.obnevex.protos.edu.service.impl.entity;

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
import net.obnevex.protos.edu.dal.api.EduClassTypeRepo;
import net.obnevex.protos.edu.infra.entity.EduClassType;
import net.obnevex.protos.edu.infra.query.EduClassTypeQuery;
import net.obnevex.protos.edu.infra.ref.EduClassTypeRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("Edu")
@AppEntityService(entityType = EduClassType.class)
public class EduClassTypeService {
    @Autowired
    private EduClassTypeRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    public EduClassType addClassType(EduClassType value) {
        repo.addWithTrace(value);
        return value;
    }

    public EduClassType updateClassType(EduClassType value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeClassType(String id,RemoveStrategy removeStrategy){
        return entityManager.removeWithTrace(findClassTypeById(id).get(),removeStrategy,repo);
    }
    public Map<String, Boolean> removeClassTypes(String[] ids) {
        final Map<String,Boolean> result=new LinkedHashMap<>();
        // make sure every id exists before removing any
        for (String id : ids) {
            findClassTypeById(id).get();
        }
        for (String id : ids) {
            result.put(id,removeClassType(id,RemoveStrategy.DEFAULT));
        }
        return result;
    }


    public NOptional<EduClassTypeRef> findClassTypeRefByName(String name){
        return findClassTypeByName(name).map(EduClassType::toRef);
    }

    public NOptional<EduClassTypeRef> findClassTypeRefById(String id){
        return findClassTypeById(id).map(EduClassType::toRef);
    }

    public NOptional<EduClassType> findClassTypeById(String id){
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("classType"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<EduClassType> findClassTypeByRef(EduClassTypeRef ref){
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("classType"));
        }
        return findClassTypeById(ref.getId());
    }
    public NOptional<EduClassType> findClassTypeByName(String name){
        return NOptional.ofNamedSingleton(findClassTypesByQuery(new EduClassTypeQuery().whereName().is(name)),"classType "+name);
    }

    public List<EduClassTypeRef> findClassTypeRefsByQuery(EduClassTypeQuery query){
        return findClassTypesByQuery(query).stream().map(EduClassType::toRef).collect(Collectors.toList());
    }

    public List<EduClassType> findClassTypesByQuery(EduClassTypeQuery query){
        return repo.findByQuery(query);
    }

    public AppPaginated<EduClassType> findPaginatedClassTypesByQuery(EduClassTypeQuery query){
        return repo.findPaginatedByQuery(query);
    }


    public NCreated<EduClassType> findOrCreateClassType(String idOrName){
        return findClassTypeById(idOrName).orElseGetOptionalFrom(()->findClassTypeByName(idOrName)).map(NCreated::ofExisting).orElseGet(()->{
            EduClassType item = new EduClassType();
            item.setName(idOrName);
            item.setShortName(idOrName);
            addClassType(item);
            return NCreated.ofNew(item);
        });
    }


}
