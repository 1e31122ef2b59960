/*
 * Builds skills-dashboard data from identities and their weighted skills: a ranking of the
 * highest-scoring skills, a ranking of the identities strongest in a skill set, an
 * identity-by-skill score matrix, and a per-year skill filter based on experiences. Each ranking
 * fetches weighted skills through skillService2 one identity at a time. findMatrixByQuery fills
 * whichever axis its query leaves open from the two rankings, and findTopTenIdentities calls
 * findTopTenSkills for its default skill set.
 */
package net.obnevex.protos.skills.service.impl.business;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.obnevex.protos.core.infra.common.ref.AppIdentityRef;
import net.obnevex.protos.core.infra.decorator.AppBusiness;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.identities.infra.entity.AppIdentity;
import net.obnevex.protos.identities.infra.query.AppIdentityQuery;
import net.obnevex.protos.identities.service.api.AppIdentitiesModule;
import net.obnevex.protos.modules.skills.infra.entity.HrExperience;
import net.obnevex.protos.modules.skills.infra.model.HrScoredIdentity;
import net.obnevex.protos.modules.skills.infra.model.HrScoredSkill;
import net.obnevex.protos.modules.skills.infra.model.HrSkillChart;
import net.obnevex.protos.modules.skills.infra.model.HrSkillsMatrix;
import net.obnevex.protos.modules.skills.infra.model.HrWeightedSkill;
import net.obnevex.protos.modules.skills.infra.query.HrExperienceQuery;
import net.obnevex.protos.modules.skills.infra.query.HrSkillQuery;
import net.obnevex.protos.modules.skills.infra.query.HrSkillsMatrixQuery;
import net.obnevex.protos.modules.skills.infra.query.HrWeightedSkillQuery;
import net.obnevex.protos.modules.skills.infra.ref.HrExperienceRef;
import net.obnevex.protos.modules.skills.infra.ref.HrSkillRef;
import net.obnevex.protos.skills.service.impl.entity.HrExperienceService;
import net.obnevex.protos.skills.service.impl.entity.HrSkillService;

import org.springframework.beans.factory.annotation.Autowired;

@ForModule("Skills")
@AppBusiness
public class HrSkillsDashboardBusiness {
    @Autowired
    private AppCoreModule core;

    @Autowired
    private AppIdentitiesModule identities;

    @Autowired
    private HrExperienceService experienceService;

    /**
     * Supplies weighted skills per identity or per experience, while skillService resolves skill
     * queries to refs.
     */
    @Autowired
    private HrSkillBusiness skillService2;

    @Autowired
    private HrSkillService skillService;


    /**
     * Ranks skills by their total weighted score over the identities matched by q and returns at
     * most ten, highest first. Scores are first summed per HrSkillRef by list equality, then
     * mergeScoredSkill folds entries that share a skill id; for example, a skill at 3 for one
     * identity and 2 for another totals 5.
     */
    public List<HrSkillRef> findTopTenSkills(AppIdentityQuery q){
        List<AppIdentity> identityList = identities.findIdentitiesByQuery(q);
        List<HrScoredSkill> scoredSkillsList = new ArrayList<HrScoredSkill>();
        List<HrSkillRef> skillsListFinal = new ArrayList<HrSkillRef>();
        for(AppIdentity e : identityList){
            List<HrWeightedSkill> weightedSkillsList = skillService2.findWeightedSkillsByQuery(new HrWeightedSkillQuery().whereIdentity().include(e.toRef()).end());
            for (HrWeightedSkill ws : weightedSkillsList){
                // Each lookup rebuilds the skill list and scans it: an unseen skill starts a new
                // entry, otherwise its score is added to the existing one.
                if(!scoredSkillsList.stream().map(x->x.getSkill()).collect(Collectors.toList()).contains(ws.getSkill())){
                    scoredSkillsList.add(new HrScoredSkill(ws.getSkill(), ws.getScore()));
                }else{
                    int i = scoredSkillsList.stream().map(x->x.getSkill()).collect(Collectors.toList()).indexOf(ws.getSkill());
                    HrScoredSkill ss = scoredSkillsList.get(i);
                    ss.setScore(ss.getScore() + ws.getScore());
                }
            }
        }
        List<HrScoredSkill> scoredSkillsList2 = HrSkillsThesaurus.mergeScoredSkill(scoredSkillsList);
        // Sorts by descending score, and List.sort is stable, so ties keep their merged order.
        scoredSkillsList2.sort((a,b) -> Double.compare(b.getScore(), a.getScore()));
        skillsListFinal.addAll(scoredSkillsList2.stream().limit(10).map(x->x.getSkill()).collect(Collectors.toList()));
        return skillsListFinal;
    }

