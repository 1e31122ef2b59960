/*
 * Search criteria for subscription users, built on the tree criteria base and adding reference
 * selectors on subscription and user.
 */
package net.obnevex.protos.veoni.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppTreeEntityQueryData;

@Data
@EqualsAndHashCode(callSuper = true)
public class VeoSubscriptionUserQueryData extends AppTreeEntityQueryData {
    private AppRefQuerySelectorData subscription;
    private AppRefQuerySelectorData user;
}
