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
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.edu.dal.api.EduSyllabusPrerequisiteRepo;
import net.obnevex.protos.edu.infra.entity.EduSyllabusPrerequisite;
import net.obnevex.protos.edu.infra.query.EduSyllabusPrerequisiteQuery;
import net.obnevex.protos.edu.infra.ref.EduSyllabusPrerequisiteRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("Edu")
@AppEntityService(entityType = EduSyllabusPrerequisite.class)
public class EduSyllabusPrerequisiteService {

  @Autowired
  private EduSyllabusPrerequisiteRepo repo;
    @Autowired
    private AppEntityManager entityManager;

  public EduSyllabusPrerequisiteService() {
  }

  public EduSyllabusPrerequisite addSyllabusPrerequisite(
      EduSyllabusPrerequisite value) {
    repo.addWithTrace(value);
    return value;
  }

  public EduSyllabusPrerequisite updateSyllabusPrerequisite(
      EduSyllabusPrerequisite value) {
    repo.updateWithTrace(value);
    return value;
  }

  public boolean removeSyllabusPrerequisite(String id, RemoveStrategy removeStrategy) {
    return entityManager.removeWithTrace(this.findSyllabusPrerequisiteById(id).get(), removeStrategy, repo);
  }

  public Map<String, Boolean> removeSyllabusPrerequisites(String[] ids) {
    Map<String, Boolean> result = new LinkedHashMap<>();
    for (String id : ids) {
      this.findSyllabusPrerequisiteById(id).get();
    }
    for (String id : ids) {
      result.put(id, this.removeSyllabusPrerequisite(id, RemoveStrategy.DEFAULT));
    }
    return result;
  }

  public net.obnevex.nuts.util.NOptional<EduSyllabusPrerequisiteRef> findSyllabusPrerequisiteRefByName(String name
  ) {
    return this.findSyllabusPrerequisiteByName(name).map(EduSyllabusPrerequisite::toRef);
  }

  public net.obnevex.nuts.util.NOptional<EduSyllabusPrerequisiteRef> findSyllabusPrerequisiteRefById(String id) {
    return this.findSyllabusPrerequisiteById(id).map(EduSyllabusPrerequisite::toRef);
  }

  public net.obnevex.nuts.util.NOptional<EduSyllabusPrerequisite> findSyllabusPrerequisiteById(String id) {
    if (NBlankable.isBlank(id)) {
      return NOptional.ofEmpty(AppErrMsg.missingId("syllabusPrerequisite"));
    }
    return repo.findById(id);
  }

  public net.obnevex.nuts.util.NOptional<EduSyllabusPrerequisite> findSyllabusPrerequisiteByRef(
      EduSyllabusPrerequisiteRef ref) {
    if (NBlankable.isBlank(ref)) {
      return NOptional.ofEmpty(AppErrMsg.missingId("syllabusPrerequisite"));
    }
    return this.findSyllabusPrerequisiteById(ref.getId());
  }

  public net.obnevex.nuts.util.NOptional<EduSyllabusPrerequisite> findSyllabusPrerequisiteByName(String name) {
    return NOptional.ofNamedSingleton(this.findSyllabusPrerequisitesByQuery(
            new EduSyllabusPrerequisiteQuery().whereName().is(name))
    , "syllabusPrerequisite "+name);
  }

  public List<EduSyllabusPrerequisiteRef> findSyllabusPrerequisiteRefsByQuery(
      EduSyllabusPrerequisiteQuery query) {
    return this.findSyllabusPrerequisitesByQuery(query)
        .stream()
        .map(EduSyllabusPrerequisite::toRef)
        .collect(Collectors.toList());
  }

  public List<EduSyllabusPrerequisite> findSyllabusPrerequisitesByQuery(
      EduSyllabusPrerequisiteQuery query) {
    return repo.findByQuery(query);
  }

  public AppPaginated<EduSyllabusPrerequisite> findPaginatedSyllabusPrerequisitesByQuery(
      EduSyllabusPrerequisiteQuery query) {
    return repo.findPaginatedByQuery(query);
  }

    public NCreated<EduSyllabusPrerequisite> findOrCreateSyllabusPrerequisite(String idOrName) {
        return this.findSyllabusPrerequisiteById(idOrName)
                .orElseGetOptionalFrom(()->this.findSyllabusPrerequisiteByName(idOrName))
                .map(x -> NCreated.ofExisting(x))
                .orElseGet(() -> {
                    EduSyllabusPrerequisite item = new EduSyllabusPrerequisite();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    this.addSyllabusPrerequisite(item);
                    return NCreated.ofNew(item);
                });
    }
}