    /**
     * Ranks identities by their weight in a skill set and returns up to ten with a positive total.
     * With a null q the set is the top ten skills from findTopTenSkills(null); otherwise it is
     * whatever q matches.
     */
    public List<AppIdentityRef> findTopTenIdentities(HrSkillQuery q){
        List<AppIdentityRef> finalList = new ArrayList<AppIdentityRef>();
        List<HrSkillRef> skills = findTopTenSkills(null);
        if(q!= null){
            skills = skillService.findSkillRefsByQuery(q);
        }
        List<HrScoredIdentity> scoredIdentities = new ArrayList<HrScoredIdentity>();
        // Every identity returned for a null query is scored, and one with no matching skill ends
        // at 0.0.
        List<AppIdentityRef> identities = this.identities.findIdentityRefsByQuery(null);
        for(AppIdentityRef i : identities){
            double sum = 0.0;
            List<HrWeightedSkill> ws = skillService2.findWeightedSkillsByQuery(new HrWeightedSkillQuery().whereIdentity().include(i).end());
            for(HrWeightedSkill e : ws){
                if(skills.contains(e.getSkill())){
                    sum+=e.getScore();
                }
            }
            scoredIdentities.add(new HrScoredIdentity(i, sum));
        }
        scoredIdentities.sort((a,b)-> Double.compare(b.getScore(), a.getScore()));
        // Identities whose sum is 0 or less are dropped before the limit, so fewer than ten may
        // come back.
        finalList.addAll(scoredIdentities.stream().filter(x->x.getScore()>0).collect(Collectors.toList()).stream().limit(10).map(x->x.getIdentityRef()).collect(Collectors.toList()));
        return finalList;
    }

    /**
     * Builds one row per identity and one column per skill, and each cell holds that identity's
     * weighted score; matrixQuery itself must be non-null. Without a skill query the columns are
     * the top ten skills of the identity query, and without an identity query the rows are the top
     * ten identities for the skill query.
     */
    public HrSkillsMatrix findMatrixByQuery(HrSkillsMatrixQuery matrixQuery){
        List<HrSkillRef> skillList = new ArrayList<HrSkillRef>();
        List<AppIdentityRef> identityList = new ArrayList<AppIdentityRef>();

        if(matrixQuery.getSkillQuery()!=null){
            skillList = skillService.findSkillRefsByQuery(matrixQuery.getSkillQuery());
        }else{
            skillList = findTopTenSkills(matrixQuery.getIdentityQuery());
        }

        if(matrixQuery.getIdentityQuery()!=null){
            identityList = identities.findIdentityRefsByQuery(matrixQuery.getIdentityQuery());
        }else{
            identityList = findTopTenIdentities(matrixQuery.getSkillQuery());
        }

        HrSkillsMatrix matrix = new HrSkillsMatrix();
        matrix.setIdentities(identityList.toArray(new AppIdentityRef[0]));
        matrix.setSkills(skillList.toArray(new HrSkillRef[0]));
        // Cells start at 0.0, and that stays the value for an identity lacking the skill.
        matrix.setValues(new double[identityList.size()][skillList.size()]);

        // faster lookups
        Map<HrSkillRef,Integer> skillToCol = new HashMap<>();
        for(int i = 0;i<skillList.size();i++){
            // If a skill ref appears twice, the map keeps the later column and the earlier one
            // stays zero.
            skillToCol.put(skillList.get(i),i);
        }

        for(int i = 0;i<identityList.size();i++){
            List<HrWeightedSkill> ws = skillService2.findWeightedSkillsByQuery(new HrWeightedSkillQuery().whereIdentity().include(identityList.get(i)).end());
            for(HrWeightedSkill w : ws){
                Integer c = skillToCol.get(w.getSkill());
                if(c!=null){
                    // Skills outside the columns are ignored, and a second score for the same
                    // skill overwrites the first.
                    matrix.getValues()[i][c]=w.getScore();
                }
            }
        }
        return matrix;
    }

    public HrSkillChart findChartByQuery(HrSkillsMatrixQuery matrixQuery){
        if(matrixQuery.getIdentityQuery()!=null && matrixQuery.getSkillQuery()!=null){
            skillService.findSkillRefsByQuery(matrixQuery.getSkillQuery());
            identities.findIdentityRefsByQuery(matrixQuery.getIdentityQuery());
            identities.findIdentityRefsByQuery(null);
        }


        return null;
    }

    /**
     * Returns the weighted skills tied to the identity's experiences that both start and end in
     * the given year, keeping only those in skillRefs. year is compared as a decimal string with
     * years taken in the system default time zone, so an experience spanning two calendar years
     * matches neither year.
     */
    public List<HrWeightedSkill> findWeightedSkillsByIdentityByYear(AppIdentityRef identityRef, String year,List<HrSkillRef> skillRefs){
        List<HrExperience> experiences = experienceService.findExperiencesByQuery(new HrExperienceQuery().whereIdentity().include(identityRef).end());
        List<HrExperienceRef> experienceRefsByYear = new ArrayList<>();
        for(int k=0;k<experiences.size();k++){
            String startDate = ""+ LocalDate.ofInstant(experiences.get(k).getStartDate(), ZoneId.systemDefault()).getYear();
            String endDate = ""+ LocalDate.ofInstant(experiences.get(k).getEndDate(), ZoneId.systemDefault()).getYear();
            if(startDate.equals(year) && endDate.equals(year)){
                experienceRefsByYear.add(experiences.get(k).toRef());
            }
        }
        List<HrWeightedSkill> wsFinal = new ArrayList<>();
        List<HrWeightedSkill> ws = skillService2.findWeightedSkillsByQuery(new HrWeightedSkillQuery().whereExperience().includeAll(experienceRefsByYear).end());
        for(HrWeightedSkill w: ws){
            if(skillRefs.contains(w.getSkill())){
                wsFinal.add(w);
            }
        }
        return wsFinal;
    }

}
