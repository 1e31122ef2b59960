/*
 * Persistent entity of the Customers module that pairs one customer reference with one user
 * reference, exported as a TypeScript model; Lombok generates its accessors, and its equals and
 * hashCode also take in the fields of AppHomeEntity.
 */
package net.obnevex.protos.customers.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppHomeEntity;
import net.obnevex.protos.customers.infra.ref.InvcCustomerRef;
import net.obnevex.protos.customers.infra.ref.InvcCustomerUserRef;

/**
 * Links a user to a customer.
 */
@TypeScriptModel(value = "Customers")
@AppPersistentEntity(module = "Customers")
@Data
@EqualsAndHashCode(callSuper = true)
public class InvcCustomerUser extends AppHomeEntity {
    /**
     * Both references take part in the generated equals and hashCode, next to the base class
     * fields.
     */
    private InvcCustomerRef customer;
    private AppUserRef user;

    @Override
    public InvcCustomerUserRef toRef() {
        return InvcCustomerUserRef.of(this);
    }
}
