/*
 * Declares five item kinds, SUMMARY, CHART, TABLE, TASK_LIST and MESSAGES, with no behaviour.
 */
package net.obnevex.protos.extensions.dashboard.infra.model;

public enum AppDashboardItemType {
    SUMMARY,CHART,TABLE,TASK_LIST, MESSAGES
}
