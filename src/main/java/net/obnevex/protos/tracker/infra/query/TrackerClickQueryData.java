/*
 * Adds no fields to AppEntityQueryData; EqualsAndHashCode with callSuper makes equals and hashCode
 * defer to the superclass, so equality comes only from inherited state.
 */
package net.obnevex.protos.tracker.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;
import net.obnevex.protos.tracker.infra.TrackerModuleId;

@TypeScriptModel(TrackerModuleId.NAME)
@Data
@EqualsAndHashCode(callSuper = true)
public class TrackerClickQueryData extends AppEntityQueryData {
}
