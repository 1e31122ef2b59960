/*
 * Merges one skill into another and builds weighted skill profiles from experiences. mergeSkillTo
 * combines the scored-skill lists of two skills, summing scores of shared entries, saves the
 * target and hard-removes the source. findWeightedSkillsByQuery collects experience ids from an
 * identity filter and explicit in/nin lists, weights each experience's normalized skills by its
 * length in days, and expands and merges them through HrSkillsThesaurus. It then optionally
 * compacts, normalizes to percentages, drops and rounds scores. findPaginatedWeightedSkillsByQuery
 * calls it twice, once for the page and once with page size 0 to count every result.
 */
package net.obnevex.protos.skills.service.impl.business;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import net.obnevex.protos.core.infra.common.ref.AppIdentityRef;
import net.obnevex.protos.core.infra.decorator.AppBusiness;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.entity.AppMinimalEntity;
import net.obnevex.protos.core.infra.entity.ref.AppItemRef;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.identities.infra.query.AppIdentityQuery;
import net.obnevex.protos.modules.skills.infra.entity.HrExperience;
import net.obnevex.protos.modules.skills.infra.entity.HrSkill;
import net.obnevex.protos.modules.skills.infra.model.HrScoredSkill;
import net.obnevex.protos.modules.skills.infra.model.HrWeightedSkill;
import net.obnevex.protos.modules.skills.infra.query.HrExperienceQuery;
import net.obnevex.protos.modules.skills.infra.query.HrWeightedSkillQuery;
import net.obnevex.protos.modules.skills.infra.ref.HrSkillRef;
import net.obnevex.protos.skills.dal.api.HrExperienceRepo;
import net.obnevex.protos.skills.service.impl.entity.HrExperienceService;
import net.obnevex.protos.skills.service.impl.entity.HrSkillService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;

@ForModule("Skills")
@AppBusiness
public class HrSkillBusiness {
    @Autowired @Lazy private HrSkillService skillService;
    @Autowired private HrExperienceRepo experienceRepo;
    @Autowired @Lazy private HrExperienceService experienceService;

    public HrSkill mergeSkillTo(String to,String from){
        HrSkill toSkill = skillService.findSkillById(to).get();
        HrSkill fromSkill = skillService.findSkillById(from).get();
        // Merging a skill into itself returns it untouched; without this check the update below
        // would be followed by a hard removal of the only copy.
        if(toSkill.getId().equals(fromSkill.getId())){
            return toSkill;
        }
        // Keyed by skill id in first-seen order, so the target's entries come first. Example after
        // normalization: target {A:2, B:1}, source {B:3, C:1} gives {A:2, B:4, C:1}.
        Map<String, HrScoredSkill> m=new LinkedHashMap<>();
        for (HrSkill s : new HrSkill[]{toSkill, fromSkill}) {
            for (HrScoredSkill scoredSkill : HrSkillsThesaurus.normalize(s.getScoredSkills())) {
                HrScoredSkill a = m.get(scoredSkill.getSkill().getId());
                if(a==null){
                    m.put(scoredSkill.getSkill().getId(),scoredSkill);
                }else{
                    // The score is written into the entry already held in the map, which came from
                    // the target's normalized list.
                    double score=a.getScore()+scoredSkill.getScore();
                    a.setScore(score);
                }
            }
        }
        toSkill.setScoredSkills(new ArrayList<>(m.values()));
        skillService.updateSkill(toSkill);
        // Removal runs after the update so the merged scores are saved before the source skill is
        // deleted.
        skillService.removeSkill(fromSkill.getId(), RemoveStrategy.HARD);
        return toSkill;
    }

    @GeneratorKeep
    public List<AppIdentityRef> findIdentityRefWithExperience(AppIdentityQuery q) {
        return experienceRepo.findIdentityRefWithExperience(q);
    }
    
