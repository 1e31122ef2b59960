/*
 * Holds the serialised state of each subscription query criterion, one field per selector, for the
 * data constructor of VeoSubscriptionQuery to read through its getters. Every field is read
 * exactly once there.
 */
package net.obnevex.protos.veoni.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.BooleanQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.EnumQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.StringQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppHomeEntityQueryData;

/**
 * Lombok generates getters, setters, equals, hashCode and toString. equals and hashCode include
 * the superclass state, while toString lists only the fields declared here.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString
public class VeoSubscriptionQueryData extends AppHomeEntityQueryData {

    private AppRefQuerySelectorData subscription;
    private AppRefQuerySelectorData trackerBox;
    private AppRefQuerySelectorData trackerBoxModel;
    private AppRefQuerySelectorData contract;
    private AppRefQuerySelectorData vehicleType;
    private AppRefQuerySelectorData vehicle;
    private AppRefQuerySelectorData simCard;
    private AppRefQuerySelectorData customer;
    private StringQuerySelectorData vehicleRegistrationNumber;
    private BooleanQuerySelectorData inUse;
    private BooleanQuerySelectorData mine;
    private BooleanQuerySelectorData installed;
    private StringQuerySelectorData boxSerialNumber;
    private EnumQuerySelectorData status;
    private AppRefQuerySelectorData contractGroup;
    private AppRefQuerySelectorData vehicleModel;

}
