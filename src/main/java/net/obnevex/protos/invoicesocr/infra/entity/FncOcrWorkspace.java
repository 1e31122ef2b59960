package net.obnevex.protos.invoicesocr.infra.entity;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.infra.common.entity.AppUserGroupEntity;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.invoicesocr.infra.ref.FncOcrWorkspaceRef;

/**
 * The OCR workspace of a user (named after them): how many pages the engine may read for it, and
 * how many it has read.
 */
@TypeScriptModel("InvoicesOcr")
@AppPersistentEntity(module = "InvoicesOcr")
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class FncOcrWorkspace extends AppEntity {
    private int maxNumberDocument;
    private int currentNumberDocument;
    private double pricePerDocument;
    private List<AppUserRef> users;
    private List<AppUserGroupEntity> appUserGroupEntities;

    @Override
    public FncOcrWorkspaceRef toRef() {
        return FncOcrWorkspaceRef.of(this);
    }
}
