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
import net.obnevex.protos.suppliers.invoices.dal.api.InvcSupplierPieceConfigRepo;
import net.obnevex.protos.suppliers.invoices.infra.entity.InvcSupplierPieceConfig;
import net.obnevex.protos.suppliers.invoices.infra.query.InvcSupplierPieceConfigQuery;
import net.obnevex.protos.suppliers.invoices.infra.ref.InvcSupplierPieceConfigRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("SupplierInvoices")
@AppEntityService(
        entityType = InvcSupplierPieceConfig.class
)
public class InvcSupplierPieceConfigService {

    @Autowired
    private InvcSupplierPieceConfigRepo repo;

    @Autowired
    private AppEntityManager entityManager;

    public InvcSupplierPieceConfigService() {
    }

    /**
     * add new supplier piece config
     *
     * @param value supplier piece config value
     * @return added supplier piece config
     */
    public InvcSupplierPieceConfig addSupplierPieceConfig(InvcSupplierPieceConfig value) {
        repo.addWithTrace(value);
        return value;
    }

    /**
     * update and existing supplier piece config
     *
     * @param value update supplier piece config value
     * @return updated supplier piece config
     */
    public InvcSupplierPieceConfig updateSupplierPieceConfig(InvcSupplierPieceConfig value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeSupplierPieceConfig(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findSupplierPieceConfigById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeSupplierPieceConfigs(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findSupplierPieceConfigById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeSupplierPieceConfig(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<InvcSupplierPieceConfigRef> findSupplierPieceConfigRefByName(String name) {
        return findSupplierPieceConfigByName(name).map(InvcSupplierPieceConfig::toRef);
    }


    public NOptional<InvcSupplierPieceConfigRef> findSupplierPieceConfigRefById(String id) {
        return findSupplierPieceConfigById(id).map(InvcSupplierPieceConfig::toRef);
    }


    public NOptional<InvcSupplierPieceConfig> findSupplierPieceConfigById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("supplierPieceConfig"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<InvcSupplierPieceConfig> findSupplierPieceConfigByRef(InvcSupplierPieceConfigRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("supplierPieceConfig"));
        }
        return findSupplierPieceConfigById(ref.getId());
    }

    public NOptional<InvcSupplierPieceConfig> findSupplierPieceConfigByName(String name) {
        return NOptional.ofNamedSingleton(
                findSupplierPieceConfigsByQuery(new InvcSupplierPieceConfigQuery().whereName().is(name)),
                "supplierPieceConfig " + name
        );
    }

    public List<InvcSupplierPieceConfigRef> findSupplierPieceConfigRefsByQuery(InvcSupplierPieceConfigQuery query) {
        return repo.findRefsByQuery(query);
    }

    public List<InvcSupplierPieceConfig> findSupplierPieceConfigsByQuery(InvcSupplierPieceConfigQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<InvcSupplierPieceConfig> findPaginatedSupplierPieceConfigsByQuery(InvcSupplierPieceConfigQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public long countSupplierPieceConfigsByQuery(InvcSupplierPieceConfigQuery query) {
        return repo.countByQuery(query);
    }

    public boolean isEmptySupplierPieceConfigsByQuery(InvcSupplierPieceConfigQuery query) {
        return repo.isEmptyByQuery(query);
    }

    public boolean existsSupplierPieceConfigsByQuery(InvcSupplierPieceConfigQuery query) {
        return repo.existsByQuery(query);
    }

    public NCreated<InvcSupplierPieceConfig> findOrCreateSupplierPieceConfig(String idOrName) {
        return findSupplierPieceConfigById(idOrName)
                .orElseGetOptionalFrom(() -> findSupplierPieceConfigByName(idOrName))
                .map(NCreated::ofExisting)
                .orElseGet(() -> {
                    InvcSupplierPieceConfig item = new InvcSupplierPieceConfig();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    addSupplierPieceConfig(item);
                    return NCreated.ofNew(item);
                });
    }
}
