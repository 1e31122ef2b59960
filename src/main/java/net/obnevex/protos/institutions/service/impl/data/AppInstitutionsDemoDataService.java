/*
 * Fills the Institutions module with demo data and offers a random pick among the stored
 * institutions. run imports five DEMO datasets in a fixed order: activities, institutions,
 * departments, services, then areas. Each import runs only when the matching isEmpty query reports
 * no rows, so a database that already holds some of these kinds only gets the missing ones.
 * findRandomInstitution loads the institution list once and keeps reusing it for every later pick.
 */
package net.obnevex.protos.institutions.service.impl.data;

import java.util.List;

import net.obnevex.protos.core.infra.decorator.AppModuleDemo;
import net.obnevex.protos.core.infra.model.DatasetSwitch;
import net.obnevex.protos.core.infra.util.RandomUtils;
import net.obnevex.protos.core.service.api.data.AppImportService;
import net.obnevex.protos.institutions.infra.entity.AppInstitution;
import net.obnevex.protos.institutions.infra.entity.AppInstitutionActivity;
import net.obnevex.protos.institutions.infra.entity.AppInstitutionArea;
import net.obnevex.protos.institutions.infra.entity.AppInstitutionDepartment;
import net.obnevex.protos.institutions.infra.entity.AppInstitutionSvc;
import net.obnevex.protos.institutions.infra.query.AppInstitutionActivityQuery;
import net.obnevex.protos.institutions.infra.query.AppInstitutionAreaQuery;
import net.obnevex.protos.institutions.infra.query.AppInstitutionDepartmentQuery;
import net.obnevex.protos.institutions.infra.query.AppInstitutionQuery;
import net.obnevex.protos.institutions.infra.query.AppInstitutionSvcQuery;
import net.obnevex.protos.institutions.service.api.AppInstitutionsModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@AppModuleDemo(module = "Institutions")
public class AppInstitutionsDemoDataService implements Runnable {
    @Autowired
    private AppInstitutionsModule institutions;
    @Autowired
    private AppImportService importService;
    /**
     * Null means not loaded yet; once filled it is never refreshed, so institutions added
     * afterwards, including by run, are not picked.
     */
    private List<AppInstitution> findRandomInstitutionCache;

    public AppInstitutionsDemoDataService() {
    }

    /**
     * Gets its result by running the institution query on the first call only, then handing the
     * cached list to RandomUtils.randItem on every call.
     */
    public AppInstitution findRandomInstitution() {
        if (findRandomInstitutionCache == null) {
            findRandomInstitutionCache = institutions.findInstitutionsByQuery(new AppInstitutionQuery());
        }
        return RandomUtils.randItem(findRandomInstitutionCache);
    }

    @Override
    public void run() {

        // The checks are independent: for example, with activities present but no institutions,
        // only the institution, department, service and area datasets are imported.
        if (institutions.isEmptyActivitiesByQuery(new AppInstitutionActivityQuery())) {
            importService.importEntityData(AppInstitutionActivity.class, DatasetSwitch.DEMO);
        }
        if (institutions.isEmptyInstitutionsByQuery(new AppInstitutionQuery())) {
            importService.importEntityData(AppInstitution.class, DatasetSwitch.DEMO);
        }
        if (institutions.isEmptyDepartmentsByQuery(new AppInstitutionDepartmentQuery())) {
            importService.importEntityData(AppInstitutionDepartment.class, DatasetSwitch.DEMO);
        }
        if (institutions.isEmptyInstitutionSvcsByQuery(new AppInstitutionSvcQuery())) {
            importService.importEntityData(AppInstitutionSvc.class, DatasetSwitch.DEMO);
        }
        if (institutions.isEmptyAreasByQuery(new AppInstitutionAreaQuery())) {
            importService.importEntityData(AppInstitutionArea.class, DatasetSwitch.DEMO);
        }
    }

    /**
     * Returns the simple class name, for example "AppInstitutionsDemoDataService".
     */
    @Override
    public String toString() {
        return getClass().getSimpleName();
    }

}
