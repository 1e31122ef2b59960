/*
 * Callback contract whose single method receives the task execution to act on.
 */
package net.obnevex.protos.extensions.infra.model.task;

public interface WkfAction {
    void run(WkfTaskExecution execution);
}
