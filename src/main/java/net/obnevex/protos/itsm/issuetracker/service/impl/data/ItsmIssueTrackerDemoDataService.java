/*
 * Loads demo issues from the demo dataset only when the issue store holds no issue at all. Any
 * existing issue skips the whole import, so repeated runs add nothing.
 */
package net.obnevex.protos.itsm.issuetracker.service.impl.data;

import net.obnevex.protos.core.infra.decorator.AppModuleDemo;
import net.obnevex.protos.core.infra.model.DatasetSwitch;
import net.obnevex.protos.core.service.api.data.AppImportService;
import net.obnevex.protos.itsm.issuetracker.infra.entity.ItsmIssue;
import net.obnevex.protos.itsm.issuetracker.infra.query.ItsmIssueQuery;
import net.obnevex.protos.itsm.issuetracker.service.api.ItsmIssueTrackerModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@AppModuleDemo(module = "ItsmIssueTracker")
public class ItsmIssueTrackerDemoDataService implements Runnable {

    @Autowired
    private ItsmIssueTrackerModule issues;
    @Autowired
    private AppImportService importService;


    @Override
    public void run() {
        if (issues.isEmptyIssuesByQuery(new ItsmIssueQuery())) {
            // Uses the three-argument import with false, the same form the default data service
            // uses for issue types.
            importService.importEntityData(ItsmIssue.class, DatasetSwitch.DEMO,false);
        }
    }


    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
