/*
 * Carries the values of a customer-contract query in plain form, with one selector-data field for
 * each selector of VeoCustomerContractQuery, which copies them back in its data constructor;
 * Lombok supplies accessors and an equals and hashCode that include the inherited fields.
 */
package net.obnevex.protos.veoni.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.EnumQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.InstantQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.LongQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.StringQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppHomeEntityQueryData;

@Data
@EqualsAndHashCode(callSuper = true)
public class VeoCustomerContractQueryData extends AppHomeEntityQueryData {
    private InstantQuerySelectorData startDate;
    private  InstantQuerySelectorData endDate;
    private  AppRefQuerySelectorData customer;
    private  AppRefQuerySelectorData subscriptionType;
    private  EnumQuerySelectorData paymentPlan;
    private EnumQuerySelectorData paymentMethod;
    private EnumQuerySelectorData status;
    private StringQuerySelectorData vehicleRegistrationNumber;
    private StringQuerySelectorData refNumberGroupName;
    private StringQuerySelectorData refNumber;
    private StringQuerySelectorData refNumberPattern;
    private LongQuerySelectorData refNumberGroupCounter;
    /**
     * Lombok capitalizes the first letter when naming accessors, so this field is read and written
     * as getDifferenceDate and setDifferenceDate, the names the query constructor uses.
     */
    private StringQuerySelectorData DifferenceDate;

}
