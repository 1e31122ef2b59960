/*
 * Guards skill entities of the Skills module. Before a skill is added or updated, its child and
 * scored-skill lists are made non-null and the scored skills are normalized. Before a hard
 * removal, an exception refuses the removal while any other skill still lists this skill among its
 * scored skills.
 */
package net.obnevex.protos.skills.service.impl.interceptor;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.obnevex.protos.core.infra.decorator.AppEntityInterceptor;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.core.infra.entity.AppInterceptorEvent;
import net.obnevex.protos.core.infra.model.AppEntityInterceptorPhase;
import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.modules.skills.infra.entity.HrSkill;
import net.obnevex.protos.modules.skills.infra.query.HrSkillQuery;
import net.obnevex.protos.skills.service.impl.business.HrSkillsThesaurus;
import net.obnevex.protos.skills.service.impl.entity.HrSkillService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@AppEntityInterceptor(module = "Skills", types = HrSkill.class)
@Component
public class HrSkillInterceptor {

    @Autowired
    private AppCoreModule core;
    @Autowired
    private HrSkillService skillService;

    @AppEntityInterceptor(
            phases = {
                    AppEntityInterceptorPhase.BEFORE_ADD,
                    AppEntityInterceptorPhase.BEFORE_UPDATE
            })
    public void onBeforeAddOrUpdate(AppInterceptorEvent event) {
        // A null list becomes an empty one so normalize, and the weighted skills' children, always
        // get a list.
        HrSkill skill = (HrSkill) event.getUserValue();
        if (skill.getScoredSkills() == null) {
            skill.setScoredSkills(new ArrayList<>());
        }
        if (skill.getChildren() == null) {
            skill.setChildren(new ArrayList<>());
        }
        // Runs after the null checks so the normalizer always receives a list.
        HrSkillsThesaurus.normalize(skill.getScoredSkills());
    }


    @AppEntityInterceptor(phases = AppEntityInterceptorPhase.BEFORE_HARD_REMOVE)
    public void onBeforeRemove(AppInterceptorEvent event) {
        HrSkill old = (HrSkill) event.getPreviousValue();
        // The query selects every skill whose scored skills include a reference to the skill being
        // removed.
        List<HrSkill> used = skillService.findSkillsByQuery(new HrSkillQuery().whereScoredSkill().include(old.toRef()).end());
        if (!used.isEmpty()) {
            // At most four users are taken and collapsed by name, and that count picks the
            // message. One name is shown alone, two or three are joined with commas, and four get
            // a trailing ",..." even when exactly four skills use it.
            Set<String> found = used.stream().map(AppEntity::getName).limit(4).collect(Collectors.toSet());
            if (found.size() == 1) {
                throw new IllegalArgumentException(old.getName() + " is still been used by " + found.toArray()[0]);
            }
            if (found.size() < 4) {
                throw new IllegalArgumentException(old.getName() + " is still been used by " + String.join(",", found));
            }
            throw new IllegalArgumentException(old.getName() + " is still been used by " + String.join(",", found) + ",...");
        }
    }
}
