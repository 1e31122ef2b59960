package net.obnevex.protos.skills.service.impl.entity;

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
import net.obnevex.protos.modules.skills.infra.entity.HrSkill;
import net.obnevex.protos.modules.skills.infra.query.HrSkillQuery;
import net.obnevex.protos.modules.skills.infra.ref.HrSkillRef;
import net.obnevex.protos.modules.skills.infra.ref.HrSkillTypeRef;
import net.obnevex.protos.skills.dal.api.HrSkillRepo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@AppEntityService(
        entityType = HrSkill.class
)
@ForModule(value = "Skills")
@Service
public class HrSkillService {

    @Autowired
    private HrSkillRepo repo;

    @Autowired
    private AppEntityManager entityManager;

    public HrSkill addSkill(HrSkill value) {
        repo.addWithTrace(value);
        return value;
    }

    

    public HrSkill updateSkill(HrSkill value) {
        repo.updateWithTrace(value);
        return value;
    }

    

    public boolean removeSkill(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findSkillById(id).get(), removeStrategy, repo);
    }

    

    public Map<String, Boolean> removeSkills(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findSkillById(id).get();
        }
        for (String id : ids) {
            result.put(id,
                removeSkill(id, RemoveStrategy.DEFAULT)
            );
        }
        return result;
    }

    

    public NOptional<HrSkillRef> findSkillRefByName(String name) {
        return findSkillByName(name).map(HrSkill::toRef);
    }

    

    public NOptional<HrSkillRef> findSkillRefById(String id) {
        return findSkillById(id).map(HrSkill::toRef);
    }

    

    public NOptional<HrSkill> findSkillById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("hrSkill"));
        }
        return repo.findById(id);
    }

    

    @GeneratorDiscard("ws")
    public NOptional<HrSkill> findSkillByRef(HrSkillRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("hrSkill"));
        }
        return findSkillById(ref.getId());
    }

    

    public NOptional<HrSkill> findSkillByName(String name) {
        return NOptional.ofNamedSingleton(findSkillsByQuery(new HrSkillQuery()
            .whereName()
                .is(name)), "hrSkill " + name);
    }

    

    public List<HrSkillRef> findSkillRefsByQuery(HrSkillQuery query) {
        return repo.findRefsByQuery(query);
    }

    

    public List<HrSkill> findSkillsByQuery(HrSkillQuery query) {
        return repo.findByQuery(query);
    }

    

    public AppPaginated<HrSkill> findPaginatedSkillsByQuery(HrSkillQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    

    public long countSkillsByQuery(HrSkillQuery query) {
        return repo.countByQuery(query);
    }

    

    public boolean isEmptySkillsByQuery(HrSkillQuery query) {
        return repo.isEmptyByQuery(query);
    }

    

    public boolean existsSkillsByQuery(HrSkillQuery query) {
        return repo.existsByQuery(query);
    }

    

    public NCreated<HrSkill> findOrCreateSkill(String idOrName, HrSkillTypeRef skillType) {
        //create if not exists

        //try by id
        return findSkillById(idOrName).orElseGetOptionalFrom(() -> findSkillByName(idOrName))
            .map(NCreated::ofExisting)
            .orElseGet(
                () -> {
                    HrSkill item = new HrSkill();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    item.setSkillType(skillType);
                    addSkill(item);
                    return NCreated.ofNew(item);
                }
            );
    }
}
