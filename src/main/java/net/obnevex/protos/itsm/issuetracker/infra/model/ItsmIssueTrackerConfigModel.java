/*
 * Module configuration holding a pushToTenant value and an array of issue tree levels; Lombok
 * @Data generates its accessors and equality.
 */
package net.obnevex.protos.itsm.issuetracker.infra.model;

import lombok.Data;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.AppModuleConfig;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.model.info.AppModuleConfigModel;

@Data
@AppModuleConfig(module = "ItsmIssueTracker")
@TypeScriptModel("ItsmIssueTracker")
public class ItsmIssueTrackerConfigModel implements AppModuleConfigModel , NBlankable {

    private String pushToTenant;
    private String[] issueTreeLevels;

    /**
     * Blank only when both fields are null; an empty array or an empty string still counts as set.
     */
    public boolean isBlank(){
        return pushToTenant==null && issueTreeLevels==null;
    }
}
