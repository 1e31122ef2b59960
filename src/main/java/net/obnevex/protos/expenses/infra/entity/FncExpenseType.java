/*
 * Expense category entity for the Expenses module, arranged as a tree through AppTreeEntity, whose
 * toRef yields an FncExpenseTypeRef.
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
import net.obnevex.protos.expenses.infra.ref.FncExpenseTypeRef;

@Data
@EqualsAndHashCode(callSuper = true)
@Builder
@ForModule("Expenses")
@NoArgsConstructor
@ToString
@AppPersistentEntity
@TypeScriptModel
public class FncExpenseType extends AppTreeEntity {

    @Override
    public FncExpenseTypeRef toRef() {
        return FncExpenseTypeRef.of(this);
    }
}
