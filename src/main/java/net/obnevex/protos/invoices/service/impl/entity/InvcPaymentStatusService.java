/*
 * Provides add, update, remove and lookup operations for payment statuses, with persistence in the
 * repository and removal handled by the shared entity manager. The id, ref and name lookups
 * resolve through the repository's id or query search, and the ref variants map found entities to
 * refs. findOrCreatePaymentStatus chains the id lookup and the name lookup, and it inserts a new
 * status only when neither finds one.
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
import net.obnevex.protos.invoices.dal.api.InvcPaymentStatusRepo;
import net.obnevex.protos.invoices.infra.entity.InvcPaymentStatus;
import net.obnevex.protos.invoices.infra.model.InvcPaymentStatusType;
import net.obnevex.protos.invoices.infra.query.InvcPaymentStatusQuery;
import net.obnevex.protos.invoices.infra.ref.InvcPaymentStatusRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@ForModule(value = "Invoices")
@AppEntityService(entityType = InvcPaymentStatus.class)
public class InvcPaymentStatusService {
    
    @Autowired
    private InvcPaymentStatusRepo repo;

    @Autowired
    private AppEntityManager entityManager;

    /**
     * The caller gets back the same object it passed, after the repository's traced add.
     */
    public InvcPaymentStatus addPaymentStatus(InvcPaymentStatus value) {
        repo.addWithTrace(value);
        return value;
    }

    public InvcPaymentStatus updatePaymentStatus(InvcPaymentStatus value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removePaymentStatus(String id, RemoveStrategy removeStrategy) {
        // The status is resolved by id before the entity manager removes it with the given
        // strategy and this repository; its boolean is returned.
        return entityManager.removeWithTrace(findPaymentStatusById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removePaymentStatuses(String[] ids) {
        // Insertion order of the ids is kept in the result; repeating an id leaves one entry with
        // the outcome of its later removal.
        Map<String, Boolean> result = new LinkedHashMap<>();
        // All ids are checked up front so that a failing lookup for a blank or unknown id aborts
        // before any status is removed.
        for (String entityId : ids) {
            //only to check it exists!
            findPaymentStatusById(entityId).get();
        }
        for (String entityId : ids) {
            result.put(entityId, removePaymentStatus(entityId, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<InvcPaymentStatusRef> findPaymentStatusRefByName(String name) {
        return findPaymentStatusByName(name).map(InvcPaymentStatus::toRef);
    }

    public NOptional<InvcPaymentStatusRef> findPaymentStatusRefById(String id) {
        return findPaymentStatusById(id).map(InvcPaymentStatus::toRef);
    }

    public NOptional<InvcPaymentStatus> findPaymentStatusById(String id) {
        // Blank ids return an empty optional with a missing-id message instead of querying the
        // repository.
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("PaymentStatus"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard(value = "ws")
    public NOptional<InvcPaymentStatus> findPaymentStatusByRef(InvcPaymentStatusRef ref) {
        // A blank ref returns the same missing-id result; a present ref hands its id to the id
        // lookup, which also handles a blank id inside it.
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("PaymentStatus"));
        }
        return findPaymentStatusById(ref.getId());
    }

    public NOptional<InvcPaymentStatus> findPaymentStatusByName(String name) {
        // The list from the name query is wrapped as a single-result optional whose label is plain
        // concatenation, e.g. "Paid" gives "PaymentStatusPaid".
        return NOptional.ofNamedSingleton(
                findPaymentStatusByQuery(new InvcPaymentStatusQuery().whereName().is(name)),
                "PaymentStatus" + name);
    }

    public List<InvcPaymentStatusRef> findPaymentStatusRefsByQuery(InvcPaymentStatusQuery query) {
        return findPaymentStatusByQuery(query).stream().map(InvcPaymentStatus::toRef).collect(Collectors.toList());
    }

    public List<InvcPaymentStatus> findPaymentStatusByQuery(InvcPaymentStatusQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<InvcPaymentStatus> findPaginatedPaymentStatusByQuery(InvcPaymentStatusQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public NCreated<InvcPaymentStatus> findOrCreatePaymentStatus(String idOrName, InvcPaymentStatusType value) {
        // The argument is tried as an id and then as a name; only if both are empty is a status
        // created. For example, "Paid" matching neither creates a status whose name and short name
        // are both "Paid" with the given type, stored via addPaymentStatus and marked new.
        return findPaymentStatusById(idOrName).orElseGetOptionalFrom(()->findPaymentStatusByName(idOrName))
                .map(NCreated::ofExisting)
                .orElseGet(()->{
                    InvcPaymentStatus item = new InvcPaymentStatus();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    item.setType(value);
                    addPaymentStatus(item);
                    return NCreated.ofNew(item);
                });
    }
}
