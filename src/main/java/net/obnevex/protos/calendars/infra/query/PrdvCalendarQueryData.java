package net.obnevex.protos.calendars.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

/**
 * With callSuper, equality also covers the inherited query fields.
 */
@Data
@EqualsAndHashCode(callSuper = true)

@TypeScriptModel("Calendars")
public class PrdvCalendarQueryData extends AppEntityQueryData {

    /**
     * PrdvCalendarQuery copies each selector into its own selectors with copyFrom rather than
     * keeping this object.
     */
    private AppRefQuerySelectorData delegate;
    private AppRefQuerySelectorData calendarType;
    /**
     * Each flag may be null, true or false, and the query copies it unchanged with no default.
     */
    private Boolean persistentCalendar;
    private Boolean defaultCalendar;
    private Boolean runtimeCalendar;
    private Boolean sharedCalendar;
    private Boolean publicCalendar;
    private Boolean personalCalendar;
    private Boolean mine;
    private Boolean writable;

}
