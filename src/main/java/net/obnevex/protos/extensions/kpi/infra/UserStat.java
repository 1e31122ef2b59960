/*
 * Mutable public-field record that ties a tenant and a user to their statistics.
 */
package net.obnevex.protos.extensions.kpi.infra;

import java.time.Instant;

import net.obnevex.protos.core.infra.common.ref.AppUserRef;

public class UserStat {
    public String tenant;
    public AppUserRef user;
    /**
     * Created eagerly, so every new UserStat starts with a non-null value object.
     */
    public UserStatData value = new UserStatData();
    public boolean dirty;
    public Instant dirtyDate;
    public Instant lastStore;

    public UserStat(String tenant, AppUserRef user) {
        this.tenant = tenant;
        this.user = user;
    }
}
