package net.obnevex.protos.skills.service.impl.entity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppEntityService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorDiscard;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.modules.skills.infra.entity.HrExperience;
import net.obnevex.protos.modules.skills.infra.query.HrExperienceQuery;
import net.obnevex.protos.modules.skills.infra.query.HrWeightedSkillQuery;
import net.obnevex.protos.modules.skills.infra.ref.HrExperienceRef;
import net.obnevex.protos.skills.dal.api.HrExperienceRepo;
import net.obnevex.protos.skills.service.impl.business.HrSkillBusiness;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Generated
@AppEntityService(
        entityType = HrExperience.class
)
@ForModule(value = "Skills")
@Service
public class HrExperienceService {

    @Autowired
    private HrExperienceRepo repo;

    @Autowired
    private AppEntityManager entityManager;

    @Autowired
    @GeneratorKeep
    @Lazy
    private HrSkillBusiness skillService2;

    public HrExperience addExperience(HrExperience value) {
        repo.addWithTrace(value);
        return value;
    }

    

    public HrExperience updateExperience(HrExperience value) {
        repo.updateWithTrace(value);
        return value;
    }

    

    public boolean removeExperience(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findExperienceById(id).get(), removeStrategy, repo);
    }

    

    public Map<String, Boolean> removeExperiences(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findExperienceById(id).get();
        }
        for (String id : ids) {
            result.put(id,
                removeExperience(id, RemoveStrategy.DEFAULT)
            );
        }
        return result;
    }

    

    public NOptional<HrExperienceRef> findExperienceRefByName(String name) {
        return findExperienceByName(name).map(HrExperience::toRef);
    }

    

    public NOptional<HrExperienceRef> findExperienceRefById(String id) {
        return findExperienceById(id).map(HrExperience::toRef);
    }

    

    public NOptional<HrExperience> findExperienceById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("hrExperience"));
        }
        return repo.findById(id);
    }

    

    @GeneratorDiscard("ws")
    public NOptional<HrExperience> findExperienceByRef(HrExperienceRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("hrExperience"));
        }
        return findExperienceById(ref.getId());
    }

    

    public NOptional<HrExperience> findExperienceByName(String name) {
        return NOptional.ofNamedSingleton(findExperiencesByQuery(new HrExperienceQuery()
            .whereName()
                .is(name)), "hrExperience " + name);
    }

    

    public List<HrExperienceRef> findExperienceRefsByQuery(HrExperienceQuery query) {
        return findExperiencesByQuery(query).stream().map(HrExperience::toRef).collect(Collectors.toList());
    }

    

    @GeneratorKeep
    public List<HrExperience> findExperiencesByQuery(HrExperienceQuery query) {
        List<HrExperience> list=repo.findByQuery(query);
        if(query.isIncludeWeightedSkills(false)){
            for (HrExperience experience : list) {
                experience.setWeightedSkills(
                        this.skillService2.findWeightedSkillsByQuery(
                                new HrWeightedSkillQuery()
                                        .whereNormalize(query.getNormalize())
                                        .whereCompact(query.getCompact())
                                        .whereRound(query.getRound())
                                        .whereExperience().include(experience.toRef())
                                        .end()
                        )
                );
            }
        }
        return list;
    }

    
    public AppPaginated<HrExperience> findPaginatedExperiencesByQuery(HrExperienceQuery query) {
        AppPaginated<HrExperience> res=new AppPaginated<>();
        res.setPageIndex(query.getPageIndex());
        res.setPageSize(query.getPageSize());
        res.setItems(findExperiencesByQuery(query));
        int old = query.getPageSize();
        try {
            res.setTotalRecords(findExperiencesByQuery(query.pageSize(0)).size());
        } finally {
            query.pageSize(old);
        }
        return res;
    }

}
