/*
 * Holds per-account running totals for one status, keyed by account name in insertion order; get
 * creates a zeroed BalanceTotals carrying the group's status on first lookup.
 */
package net.obnevex.protos.expenses.service.impl.business;

import java.util.LinkedHashMap;
import java.util.Map;

import net.obnevex.protos.core.infra.model.info.AppDoingStatus;

class AccountGroup {
    Map<String, BalanceTotals> map;
    private AppDoingStatus status;

    public AccountGroup(AppDoingStatus status) {
        map = new LinkedHashMap<>();
        this.status=status;
    }

    BalanceTotals get(String name) {
        return map.computeIfAbsent(name, x -> new BalanceTotals(x,status));
    }
}
