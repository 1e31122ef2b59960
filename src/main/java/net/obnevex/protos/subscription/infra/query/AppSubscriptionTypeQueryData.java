/*
 * Query data for subscription types with no fields of its own. Lombok's equals and hashCode,
 * generated with callSuper, compare only the inherited AppEntityQueryData state.
 */
package net.obnevex.protos.subscription.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

@Data
@EqualsAndHashCode(callSuper = true)
@TypeScriptModel("Subscription")
public class AppSubscriptionTypeQueryData extends AppEntityQueryData {
}
