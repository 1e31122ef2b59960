package net.obnevex.protos.customers.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.customers.infra.entity.InvcCustomer;

@TypeScriptModel("Customers")
@Generated
public class InvcCustomerRef extends AppEntityRef {

    protected InvcCustomerRef() {
        super();
    }

    public InvcCustomerRef(String id) {
        this(id, null,null,null,null);
    }

    public InvcCustomerRef(String id, String name) {
        this(id, name,null,null,null);
    }

    public InvcCustomerRef(String id, String name, String shortName, String longName, String photo) {
        super(id,name,shortName,longName,photo,"Customer");
    }

    public InvcCustomerRef(InvcCustomer entity) {
        super(entity,"Customer");
    }

    public static InvcCustomerRef of(String id){
        return NBlankable.isBlank(id)?null:new InvcCustomerRef(id);
    }

    public static InvcCustomerRef of(InvcCustomer entity){
        if(entity==null){
            return null;
        }
        return new InvcCustomerRef(entity);
    }

}
