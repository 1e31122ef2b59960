/*
 * Plain mutable holder of an instant and an interaction count.
 */
package net.obnevex.protos.extensions.kpi.infra;

import java.time.Instant;

public class UserStatData {
    public Instant instant;
    public long interactions;
}
