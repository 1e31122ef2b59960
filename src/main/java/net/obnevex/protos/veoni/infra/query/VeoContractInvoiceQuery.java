/*
 * Builds a query over contract invoice references by customer contract, customer piece and an
 * instant-valued date selector. The no-argument constructor starts with empty selectors. The data
 * constructor passes shared fields to the base class, then loads each selector from the same-named
 * data field. The where accessors return those live selectors for callers to set.
 */
package net.obnevex.protos.veoni.infra.query;

import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelector;
import net.obnevex.protos.core.infra.entity.query.InstantQuerySelector;
import net.obnevex.protos.customers.invoices.infra.ref.InvcCustomerPieceRef;
import net.obnevex.protos.veoni.infra.ref.VeoContractInvoiceRef;
import net.obnevex.protos.veoni.infra.ref.VeoCustomerContractRef;

public class VeoContractInvoiceQuery extends AppEntityQuery<VeoContractInvoiceQuery,VeoContractInvoiceRef> {

    /**
     * Filled from the data's contract field and exposed through whereContract, so those three names
     * must stay linked.
     */
    private AppRefQuerySelector<VeoCustomerContractRef,VeoContractInvoiceQuery> contract=new AppRefQuerySelector<>(VeoCustomerContractRef.class,this);
    private AppRefQuerySelector<InvcCustomerPieceRef,VeoContractInvoiceQuery> customerPiece=new AppRefQuerySelector<>(InvcCustomerPieceRef.class,this);
    /**
     * date is an instant selector owned by this query like the others, so unlike the reference
     * selectors it needs no ref class.
     */
    private InstantQuerySelector<VeoContractInvoiceQuery> date=new InstantQuerySelector<>(this);

    public VeoContractInvoiceQuery() {
        super(VeoContractInvoiceRef.class);
    }

    public VeoContractInvoiceQuery(VeoContractInvoiceQueryData data) {
        super(VeoContractInvoiceRef.class,data);
        this.date.copyFrom(data.getDate());
        this.contract.copyFrom(data.getContract());
        this.customerPiece.copyFrom(data.getCustomerPiece());
    }

    public AppRefQuerySelector<VeoCustomerContractRef, VeoContractInvoiceQuery> whereContract() {
        return this.contract;
    }
    public AppRefQuerySelector<InvcCustomerPieceRef, VeoContractInvoiceQuery> whereCustomerPiece() {
        return this.customerPiece;
    }

    public InstantQuerySelector<VeoContractInvoiceQuery> whereDate(){return this.date;}
}
