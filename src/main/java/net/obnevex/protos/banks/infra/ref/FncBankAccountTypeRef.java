package net.obnevex.protos.banks.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.banks.infra.entity.FncBankAccountType;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;

@TypeScriptModel(value = "Banks")
@Generated
public class FncBankAccountTypeRef extends AppEntityRef {

    protected FncBankAccountTypeRef() {
    }

    public FncBankAccountTypeRef(String id) {
        this(id, null, null, null, null);
    }

    public FncBankAccountTypeRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public FncBankAccountTypeRef(
        String id, String name, String shortName, String longName, String photo
    ) {
        super(id, name, shortName, longName, photo, "FncBankAccountType");
    }

    public FncBankAccountTypeRef(FncBankAccountType entity) {
        super(entity, "FncBankAccountType");
    }

    public static FncBankAccountTypeRef of(String id) {
        return NBlankable.isBlank(id) ? null : new FncBankAccountTypeRef(id);
    }

    public static FncBankAccountTypeRef of(FncBankAccountType entity) {
        if (entity == null) {
            return null;
        }
        return new FncBankAccountTypeRef(entity);
    }
}
