/*
 * Repairs Edu module data as a Runnable tagged for Edu recovery. It first runs the entity
 * manager's duplicate check for the module with a hard-delete handler. It then runs the reference
 * check, giving it a handler that, for each invalid reference, re-resolves all references of the
 * owning entity according to its type. The handler then saves that entity through the matching Edu
 * update method. Within each type, the home institution is recovered first with no context. Each
 * later value is recovered with the already recovered home institution, and for programs with the
 * period too, as context.
 */
package net.obnevex.protos.edu.service.impl.data;

import net.obnevex.protos.core.infra.decorator.AppModuleRecover;
import net.obnevex.protos.core.service.impl.entity.AppCheckReferencesErrorHandler;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.entity.HardDeleteCheckDuplicatesErrorHandler;
import net.obnevex.protos.edu.infra.entity.EduCourseGroup;
import net.obnevex.protos.edu.infra.entity.EduPeriod;
import net.obnevex.protos.edu.infra.entity.EduPeriodType;
import net.obnevex.protos.edu.infra.entity.EduProgram;
import net.obnevex.protos.edu.infra.entity.EduProgramLevel;
import net.obnevex.protos.edu.service.api.EduModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@Component
@AppModuleRecover(module = "Edu")
public class EduRecoverDataService implements Runnable {
    @Autowired
    @Lazy
    private EduModule edu;
    @Autowired
    private AppEntityManager entityManager;

    @Override
    public void run() {
        // Duplicates are checked before references, so the reference pass runs on data the
        // duplicate pass has already handled.
        entityManager.checkModuleDuplicates("Edu", new HardDeleteCheckDuplicatesErrorHandler());
        // The value, scope and path arguments are not consulted. Each call re-resolves every
        // listed reference of the source entity, so an entity with several broken references is
        // processed and updated once per reported reference.
        entityManager.checkModuleReferences("Edu", new AppCheckReferencesErrorHandler() {
            @Override
            public void onInvalidReference(Object value, Object source, String property_path, String property_scope, String property_name) {
                // re-resolve broken references, parents first, then persist the entity
                if (source instanceof EduProgram) {
                    EduProgram sourceEntity = (EduProgram) source;
                    // The home institution gets an empty context, so it must be recovered first.
                    // Later calls read getHomeInstitution() after this one returns, so they use
                    // whatever value its setter stored.
                    entityManager.recoverEntityValue(sourceEntity.getHomeInstitution(), new Object[]{}, v -> sourceEntity.setHomeInstitution(v));
                    entityManager.recoverEntityValue(sourceEntity.getDepartment(), new Object[]{sourceEntity.getHomeInstitution()}, v -> sourceEntity.setDepartment(v));
                    entityManager.recoverEntityValue(sourceEntity.getPeriod(), new Object[]{sourceEntity.getHomeInstitution()}, v -> sourceEntity.setPeriod(v));
                    entityManager.recoverEntityValue(sourceEntity.getPeriodType(), new Object[]{sourceEntity.getHomeInstitution()}, v -> sourceEntity.setPeriodType(v));
                    // The repaired program is saved only after all four references have been
                    // re-resolved.
                    edu.updateProgram(sourceEntity);
                }
                if (source instanceof EduProgramLevel) {
                    EduProgramLevel programLevel = (EduProgramLevel) source;
                    entityManager.recoverEntityValue(programLevel.getHomeInstitution(), new Object[]{}, v -> programLevel.setHomeInstitution(v));
                    entityManager.recoverEntityValue(programLevel.getPeriod(), new Object[]{programLevel.getHomeInstitution()}, v -> programLevel.setPeriod(v));
                    // A program level's program depends on both institution and period, so the
                    // period is recovered on the line before it.
                    entityManager.recoverEntityValue(programLevel.getProgram(), new Object[]{programLevel.getHomeInstitution(), programLevel.getPeriod()}, v -> programLevel.setProgram(v));
                    entityManager.recoverEntityValue(programLevel.getDepartment(), new Object[]{programLevel.getHomeInstitution()}, v -> programLevel.setDepartment(v));
                    edu.updateProgramLevel(programLevel);
                }
                if (source instanceof EduPeriod) {
                    EduPeriod period = (EduPeriod) source;
                    entityManager.recoverEntityValue(period.getHomeInstitution(), new Object[]{}, v -> period.setHomeInstitution(v));
                    // The period type is recovered in the context of the period's recovered home
                    // institution.
                    entityManager.recoverEntityValue(period.getPeriodType(), new Object[]{period.getHomeInstitution()}, v -> period.setPeriodType(v));
                    edu.updatePeriod(period);
                }
                if (source instanceof EduPeriodType) {
                    EduPeriodType periodType = (EduPeriodType) source;
                    // Period types have no references recovered here; the entity is only saved
                    // again as it is.
                    edu.updatePeriodType(periodType);
                }
                if (source instanceof EduCourseGroup) {
                    EduCourseGroup courseGroup = (EduCourseGroup) source;
                    entityManager.recoverEntityValue(courseGroup.getHomeInstitution(), new Object[]{}, v -> courseGroup.setHomeInstitution(v));
                    entityManager.recoverEntityValue(courseGroup.getDepartment(), new Object[]{courseGroup.getHomeInstitution()}, v -> courseGroup.setDepartment(v));
                    entityManager.recoverEntityValue(courseGroup.getPeriod(), new Object[]{courseGroup.getHomeInstitution()}, v -> courseGroup.setPeriod(v));
                    // As for program levels, the program is resolved after the period, with both
                    // institution and period as context.
                    entityManager.recoverEntityValue(courseGroup.getProgram(), new Object[]{courseGroup.getHomeInstitution(), courseGroup.getPeriod()}, v -> courseGroup.setProgram(v));
                    entityManager.recoverEntityValue(courseGroup.getProgramType(), new Object[]{courseGroup.getHomeInstitution()}, v -> courseGroup.setProgramType(v));
                    // The course group is saved only after all five of its references have been
                    // re-resolved.
                    edu.updateCourseGroup(courseGroup);
                }
            }
        });
    }
}
