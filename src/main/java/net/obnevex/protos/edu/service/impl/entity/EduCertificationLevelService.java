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
import net.obnevex.protos.edu.dal.api.EduCertificationLevelRepo;
import net.obnevex.protos.edu.infra.entity.EduCertificationLevel;
import net.obnevex.protos.edu.infra.model.EduCertificationLevelType;
import net.obnevex.protos.edu.infra.query.EduCertificationLevelQuery;
import net.obnevex.protos.edu.infra.ref.EduCertificationLevelRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("Edu")
@AppEntityService(entityType = EduCertificationLevel.class)
public class EduCertificationLevelService {
    @Autowired
    private EduCertificationLevelRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    public EduCertificationLevel addCertificationLevel(EduCertificationLevel value) {
        repo.addWithTrace(value);
        return value;
    }

    public boolean isEmptyCertificationLevelsByQuery(EduCertificationLevelQuery query){
        return repo.isEmptyByQuery(query);
    }

    public EduCertificationLevel updateCertificationLevel(EduCertificationLevel value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeCertificationLevel(String id,RemoveStrategy removeStrategy){
        return entityManager.removeWithTrace(findCertificationLevelById(id).get(),removeStrategy,repo);
    }
    public Map<String, Boolean> removeCertificationLevels(String[] ids) {
        final Map<String,Boolean> result=new LinkedHashMap<>();
        // make sure every id exists before removing any
        for (String id : ids) {
            findCertificationLevelById(id).get();
        }
        for (String id : ids) {
            result.put(id,removeCertificationLevel(id,RemoveStrategy.DEFAULT));
        }
        return result;
    }


    public NOptional<EduCertificationLevelRef> findCertificationLevelRefByName(String name){
        return findCertificationLevelByName(name).map(EduCertificationLevel::toRef);
    }

    public NOptional<EduCertificationLevelRef> findCertificationLevelRefById(String id){
        return findCertificationLevelById(id).map(EduCertificationLevel::toRef);
    }

    public NOptional<EduCertificationLevel> findCertificationLevelById(String id){
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("certificationLevel"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<EduCertificationLevel> findCertificationLevelByRef(EduCertificationLevelRef ref){
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("certificationLevel"));
        }
        return findCertificationLevelById(ref.getId());
    }
    public NOptional<EduCertificationLevel> findCertificationLevelByName(String name){
        return NOptional.ofNamedSingleton(findCertificationLevelsByQuery(new EduCertificationLevelQuery().whereName().is(name)),"certificationLevel "+name);
    }

    public List<EduCertificationLevelRef> findCertificationLevelRefsByQuery(EduCertificationLevelQuery query){
        return findCertificationLevelsByQuery(query).stream().map(EduCertificationLevel::toRef).collect(Collectors.toList());
    }

    public List<EduCertificationLevel> findCertificationLevelsByQuery(EduCertificationLevelQuery query){
        return repo.findByQuery(query);
    }

    public AppPaginated<EduCertificationLevel> findPaginatedCertificationLevelsByQuery(EduCertificationLevelQuery query){
        return repo.findPaginatedByQuery(query);
    }

    public boolean isEmptyEduCertificationLevelByQuery(EduCertificationLevelQuery query){
        return repo.isEmptyByQuery(query);
    }


    public NCreated<EduCertificationLevel> findOrCreateCertificationLevel(String idOrName, EduCertificationLevelType type){
        return findCertificationLevelById(idOrName).orElseGetOptionalFrom(()->findCertificationLevelByName(idOrName)).map(NCreated::ofExisting).orElseGet(()->{
            EduCertificationLevel item = new EduCertificationLevel();
            item.setName(idOrName);
            item.setShortName(idOrName);
            item.setType(type);
            addCertificationLevel(item);
            return NCreated.ofNew(item);
        });
    }


}
