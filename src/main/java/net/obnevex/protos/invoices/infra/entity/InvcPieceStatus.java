/*
 * Domain model of a piece status: a named entity of the invoices module with one type value, whose
 * lightweight reference is built from it.
 */
package net.obnevex.protos.invoices.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppNameEntity;
import net.obnevex.protos.invoices.infra.InvcInvoicesModuleId;
import net.obnevex.protos.invoices.infra.model.InvcPieceStatusType;
import net.obnevex.protos.invoices.infra.ref.InvcPieceStatusRef;

@TypeScriptModel
@AppPersistentEntity(module = InvcInvoicesModuleId.NAME)
@Data
@EqualsAndHashCode(callSuper = true)
public class InvcPieceStatus extends AppNameEntity {
    private InvcPieceStatusType type;

    @Override
    public InvcPieceStatusRef toRef() {
        // The override narrows the return type, so callers get an InvcPieceStatusRef built from
        // this entity without a cast.
        return InvcPieceStatusRef.of(this);
    }
}
