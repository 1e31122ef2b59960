/*
 * Query criteria for InvcCustomerUser in plain data form, with one reference selector for the
 * customer and one for the user, added to the criteria of AppHomeEntityQueryData.
 */
package net.obnevex.protos.customers.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppHomeEntityQueryData;

@TypeScriptModel("Customers")
@EqualsAndHashCode(callSuper = true)
@Data
public class InvcCustomerUserQueryData extends AppHomeEntityQueryData {
    private AppRefQuerySelectorData customer;
    private AppRefQuerySelectorData user;
}
