package net.obnevex.protos.edu.service.impl.entity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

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
import net.obnevex.protos.edu.dal.api.EduStudentSubscriptionRepo;
import net.obnevex.protos.edu.infra.entity.EduStudentSubscription;
import net.obnevex.protos.edu.infra.query.EduStudentSubscriptionQuery;
import net.obnevex.protos.edu.infra.ref.EduStudentSubscriptionRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule(value = "Edu")
@AppEntityService(entityType = EduStudentSubscription.class)
public class EduStudentSubscriptionService {

    @Autowired
    private EduStudentSubscriptionRepo repo;

    @Autowired
    private AppEntityManager entityManager;

    public EduStudentSubscription addStudentSubscription(EduStudentSubscription value) {
        repo.addWithTrace(value);
        return value;
    }

    public EduStudentSubscription updateStudentSubscription(EduStudentSubscription value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeStudentSubscription(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findStudentSubscriptionById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeStudentSubscriptions(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findStudentSubscriptionById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeStudentSubscription(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<EduStudentSubscriptionRef> findStudentSubscriptionRefByName(String name) {
        return findStudentSubscriptionByName(name).map(EduStudentSubscription::toRef);
    }

    public NOptional<EduStudentSubscriptionRef> findStudentSubscriptionRefById(String id) {
        return findStudentSubscriptionById(id).map(EduStudentSubscription::toRef);
    }

    public NOptional<EduStudentSubscription> findStudentSubscriptionById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("studentSubscription"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<EduStudentSubscription> findStudentSubscriptionByRef(EduStudentSubscriptionRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("studentSubscription"));
        }
        return findStudentSubscriptionById(ref.getId());
    }

    public NOptional<EduStudentSubscription> findStudentSubscriptionByName(String name) {
        return NOptional.ofNamedSingleton(findStudentSubscriptionsByQuery(new EduStudentSubscriptionQuery()
                .whereName().is(name)
        ), "studentSubscription " + name);
    }

    public List<EduStudentSubscriptionRef> findStudentSubscriptionRefsByQuery(EduStudentSubscriptionQuery query) {
        return repo.findRefsByQuery(query);
    }

    public List<EduStudentSubscription> findStudentSubscriptionsByQuery(EduStudentSubscriptionQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<EduStudentSubscription> findPaginatedStudentSubscriptionsByQuery(EduStudentSubscriptionQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public long countStudentSubscriptionsByQuery(EduStudentSubscriptionQuery query) {
        return repo.countByQuery(query);
    }

    public boolean isEmptyStudentSubscriptionsByQuery(EduStudentSubscriptionQuery query) {
        return repo.isEmptyByQuery(query);
    }

    public boolean existsStudentSubscriptionsByQuery(EduStudentSubscriptionQuery query) {
        return repo.existsByQuery(query);
    }
}
