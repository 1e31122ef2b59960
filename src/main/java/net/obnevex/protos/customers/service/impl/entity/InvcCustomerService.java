package net.obnevex.protos.customers.service.impl.entity;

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
import net.obnevex.protos.customers.dal.api.InvcCustomerRepo;
import net.obnevex.protos.customers.infra.entity.InvcCustomer;
import net.obnevex.protos.customers.infra.query.InvcCustomerQuery;
import net.obnevex.protos.customers.infra.ref.InvcCustomerRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("Customers")
@AppEntityService(entityType = InvcCustomer.class)
public class InvcCustomerService {
    @Autowired
    private InvcCustomerRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    public InvcCustomer addCustomer(InvcCustomer value){
        repo.addWithTrace(value);
        return value;
    }

    public void addCustomers(List<InvcCustomer> customers) {
        for (InvcCustomer customer:customers) {
            addCustomer(customer);
        }
    }

    public InvcCustomer updateCustomer(InvcCustomer value){
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeCustomer(String id, RemoveStrategy removeStrategy){
        return entityManager.removeWithTrace(findCustomerById(id).get(), removeStrategy,repo);
    }

    public Map<String, Boolean> removeCustomers(String[] ids) {
        Map<String, Boolean> result=new LinkedHashMap<>();
        for (String id : ids) {
            findCustomerById(id).get();
        }
        for (String id : ids) {
            result.put(id,removeCustomer(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<InvcCustomerRef> findCustomerRefByName(String name){
        return findCustomerByName(name).map(InvcCustomer::toRef);
    }

    public NOptional<InvcCustomerRef> findCustomerRefById(String id){
        return findCustomerById(id).map(InvcCustomer::toRef);
    }

    public NOptional<InvcCustomer> findCustomerById(String id){
        if(NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("tax"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<InvcCustomer> findCustomerByRef(InvcCustomerRef ref) {
        if(NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("tax"));
        }
        return findCustomerById(ref.getId());
    }

    public NOptional<InvcCustomer> findCustomerByName(String name){
        return NOptional.ofNamedSingleton(findCustomersByQuery(new InvcCustomerQuery().whereName().is(name)),"tax "+name);
    }

    public List<InvcCustomerRef> findCustomerRefsByQuery(InvcCustomerQuery query){
        return repo.findRefsByQuery(query);
    }

    public List<InvcCustomer> findCustomersByQuery(InvcCustomerQuery query){
        return repo.findByQuery(query);
    }

    public AppPaginated<InvcCustomer> findPaginatedCustomersByQuery(InvcCustomerQuery query){
        return repo.findPaginatedByQuery(query);
    }

    public NOptional<InvcCustomer> findCustomerByQuery(InvcCustomerQuery query){
        return NOptional.ofNamedSingleton(repo.findByQuery(query), "customer");
    }

    public long countCustomersByQuery(InvcCustomerQuery query){
        return repo.countByQuery(query);
    }

    public boolean isEmptyCustomersByQuery(InvcCustomerQuery query){
        return repo.isEmptyByQuery(query);
    }

    public boolean existsCustomersByQuery(InvcCustomerQuery query){
        return repo.existsByQuery(query);
    }

    public NCreated<InvcCustomer> findOrCreateCustomer(String idOrName) {
        return findCustomerById(idOrName)
                .orElseGetOptionalFrom(() -> findCustomerByName(idOrName))
                .map(NCreated::ofExisting)
                .orElseGet(() -> {
                    InvcCustomer item = new InvcCustomer();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    addCustomer(item);
                    return NCreated.ofNew(item);
                });
    }
}
