package net.obnevex.protos.itsm.issuetracker.infra.model;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@TypeScriptModel("ItsmIssueTracker")
public enum ItsmIssueStatusType {
    /**
     * The OPEN phase has no BLOCKED or CANCELLED constant, so findFirst returns null for those
     * pairs. CONFIRMED and ASSIGNED both carry (OPEN, DONE), and findFirst returns CONFIRMED for
     * that pair because it is declared first.
     */
    OPEN(ItsmIssuePhaseType.OPEN, ItsmIssueProgressStepLevel.TODO),
    REPORTED(ItsmIssuePhaseType.OPEN, ItsmIssueProgressStepLevel.IN_PROGRESS),
    CONFIRMED(ItsmIssuePhaseType.OPEN, ItsmIssueProgressStepLevel.DONE),
    ASSIGNED(ItsmIssuePhaseType.OPEN, ItsmIssueProgressStepLevel.DONE),

    /**
     * DONE in this group is the constant findFirst(GENERAL, DONE) returns, since it comes before
     * FIXED and CLOSED, which carry the same pair.
     */
    TODO(ItsmIssuePhaseType.GENERAL, ItsmIssueProgressStepLevel.TODO),
    IN_PROGRESS(ItsmIssuePhaseType.GENERAL, ItsmIssueProgressStepLevel.IN_PROGRESS),
    DONE(ItsmIssuePhaseType.GENERAL, ItsmIssueProgressStepLevel.DONE),
    BLOCKED(ItsmIssuePhaseType.GENERAL, ItsmIssueProgressStepLevel.BLOCKED),
    CANCELLED(ItsmIssuePhaseType.GENERAL, ItsmIssueProgressStepLevel.CANCELLED),

    // Specification
    SPEC_TODO(ItsmIssuePhaseType.SPEC, ItsmIssueProgressStepLevel.TODO),
    SPEC_IN_PROGRESS(ItsmIssuePhaseType.SPEC, ItsmIssueProgressStepLevel.IN_PROGRESS),
    SPEC_DONE(ItsmIssuePhaseType.SPEC, ItsmIssueProgressStepLevel.DONE),
    SPEC_BLOCKED(ItsmIssuePhaseType.SPEC, ItsmIssueProgressStepLevel.BLOCKED),
    SPEC_CANCELLED(ItsmIssuePhaseType.SPEC, ItsmIssueProgressStepLevel.CANCELLED),

    // Planning
    PLANNING_TODO(ItsmIssuePhaseType.PLANNING, ItsmIssueProgressStepLevel.TODO),
    PLANNING_IN_PROGRESS(ItsmIssuePhaseType.PLANNING, ItsmIssueProgressStepLevel.IN_PROGRESS),
    PLANNING_DONE(ItsmIssuePhaseType.PLANNING, ItsmIssueProgressStepLevel.DONE),
    PLANNING_BLOCKED(ItsmIssuePhaseType.PLANNING, ItsmIssueProgressStepLevel.BLOCKED),
    PLANNING_CANCELLED(ItsmIssuePhaseType.PLANNING, ItsmIssueProgressStepLevel.CANCELLED),

    // Design
    DESIGN_TODO(ItsmIssuePhaseType.DESIGN, ItsmIssueProgressStepLevel.TODO),
    DESIGN_IN_PROGRESS(ItsmIssuePhaseType.DESIGN, ItsmIssueProgressStepLevel.IN_PROGRESS),
    DESIGN_DONE(ItsmIssuePhaseType.DESIGN, ItsmIssueProgressStepLevel.DONE),
    DESIGN_BLOCKED(ItsmIssuePhaseType.DESIGN, ItsmIssueProgressStepLevel.BLOCKED),
    DESIGN_CANCELLED(ItsmIssuePhaseType.DESIGN, ItsmIssueProgressStepLevel.CANCELLED),

