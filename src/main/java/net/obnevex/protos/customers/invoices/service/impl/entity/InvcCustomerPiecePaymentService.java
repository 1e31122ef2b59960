/*
 * Entity service for customer piece payments. Persistence goes to the repo, and removal goes
 * through the entity manager. Lookups return NOptional: by id (a blank id gives an empty result
 * with a missing-id message), by ref (via its id), and by name (a named singleton over a name
 * query). Ref lookups map the found entity with toRef. findOrCreateCustomerPiecePayment tries the
 * id, then the name, and otherwise adds a new payment named after the input.
 */
package net.obnevex.protos.customers.invoices.service.impl.entity;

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
import net.obnevex.protos.customers.invoices.dal.api.InvcCustomerPiecePaymentRepo;
import net.obnevex.protos.customers.invoices.infra.entity.InvcCustomerPiecePayment;
import net.obnevex.protos.customers.invoices.infra.query.InvcCustomerPiecePaymentQuery;
import net.obnevex.protos.customers.invoices.infra.ref.InvcCustomerPiecePaymentRef;
import net.obnevex.protos.institutions.service.api.AppInstitutionsModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@ForModule("CustomerInvoices")
@AppEntityService(entityType = InvcCustomerPiecePayment.class)
public class InvcCustomerPiecePaymentService {

    @Autowired
    private InvcCustomerPiecePaymentRepo repo;
    @Autowired
    private AppInstitutionsModule institutions;
    @Autowired
    private AppEntityManager entityManager;

    public InvcCustomerPiecePayment addCustomerPiecePayment(InvcCustomerPiecePayment value) {
        // Returns the same object it was given, after the repo has stored it with a trace.
        repo.addWithTrace(value);
        return value;
    }

    public InvcCustomerPiecePayment updateCustomerPiecePayment(InvcCustomerPiecePayment value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeCustomerPiecePayment(String id,RemoveStrategy removeStrategy) {
        // The removal target comes from get on the id lookup, so a blank id reaches get as an
        // empty optional.
        return entityManager.removeWithTrace(findCustomerPiecePaymentById(id).get(), removeStrategy,repo);
    }

    public Map<String, Boolean> removeCustomerPiecePayments(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        // Every id is resolved with get before any removal. A failure from get on any id therefore
        // happens before the first payment is removed.
        for (String id : ids) {
            findCustomerPiecePaymentById(id).get();
        }
        for (String id : ids) {
            // The map keeps ids in input order. A repeated id keeps its first position but holds
            // the result of its last removal.
            result.put(id, removeCustomerPiecePayment(id,RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<InvcCustomerPiecePaymentRef> findCustomerPiecePaymentRefByName(String name){
        return findCustomerPiecePaymentByName(name).map(InvcCustomerPiecePayment::toRef);
    }

    public NOptional<InvcCustomerPiecePaymentRef> findCustomerPiecePaymentRefById(String id){
        return findCustomerPiecePaymentById(id).map(InvcCustomerPiecePayment::toRef);
    }

    public NOptional<InvcCustomerPiecePayment> findCustomerPiecePaymentById(String id) {
        if (NBlankable.isBlank(id)) {
            // A blank id returns early with the missing-id message, so the repo is never queried
            // with it.
            return NOptional.ofEmpty(AppErrMsg.missingId("CustomerPiecePayment"));
        }
        return repo.findById((id));
    }

    @GeneratorDiscard("ws")
    public NOptional<InvcCustomerPiecePayment> findCustomerPiecePaymentByRef(InvcCustomerPiecePaymentRef ref) {
        // A blank ref is rejected here before its id is read.
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("CustomerPiecePayment"));
        }
        return findCustomerPiecePaymentById(ref.getId());
    }

    public NOptional<InvcCustomerPiecePayment> findCustomerPiecePaymentByName(String name) {
        // The result is labelled "CustomerPiecePayment " plus the name, for use in the optional's
        // messages.
        return NOptional.ofNamedSingleton(findCustomerPiecePaymentsByQuery(new InvcCustomerPiecePaymentQuery().whereName().is(name)), "CustomerPiecePayment " + name);
    }

    public List<InvcCustomerPiecePaymentRef> findCustomerPiecePaymentRefsByQuery(InvcCustomerPiecePaymentQuery query) {
        // Refs are built by loading full entities and mapping each with toRef.
        return findCustomerPiecePaymentsByQuery(query).stream().map(InvcCustomerPiecePayment::toRef).collect(Collectors.toList());
    }

    public List<InvcCustomerPiecePayment> findCustomerPiecePaymentsByQuery(InvcCustomerPiecePaymentQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<InvcCustomerPiecePayment> findPaginatedCustomerPiecePaymentsByQuery(InvcCustomerPiecePaymentQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public NCreated<InvcCustomerPiecePayment> findOrCreateCustomerPiecePayment(String idOrName) {
        // The input is tried as an id first and as a name only if that lookup is empty. Either hit
        // is wrapped as existing.
        return findCustomerPiecePaymentById(idOrName).orElseGetOptionalFrom(()->findCustomerPiecePaymentByName(idOrName))
            .map(NCreated::ofExisting)
            .orElseGet(()->{
                InvcCustomerPiecePayment item = new InvcCustomerPiecePayment();
                // A newly created payment uses the input string as both name and short name, so a
                // later name lookup with the same string finds it.
                item.setName(idOrName);
                item.setShortName(idOrName);
                // The new payment is stored before being wrapped as new, so callers receive an
                // entity that has already been added.
                addCustomerPiecePayment(item);
                return NCreated.ofNew(item);
            });
    }

    }
