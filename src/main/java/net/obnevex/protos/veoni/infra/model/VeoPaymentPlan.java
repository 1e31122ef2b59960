/*
 * Declares four payment plan constants, whose ordinal values follow this declaration order.
 */
package net.obnevex.protos.veoni.infra.model;

public enum VeoPaymentPlan {
    MONTHLY, QUARTERLY, SEMIYEARLY, ANNUALLY
}