    // Implementation
    IMPL_TODO(ItsmIssuePhaseType.IMPL, ItsmIssueProgressStepLevel.TODO),
    IMPL_IN_PROGRESS(ItsmIssuePhaseType.IMPL, ItsmIssueProgressStepLevel.IN_PROGRESS),
    IMPL_DONE(ItsmIssuePhaseType.IMPL, ItsmIssueProgressStepLevel.DONE),
    IMPL_BLOCKED(ItsmIssuePhaseType.IMPL, ItsmIssueProgressStepLevel.BLOCKED),
    IMPL_CANCELLED(ItsmIssuePhaseType.IMPL, ItsmIssueProgressStepLevel.CANCELLED),

    // Test
    TEST_TODO(ItsmIssuePhaseType.TEST, ItsmIssueProgressStepLevel.TODO),
    TEST_IN_PROGRESS(ItsmIssuePhaseType.TEST, ItsmIssueProgressStepLevel.IN_PROGRESS),
    TEST_DONE(ItsmIssuePhaseType.TEST, ItsmIssueProgressStepLevel.DONE),
    TEST_BLOCKED(ItsmIssuePhaseType.TEST, ItsmIssueProgressStepLevel.BLOCKED),
    TEST_CANCELLED(ItsmIssuePhaseType.TEST, ItsmIssueProgressStepLevel.CANCELLED),

    // Delivery
    DELIVERY_TODO(ItsmIssuePhaseType.DELIVERY, ItsmIssueProgressStepLevel.TODO),
    DELIVERY_IN_PROGRESS(ItsmIssuePhaseType.DELIVERY, ItsmIssueProgressStepLevel.IN_PROGRESS),
    DELIVERY_DONE(ItsmIssuePhaseType.DELIVERY, ItsmIssueProgressStepLevel.DONE),
    DELIVERY_BLOCKED(ItsmIssuePhaseType.DELIVERY, ItsmIssueProgressStepLevel.BLOCKED),
    DELIVERY_CANCELLED(ItsmIssuePhaseType.DELIVERY, ItsmIssueProgressStepLevel.CANCELLED),

    // Deployment
    DEPLOYMENT_TODO(ItsmIssuePhaseType.DEPLOYMENT, ItsmIssueProgressStepLevel.TODO),
    DEPLOYMENT_IN_PROGRESS(ItsmIssuePhaseType.DEPLOYMENT, ItsmIssueProgressStepLevel.IN_PROGRESS),
    DEPLOYMENT_DONE(ItsmIssuePhaseType.DEPLOYMENT, ItsmIssueProgressStepLevel.DONE),
    DEPLOYMENT_BLOCKED(ItsmIssuePhaseType.DEPLOYMENT, ItsmIssueProgressStepLevel.BLOCKED),
    DEPLOYMENT_CANCELLED(ItsmIssuePhaseType.DEPLOYMENT, ItsmIssueProgressStepLevel.CANCELLED),

    /**
     * FIXED and CLOSED repeat the (GENERAL, DONE) pair of DONE, so findFirst never returns them;
     * they are reachable only by name or through values().
     */
    FIXED(ItsmIssuePhaseType.GENERAL, ItsmIssueProgressStepLevel.DONE),
    CLOSED(ItsmIssuePhaseType.GENERAL, ItsmIssueProgressStepLevel.DONE)
    ;

    /**
     * Assigned only in the constructor, so each constant's pair stays fixed after class
     * initialisation.
     */
    private ItsmIssuePhaseType phase;
    private ItsmIssueProgressStepLevel level;

    ItsmIssueStatusType(ItsmIssuePhaseType phase, ItsmIssueProgressStepLevel level) {
        this.phase = phase;
        this.level = level;
    }

    public ItsmIssuePhaseType getPhase() {
        return phase;
    }

    public ItsmIssueProgressStepLevel getLevel() {
        return level;
    }

    /**
     * Returns the first constant in declaration order whose level and phase both match by
     * identity; for example, (SPEC, BLOCKED) gives SPEC_BLOCKED. A pair that no constant carries
     * gives null, and so does a null argument, because every constant holds a non-null phase and
     * level. Callers must handle a null result.
     */
    public static ItsmIssueStatusType findFirst(ItsmIssuePhaseType phase, ItsmIssueProgressStepLevel level) {
        for (ItsmIssueStatusType value : values()) {
            if (value.getLevel()==level && value.getPhase()==phase) {
                return value;
            }
        }
        return null;
    }
}
