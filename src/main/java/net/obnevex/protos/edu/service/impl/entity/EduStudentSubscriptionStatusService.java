package net.obnevex.protos.edu.service.impl.entity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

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
import net.obnevex.protos.edu.dal.api.EduStudentSubscriptionStatusRepo;
import net.obnevex.protos.edu.infra.entity.EduStudentSubscriptionStatus;
import net.obnevex.protos.edu.infra.model.EduStudentSubscriptionStatusType;
import net.obnevex.protos.edu.infra.query.EduStudentSubscriptionStatusQuery;
import net.obnevex.protos.edu.infra.ref.EduStudentSubscriptionStatusRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("Edu")
@AppEntityService(entityType = EduStudentSubscriptionStatus.class)
public class EduStudentSubscriptionStatusService {

  @Autowired
  private EduStudentSubscriptionStatusRepo repo;
    @Autowired
    private AppEntityManager entityManager;

  public EduStudentSubscriptionStatusService() {
  }

  public EduStudentSubscriptionStatus addStudentSubscriptionStatus(
      EduStudentSubscriptionStatus value) {
    repo.addWithTrace(value);
    return value;
  }

  public EduStudentSubscriptionStatus updateStudentSubscriptionStatus(
      EduStudentSubscriptionStatus value) {
    repo.updateWithTrace(value);
    return value;
  }

  public boolean removeStudentSubscriptionStatus(String id, RemoveStrategy removeStrategy) {
    return entityManager.removeWithTrace(this.findStudentSubscriptionStatusById(id).get(), removeStrategy, repo);
  }

  public Map<String, Boolean> removeStudentSubscriptionStatuses(String[] ids) {
    Map<String, Boolean> result = new LinkedHashMap<>();
    for (String id : ids) {
      this.findStudentSubscriptionStatusById(id).get();
    }
    for (String id : ids) {
      result.put(id, this.removeStudentSubscriptionStatus(id, RemoveStrategy.DEFAULT));
    }
    return result;
  }

  public net.obnevex.nuts.util.NOptional<EduStudentSubscriptionStatusRef> findStudentSubscriptionStatusRefByName(String name
  ) {
    return this.findStudentSubscriptionStatusByName(name).map(EduStudentSubscriptionStatus::toRef);
  }

  public net.obnevex.nuts.util.NOptional<EduStudentSubscriptionStatusRef> findStudentSubscriptionStatusRefById(String id) {
    return this.findStudentSubscriptionStatusById(id).map(EduStudentSubscriptionStatus::toRef);
  }

  public net.obnevex.nuts.util.NOptional<EduStudentSubscriptionStatus> findStudentSubscriptionStatusById(String id) {
    if (NBlankable.isBlank(id)) {
      return NOptional.ofEmpty(AppErrMsg.missingId("studentSubscriptionStatus"));
    }
    return repo.findById(id);
  }

  @GeneratorDiscard("ws")
  public net.obnevex.nuts.util.NOptional<EduStudentSubscriptionStatus> findStudentSubscriptionStatusByRef(
      EduStudentSubscriptionStatusRef ref) {
    if (NBlankable.isBlank(ref)) {
      return NOptional.ofEmpty(AppErrMsg.missingId("studentSubscriptionStatus"));
    }
    return this.findStudentSubscriptionStatusById(ref.getId());
  }

  public net.obnevex.nuts.util.NOptional<EduStudentSubscriptionStatus> findStudentSubscriptionStatusByName(String name) {
    return NOptional.ofNamedSingleton(this.findStudentSubscriptionStatusesByQuery(
            new EduStudentSubscriptionStatusQuery().whereName().is(name))
        , "studentSubscriptionStatus " + name);
  }

  public List<EduStudentSubscriptionStatusRef> findStudentSubscriptionStatusRefsByQuery(
      EduStudentSubscriptionStatusQuery query) {
    return repo.findRefsByQuery(query);
  }

  public List<EduStudentSubscriptionStatus> findStudentSubscriptionStatusesByQuery(
      EduStudentSubscriptionStatusQuery query) {
    return repo.findByQuery(query);
  }

  public AppPaginated<EduStudentSubscriptionStatus> findPaginatedStudentSubscriptionStatusesByQuery(
      EduStudentSubscriptionStatusQuery query) {
    return repo.findPaginatedByQuery(query);
  }

  public long countStudentSubscriptionStatusesByQuery(
      EduStudentSubscriptionStatusQuery query) {
    return repo.countByQuery(query);
  }

  public boolean isEmptyStudentSubscriptionStatusesByQuery(
      EduStudentSubscriptionStatusQuery query) {
    return repo.isEmptyByQuery(query);
  }

  public boolean existsStudentSubscriptionStatusesByQuery(
      EduStudentSubscriptionStatusQuery query) {
    return repo.existsByQuery(query);
  }

    public NCreated<EduStudentSubscriptionStatus> findOrCreateStudentSubscriptionStatus(String idOrName, EduStudentSubscriptionStatusType type) {
        return this.findStudentSubscriptionStatusById(idOrName)
                .orElseGetOptionalFrom(()->this.findStudentSubscriptionStatusByName(idOrName))
                .map(x -> NCreated.ofExisting(x))
                .orElseGet(() -> {
                    EduStudentSubscriptionStatus item = new EduStudentSubscriptionStatus();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    item.setType(type);
                    this.addStudentSubscriptionStatus(item);
                    return NCreated.ofNew(item);
                });
    }
}
