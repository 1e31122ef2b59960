/*
 * Score utilities for skills: normalize scales scored skills to percentages, expandSkills uses
 * HrSkillService to spread one weighted skill over its related and parent skills, and the two
 * merge methods fold duplicate entries by skill id. expandSkills normalizes each visited skill's
 * scored-skill list before using it and ends with mergeWeightedSkills.
 */
package net.obnevex.protos.skills.service.impl.business;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.stream.Collectors;

import net.obnevex.protos.modules.skills.infra.entity.HrSkill;
import net.obnevex.protos.modules.skills.infra.model.HrScoredSkill;
import net.obnevex.protos.modules.skills.infra.model.HrWeightedSkill;
import net.obnevex.protos.modules.skills.infra.query.HrSkillQuery;
import net.obnevex.protos.modules.skills.infra.ref.HrSkillRef;
import net.obnevex.protos.skills.service.impl.entity.HrSkillService;

public class HrSkillsThesaurus {

    /**
     * Rescales scores in place so they sum to 100; for example, 1 and 3 become 25 and 75. An empty
     * list, or one summing to zero, is returned unchanged.
     */
    public static List<HrScoredSkill> normalize(List<HrScoredSkill> list){
        if (!list.isEmpty()) {
            double sum = list.stream().mapToDouble(x -> x.getScore()).sum();
            if (sum != 0.0) {
                for (HrScoredSkill e : list) {
                    e.setScore((e.getScore() / sum) * 100.0);
                }
            }
        }
        return list;
    }

    //score 0...100, period 0...N
    public static List<HrWeightedSkill> expandSkills(HrWeightedSkill item,HrSkillService skillService){
        List<HrWeightedSkill> finalList = new ArrayList<HrWeightedSkill>();
        Stack<HrWeightedSkill> pile = new Stack<HrWeightedSkill>();
        Set<String> visited = new HashSet<>();

        pile.push(item);
        while (!pile.empty()){
            HrWeightedSkill ws = pile.pop();
            if(ws.getSkill()!=null && ws.getSkill().getId()!=null && visited.add(ws.getSkill().getId())){
                HrSkill skill = skillService.findSkillById(ws.getSkill().getId()).orElse(null);
                if (skill == null) {
                    continue;
                }
                HrSkillRef skillRef = skill.toRef();
                List<HrScoredSkill> scoredSkills = skill.getScoredSkills();
                List<HrSkill> parents = skillService.findSkillsByQuery(new HrSkillQuery().whereChildSkill().include(skillRef).end());
                // This rescales the scored-skill objects held by the loaded skill itself, so they
                // keep percentage scores afterwards.
                normalize(scoredSkills);
                finalList.add(ws);
                List<HrWeightedSkill> initial = scoredSkills.stream().map(x->new HrWeightedSkill(x.getSkill(),x.getScore()/100.0*ws.getScore(),ws.getPeriod())).collect(Collectors.toList());
                List<HrWeightedSkill> initial2 = parents.stream().map(x->new HrWeightedSkill(x.toRef(),ws.getScore(),ws.getPeriod())).collect(Collectors.toList());
                pile.addAll(initial);
                pile.addAll(initial2);
            }
        }
        finalList = mergeWeightedSkills(finalList);
            return finalList;
    }

    /**
     * Keeps one entry per skill id in first-seen order and replaces repeats with their
     * period-weighted average, where Math.max keeps the divisor at least 1.
     */
    public static List<HrWeightedSkill> mergeWeightedSkills(List<HrWeightedSkill> list) {

        Map<String, HrWeightedSkill> map = new LinkedHashMap<>();

        for (HrWeightedSkill s : list) {

            String id = s.getSkill().getId();

            HrWeightedSkill existing = map.get(id);

            if (existing == null) {
                map.put(id, s);
                continue;
            }

            // combine both entries into their average score, each score weighted by its period
            double newScore =
                    ((existing.getScore() * existing.getPeriod()) +
                            (s.getScore() * s.getPeriod())) / Math.max(1, existing.getPeriod() + s.getPeriod());
            // For example, 80 over period 2 and 50 over period 4 give (160 + 200) / 6 = 60, with
            // period 6; two entries of period 0 give 0.
            HrWeightedSkill ws = new HrWeightedSkill(s.getSkill(),newScore,existing.getPeriod()+s.getPeriod());
            existing = ws;
            map.put(id,existing);
        }
        return new ArrayList<>(map.values());
    }
    /**
     * Keeps one entry per skill id in first-seen order and sums the scores of repeats into a new
     * object, so the input entries are not changed.
     */
    public static List<HrScoredSkill> mergeScoredSkill(List<HrScoredSkill> list) {

        Map<String, HrScoredSkill> map = new LinkedHashMap<>();

        for (HrScoredSkill s : list) {

            String id = s.getSkill().getId();

            HrScoredSkill existing = map.get(id);

            if (existing == null) {
                map.put(id, s);
                continue;
            }

            // For example, 70 and 50 combine to 120.
            double newScore = existing.getScore() + s.getScore();
            HrScoredSkill ws = new HrScoredSkill(s.getSkill(),newScore);
            existing = ws;
            map.put(id,existing);
        }
        return new ArrayList<>(map.values());
    }
}
