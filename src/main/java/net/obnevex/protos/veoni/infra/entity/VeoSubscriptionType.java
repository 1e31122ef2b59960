/*
 * Persistent subscription type placed in a tree through AppTreeEntity, carrying an exact decimal
 * price and a link to an invoiced service product.
 */
package net.obnevex.protos.veoni.infra.entity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.entity.AppTreeEntity;
import net.obnevex.protos.modules.products.infra.ref.InvrProductRef;
import net.obnevex.protos.veoni.infra.VeoModuleId;
import net.obnevex.protos.veoni.infra.ref.VeoSubscriptionTypeRef;

@Data
@EqualsAndHashCode(callSuper = true)
@AppPersistentEntity(module = VeoModuleId.NAME)
public class VeoSubscriptionType extends AppTreeEntity {
    /**
     * BigDecimal keeps the price exact, and the field stays null until a price is set.
     */
    private BigDecimal price;
    /**
     * The service product invoiced for this type; its interceptor finds or creates it.
     */
    private InvrProductRef product;

    /**
     * Wraps this type in its own reference type.
     */
    @Override
    public VeoSubscriptionTypeRef toRef() {
        return VeoSubscriptionTypeRef.of(this);
    }
}
