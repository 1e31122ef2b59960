package net.obnevex.protos.suppliers.invoices.service.impl.entity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppEntityService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.GeneratorDiscard;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.institutions.service.api.AppInstitutionsModule;
import net.obnevex.protos.suppliers.invoices.dal.api.InvcSupplierPiecePaymentRepo;
import net.obnevex.protos.suppliers.invoices.infra.entity.InvcSupplierPiecePayment;
import net.obnevex.protos.suppliers.invoices.infra.query.InvcSupplierPiecePaymentQuery;
import net.obnevex.protos.suppliers.invoices.infra.ref.InvcSupplierPiecePaymentRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@ForModule("SupplierInvoices")
@AppEntityService(
        entityType = InvcSupplierPiecePayment.class
)
public class InvcSupplierPiecePaymentService {

    @Autowired
    private InvcSupplierPiecePaymentRepo repo;

    @Autowired
    private AppInstitutionsModule institutions;

    @Autowired
    private AppEntityManager entityManager;


    public InvcSupplierPiecePaymentService() {
    }

    /**
     * add new supplier piece payment
     *
     * @param value supplier piece payment value
     * @return added supplier piece payment
     */
    public InvcSupplierPiecePayment addSupplierPiecePayment(InvcSupplierPiecePayment value) {
        // Returns the caller's own instance after the repository has stored it.
        repo.addWithTrace(value);
        return value;
    }

    /**
     * update and existing supplier piece payment
     *
     * @param value update supplier piece payment value
     * @return updated supplier piece payment
     */
    public InvcSupplierPiecePayment updateSupplierPiecePayment(InvcSupplierPiecePayment value) {
        repo.updateWithTrace(value);
        return value;
    }

    /**
     * get() throws when the id is blank or matches nothing, so this method never returns false for
     * a missing payment; the boolean comes only from removeWithTrace.
     */
    public boolean removeSupplierPiecePayment(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findSupplierPiecePaymentById(id).get(), removeStrategy, repo);
    }

    /**
     * Every id is checked before any removal starts, so one blank or unknown id throws and nothing
     * in the batch is removed. Keys keep input order, and a repeated id ends up as a single entry.
     */
    public Map<String, Boolean> removeSupplierPiecePayments(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        // This is a validation pass only; the fetched payments are discarded.
        for (String id : ids) {
            findSupplierPiecePaymentById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeSupplierPiecePayment(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<InvcSupplierPiecePaymentRef> findSupplierPiecePaymentRefByName(String name) {
        return findSupplierPiecePaymentByName(name).map(InvcSupplierPiecePayment::toRef);
    }


    /**
     * find supplier piece payment reference with id id
     *
     * @param id supplier piece payment id
     * @return existing supplier piece payment reference
     */
    public NOptional<InvcSupplierPiecePaymentRef> findSupplierPiecePaymentRefById(String id) {
        return findSupplierPiecePaymentById(id).map(InvcSupplierPiecePayment::toRef);
    }


    /**
     * find supplier piece payment with id id
     *
     * @param id supplier piece payment id
     * @return existing supplier piece payment
     */
    public NOptional<InvcSupplierPiecePayment> findSupplierPiecePaymentById(String id) {
        // A blank id never reaches the repository. Callers get an empty optional that carries a
        // missing-id message.
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("SupplierPiecePayment"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<InvcSupplierPiecePayment> findSupplierPiecePaymentByRef(InvcSupplierPiecePaymentRef ref) {
        // This is tested before ref.getId(), so an absent ref gets the same missing-id result as a
        // blank id.
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("SupplierPiecePayment"));
        }
        return findSupplierPiecePaymentById(ref.getId());
    }

    /**
     * find supplier piece payment with name name
     *
     * @param name supplier piece payment name
     * @return existing supplier piece payment
     */
    public NOptional<InvcSupplierPiecePayment> findSupplierPiecePaymentByName(String name) {
        // Wraps the payments whose name equals name into one optional. The label identifies this
        // lookup in its messages.
        return NOptional.ofNamedSingleton(
                findSupplierPiecePaymentsByQuery(new InvcSupplierPiecePaymentQuery().whereName().is(name)),
                "SupplierPiecePayment " + name
        );
    }

    /**
     * find supplier piece payment references satisfying {@code query} limits
     *
     * @param query supplier piece payment query
     * @return found supplier piece payment references
     */
    public List<InvcSupplierPiecePaymentRef> findSupplierPiecePaymentRefsByQuery(InvcSupplierPiecePaymentQuery query) {
        // References are built from fully loaded entities, so this costs as much as the entity
        // query.
        return findSupplierPiecePaymentsByQuery(query).stream()
                .map(InvcSupplierPiecePayment::toRef)
                .collect(Collectors.toList());
    }

    /**
     * find supplier piece payments satisfying {@code query} limits
     *
     * @param query supplier piece payment query
     * @return found supplier piece payments
     */
    public List<InvcSupplierPiecePayment> findSupplierPiecePaymentsByQuery(InvcSupplierPiecePaymentQuery query) {
        return repo.findByQuery(query);
    }

    /**
     * find supplier piece payments satisfying {@code query} limits
     *
     * @param query supplier piece payment query
     * @return found supplier piece payments, paginated
     */
    public AppPaginated<InvcSupplierPiecePayment> findPaginatedSupplierPiecePaymentsByQuery(InvcSupplierPiecePaymentQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    /**
     * Tries idOrName first as an id and then as a name, and creates a payment only when both
     * lookups come back empty. A blank value skips the id lookup.
     */
    public NCreated<InvcSupplierPiecePayment> findOrCreateSupplierPiecePayment(String idOrName) {
        return findSupplierPiecePaymentById(idOrName)
                .orElseGetOptionalFrom(() ->
                        findSupplierPiecePaymentByName(idOrName)
                )
                .map(NCreated::ofExisting)
                .orElseGet(() -> {
                    // The new payment takes idOrName as both name and shortName. It is persisted
                    // through addSupplierPiecePayment before being returned flagged as new.
                    InvcSupplierPiecePayment item = new InvcSupplierPiecePayment();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    addSupplierPiecePayment(item);
                    return NCreated.ofNew(item);
                });
    }
}
