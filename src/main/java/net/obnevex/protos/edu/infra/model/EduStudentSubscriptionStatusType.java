package net.obnevex.protos.edu.infra.model;

import net.obnevex.protos.core.infra.decorator.AppEnum;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

/**
 * Lifecycle states. SUBSCRIPTION and REJECTED_SUBSCRIPTION come before attendance, and GAP marks a
 * year without an active subscription.
 */
@TypeScriptModel(value = "EduStudents")
@AppEnum
public enum EduStudentSubscriptionStatusType {
    /// Pre Subscription
    SUBSCRIPTION,
    /// Pre Subscription Cancel
    REJECTED_SUBSCRIPTION,
    /// Subscription from start to end
    ATTENDING,
    /// Actually has succeeded the year
    SUCCEEDED,
    /// Actually has graduated
    GRADUATED,
    /// Has given up ...
    ELIMINATED,
    /// hasn't complete the year ...
    FAILED,
    /// withdrawal
    WITHDRAWAL,
    /// no active subscription this year
    GAP
}
