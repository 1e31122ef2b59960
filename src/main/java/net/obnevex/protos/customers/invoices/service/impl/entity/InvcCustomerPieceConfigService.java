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
import net.obnevex.protos.customers.invoices.dal.api.InvcCustomerPieceConfigRepo;
import net.obnevex.protos.customers.invoices.infra.entity.InvcCustomerPieceConfig;
import net.obnevex.protos.customers.invoices.infra.query.InvcCustomerPieceConfigQuery;
import net.obnevex.protos.customers.invoices.infra.ref.InvcCustomerPieceConfigRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("CustomerInvoices")
@AppEntityService(entityType = InvcCustomerPieceConfig.class)
public class InvcCustomerPieceConfigService {

    @Autowired
    private InvcCustomerPieceConfigRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    public InvcCustomerPieceConfig addCustomerPieceConfig(InvcCustomerPieceConfig value) {
        repo.addWithTrace(value);
        return value;
    }

    public InvcCustomerPieceConfig updateCustomerPieceConfig(InvcCustomerPieceConfig value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeCustomerPieceConfig(String id,RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findCustomerPieceConfigById(id).get(), removeStrategy,repo);
    }

    public Map<String, Boolean> removeCustomerPieceConfigs(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findCustomerPieceConfigById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeCustomerPieceConfig(id,RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<InvcCustomerPieceConfigRef> findCustomerPieceConfigRefByName(String name){
        return findCustomerPieceConfigByName(name).map(InvcCustomerPieceConfig::toRef);
    }

    public NOptional<InvcCustomerPieceConfigRef> findCustomerPieceConfigRefById(String id){
        return findCustomerPieceConfigById(id).map(InvcCustomerPieceConfig::toRef);
    }

    public NOptional<InvcCustomerPieceConfig> findCustomerPieceConfigById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("customerPieceConfig"));
        }
        return repo.findById((id));
    }

    @GeneratorDiscard("ws")
    public NOptional<InvcCustomerPieceConfig> findCustomerPieceConfigByRef(InvcCustomerPieceConfigRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("customerPieceConfig"));
        }
        return findCustomerPieceConfigById(ref.getId());
    }

    public NOptional<InvcCustomerPieceConfig> findCustomerPieceConfigByName(String name) {
        return NOptional.ofNamedSingleton(findCustomerPieceConfigsByQuery(new InvcCustomerPieceConfigQuery().whereName().is(name)), "customerPieceConfig " + name);
    }

    public List<InvcCustomerPieceConfigRef> findCustomerPieceConfigRefsByQuery(InvcCustomerPieceConfigQuery query) {
        return repo.findRefsByQuery(query);
    }

    public List<InvcCustomerPieceConfig> findCustomerPieceConfigsByQuery(InvcCustomerPieceConfigQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<InvcCustomerPieceConfig> findPaginatedCustomerPieceConfigsByQuery(InvcCustomerPieceConfigQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public long countCustomerPieceConfigsByQuery(InvcCustomerPieceConfigQuery query) {
        return repo.countByQuery(query);
    }

    public boolean existsCustomerPieceConfigsByQuery(InvcCustomerPieceConfigQuery query) {
        return repo.existsByQuery(query);
    }

    public boolean isEmptyCustomerPieceConfigsByQuery(InvcCustomerPieceConfigQuery query) {
        return repo.isEmptyByQuery(query);
    }

    public NCreated<InvcCustomerPieceConfig> findOrCreateCustomerPieceConfig(String idOrName) {
        return findCustomerPieceConfigById(idOrName).orElseGetOptionalFrom(()->findCustomerPieceConfigByName(idOrName))
            .map(NCreated::ofExisting)
            .orElseGet(()->{
                InvcCustomerPieceConfig item = new InvcCustomerPieceConfig();
                item.setName(idOrName);
                item.setShortName(idOrName);
                addCustomerPieceConfig(item);
                return NCreated.ofNew(item);
            });
    }

    }
