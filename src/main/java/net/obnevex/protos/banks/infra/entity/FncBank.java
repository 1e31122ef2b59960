/*
 * Banks-module tree entity for a bank, holding contact details, a reference to a main contact
 * identity, a bank type reference and a photo string.
 */
package net.obnevex.protos.banks.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.banks.infra.ref.FncBankRef;
import net.obnevex.protos.banks.infra.ref.FncBankTypeRef;
import net.obnevex.protos.core.infra.common.ref.AppIdentityRef;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppTreeEntity;
import net.obnevex.protos.core.infra.shared.AppContactInfo;

@AppPersistentEntity(module = "Banks")
@TypeScriptModel("Banks")
@Data
@EqualsAndHashCode(callSuper = true)
public class FncBank extends AppTreeEntity {
    private AppContactInfo contact;
    private AppIdentityRef mainContact;
    private FncBankTypeRef bankType;
    private String photo;

    /**
     * FncBankRef.of returns null only for a null entity; since this is never null, a ref tagged
     * "FncBank" is always produced.
     */
    @Override
    public FncBankRef toRef() {
        return FncBankRef.of(this);
    }
}
