/*
 * Plain data form of the contract-group subscription query, with one selector-data field per
 * selector under the same name. The query's data constructor reads these through the Lombok
 * getters. mine holds boolean selector data and all the others hold reference selector data, and
 * equality includes the inherited query fields.
 */
package net.obnevex.protos.veoni.infra.query;

import lombok.AccessLevel;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.FieldDefaults;

import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.BooleanQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

@Data
@EqualsAndHashCode(callSuper = true)
@FieldDefaults(level = AccessLevel.PRIVATE)
public class VeoContractGroupSubscriptionQueryData extends AppEntityQueryData {

    AppRefQuerySelectorData contractGroup;
    AppRefQuerySelectorData subscription;
    AppRefQuerySelectorData vehicle;
    AppRefQuerySelectorData customer;
    AppRefQuerySelectorData contract;
    AppRefQuerySelectorData simCard;
    AppRefQuerySelectorData trackerBox;
    AppRefQuerySelectorData vehicleModel;
    AppRefQuerySelectorData subscriptionType;
    BooleanQuerySelectorData mine;

}
