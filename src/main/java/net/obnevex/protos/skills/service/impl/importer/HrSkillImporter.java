/*
 * Imports one skill per data row. Before reading the row, it hard-removes skill types and skills
 * whose names repeat, so lookups by name stay unambiguous. It then finds or creates the row's type
 * and the skill under it. Only a freshly created skill gets its style, children and scored skills
 * from the row. Names that refer to other skills are resolved through the skills module, so those
 * skills must already be present.
 */
package net.obnevex.protos.skills.service.impl.importer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NCreated;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.service.api.data.AppImportContext;
import net.obnevex.protos.core.service.api.data.Data;
import net.obnevex.protos.core.service.api.data.Value;
import net.obnevex.protos.core.service.impl.data.DefaultAppEntityImporter;
import net.obnevex.protos.core.service.impl.util.HashUtils;
import net.obnevex.protos.modules.skills.infra.entity.HrSkill;
import net.obnevex.protos.modules.skills.infra.entity.HrSkillType;
import net.obnevex.protos.modules.skills.infra.model.HrScoredSkill;
import net.obnevex.protos.modules.skills.infra.query.HrSkillQuery;
import net.obnevex.protos.modules.skills.infra.query.HrSkillTypeQuery;
import net.obnevex.protos.modules.skills.service.api.HrSkillsModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class HrSkillImporter extends DefaultAppEntityImporter {
    @Autowired
    private HrSkillsModule skills;

    public HrSkillImporter() {
        super(HrSkill.class);
    }

    /**
     * Both deduplication passes run again for every row and scan every skill type and skill. The
     * first entity met with a name is kept and each later one is hard-removed, so the copy that
     * survives follows the query's result order.
     */
    @Override
    protected boolean importData(Data row, AppImportContext context) {
        context.getPrincipal();

        Set<String> names = new HashSet<>();
        for (HrSkillType skillType : skills.findSkillTypesByQuery(new HrSkillTypeQuery())) {
            String name = skillType.getName();
            if (names.contains(name)) {
                //remove dup
                skills.removeSkillType(skillType.getId(), RemoveStrategy.HARD);
            } else {
                names.add(name);
            }
        }
        Set<String> skillNames = new HashSet<>();
        for (HrSkill skill : skills.findSkillsByQuery(new HrSkillQuery())) {
            String name = skill.getName();
            if (skillNames.contains(name)) {
                //remove dup
                skills.removeSkill(skill.getId(), RemoveStrategy.HARD);
            } else {
                skillNames.add(name);
            }
        }


        // Each column is read by index together with a header name. Children are split on "|", and
        // scored skills are parsed into a map using "|" and "=" as separators.
        String skillName = row.get(0, "name").asString();
        String skillStyle = row.get(1, "style").asString();
        String type = row.get(2, "type").asString();
        Set<String> sChildren = row.get(3, "children").asStringSet("|");
        java.util.Map<Value, Value> sScoredSkills = row.get(4, "scoredSkills").asMap("|", "=");

        HrSkillType typeEntity = skills.findOrCreateSkillType(type).get();

        NCreated<HrSkill> created = skills.findOrCreateSkill(skillName, typeEntity.toRef());
        // A skill that already exists keeps its current style, children and scores. The row still
        // counts as imported, because true is returned either way.
        if (created.isNew()) {
            HrSkill skill = created.get();
            // A blank style or the literal "hash" both select the derived style: "color" followed
            // by the value HashUtils.hash returns for the name with bounds 1 and 9.
            if (NBlankable.isBlank(skillStyle) || "hash".equals(skillStyle)) {
                // derive a color from the skill name
                skill.setStyle("color" + HashUtils.hash(skillName, 1, 9));
            } else {
                skill.setStyle(skillStyle);
            }
            skill.setChildren(new ArrayList<>());
            skill.setChildren(sChildren.stream().map(x -> skills.findSkillByName(x).get().toRef())
                    .collect(Collectors.toList()));
            skill.setScoredSkills(new ArrayList<>());
            // Each map key is resolved by name to a skill reference, and each value is read as a
            // double score.
            for (Map.Entry<Value, Value> scored : sScoredSkills.entrySet()) {
                skill.getScoredSkills().add(new HrScoredSkill(skills.findSkillByName(scored.getKey().asString()).get().toRef(), scored.getValue().asDouble()));
            }
            skills.updateSkill(skill);
        }
        return true;
    }
}
