/*
 * Defines a query-data class that adds no fields of its own, inheriting all state from
 * AppEntityQueryData and tagged for the TypeScript model group "Calendars".
 */
package net.obnevex.protos.calendars.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

/**
 * With no own fields, callSuper = true is what makes equals and hashCode compare the inherited
 * state rather than treating every instance as equal.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TypeScriptModel("Calendars")
public class PrdvCalendarTypeQueryData extends AppEntityQueryData {

}