    @GeneratorKeep
    public List<HrWeightedSkill> findWeightedSkillsByQuery(HrWeightedSkillQuery query) {
        Set<String> expIds = new HashSet<>();
        if (!query.whereIdentity().isEmpty()) {
            // extract all experience ids for identity query ....
            expIds.addAll(experienceService.findExperiencesByQuery(new HrExperienceQuery().whereIdentity().copyFrom(query.whereIdentity()).end()).stream()
                    .map(AppMinimalEntity::getId).collect(Collectors.toSet()));
        }
        expIds.addAll(query.whereExperience().getIn().stream().map(AppItemRef::getId).collect(Collectors.toSet()));
        // Exclusions are applied last, so they also remove ids found through the identity filter.
        expIds.removeAll(query.whereExperience().getNin().stream().map(AppItemRef::getId).collect(Collectors.toSet()));
        // With no experiences the result is an empty list and pagination is skipped.
        if (expIds.isEmpty()) {
            return new ArrayList<>();
        }
        List<HrWeightedSkill> all = new ArrayList<>();
        for (String experienceId : expIds) {
            HrExperience e = experienceService.findExperienceById(experienceId).get();
            Instant startDate = e.getStartDate();
            Instant endDate = e.getEndDate();
            // Experiences missing either date contribute nothing.
            if (startDate != null && endDate != null) {
                // The period is the experience length in whole days, for example 59 from the first
                // of January to the first of March in a non-leap year, then cast to int.
                long days = ChronoUnit.DAYS.between(startDate, endDate);
                List<HrWeightedSkill> base = HrSkillsThesaurus.normalize(e.getScoredSkills()).stream()
                        .map(x -> new HrWeightedSkill(x.getSkill(), x.getScore(), (int) days))
                        .collect(Collectors.toList());
                for (HrWeightedSkill b : base) {
                    // Each weighted skill may expand into several entries, all added to the pool
                    // before merging.
                    List<HrWeightedSkill> a = HrSkillsThesaurus.expandSkills(b, skillService);
                    all.addAll(a);
                }
            }
        }
        all = HrSkillsThesaurus.mergeWeightedSkills(all);
        if (!all.isEmpty()) {
            // Compacting, normalizing and rounding each default to on when the flag is null.
            if (query.getCompact() == null || query.getCompact()) {
                // drop every skill that has one of its children in the result
                Map<HrSkillRef, HrWeightedSkill> map = all.stream().collect(Collectors.toMap(
                        HrWeightedSkill::getSkill, x -> x, (first, second) -> first, LinkedHashMap::new
                ));
                // The loop walks the full list while removing from the map, so the outcome depends
                // on order. With chain P>C>G in order P, C, G only G remains; in order G, C, P, C
                // goes first and P then finds no child present, leaving G and P.
                for (int i = 0; i < all.size(); i++) {
                    HrWeightedSkill s1 = all.get(i);
                    List<HrSkillRef> children = skillService.findSkillById(s1.getSkill().getId()).get().getChildren();
                    for (HrSkillRef child : children) {
                        // This lookup depends on HrSkillRef equality matching the refs used as map
                        // keys.
                        if (map.containsKey(child)) {
                            map.remove(s1.getSkill());
                            break;
                        }
                    }
                }
                all = new ArrayList<>(map.values());
            }
            if (query.getNormalize() == null || query.getNormalize()) {
                //now transform period
                int maxPeriod = all.get(0).getPeriod();
                for (HrWeightedSkill ws : all) {
                    if (ws.getPeriod() > maxPeriod) {
                        maxPeriod = ws.getPeriod();
                    }
                }
                double sum = 0;
                for (HrWeightedSkill ws : all) {
                    // Scores are scaled by period relative to the longest one. Example: score 2
                    // over 100 days and 3 over 400 days give 0.5 and 3.
                    double v = ws.getScore() * ws.getPeriod() / maxPeriod;
                    sum += v;
                    ws.setScore(v);
                    ws.setPeriod(maxPeriod);
                }
                // A zero total skips the percentage step instead of dividing by zero; otherwise
                // the example above becomes about 14.29 and 85.71.
                if (sum != 0) {
                    for (HrWeightedSkill ws : all) {
                        double v = ws.getScore();
                        ws.setScore(v / sum * 100.0);
                        ws.setPeriod(maxPeriod);
                    }
                }
                //now delete all lower than 1
                if (query.getRound() == null || query.getRound()) {
                    // Entries under one percent are removed only when both normalizing and
                    // rounding are on.
                    for (Iterator<HrWeightedSkill> iterator = all.iterator(); iterator.hasNext(); ) {
                        HrWeightedSkill a = iterator.next();
                        if (a.getScore() < 1) {
                            iterator.remove();
                        }
                    }
                }
            }
            if (query.getRound() == null || query.getRound()) {
                //now round scores up
                for (HrWeightedSkill a : all) {
                    // Rounding up runs even without normalization, turning 14.29 into 15.
                    a.setScore(Math.ceil(a.getScore()));
                }
            }
        }
        // A positive page size keeps only that page.
        all = AppPaginated.pageOf(all, query.getPageIndex(), query.getPageSize());
        return all;
    }

    
    public AppPaginated<HrWeightedSkill> findPaginatedWeightedSkillsByQuery(HrWeightedSkillQuery query) {
        AppPaginated<HrWeightedSkill> res = new AppPaginated<>();
        res.setPageIndex(query.getPageIndex());
        res.setPageSize(query.getPageSize());
        res.setItems(findWeightedSkillsByQuery(query));
        // The page size is changed on the caller's query for the count and restored in the finally
        // block even if the second call throws.
        int old = query.getPageSize();
        try {
            res.setTotalRecords(findWeightedSkillsByQuery(query.pageSize(0)).size());
        } finally {
            query.pageSize(old);
        }
        return res;
    }
    
}
