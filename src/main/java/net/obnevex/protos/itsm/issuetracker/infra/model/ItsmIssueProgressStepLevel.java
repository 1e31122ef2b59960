package net.obnevex.protos.itsm.issuetracker.infra.model;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@TypeScriptModel("ItsmIssueTracker")
public enum ItsmIssueProgressStepLevel {
    /**
     * Declaration order is not a progression: CANCELLED and BLOCKED sit between IN_PROGRESS and
     * DONE.
     */
    TODO,
    IN_PROGRESS,
    CANCELLED,
    BLOCKED,
    DONE
}
