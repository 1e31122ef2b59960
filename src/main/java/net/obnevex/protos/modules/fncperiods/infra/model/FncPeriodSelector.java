package net.obnevex.protos.modules.fncperiods.infra.model;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

/**
 * Which month period to find: the running (calendar) one or the accounting one, current or previous.
 */
@TypeScriptModel("FncPeriods")
public enum FncPeriodSelector {
    RUNNING_CURRENT,
    RUNNING_PREVIOUS,
    ACCOUNTING_CURRENT,
    ACCOUNTING_PREVIOUS,
}
