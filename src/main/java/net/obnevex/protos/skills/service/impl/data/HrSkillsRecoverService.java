/*
 * Repairs Skills module data: it hard-deletes duplicate entities, then checks the module's
 * references and, for each invalid one reported, recovers the reference fields of the source skill
 * or experience and saves it. Each recovered value is written back through the setter lambda
 * passed to recoverEntityValue.
 */
package net.obnevex.protos.skills.service.impl.data;

import java.util.List;

import net.obnevex.protos.core.infra.decorator.AppModuleRecover;
import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.core.service.api.data.AppImportService;
import net.obnevex.protos.core.service.impl.entity.AppCheckReferencesErrorHandler;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.entity.HardDeleteCheckDuplicatesErrorHandler;
import net.obnevex.protos.identities.service.api.AppIdentitiesModule;
import net.obnevex.protos.institutions.service.api.AppInstitutionsModule;
import net.obnevex.protos.modules.skills.infra.entity.HrExperience;
import net.obnevex.protos.modules.skills.infra.entity.HrSkill;
import net.obnevex.protos.modules.skills.infra.model.HrScoredSkill;
import net.obnevex.protos.modules.skills.service.api.HrSkillsModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@AppModuleRecover(
        module = "Skills"
)
@Component
public class HrSkillsRecoverService implements Runnable {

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

    @Autowired
    private AppEntityManager entityManager;

    /**
     * Both checks are scoped to the module named Skills, and the duplicate pass runs before the
     * reference pass.
     */
    public void recover() {
        //delete duplicates
        entityManager.checkModuleDuplicates("Skills", new HardDeleteCheckDuplicatesErrorHandler());
        //fix missing references
        entityManager.checkModuleReferences("Skills", new AppCheckReferencesErrorHandler() {

            @Override
            public void onInvalidReference(Object value, Object source, String path, String module, String entityName) {
                if (source instanceof HrSkill) {
                    HrSkill sourceEntity = (HrSkill) source;
                    {
                        // Recovers the skill type with an empty candidate array; updateSkill then
                        // persists whatever the setter stored.
                        entityManager.recoverEntityValue(sourceEntity.getSkillType(), new Object[0], v->sourceEntity.setSkillType(v));
                    }
                    skills.updateSkill(sourceEntity);
                }
                if (source instanceof HrExperience) {
                    HrExperience sourceEntity = (HrExperience) source;
                    {
                        entityManager.recoverEntityValue(sourceEntity.getHomeInstitution(), new Object[0], v-> sourceEntity.setHomeInstitution(v));
                    }
                    {
                        entityManager.recoverEntityValue(sourceEntity.getIdentity(), new Object[0], v-> sourceEntity.setIdentity(v));
                    }
                    List<HrScoredSkill> scoredSkills = sourceEntity.getScoredSkills();
                    for (int i = 0; i < scoredSkills.size(); i++) {
                        // finalI copies i because the setter lambda can capture only an
                        // effectively final variable; each entry passes a one-element array
                        // holding null rather than an empty one.
                        int finalI = i;
                        entityManager.recoverEntityValue(scoredSkills.get(i).getSkill(), new Object[]{null}, v-> scoredSkills.get(finalI).setSkill(v));
                    }
                    // Saved once, after home institution, identity and every scored skill have
                    // been recovered.
                    skills.updateExperience(sourceEntity);
                }

            }
        });


    }

    @Override
    public void run() {
        recover();
    }
}
