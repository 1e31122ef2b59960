package net.obnevex.protos.veoni.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.veoni.infra.entity.VeoContractInvoice;
import net.obnevex.protos.veoni.infra.query.VeoContractInvoiceQuery;
import net.obnevex.protos.veoni.infra.ref.VeoContractInvoiceRef;

import org.springframework.stereotype.Repository;

/**
 * Repository for VeoContractInvoice; every operation comes from AppEntityRepo, typed by its Ref
 * and Query.
 */
@Repository
public interface VeoContractInvoiceRepo
        extends AppEntityRepo<VeoContractInvoice, VeoContractInvoiceRef, VeoContractInvoiceQuery> {
}
