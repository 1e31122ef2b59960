/*
 * Lists six clarity levels in declaration order from clearest to most confusing, marked for the
 * ItsmIssueTracker TypeScript model.
 */
package net.obnevex.protos.itsm.issuetracker.infra.model;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@TypeScriptModel("ItsmIssueTracker")
public enum ItsmIssueClarityType {
    CRISTAL_CLEAR,
    CLEAR,
    ALMOST_CLEAR,
    UNCLEAR,
    CONFUSING,
    VERY_CONFUSING,
}
