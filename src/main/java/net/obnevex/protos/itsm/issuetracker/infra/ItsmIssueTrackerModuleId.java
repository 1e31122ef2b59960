/*
 * Holds the module name that each entity's annotations in this document reference.
 */
package net.obnevex.protos.itsm.issuetracker.infra;

import net.obnevex.protos.core.infra.decorator.ModuleIdAnchor;

@ModuleIdAnchor
public final class ItsmIssueTrackerModuleId {
    public static final String NAME = "ItsmIssueTracker" ;
    /**
     * Blocks instantiation.
     */
    private ItsmIssueTrackerModuleId(){}

}
