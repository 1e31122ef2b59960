/*
 * Repairs ItsmProjects data when the module starts. It first has the entity manager check the
 * module for duplicates with a hard-delete handler, then check its references. The reference check
 * uses a handler that, for each invalid reference, repairs the bad field on the source entity and
 * saves that entity through the projects module. The handler covers component, OS, software,
 * hardware and environment versions and project milestones; invalid references on any other source
 * type reach it but change nothing. Because the duplicate check runs first, the reference check
 * sees the data as that step left it.
 */
package net.obnevex.protos.itsm.projects.service.impl.data;

import net.obnevex.protos.core.infra.decorator.AppModuleStarted;
import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.core.service.api.data.AppImportService;
import net.obnevex.protos.core.service.impl.entity.AppCheckReferencesErrorHandler;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.entity.HardDeleteCheckDuplicatesErrorHandler;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmComponentVersion;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmEnvVersion;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmHardwareVersion;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmOsVersion;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmProjectMilestone;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmSoftwareVersion;
import net.obnevex.protos.itsm.projects.service.api.ItsmProjectsModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

@Component
@AppModuleStarted(module = "ItsmProjects")
public class ItsmProjectsRecoverDataService implements Runnable {
    @Autowired
    @Lazy
    private AppCoreModule core;
    @Autowired
    @Lazy
    private ItsmProjectsModule projects;
    @Autowired
    @Lazy
    private Environment env;
    @Autowired
    private AppImportService importService;
    @Autowired
    private AppEntityManager entityManager;

    public void recover() {
        // This must come before the reference check so that duplicates are dealt with before
        // references are checked.
        entityManager.checkModuleDuplicates("ItsmProjects", new HardDeleteCheckDuplicatesErrorHandler());
        entityManager.checkModuleReferences("ItsmProjects", new AppCheckReferencesErrorHandler() {
            // Called once per invalid reference; only the runtime type of source decides what
            // happens, and value, path, module and entityName are not read.
            @Override
            public void onInvalidReference(Object value, Object source, String path, String module, String entityName) {
                // Each branch follows the same pattern: cast source, pass its current reference,
                // an empty argument array and a setter callback to recoverEntityValue, then save
                // the entity.
                if (source instanceof ItsmComponentVersion) {
                    ItsmComponentVersion sourceEntity = (ItsmComponentVersion) source;
                    // The lambda lets recoverEntityValue write a recovered value back onto the
                    // entity; the update call that follows saves whatever the entity holds after
                    // recovery.
                    entityManager.recoverEntityValue(sourceEntity.getComponent(), new Object[]{}, v -> sourceEntity.setComponent(v));
                    projects.updateComponentVersion(sourceEntity);
                }
                if (source instanceof ItsmOsVersion) {
                    ItsmOsVersion sourceEntity = (ItsmOsVersion) source;
                    entityManager.recoverEntityValue(sourceEntity.getOs(), new Object[]{}, v -> sourceEntity.setOs(v));
                    projects.updateOsVersion(sourceEntity);
                }
                if (source instanceof ItsmSoftwareVersion) {
                    ItsmSoftwareVersion sourceEntity = (ItsmSoftwareVersion) source;
                    entityManager.recoverEntityValue(sourceEntity.getSoftware(), new Object[]{}, v -> sourceEntity.setSoftware(v));
                    projects.updateSoftwareVersion(sourceEntity);
                }
                if (source instanceof ItsmHardwareVersion) {
                    ItsmHardwareVersion sourceEntity = (ItsmHardwareVersion) source;
                    entityManager.recoverEntityValue(sourceEntity.getHardware(), new Object[]{}, v -> sourceEntity.setHardware(v));
                    projects.updateHardwareVersion(sourceEntity);
                }
                if (source instanceof ItsmEnvVersion) {
                    ItsmEnvVersion sourceEntity = (ItsmEnvVersion) source;
                    entityManager.recoverEntityValue(sourceEntity.getEnv(), new Object[]{}, v -> sourceEntity.setEnv(v));
                    projects.updateEnvVersion(sourceEntity);
                }
                // For milestones the field repaired is the owning project reference rather than a
                // catalogue item.
                if (source instanceof ItsmProjectMilestone) {
                    ItsmProjectMilestone sourceEntity = (ItsmProjectMilestone) source;
                    entityManager.recoverEntityValue(sourceEntity.getProject(), new Object[]{}, v -> sourceEntity.setProject(v));
                    projects.updateProjectMilestone(sourceEntity);
                }
            }
        });
    }

    @Override
    public void run() {
        // run only delegates, so recover can also be called directly to repeat the repair.
        recover();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
