/*
 * Defines the stored income type of the Expenses module as a tree entity; it adds no fields of its
 * own, only a typed reference conversion.
 */
package net.obnevex.protos.expenses.infra.entity;

import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppTreeEntity;
import net.obnevex.protos.expenses.infra.ref.FncIncomeTypeRef;

@ForModule(
        value = "Expenses"
)
@TypeScriptModel
@Data
@EqualsAndHashCode(callSuper = true)
@AppPersistentEntity
@Builder
@NoArgsConstructor
public class FncIncomeType extends AppTreeEntity {

    /**
     * Returns FncIncomeTypeRef, the type that FncIncome.incomeType holds, instead of the base
     * reference type.
     */
    @Override
    public FncIncomeTypeRef toRef() {
        return FncIncomeTypeRef.of(this);
    }
}
