/*
 * Add, update, remove and lookup operations for supplier pieces, with reads going to the repo and
 * traced writes and removals going through the entity manager, which is handed the repo. Every
 * lookup by id, ref or name ends in either the id check or a name query, and a blank id yields an
 * empty optional carrying a missing-id message. Batch removal resolves every id before removing
 * any of them. Find-or-create tries the input as an id, then as a name, and only then adds a new
 * piece.
 */
package net.obnevex.protos.suppliers.invoices.service.impl.entity;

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
import net.obnevex.protos.institutions.service.api.AppInstitutionsModule;
import net.obnevex.protos.suppliers.invoices.dal.api.InvcSupplierPieceRepo;
import net.obnevex.protos.suppliers.invoices.infra.entity.InvcSupplierPiece;
import net.obnevex.protos.suppliers.invoices.infra.query.InvcSupplierPieceQuery;
import net.obnevex.protos.suppliers.invoices.infra.ref.InvcSupplierPieceRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@ForModule("SupplierInvoices")
@AppEntityService(
        entityType = InvcSupplierPiece.class
)
public class InvcSupplierPieceService {

    @Autowired
    private InvcSupplierPieceRepo repo;
    @Autowired
    private AppInstitutionsModule institutions;

    @Autowired
    private FncBanksModule banksModule;

    @Autowired
    private AppEntityManager entityManager;

    public InvcSupplierPieceService() {
    }

    /**
     * add new supplier piece
     *
     * @param value supplier piece value
     * @return added supplier piece
     */
    public InvcSupplierPiece addSupplierPiece(InvcSupplierPiece value) {
        // The entity manager does the traced insert through the repo; the caller gets back the
        // same instance it passed in.
        entityManager.addWithTrace(value, repo);
        return value;
    }

    /**
     * update and existing supplier piece
     *
     * @param value update supplier piece value
     * @return updated supplier piece
     */
    public InvcSupplierPiece updateSupplierPiece(InvcSupplierPiece value) {
        entityManager.updateWithTrace(value, repo);
        return value;
    }

    public boolean removeSupplierPiece(String id, RemoveStrategy removeStrategy) {
        // get() on an empty optional throws, so a blank or unknown id fails here before any
        // removal is attempted.
        return entityManager.removeWithTrace(findSupplierPieceById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeSupplierPieces(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        // This first pass only validates: one unresolvable id aborts the whole batch with nothing
        // removed. As a result, each id is looked up twice.
        for (String id : ids) {
            findSupplierPieceById(id).get();
        }
        // The LinkedHashMap keeps results in the order of the input ids, with one entry per
        // distinct id.
        for (String id : ids) {
            result.put(id, removeSupplierPiece(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<InvcSupplierPieceRef> findSupplierPieceRefByName(String name) {
        return findSupplierPieceByName(name).map(InvcSupplierPiece::toRef);
    }


    public NOptional<InvcSupplierPieceRef> findSupplierPieceRefById(String id) {
        return findSupplierPieceById(id).map(InvcSupplierPiece::toRef);
    }


    public NOptional<InvcSupplierPiece> findSupplierPieceById(String id) {
        // A null or blank id never reaches the repo; the caller gets an empty optional with a
        // missing-id message instead.
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("supplierPiece"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<InvcSupplierPiece> findSupplierPieceByRef(InvcSupplierPieceRef ref) {
        // A blank ref is rejected the same way as a blank id; a ref that is present still has its
        // id checked again below.
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("supplierPiece"));
        }
        return findSupplierPieceById(ref.getId());
    }

    public NOptional<InvcSupplierPiece> findSupplierPieceByName(String name) {
        // The name query's matches are reduced to a single element, and "supplierPiece <name>"
        // labels the message when that reduction fails.
        return NOptional.ofNamedSingleton(
                findSupplierPiecesByQuery(new InvcSupplierPieceQuery().whereName().is(name)),
                "supplierPiece " + name
        );
    }

    public List<InvcSupplierPieceRef> findSupplierPieceRefsByQuery(InvcSupplierPieceQuery query) {
        // Refs are built in memory from the full entities loaded by the query.
        return findSupplierPiecesByQuery(query).stream()
                .map(InvcSupplierPiece::toRef).collect(Collectors.toList());
    }

    public List<InvcSupplierPiece> findSupplierPiecesByQuery(InvcSupplierPieceQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<InvcSupplierPiece> findPaginatedSupplierPiecesByQuery(InvcSupplierPieceQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public NCreated<InvcSupplierPiece> findOrCreateSupplierPiece(String idOrName) {
        // For example, with "ACME": if no piece has id "ACME", it is tried as a name; if that also
        // finds nothing, a piece with name and shortName "ACME" is added and returned marked as
        // new.
        return findSupplierPieceById(idOrName)
                .orElseGetOptionalFrom(() -> findSupplierPieceByName(idOrName))
                .map(NCreated::ofExisting)
                .orElseGet(() -> {
                    InvcSupplierPiece item = new InvcSupplierPiece();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    addSupplierPiece(item);
                    return NCreated.ofNew(item);
                });
    }
}
