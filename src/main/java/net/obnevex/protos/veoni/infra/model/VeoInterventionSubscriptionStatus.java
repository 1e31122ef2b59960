package net.obnevex.protos.veoni.infra.model;

public enum VeoInterventionSubscriptionStatus {
    TODO,
    DONE,
    BLOCKED,
    CANCELED
}
