package net.obnevex.protos.core.infra.model.info;

import net.obnevex.protos.core.infra.decorator.ForModule;

/**
 * Declaration order fixes ordinal() and compareTo results, so reordering changes them.
 */
@ForModule("Core")
public enum AppDoingStatus {
    /**
     * task has not been started
     */
    TODO,
    /**
     * task has been started and work is being done
     */
    WIP,
    /**
     * the task has been achieved
     */
    DONE,
    /**
     * this task is not relevant
     */
    IGNORED
}
