package net.obnevex.protos.customers.invoices.service.impl.entity;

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
import net.obnevex.protos.customers.invoices.dal.api.InvcCustomerPieceTypeRepo;
import net.obnevex.protos.customers.invoices.infra.entity.InvcCustomerPieceType;
import net.obnevex.protos.customers.invoices.infra.query.InvcCustomerPieceTypeQuery;
import net.obnevex.protos.customers.invoices.infra.ref.InvcCustomerPieceTypeRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("CustomerInvoices")
@AppEntityService(entityType = InvcCustomerPieceType.class)
public class InvcCustomerPieceTypeService {

    @Autowired
    private InvcCustomerPieceTypeRepo repo;


    @Autowired
    private AppEntityManager entityManager;

    // ------------------------------------------------------------------------------------------------------
    // ADD
    // ------------------------------------------------------------------------------------------------------
    public InvcCustomerPieceType addCustomerPieceType(InvcCustomerPieceType value) {
        repo.addWithTrace(value);
        return value;
    }


    // ------------------------------------------------------------------------------------------------------
    // UPDATE
    // ------------------------------------------------------------------------------------------------------
    public InvcCustomerPieceType updateCustomerPieceType(InvcCustomerPieceType value) {
        repo.updateWithTrace(value);
        return value;
    }


    // ------------------------------------------------------------------------------------------------------
    // REMOVE
    // ------------------------------------------------------------------------------------------------------
    public boolean removeCustomerPieceType(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findCustomerPieceTypeById(id).get(), removeStrategy, repo);
    }

	public Map<String, Boolean> removeCustomerPieceTypes(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        // make sure every id exists before removing any of them
        for (String id : ids) {
            findCustomerPieceTypeById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeCustomerPieceType(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    // ------------------------------------------------------------------------------------------------------
    // FIND
    // ------------------------------------------------------------------------------------------------------

    
    public NOptional<InvcCustomerPieceTypeRef> findCustomerPieceTypeRefByName(String name) {
        return findCustomerPieceTypeByName(name)
                .map(InvcCustomerPieceType::toRef)
                ;
    }

    
    public NOptional<InvcCustomerPieceTypeRef> findCustomerPieceTypeRefById(String id) {
        return findCustomerPieceTypeById(id)
                .map(InvcCustomerPieceType::toRef)
                ;
    }

    
    public NOptional<InvcCustomerPieceType> findCustomerPieceTypeById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("customerPieceType"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    
    public NOptional<InvcCustomerPieceType> findCustomerPieceTypeByRef(InvcCustomerPieceTypeRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("customerPieceType"));
        }
        return findCustomerPieceTypeById(ref.getId());
    }

    
    public NOptional<InvcCustomerPieceType> findCustomerPieceTypeByName(String name) {
        return NOptional.ofNamedSingleton(findCustomerPieceTypesByQuery(new InvcCustomerPieceTypeQuery().whereName().is(name)), "customerPieceType " + name);
    }

    public NOptional<InvcCustomerPieceType> findCustomerPieceTypeByShortName(String name) {
        return NOptional.ofNamedSingleton(findCustomerPieceTypesByQuery(new InvcCustomerPieceTypeQuery().whereShortName().is(name)), "customerPieceType " + name);
    }

    
    public List<InvcCustomerPieceTypeRef> findCustomerPieceTypeRefsByQuery(InvcCustomerPieceTypeQuery query) {
        return repo.findRefsByQuery(query);
    }

    
    public List<InvcCustomerPieceType> findCustomerPieceTypesByQuery(InvcCustomerPieceTypeQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<InvcCustomerPieceType> findPaginatedCustomerPieceTypesByQuery(InvcCustomerPieceTypeQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public long countCustomerPieceTypesByQuery(InvcCustomerPieceTypeQuery query) {
        return repo.countByQuery(query);
    }

    public boolean isEmptyCustomerPieceTypesByQuery(InvcCustomerPieceTypeQuery query) {
        return repo.isEmptyByQuery(query);
    }

    
    public boolean existsCustomerPieceTypesByQuery(InvcCustomerPieceTypeQuery query) {
        return repo.existsByQuery(query);
    }

    public NCreated<InvcCustomerPieceType> findOrCreateCustomerPieceType(String idOrName) {
        return findCustomerPieceTypeById(idOrName)
                .orElseGetOptionalFrom(() -> findCustomerPieceTypeByShortName(idOrName))
                .map(NCreated::ofExisting)
                .orElseGet(() -> {
                    InvcCustomerPieceType item = new InvcCustomerPieceType();
                    item.setName(idOrName);
                    item.setShortName(idOrName);

                    addCustomerPieceType(item);
                    return NCreated.ofNew(item);
                });
    }
}
