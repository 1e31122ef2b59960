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
import net.obnevex.protos.edu.dal.api.EduStudentMilestoneRepo;
import net.obnevex.protos.edu.infra.entity.EduStudentMilestone;
import net.obnevex.protos.edu.infra.query.EduStudentMilestoneQuery;
import net.obnevex.protos.edu.infra.ref.EduStudentMilestoneRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("Edu")
@AppEntityService(entityType = EduStudentMilestone.class)
public class EduStudentsMilestoneService {

  @Autowired
  private EduStudentMilestoneRepo repo;
    @Autowired
    private AppEntityManager entityManager;

  public EduStudentsMilestoneService() {
  }

  public EduStudentMilestone addStudentMilestone(
      EduStudentMilestone value) {
    repo.addWithTrace(value);
    return value;
  }

  public EduStudentMilestone updateStudentMilestone(
      EduStudentMilestone value) {
    repo.updateWithTrace(value);
    return value;
  }

  public boolean removeStudentMilestone(String id, RemoveStrategy removeStrategy) {
    return entityManager.removeWithTrace(this.findStudentMilestoneById(id).get(), removeStrategy, repo);
  }

  public Map<String, Boolean> removeStudentMilestones(String[] ids) {
    Map<String, Boolean> result = new LinkedHashMap<>();
    for (String id : ids) {
      this.findStudentMilestoneById(id).get();
    }
    for (String id : ids) {
      result.put(id, this.removeStudentMilestone(id, RemoveStrategy.DEFAULT));
    }
    return result;
  }

  public net.obnevex.nuts.util.NOptional<EduStudentMilestoneRef> findStudentMilestoneRefByName(String name
  ) {
    return this.findStudentMilestoneByName(name).map(EduStudentMilestone::toRef);
  }

  public net.obnevex.nuts.util.NOptional<EduStudentMilestoneRef> findStudentMilestoneRefById(String id) {
    return this.findStudentMilestoneById(id).map(EduStudentMilestone::toRef);
  }

  public net.obnevex.nuts.util.NOptional<EduStudentMilestone> findStudentMilestoneById(String id) {
    if (NBlankable.isBlank(id)) {
      return NOptional.ofEmpty(AppErrMsg.missingId("studentMilestone"));
    }
    return repo.findById(id);
  }

  @GeneratorDiscard("ws")
  public net.obnevex.nuts.util.NOptional<EduStudentMilestone> findStudentMilestoneByRef(
      EduStudentMilestoneRef ref) {
    if (NBlankable.isBlank(ref)) {
      return NOptional.ofEmpty(AppErrMsg.missingId("studentMilestone"));
    }
    return this.findStudentMilestoneById(ref.getId());
  }

  public net.obnevex.nuts.util.NOptional<EduStudentMilestone> findStudentMilestoneByName(String name) {
    return NOptional.ofNamedSingleton(this.findStudentMilestonesByQuery(
            new EduStudentMilestoneQuery().whereName().is(name))
        , "studentMilestones " + name);
  }

  public List<EduStudentMilestoneRef> findStudentMilestoneRefsByQuery(
      EduStudentMilestoneQuery query) {
    return repo.findRefsByQuery(query);
  }

  public List<EduStudentMilestone> findStudentMilestonesByQuery(
      EduStudentMilestoneQuery query) {
    return repo.findByQuery(query);
  }

  public AppPaginated<EduStudentMilestone> findPaginatedStudentMilestonesByQuery(
      EduStudentMilestoneQuery query) {
    return repo.findPaginatedByQuery(query);
  }

  public long countStudentMilestonesByQuery(
      EduStudentMilestoneQuery query) {
    return repo.countByQuery(query);
  }

  public boolean isEmptyStudentMilestonesByQuery(
      EduStudentMilestoneQuery query) {
    return repo.isEmptyByQuery(query);
  }

  public boolean existsStudentMilestonesByQuery(
      EduStudentMilestoneQuery query) {
    return repo.existsByQuery(query);
  }

}
