/*
 * Manages customer pieces: adding, updating and removing them through the entity manager with
 * trace, and looking them up by id, ref, name or query. Id lookups go straight to the repository.
 * Name and query lookups pass through transformQuery, so a period selector also matches descendant
 * periods found through the periods module. Ref and name variants reuse the entity lookups and map
 * results with toRef, and findOrCreateCustomerPiece chains the id lookup, the name lookup and
 * addCustomerPiece.
 */
package net.obnevex.protos.customers.invoices.service.impl.entity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.banks.service.api.FncBanksModule;
import net.obnevex.protos.core.infra.decorator.AppEntityService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.GeneratorDiscard;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.core.service.impl.util.AppQueryUtils;
import net.obnevex.protos.customers.invoices.dal.api.InvcCustomerPieceRepo;
import net.obnevex.protos.customers.invoices.infra.entity.InvcCustomerPiece;
import net.obnevex.protos.customers.invoices.infra.query.InvcCustomerPieceQuery;
import net.obnevex.protos.customers.invoices.infra.ref.InvcCustomerPieceRef;
import net.obnevex.protos.modules.fncperiods.infra.query.FncPeriodQuery;
import net.obnevex.protos.modules.fncperiods.service.api.FncPeriodsModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@ForModule("CustomerInvoices")
@AppEntityService(entityType = InvcCustomerPiece.class)
public class InvcCustomerPieceService {

    @Autowired
    private InvcCustomerPieceRepo repo;

    @Autowired
    private FncBanksModule banksModule;

    @Autowired
    private FncPeriodsModule periodsModule;


    @Autowired
    private AppEntityManager entityManager;

    // ------------------------------------------------------------------------------------------------------
    // ADD
    // ------------------------------------------------------------------------------------------------------

    public InvcCustomerPiece addCustomerPiece(InvcCustomerPiece value) {
        // Returns the same instance it was given rather than a reloaded copy.
        entityManager.addWithTrace(value, repo);
        return value;
    }

    // ------------------------------------------------------------------------------------------------------
    // UPDATE
    // ------------------------------------------------------------------------------------------------------


    public InvcCustomerPiece updateCustomerPiece(InvcCustomerPiece value) {
        entityManager.updateWithTrace(value, repo);
        return value;
    }


    // ------------------------------------------------------------------------------------------------------
    // REMOVE
    // ------------------------------------------------------------------------------------------------------

    public boolean removeCustomerPiece(String id, RemoveStrategy removeStrategy) {
        // Removal works on the loaded entity, not on the bare id, so the blank-id check of
        // findCustomerPieceById applies here too.
        return entityManager.removeWithTrace(findCustomerPieceById(id).get(), removeStrategy, repo);
    }

	/**
	 * LinkedHashMap keeps results in the order of ids. A repeated id keeps a single entry, holding
	 * the outcome of its one removal.
	 */
	public Map<String, Boolean> removeCustomerPieces(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        // make sure every id exists before removing any of them
        for (String id : ids) {
            // All lookups finish before the first removal, so the second loop starts only after
            // every id, repeats included, has been resolved.
            findCustomerPieceById(id).get();
        }
        for (String id : ids) {
            // For ids {"a", "b", "a"} the second "a" is skipped, so removeCustomerPiece never
            // looks up an entity that this call has already removed.
            if (!result.containsKey(id)) {
                result.put(id, removeCustomerPiece(id, RemoveStrategy.DEFAULT));
            }
        }
        return result;
    }

    // ------------------------------------------------------------------------------------------------------
    // FIND
    // ------------------------------------------------------------------------------------------------------

    
    public NOptional<InvcCustomerPieceRef> findCustomerPieceRefByName(String name) {
        return findCustomerPieceByName(name)
                .map(InvcCustomerPiece::toRef)
                ;
    }

    
    public NOptional<InvcCustomerPieceRef> findCustomerPieceRefById(String id) {
        return findCustomerPieceById(id)
                .map(InvcCustomerPiece::toRef)
                ;
    }

    
    public NOptional<InvcCustomerPiece> findCustomerPieceById(String id) {
        if (NBlankable.isBlank(id)) {
            // A blank id returns an empty result carrying the missing-id message, without querying
            // the repository.
            return NOptional.ofEmpty(AppErrMsg.missingId("customerPiece"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    
    public NOptional<InvcCustomerPiece> findCustomerPieceByRef(InvcCustomerPieceRef ref) {
        // A blank ref gives the same missing-id result; otherwise only its id is used, so a ref
        // with a blank id is caught by findCustomerPieceById.
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("customerPiece"));
        }
        return findCustomerPieceById(ref.getId());
    }

    
    public NOptional<InvcCustomerPiece> findCustomerPieceByName(String name) {
        // Runs a name query through findCustomerPiecesByQuery, so the period expansion applies,
        // and wraps the resulting list into a single optional labelled "customerPiece " plus the
        // name for its messages.
        return NOptional.ofNamedSingleton(findCustomerPiecesByQuery(new InvcCustomerPieceQuery().whereName().is(name)), "customerPiece " + name);
    }

    
    public List<InvcCustomerPieceRef> findCustomerPieceRefsByQuery(InvcCustomerPieceQuery query) {
        return findCustomerPiecesByQuery(query).stream().map(InvcCustomerPiece::toRef).collect(Collectors.toList());
    }

    // expands the period selector so that it also matches the descendant periods
    private InvcCustomerPieceQuery transformQuery(InvcCustomerPieceQuery query) {
        // The lambda receives the selector value c and returns the refs of every period whose
        // ancestor is c; periodsModule is used only here.
        query = AppQueryUtils.transformTreeRefQuerySelector(
                query,
                query.wherePeriod(),
                c->periodsModule.findPeriodRefsByQuery(new FncPeriodQuery().whereAncestorFrom(c))
        );
        return query;
    }

    
    public List<InvcCustomerPiece> findCustomerPiecesByQuery(InvcCustomerPieceQuery query) {
        // Both the list and the paginated search rewrite the query first, while id lookups skip
        // this step.
        return repo.findByQuery(transformQuery(query));
    }

    public AppPaginated<InvcCustomerPiece> findPaginatedCustomerPiecesByQuery(InvcCustomerPieceQuery query) {
        return repo.findPaginatedByQuery(transformQuery(query));
    }

    public NCreated<InvcCustomerPiece> findOrCreateCustomerPiece(String idOrName) {
        // Tries the input as an id, then as a name, and creates a piece only when both are empty.
        // For an input "X" matching neither, a new piece with name and short name "X" is added and
        // returned as new. A blank input skips the id query and goes straight to the name lookup.
        return findCustomerPieceById(idOrName)
                .orElseGetOptionalFrom(() -> findCustomerPieceByName(idOrName))
                .map(NCreated::ofExisting)
                .orElseGet(() -> {
                    InvcCustomerPiece item = new InvcCustomerPiece();
                    item.setName(idOrName);
                    item.setShortName(idOrName);

                    addCustomerPiece(item);
                    return NCreated.ofNew(item);
                });
    }

}
