/*
 * Provides add, update, remove and lookup operations for payment methods, with storage in the
 * repository and removal through the shared entity manager. The id, ref and name lookups all lead
 * to the repository's id or query search, and the ref-returning variants map each found entity to
 * its ref. findOrCreatePaymentMethod tries the id lookup, then the name lookup, and inserts
 * through addPaymentMethod only when both are empty.
 */
package net.obnevex.protos.invoices.service.impl.entity;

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
import net.obnevex.protos.invoices.dal.api.InvcPaymentMethodRepo;
import net.obnevex.protos.invoices.infra.entity.InvcPaymentMethod;
import net.obnevex.protos.invoices.infra.model.InvcPaymentMethodType;
import net.obnevex.protos.invoices.infra.query.InvcPaymentMethodQuery;
import net.obnevex.protos.invoices.infra.ref.InvcPaymentMethodRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@ForModule(value = "Invoices")
@AppEntityService(entityType = InvcPaymentMethod.class)
public class InvcPaymentMethodService {
    
    @Autowired
    private InvcPaymentMethodRepo repo;

    @Autowired
    private AppEntityManager entityManager;

    /**
     * Returns the very instance passed in after the repository's traced add, not a reloaded copy.
     */
    public InvcPaymentMethod addPaymentMethod(InvcPaymentMethod value) {
        repo.addWithTrace(value);
        return value;
    }

    public InvcPaymentMethod updatePaymentMethod(InvcPaymentMethod value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removePaymentMethod(String id, RemoveStrategy removeStrategy) {
        // The entity is resolved by id first; the entity manager receives it, the strategy and
        // this repository, and its boolean becomes the result.
        return entityManager.removeWithTrace(findPaymentMethodById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removePaymentMethods(String[] ids) {
        // A LinkedHashMap keeps results in the order the ids were given; a duplicate id keeps one
        // entry holding the outcome of its last removal.
        Map<String, Boolean> result = new LinkedHashMap<>();
        // Every id is looked up before any removal starts, so a lookup failing on a blank or
        // unknown id stops the batch while nothing has been removed yet.
        for (String entityId : ids) {
            //only to check it exists!
            findPaymentMethodById(entityId).get();
        }
        for (String entityId : ids) {
            result.put(entityId, removePaymentMethod(entityId, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<InvcPaymentMethodRef> findPaymentMethodRefByName(String name) {
        return findPaymentMethodByName(name).map(InvcPaymentMethod::toRef);
    }

    public NOptional<InvcPaymentMethodRef> findPaymentMethodRefById(String id) {
        return findPaymentMethodById(id).map(InvcPaymentMethod::toRef);
    }

    public NOptional<InvcPaymentMethod> findPaymentMethodById(String id) {
        // A blank id yields an empty optional carrying a missing-id message and never reaches the
        // repository.
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("PaymentMethod"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard(value = "ws")
    public NOptional<InvcPaymentMethod> findPaymentMethodByRef(InvcPaymentMethodRef ref) {
        // A blank ref gets the same missing-id result; otherwise its id goes through the id
        // lookup, which also catches a blank id inside the ref.
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("PaymentMethod"));
        }
        return findPaymentMethodById(ref.getId());
    }

    public NOptional<InvcPaymentMethod> findPaymentMethodByName(String name) {
        // The name query's result list is wrapped as a single-result optional, labelled by plain
        // concatenation, e.g. name "Cash" gives "PaymentMethodCash".
        return NOptional.ofNamedSingleton(
                findPaymentMethodsByQuery(new InvcPaymentMethodQuery().whereName().is(name)),
                "PaymentMethod" + name);
    }

    public List<InvcPaymentMethodRef> findPaymentMethodRefsByQuery(InvcPaymentMethodQuery query) {
        return findPaymentMethodsByQuery(query).stream().map(InvcPaymentMethod::toRef).collect(Collectors.toList());
    }

    public List<InvcPaymentMethod> findPaymentMethodsByQuery(InvcPaymentMethodQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<InvcPaymentMethod> findPaginatedPaymentMethodsByQuery(InvcPaymentMethodQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public NCreated<InvcPaymentMethod> findOrCreatePaymentMethod(String idOrName, InvcPaymentMethodType value) {
        // The argument is tried as an id, then as a name, and only when both come up empty is a
        // new entity built. For example, "Cash" matching neither gives an item with name and short
        // name "Cash" and the given type, stored via addPaymentMethod and returned flagged as new.
        return findPaymentMethodById(idOrName).orElseGetOptionalFrom(()->findPaymentMethodByName(idOrName))
                .map(NCreated::ofExisting)
                .orElseGet(()->{
                    InvcPaymentMethod item = new InvcPaymentMethod();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    item.setType(value);
                    addPaymentMethod(item);
                    return NCreated.ofNew(item);
                });
    }
}
