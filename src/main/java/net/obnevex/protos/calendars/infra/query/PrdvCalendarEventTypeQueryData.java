/*
 * Input data for PrdvCalendarEventTypeQuery with no fields of its own; the query hands it straight
 * to its base class.
 */
package net.obnevex.protos.calendars.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

@Data
@EqualsAndHashCode(callSuper = true)

@TypeScriptModel("Calendars")
public class PrdvCalendarEventTypeQueryData extends AppEntityQueryData {

}
