/*
 * Domain model of a payment status: a named entity of the invoices module with one type value,
 * whose lightweight reference is built from it.
 */
package net.obnevex.protos.invoices.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppNameEntity;
import net.obnevex.protos.invoices.infra.InvcInvoicesModuleId;
import net.obnevex.protos.invoices.infra.model.InvcPaymentStatusType;
import net.obnevex.protos.invoices.infra.ref.InvcPaymentStatusRef;

@TypeScriptModel
@AppPersistentEntity(module = InvcInvoicesModuleId.NAME)
@Data
@EqualsAndHashCode(callSuper = true)
public class InvcPaymentStatus extends AppNameEntity {
    private InvcPaymentStatusType type;

    @Override
    public InvcPaymentStatusRef toRef() {
        // The override narrows the return type, so callers get an InvcPaymentStatusRef built from
        // this entity without a cast.
        return InvcPaymentStatusRef.of(this);
    }
}
