/*
 * Repairs Institutions data through the shared entity manager in two rounds. Each round first runs
 * a duplicate check for the module with a HardDeleteCheckDuplicatesErrorHandler, then a reference
 * check whose handler repairs broken links on the source entity and saves it. The first round's
 * handler acts only on institutions, and the second only on departments, services and areas. run
 * simply calls recover, so both rounds always run in that order.
 */
package net.obnevex.protos.institutions.service.impl.data;

import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppModuleRecover;
import net.obnevex.protos.core.service.api.data.AppImportService;
import net.obnevex.protos.core.service.impl.entity.AppCheckReferencesErrorHandler;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.entity.HardDeleteCheckDuplicatesErrorHandler;
import net.obnevex.protos.institutions.infra.entity.AppInstitution;
import net.obnevex.protos.institutions.infra.entity.AppInstitutionArea;
import net.obnevex.protos.institutions.infra.entity.AppInstitutionDepartment;
import net.obnevex.protos.institutions.infra.entity.AppInstitutionSvc;
import net.obnevex.protos.institutions.service.api.AppInstitutionsModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

@Component
@AppModuleRecover(module = "Institutions")
public class AppInstitutionsRecoverDataService implements Runnable {
    @Autowired
    @Lazy
    private AppInstitutionsModule institutions;
    @Autowired
    private AppImportService importService;
    @Autowired
    private AppEntityManager entityManager;
    @Autowired
    @Lazy
    private Environment env;

    public AppInstitutionsRecoverDataService() {
    }

    public void recover() {
        // Duplicates are handled before references, so the reference pass that follows works on
        // the entities that remain after that step.
        entityManager.checkModuleDuplicates("Institutions",new HardDeleteCheckDuplicatesErrorHandler());
        entityManager.checkModuleReferences("Institutions",new AppCheckReferencesErrorHandler(){

            @Override
            public void onInvalidReference(Object value, Object source, String path, String module, String entityName) {

                if (source instanceof AppInstitution) {
                    AppInstitution sourceEntity = (AppInstitution) source;
                    // The NOptional chain yields null instead of throwing when the contact is
                    // missing, so recoverEntityValue receives null for the location in that case.
                    entityManager.recoverEntityValue(NOptional.of(sourceEntity.getContact()).map(x -> x.getLocation()).orNull(),
                            new Object[0], x -> sourceEntity.getContact().setLocation(x));
                    entityManager.recoverEntityValue(sourceEntity.getInstitutionActivity(),
                            new Object[0], x -> sourceEntity.setInstitutionActivity(x));
                    entityManager.recoverEntityValue(sourceEntity.getInstitutionType(),
                            new Object[0], x -> sourceEntity.setInstitutionType(x));
                    // Saved once, after all three fields have been handled, so a single update
                    // carries every repaired value.
                    institutions.updateInstitution(sourceEntity);
                }
            }
        });

        // The second round runs the duplicate check again before a reference pass whose handler
        // ignores institutions and repairs only departments, services and areas.
        entityManager.checkModuleDuplicates("Institutions",new HardDeleteCheckDuplicatesErrorHandler());
        entityManager.checkModuleReferences("Institutions",new AppCheckReferencesErrorHandler(){

            @Override
            public void onInvalidReference(Object value, Object source, String path, String module, String entityName) {
                // The three type checks are separate ifs, not else-ifs; each tests source
                // independently.
                if (source instanceof AppInstitutionDepartment) {
                    AppInstitutionDepartment sourceEntity = (AppInstitutionDepartment)source;
                    entityManager.recoverEntityValue(sourceEntity.getHomeInstitution(), new Object[0], x -> sourceEntity.setHomeInstitution(x));
                    entityManager.recoverEntityValue(sourceEntity.getDepartmentType(), new Object[0], x -> sourceEntity.setDepartmentType(x));
                    institutions.updateDepartment(sourceEntity);
                }
                // Services have only their home institution recovered before they are saved.
                if (source instanceof AppInstitutionSvc) {
                    AppInstitutionSvc sourceEntity = (AppInstitutionSvc)source;
                    entityManager.recoverEntityValue(sourceEntity.getHomeInstitution(), new Object[0], x -> sourceEntity.setHomeInstitution(x));
                    institutions.updateInstitutionSvc(sourceEntity);
                }
                if (source instanceof AppInstitutionArea) {
                    // Areas get the same home-institution repair as departments, plus their area
                    // type.
                    AppInstitutionArea sourceEntity = (AppInstitutionArea)source;
                    entityManager.recoverEntityValue(sourceEntity.getHomeInstitution(), new Object[0], x -> sourceEntity.setHomeInstitution(x));
                    entityManager.recoverEntityValue(sourceEntity.getAreaType(), new Object[0], x -> sourceEntity.setAreaType(x));
                    institutions.updateArea(sourceEntity);
                }
            }
        });
    }

    /**
     * Lets the class run as a Runnable; all the work is done in recover.
     */
    @Override
    public void run() {
        recover();
    }

}
