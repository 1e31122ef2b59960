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
import net.obnevex.protos.edu.dal.api.EduTeacherCommitmentRepo;
import net.obnevex.protos.edu.infra.entity.EduTeacherCommitment;
import net.obnevex.protos.edu.infra.query.EduTeacherCommitmentQuery;
import net.obnevex.protos.edu.infra.ref.EduTeacherCommitmentRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("Edu")
@AppEntityService(entityType = EduTeacherCommitment.class)
public class EduTeacherCommitmentService {

  @Autowired
  private EduTeacherCommitmentRepo repo;
    @Autowired
    private AppEntityManager entityManager;

  public EduTeacherCommitmentService() {
  }

  public EduTeacherCommitment addTeacherCommitment(
      EduTeacherCommitment value) {
    repo.addWithTrace(value);
    return value;
  }

  public EduTeacherCommitment updateTeacherCommitment(
      EduTeacherCommitment value) {
    repo.updateWithTrace(value);
    return value;
  }

  public boolean removeTeacherCommitment(String id, RemoveStrategy removeStrategy) {
    return entityManager.removeWithTrace(this.findTeacherCommitmentById(id).get(), removeStrategy, repo);
  }

  public Map<String, Boolean> removeTeacherCommitments(String[] ids) {
    Map<String, Boolean> result = new LinkedHashMap<>();
    for (String id : ids) {
      this.findTeacherCommitmentById(id).get();
    }
    for (String id : ids) {
      result.put(id, this.removeTeacherCommitment(id, RemoveStrategy.DEFAULT));
    }
    return result;
  }

  public net.obnevex.nuts.util.NOptional<EduTeacherCommitmentRef> findTeacherCommitmentRefByName(String name
  ) {
    return this.findTeacherCommitmentByName(name).map(EduTeacherCommitment::toRef);
  }

  public net.obnevex.nuts.util.NOptional<EduTeacherCommitmentRef> findTeacherCommitmentRefById(String id) {
    return this.findTeacherCommitmentById(id).map(EduTeacherCommitment::toRef);
  }

  public net.obnevex.nuts.util.NOptional<EduTeacherCommitment> findTeacherCommitmentById(String id) {
    if (NBlankable.isBlank(id)) {
      return NOptional.ofEmpty(AppErrMsg.missingId("teacherCommitment"));
    }
    return repo.findById(id);
  }

  @GeneratorDiscard("ws")
  public net.obnevex.nuts.util.NOptional<EduTeacherCommitment> findTeacherCommitmentByRef(
      EduTeacherCommitmentRef ref) {
    if (NBlankable.isBlank(ref)) {
      return NOptional.ofEmpty(AppErrMsg.missingId("teacherCommitment"));
    }
    return this.findTeacherCommitmentById(ref.getId());
  }

  public net.obnevex.nuts.util.NOptional<EduTeacherCommitment> findTeacherCommitmentByName(String name) {
    return NOptional.ofNamedSingleton(this.findTeacherCommitmentsByQuery(
            new EduTeacherCommitmentQuery().whereName().is(name))
        , "teacherCommitment "+name);
  }

  public List<EduTeacherCommitmentRef> findTeacherCommitmentRefsByQuery(
      EduTeacherCommitmentQuery query) {
    return repo.findRefsByQuery(query);
  }

  public List<EduTeacherCommitment> findTeacherCommitmentsByQuery(
      EduTeacherCommitmentQuery query) {
    return repo.findByQuery(query);
  }

  public AppPaginated<EduTeacherCommitment> findPaginatedTeacherCommitmentsByQuery(
      EduTeacherCommitmentQuery query) {
    return repo.findPaginatedByQuery(query);
  }

  public long countTeacherCommitmentsByQuery(
      EduTeacherCommitmentQuery query) {
    return repo.countByQuery(query);
  }

  public boolean isEmptyTeacherCommitmentsByQuery(
      EduTeacherCommitmentQuery query) {
    return repo.isEmptyByQuery(query);
  }

  public boolean existsTeacherCommitmentsByQuery(
      EduTeacherCommitmentQuery query) {
    return repo.existsByQuery(query);
  }

}
