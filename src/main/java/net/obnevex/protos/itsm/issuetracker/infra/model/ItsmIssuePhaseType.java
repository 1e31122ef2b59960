/*
 * Defines ten fixed phase constants: OPEN and CLOSED, work stages from SPEC to DEPLOYMENT, and
 * GENERAL.
 */
package net.obnevex.protos.itsm.issuetracker.infra.model;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@TypeScriptModel("ItsmIssueTracker")
public enum ItsmIssuePhaseType {
    OPEN,
    CLOSED,
    SPEC,
    PLANNING,
    DESIGN,
    IMPL,
    TEST,
    DELIVERY,
    DEPLOYMENT,
    GENERAL
}
