/*
 * Maps a status, possibly null, to its AccountGroup, creating it on first lookup so callers always
 * receive an entry.
 */
package net.obnevex.protos.expenses.service.impl.business;

import java.util.LinkedHashMap;
import java.util.Map;

import net.obnevex.protos.core.infra.model.info.AppDoingStatus;

class StatusGroup {
    Map<AppDoingStatus, AccountGroup> map;

    StatusGroup() {
        map = new LinkedHashMap<>();
    }

    AccountGroup get(AppDoingStatus status) {
        return map.computeIfAbsent(status, x -> new AccountGroup(x));
    }
}
