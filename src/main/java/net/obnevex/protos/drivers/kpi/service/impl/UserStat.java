/*
 * Mutable per-user entry in the collector's map: tenant, user, the day's counter, and the flags
 * and times that track unpublished changes.
 */
package net.obnevex.protos.drivers.kpi.service.impl;

import java.time.Instant;

import net.obnevex.protos.core.infra.common.ref.AppUserRef;

class UserStat {
    boolean dirty;
    Instant dirtyDate;
    AppUserRef user;

    Instant lastStore;
    String tenant;
    UserStatData value = new UserStatData();

    public UserStat(String tenant, AppUserRef user) {
        this.tenant = tenant;
        this.user = user;
    }
}
