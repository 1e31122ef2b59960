/*
 * Reference to a contract invoice, tagged "VeoContractInvoice" on every public construction path.
 * Two static of overloads turn an id or an entity into a reference, or into null when there is
 * nothing to refer to.
 */
package net.obnevex.protos.veoni.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.veoni.infra.entity.VeoContractInvoice;

public class VeoContractInvoiceRef extends AppEntityRef {
    public VeoContractInvoiceRef(String id) {
        this(id,null,null,null,null);
    }

    protected  VeoContractInvoiceRef(){
    }

    public VeoContractInvoiceRef(String id, String name) {
        this(id,name,null,null,null);
    }
    public VeoContractInvoiceRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "VeoContractInvoice");
    }
    public VeoContractInvoiceRef(VeoContractInvoice entity) {
        super(entity, "VeoContractInvoice");
    }

    /**
     * When NBlankable reports the id as blank, the result is null; otherwise only the id and type
     * tag are set. A literal of(null) does not compile, because the String and entity overloads
     * are equally specific.
     */
    public static VeoContractInvoiceRef of(String id) {
        return NBlankable.isBlank(id) ? null : new VeoContractInvoiceRef(id);
    }

    /**
     * Null entity in, null out.
     */
    public static VeoContractInvoiceRef of(VeoContractInvoice entity) {
        if(entity==null){
            return null;
        }
        return new VeoContractInvoiceRef(entity);
    }
}
