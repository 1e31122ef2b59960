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
import net.obnevex.protos.edu.dal.api.EduCurriculumAppreciationRepo;
import net.obnevex.protos.edu.infra.entity.EduCurriculumAppreciation;
import net.obnevex.protos.edu.infra.model.EduCurriculumAppreciationType;
import net.obnevex.protos.edu.infra.query.EduCurriculumAppreciationQuery;
import net.obnevex.protos.edu.infra.ref.EduCurriculumAppreciationRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@ForModule("Edu")
@AppEntityService(entityType = EduCurriculumAppreciation.class)
@Generated
public class EduCurriculumAppreciationService {

    @Autowired
    private EduCurriculumAppreciationRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    public EduCurriculumAppreciation addCurriculumAppreciation(EduCurriculumAppreciation value) {
repo.addWithTrace(value);
return value;
    }

    public EduCurriculumAppreciation updateCurriculumAppreciation(EduCurriculumAppreciation value) {
repo.updateWithTrace(value);
return value;
    }

    public boolean removeCurriculumAppreciation(String id,RemoveStrategy removeStrategy) {
return entityManager.removeWithTrace(findCurriculumAppreciationById(id).get(), removeStrategy,repo);
    }

    public Map<String,Boolean> removeCurriculumAppreciations(String[] ids) {
Map<String,Boolean> result=new LinkedHashMap();

        for (String id : ids) {
            findCurriculumAppreciationById(id).get();
        }
        for (String id : ids) {
            result.put(id,removeCurriculumAppreciation(id,RemoveStrategy.DEFAULT));
        }
        return result;

    }

    public NOptional<EduCurriculumAppreciationRef> findCurriculumAppreciationRefByName(String name) {
return findCurriculumAppreciationByName(name).map(EduCurriculumAppreciation::toRef);
    }

    public NOptional<EduCurriculumAppreciationRef> findCurriculumAppreciationRefById(String id) {
return findCurriculumAppreciationById(id).map(EduCurriculumAppreciation::toRef);
    }

    public NOptional<EduCurriculumAppreciation> findCurriculumAppreciationById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("curriculumAppreciation"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<EduCurriculumAppreciation> findCurriculumAppreciationByRef(EduCurriculumAppreciationRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("curriculumAppreciation"));
        }
        return findCurriculumAppreciationById(ref.getId());
    }

    public NOptional<EduCurriculumAppreciation> findCurriculumAppreciationByName(String name) {
        return NOptional.ofNamedSingleton(findCurriculumAppreciationsByQuery(new EduCurriculumAppreciationQuery().whereName().is(name)),"curriculumAppreciation " +name);
    }

    public List<EduCurriculumAppreciationRef> findCurriculumAppreciationRefsByQuery(EduCurriculumAppreciationQuery query) {
        return findCurriculumAppreciationsByQuery(query).stream().map(EduCurriculumAppreciation::toRef).collect(Collectors.toList());
    }

    public List<EduCurriculumAppreciation> findCurriculumAppreciationsByQuery(EduCurriculumAppreciationQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<EduCurriculumAppreciation> findPaginatedCurriculumAppreciationsByQuery(EduCurriculumAppreciationQuery query) {
        return repo.findPaginatedByQuery(query);
    }

public boolean isEmptyEduCurriculumAppreciationByQuery(EduCurriculumAppreciationQuery query){
            return repo.isEmptyByQuery(query);
        }        public NCreated<EduCurriculumAppreciation> findOrCreateCurriculumAppreciation(String idOrName,EduCurriculumAppreciationType type){
                return findCurriculumAppreciationById(idOrName)
                .orElseGetOptionalFrom(()->findCurriculumAppreciationByName(idOrName))
                .map(NCreated::ofExisting).orElseGet(()->{
                 EduCurriculumAppreciation item = new EduCurriculumAppreciation();
                 item.setName(idOrName);
                 item.setShortName(idOrName);
                 item.setType(type);
                 this.addCurriculumAppreciation(item);
                 return NCreated.ofNew(item);
                });
            }           
    
}
