/*
 * Persistent tree entity for transaction types that adds a photo string to the inherited tree
 * fields. Lombok @Data supplies accessors, and equality includes the superclass fields.
 */
package net.obnevex.protos.modules.fnctransactions.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppTreeEntity;
import net.obnevex.protos.modules.fnctransactions.infra.ref.FncTransactionTypeRef;

@AppPersistentEntity(module = "FncTransactions")
@TypeScriptModel("FncTransactions")
@Data
@EqualsAndHashCode(callSuper = true)
public class FncTransactionType extends AppTreeEntity {
    private String photo;

    /**
     * Builds this module's own ref type from the entity.
     */
    @Override
    public FncTransactionTypeRef toRef() {
        return FncTransactionTypeRef.of(this);
    }
}
