/*
 * Persistent tree entity for the Autoist module linking a supplier reference with two boolean
 * flags, and turning itself into a reference.
 */
package net.obnevex.protos.autoist.infra.entity;

import lombok.Data;

import net.obnevex.protos.autoist.infra.ref.AutoistControlRef;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.entity.AppTreeEntity;
import net.obnevex.protos.suppliers.infra.ref.InvcSupplierRef;

@AppPersistentEntity(module = "Autoist")
@Data
@UniqueName
public class AutoistControl  extends AppTreeEntity {
    private InvcSupplierRef supplier;
    private boolean data;
    private boolean voice;

    @Override
    public AutoistControlRef toRef(){
        // Since this is never null, the factory always builds a new reference here.
        return AutoistControlRef.of(this);
    }

}
