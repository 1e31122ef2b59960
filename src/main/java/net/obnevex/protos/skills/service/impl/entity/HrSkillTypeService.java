package net.obnevex.protos.skills.service.impl.entity;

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
import net.obnevex.protos.modules.skills.infra.entity.HrSkillType;
import net.obnevex.protos.modules.skills.infra.query.HrSkillTypeQuery;
import net.obnevex.protos.modules.skills.infra.ref.HrSkillTypeRef;
import net.obnevex.protos.skills.dal.api.HrSkillTypeRepo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@AppEntityService(
        entityType = HrSkillType.class
)
@ForModule(value = "Skills")
@Service
public class HrSkillTypeService {

    @Autowired
    private HrSkillTypeRepo repo;

    @Autowired
    private AppEntityManager entityManager;

    public HrSkillType addSkillType(HrSkillType value) {
        repo.addWithTrace(value);
        return value;
    }

    

    public HrSkillType updateSkillType(HrSkillType value) {
        repo.updateWithTrace(value);
        return value;
    }

    

    public boolean removeSkillType(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findSkillTypeById(id).get(), removeStrategy, repo);
    }

    

    public Map<String, Boolean> removeSkillTypes(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findSkillTypeById(id).get();
        }
        for (String id : ids) {
            result.put(id,
                removeSkillType(id, RemoveStrategy.DEFAULT)
            );
        }
        return result;
    }

    

    public NOptional<HrSkillTypeRef> findSkillTypeRefByName(String name) {
        return findSkillTypeByName(name).map(HrSkillType::toRef);
    }

    

    public NOptional<HrSkillTypeRef> findSkillTypeRefById(String id) {
        return findSkillTypeById(id).map(HrSkillType::toRef);
    }

    

    public NOptional<HrSkillType> findSkillTypeById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("hrSkillType"));
        }
        return repo.findById(id);
    }

    

    @GeneratorDiscard("ws")
    public NOptional<HrSkillType> findSkillTypeByRef(HrSkillTypeRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("hrSkillType"));
        }
        return findSkillTypeById(ref.getId());
    }

    

    public NOptional<HrSkillType> findSkillTypeByName(String name) {
        return NOptional.ofNamedSingleton(findSkillTypesByQuery(new HrSkillTypeQuery()
            .whereName()
                .is(name)), "hrSkillType " + name);
    }

    

    public List<HrSkillTypeRef> findSkillTypeRefsByQuery(HrSkillTypeQuery query) {
        return findSkillTypesByQuery(query).stream().map(HrSkillType::toRef).collect(Collectors.toList());
    }

    

    public List<HrSkillType> findSkillTypesByQuery(HrSkillTypeQuery query) {
        return repo.findByQuery(query);
    }

    

    public AppPaginated<HrSkillType> findPaginatedSkillTypesByQuery(HrSkillTypeQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    

    public NCreated<HrSkillType> findOrCreateSkillType(String idOrName) {
        //create if not exists

        //try by id
        return findSkillTypeById(idOrName).orElseGetOptionalFrom(() -> findSkillTypeByName(idOrName))
            .map(NCreated::ofExisting)
            .orElseGet(() -> {
                HrSkillType item = new HrSkillType();
                item.setName(idOrName);
                item.setShortName(idOrName);
                addSkillType(item);
                return NCreated.ofNew(item);
            }
        );
    }
}
