/*
 * Payload published as JSON: the start of a day and that day's interaction count.
 */
package net.obnevex.protos.drivers.kpi.service.impl;

import java.time.Instant;

public class UserStatData {
    Instant instant;
    public long interactions;
}
