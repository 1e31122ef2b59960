/*
 * Seeds demo data for the Skills module: run imports the demo skill dataset when no skill is
 * stored, then builds one experience per identity for each row of the CommonExperienceTitle demo
 * dataset. Each experience gets staggered past dates, the configured home institution and a random
 * set of scored skills drawn from the stored skills. Both steps skip themselves once their data
 * exists, so repeated runs add nothing.
 */
package net.obnevex.protos.skills.service.impl.data;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.obnevex.protos.core.infra.decorator.AppModuleDemo;
import net.obnevex.protos.core.infra.model.DatasetSwitch;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.infra.util.RandomUtils;
import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.core.service.api.data.AppImportService;
import net.obnevex.protos.core.service.api.data.Data;
import net.obnevex.protos.identities.infra.entity.AppIdentity;
import net.obnevex.protos.identities.infra.query.AppIdentityQuery;
import net.obnevex.protos.identities.service.api.AppIdentitiesModule;
import net.obnevex.protos.institutions.infra.model.AppInstitutionsConfigModel;
import net.obnevex.protos.institutions.service.api.AppInstitutionsModule;
import net.obnevex.protos.modules.skills.infra.entity.HrExperience;
import net.obnevex.protos.modules.skills.infra.entity.HrSkill;
import net.obnevex.protos.modules.skills.infra.model.HrScoredSkill;
import net.obnevex.protos.modules.skills.infra.query.HrExperienceQuery;
import net.obnevex.protos.modules.skills.infra.query.HrSkillQuery;
import net.obnevex.protos.modules.skills.service.api.HrSkillsModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@AppModuleDemo(
        module = "Skills"
)
@Component
public class HrSkillsDemoService implements Runnable {

    @Autowired
    private AppCoreModule core;

    @Autowired
    private AppIdentitiesModule identities;

    @Autowired
    private AppInstitutionsModule institutions;

    @Autowired
    private HrSkillsModule skills;

    @Autowired
    private AppImportService importService;




    private void createDemoDemoExperience() {
        // Any existing experience stops generation, so rerunning never doubles the demo
        // experiences.
        List<HrExperience> oldExperiences = skills.findExperiencesByQuery(new HrExperienceQuery());
        if (!oldExperiences.isEmpty()) {
            return;
        }
        // Loaded once and shared by every identity as the pool for random skill picks.
        List<HrSkill> allSkills = skills.findSkillsByQuery(new HrSkillQuery());
        for (AppIdentity appIdentity : identities.findIdentitiesByQuery(new AppIdentityQuery())) {
            int i = 0;
            for (Data s : importService.parse("CommonExperienceTitle", DatasetSwitch.DEMO)) {
                HrExperience e = new HrExperience();
                e.setName(s.get(0, "name").asString());
                // Each row shifts a 90-day window by 150 days: row 0 runs from 450 to 360 days
                // ago, row 1 from 300 to 210, row 2 from 150 to 60, row 3 from now to 90 days
                // ahead.
                e.setStartDate(Instant.now().minus((15 - i * 5) * 30, ChronoUnit.DAYS));
                e.setEndDate(Instant.now().minus((12 - i * 5) * 30, ChronoUnit.DAYS));
                e.setIdentity(appIdentity.toRef());

                // A null institutions config falls back to a freshly built model, so the home
                // institution is read from that model instead of failing on null.
                AppInstitutionsConfigModel _configModel = institutions.findModuleConfig();
                if (_configModel == null) {
                    _configModel=new AppInstitutionsConfigModel();
                }
                e.setHomeInstitution(_configModel.getHomeInstitution());
                // Keyed by skill name, so a skill drawn twice is kept once and the loop keeps
                // drawing until skillCount distinct names are held.
                Map<String, HrScoredSkill> selectedScoredSkills = new HashMap<>();
                int skillCount = RandomUtils.randInt(allSkills.size());
                while (selectedScoredSkills.size() < skillCount) {
                    HrSkill appSkill = RandomUtils.randItem(allSkills);
                    if (!selectedScoredSkills.containsKey(appSkill.getName())) {
                        HrScoredSkill value = new HrScoredSkill();
                        value.setSkill(appSkill.toRef());
                        value.setScore(RandomUtils.randInt(1, 100));
                        selectedScoredSkills.put(appSkill.getName(), value);
                    }
                }
                e.setScoredSkills(new ArrayList<>(selectedScoredSkills.values()));
                skills.addExperience(e);
                i++;
            }
        }
    }

    @Override
    public void run() {
        AppPrincipal.of();
        //at least check if demo is created
        if(skills.isEmptySkillsByQuery(new HrSkillQuery())){
            importService.importEntityData(HrSkill.class, DatasetSwitch.DEMO);
        }

        createDemoDemoExperience();
    }

    public String toString() {
        return getClass().getSimpleName();
    }
}
