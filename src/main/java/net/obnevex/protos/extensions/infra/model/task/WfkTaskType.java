/*
 * Classifies a task; OTHER covers anything outside the first three kinds.
 */
package net.obnevex.protos.extensions.infra.model.task;

public enum WfkTaskType {
    MANUEL,
    FORM,
    SERVICE,
    OTHER

}
