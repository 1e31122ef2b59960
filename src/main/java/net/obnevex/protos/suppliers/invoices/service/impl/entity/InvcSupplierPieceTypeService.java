package net.obnevex.protos.suppliers.invoices.service.impl.entity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppEntityService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorDiscard;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.suppliers.invoices.dal.api.InvcSupplierPieceTypeRepo;
import net.obnevex.protos.suppliers.invoices.infra.entity.InvcSupplierPieceType;
import net.obnevex.protos.suppliers.invoices.infra.query.InvcSupplierPieceTypeQuery;
import net.obnevex.protos.suppliers.invoices.infra.ref.InvcSupplierPieceTypeRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("SupplierInvoices")
@AppEntityService(
        entityType = InvcSupplierPieceType.class
)
public class InvcSupplierPieceTypeService {

    @Autowired
    private InvcSupplierPieceTypeRepo repo;

    @Autowired
    private AppEntityManager entityManager;

    public InvcSupplierPieceTypeService() {
    }

    /**
     * add new supplier piece type
     *
     * @param value supplier piece type value
     * @return added supplier piece type
     */
    public InvcSupplierPieceType addSupplierPieceType(InvcSupplierPieceType value) {
        repo.addWithTrace(value);
        return value;
    }

    /**
     * update and existing supplier piece type
     *
     * @param value update supplier piece type value
     * @return updated supplier piece type
     */
    public InvcSupplierPieceType updateSupplierPieceType(InvcSupplierPieceType value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeSupplierPieceType(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findSupplierPieceTypeById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeSupplierPieceTypes(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findSupplierPieceTypeById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeSupplierPieceType(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<InvcSupplierPieceTypeRef> findSupplierPieceTypeRefByName(String name) {
        return findSupplierPieceTypeByName(name).map(InvcSupplierPieceType::toRef);
    }


    public NOptional<InvcSupplierPieceTypeRef> findSupplierPieceTypeRefById(String id) {
        return findSupplierPieceTypeById(id).map(InvcSupplierPieceType::toRef);
    }


    public NOptional<InvcSupplierPieceType> findSupplierPieceTypeById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("supplierPieceType"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<InvcSupplierPieceType> findSupplierPieceTypeByRef(InvcSupplierPieceTypeRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("supplierPieceType"));
        }
        return findSupplierPieceTypeById(ref.getId());
    }

    public NOptional<InvcSupplierPieceType> findSupplierPieceTypeByName(String name) {
        return NOptional.ofNamedSingleton(
                findSupplierPieceTypesByQuery(new InvcSupplierPieceTypeQuery().whereName().is(name)),
                "supplierPieceType " + name
        );
    }

    public List<InvcSupplierPieceTypeRef> findSupplierPieceTypeRefsByQuery(InvcSupplierPieceTypeQuery query) {
        return repo.findRefsByQuery(query);
    }

    public List<InvcSupplierPieceType> findSupplierPieceTypesByQuery(InvcSupplierPieceTypeQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<InvcSupplierPieceType> findPaginatedSupplierPieceTypesByQuery(InvcSupplierPieceTypeQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public long countSupplierPieceTypesByQuery(InvcSupplierPieceTypeQuery query) {
        return repo.countByQuery(query);
    }

    public boolean isEmptySupplierPieceTypesByQuery(InvcSupplierPieceTypeQuery query) {
        return repo.isEmptyByQuery(query);
    }

    public boolean existsSupplierPieceTypesByQuery(InvcSupplierPieceTypeQuery query) {
        return repo.existsByQuery(query);
    }

    public NCreated<InvcSupplierPieceType> findOrCreateSupplierPieceType(String idOrName) {
        return findSupplierPieceTypeById(idOrName)
                .orElseGetOptionalFrom(() -> findSupplierPieceTypeByName(idOrName))
                .map(NCreated::ofExisting)
                .orElseGet(() -> {
                    InvcSupplierPieceType item = new InvcSupplierPieceType();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    addSupplierPieceType(item);
                    return NCreated.ofNew(item);
                });
    }
}
