/*
 * Five severity grades, declared from lowest to highest.
 */
package net.obnevex.protos.itsm.issuetracker.infra.model;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@TypeScriptModel("ItsmIssueTracker")
public enum ItsmIssueSeverityType {
    /**
     * Declaration order fixes ordinal() and compareTo, so reordering these constants changes how
     * severities compare.
     */
    VERY_LOW,
    LOW,
    NORMAL,
    HIGH,
    VERY_HIGH
}
