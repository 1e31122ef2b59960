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
import net.obnevex.protos.edu.dal.api.EduCurriculumLevelRepo;
import net.obnevex.protos.edu.infra.entity.EduCurriculumLevel;
import net.obnevex.protos.edu.infra.query.EduCurriculumLevelQuery;
import net.obnevex.protos.edu.infra.ref.EduCurriculumLevelRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@ForModule("Edu")
@AppEntityService(entityType = EduCurriculumLevel.class)
@Generated
public class EduCurriculumLevelService {

    @Autowired
    private EduCurriculumLevelRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    public EduCurriculumLevel addCurriculumLevel(EduCurriculumLevel value) {
repo.addWithTrace(value);
return value;
    }

    public EduCurriculumLevel updateCurriculumLevel(EduCurriculumLevel value) {
repo.updateWithTrace(value);
return value;
    }

    public boolean removeCurriculumLevel(String id,RemoveStrategy removeStrategy) {
return entityManager.removeWithTrace(findCurriculumLevelById(id).get(), removeStrategy,repo);
    }

    public Map<String,Boolean> removeCurriculumLevels(String[] ids) {
Map<String,Boolean> result=new LinkedHashMap();

        for (String id : ids) {
            findCurriculumLevelById(id).get();
        }
        for (String id : ids) {
            result.put(id,removeCurriculumLevel(id,RemoveStrategy.DEFAULT));
        }
        return result;

    }

    public NOptional<EduCurriculumLevelRef> findCurriculumLevelRefByName(String name) {
return findCurriculumLevelByName(name).map(EduCurriculumLevel::toRef);
    }

    public NOptional<EduCurriculumLevelRef> findCurriculumLevelRefById(String id) {
return findCurriculumLevelById(id).map(EduCurriculumLevel::toRef);
    }

    public NOptional<EduCurriculumLevel> findCurriculumLevelById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("curriculumLevel"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<EduCurriculumLevel> findCurriculumLevelByRef(EduCurriculumLevelRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("curriculumLevel"));
        }
        return findCurriculumLevelById(ref.getId());
    }

    public NOptional<EduCurriculumLevel> findCurriculumLevelByName(String name) {
        return NOptional.ofNamedSingleton(findCurriculumLevelsByQuery(new EduCurriculumLevelQuery().whereName().is(name)),"curriculumLevel " +name);
    }

    public List<EduCurriculumLevelRef> findCurriculumLevelRefsByQuery(EduCurriculumLevelQuery query) {
        return findCurriculumLevelsByQuery(query).stream().map(EduCurriculumLevel::toRef).collect(Collectors.toList());
    }

    public List<EduCurriculumLevel> findCurriculumLevelsByQuery(EduCurriculumLevelQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<EduCurriculumLevel> findPaginatedCurriculumLevelsByQuery(EduCurriculumLevelQuery query) {
        return repo.findPaginatedByQuery(query);
    }

public NCreated<EduCurriculumLevel> findOrCreateCurriculumLevel(String idOrName){
        return findCurriculumLevelById(idOrName)
        .orElseGetOptionalFrom(()->findCurriculumLevelByName(idOrName))
        .map(NCreated::ofExisting).orElseGet(()->{
         EduCurriculumLevel item = new EduCurriculumLevel();
         item.setName(idOrName);
         item.setShortName(idOrName);
         this.addCurriculumLevel(item);
         return NCreated.ofNew(item);
        });
    }           
    
}
