/*
 * Holds a notification query's filter values as plain data. It extends the generic entity query
 * data with recipient, read and archived selector data, which AppNotificationQuery copies into its
 * selectors.
 */
package net.obnevex.protos.notifications.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.BooleanQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;
import net.obnevex.protos.notifications.infra.AppNotificationModuleId;

/**
 * Equality also covers the inherited query data fields.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TypeScriptModel(AppNotificationModuleId.NAME)
public class AppNotificationQueryData extends AppEntityQueryData {
    private AppRefQuerySelectorData recipient;
    private BooleanQuerySelectorData read;
    private BooleanQuerySelectorData archived;
}
