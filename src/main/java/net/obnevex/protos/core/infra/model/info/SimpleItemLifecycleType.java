package net.obnevex.protos.core.infra.model.info;

/**
 * Declaration order fixes ordinal() values, so reordering changes them.
 */
public enum SimpleItemLifecycleType {
    /**
     * Entity has been just created, it should not be used until it ready and activated
     */
    INITIALIZING,
    ACTIVATED,
    /**
     * temporary deactivate
     */
    DEACTIVATED,
    /**
     * Final state
     */
    ARCHIVED
}
