package net.obnevex.protos.edu.service.impl.entity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.common.ref.AppIdentityRef;
import net.obnevex.protos.core.infra.decorator.AppEntityService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.edu.dal.api.EduCertificationRepo;
import net.obnevex.protos.edu.infra.entity.EduCertification;
import net.obnevex.protos.edu.infra.query.EduCertificationQuery;
import net.obnevex.protos.edu.infra.ref.EduCertificationRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("Edu")
@AppEntityService(entityType = EduCertification.class)
public class EduCertificationService {
    @Autowired
    private EduCertificationRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    public EduCertification addCertification(EduCertification value) {
        repo.addWithTrace(value);
        return value;
    }

    public EduCertification updateCertification(EduCertification value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeCertification(String id,RemoveStrategy removeStrategy){
        return entityManager.removeWithTrace(findCertificationById(id).get(),removeStrategy,repo);
    }
    public Map<String, Boolean> removeCertifications(String[] ids) {
        final Map<String,Boolean> result=new LinkedHashMap<>();
        // make sure every id exists before removing any
        for (String id : ids) {
            findCertificationById(id).get();
        }
        for (String id : ids) {
            result.put(id,removeCertification(id,RemoveStrategy.DEFAULT));
        }
        return result;
    }


    public NOptional<EduCertificationRef> findCertificationRefByName(String name){
        return findCertificationByName(name).map(EduCertification::toRef);
    }

    public NOptional<EduCertificationRef> findCertificationRefById(String id){
        return findCertificationById(id).map(EduCertification::toRef);
    }

    public NOptional<EduCertification> findCertificationById(String id){
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("certification"));
        }
        return repo.findById(id);
    }

    public NOptional<EduCertification> findCertificationByRef(EduCertificationRef ref){
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("certification"));
        }
        return findCertificationById(ref.getId());
    }
    public NOptional<EduCertification> findCertificationByName(String name){
        return NOptional.ofNamedSingleton(findCertificationsByQuery(new EduCertificationQuery().whereName().is(name)),"certification "+name);
    }

    public List<EduCertificationRef> findCertificationRefsByQuery(EduCertificationQuery query){
        return findCertificationsByQuery(query).stream().map(EduCertification::toRef).collect(Collectors.toList());
    }

    public List<EduCertification> findCertificationsByQuery(EduCertificationQuery query){
        return repo.findByQuery(query);
    }

    public AppPaginated<EduCertification> findPaginatedCertificationsByQuery(EduCertificationQuery query){
        return repo.findPaginatedByQuery(query);
    }


    public NCreated<EduCertification> findOrCreateCertification(String path, AppIdentityRef identity){
        return findCertificationById(path).orElseGetOptionalFrom(()->findCertificationByName(path)).map(NCreated::ofExisting).orElseGet(()->{
            EduCertification item = new EduCertification();
            item.setName(path);
            item.setShortName(path);
            addCertification(item);
            return NCreated.ofNew(item);
        });
    }


}
