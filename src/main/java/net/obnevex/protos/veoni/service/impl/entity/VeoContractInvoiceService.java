/*
 * Stores and looks up contract invoices as a Spring service over VeoContractInvoiceRepo. Writes
 * run inside Sudo.runPrivileged, while reads call the repository directly, outside any privileged
 * block. The id and ref lookups share the blank check in findContractInvoiceById.
 */
package net.obnevex.protos.veoni.service.impl.entity;

import java.util.List;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.GeneratorDiscard;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.api.util.Sudo;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.veoni.dal.api.VeoContractInvoiceRepo;
import net.obnevex.protos.veoni.infra.entity.VeoContractInvoice;
import net.obnevex.protos.veoni.infra.query.VeoContractInvoiceQuery;
import net.obnevex.protos.veoni.infra.ref.VeoContractInvoiceRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class VeoContractInvoiceService {

    @Autowired
    private VeoContractInvoiceRepo repo;

    public VeoContractInvoiceService() {

    }

    public VeoContractInvoice addContractInvoice(VeoContractInvoice value) {
        // The traced add runs privileged, and the method returns the caller's instance rather than
        // a repository result.
        Sudo.runPrivileged(() -> {
            repo.addWithTrace(value);
        });
        return value;

    }

    public VeoContractInvoice updateContractInvoice(VeoContractInvoice value) {
        // This follows the same pattern as the add: a privileged traced update, after which the
        // passed instance is returned, so there is no boolean result here.
        Sudo.runPrivileged(() -> {
            repo.updateWithTrace(value);
        });
        return value;

    }

    public NOptional<AppEntityRef> findContractInvoiceRefById(String id) {
        return findContractInvoiceById(id).map(VeoContractInvoice::toRef);
    }

    public NOptional<VeoContractInvoice> findContractInvoiceById(String id) {
        // A blank id returns an empty result with the missing-id message and skips the repository.
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("Contract"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<VeoContractInvoice> findContractInvoiceByRef(VeoContractInvoiceRef ref) {
        // A blank ref stops here; otherwise the ref's id goes through findContractInvoiceById and
        // its blank check.
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("ContractInvoice"));
        }
        return findContractInvoiceById(ref.getId());
    }

    public List<VeoContractInvoice> findContractInvoicesByQuery(VeoContractInvoiceQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<VeoContractInvoice> findPaginatedContractInvoicesByQuery(VeoContractInvoiceQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public List<VeoContractInvoiceRef> findContractInvoiceRefsByQuery(VeoContractInvoiceQuery query) {
        // Unlike the other ref lookups in these services, refs come straight from the repository's
        // findRefsByQuery rather than from mapping loaded entities.
        return repo.findRefsByQuery(query);
    }

}
