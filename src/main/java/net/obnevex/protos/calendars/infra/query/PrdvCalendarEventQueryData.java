/*
 * Filter data for calendar event queries, adding to the base entity query data a calendar
 * reference selector, a selector over repeat group ids, and a from/to instant range. Lombok
 * equality also compares the base fields.
 */
package net.obnevex.protos.calendars.infra.query;

import java.time.Instant;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.StringListQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

@Data
@EqualsAndHashCode(callSuper = true)
@TypeScriptModel("Calendars")
public class PrdvCalendarEventQueryData extends AppEntityQueryData {
    private AppRefQuerySelectorData calendar;
    private StringListQuerySelectorData groupId;
    private Instant from;
    private Instant to;
}
