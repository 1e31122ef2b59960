/*
 * Describes a kind of transfer, referenced from FncTransfer's transferType field. It adds no
 * fields, so all of its data and tree placement come from AppTreeEntity.
 */
package net.obnevex.protos.expenses.infra.entity;

import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppTreeEntity;
import net.obnevex.protos.expenses.infra.ref.FncTransferTypeRef;

@ForModule("Expenses")
@TypeScriptModel
@AppPersistentEntity
@Data
@Builder
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
@ToString
public class FncTransferType extends AppTreeEntity {
    @Override
    public FncTransferTypeRef toRef() {
        return FncTransferTypeRef.of(this);
    }
}
