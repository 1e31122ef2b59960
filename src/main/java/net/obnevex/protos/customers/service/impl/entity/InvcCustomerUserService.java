package net.obnevex.protos.customers.service.impl.entity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.obnevex.nuts.util.NAssert;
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
import net.obnevex.protos.customers.dal.api.InvcCustomerUserRepo;
import net.obnevex.protos.customers.infra.entity.InvcCustomerUser;
import net.obnevex.protos.customers.infra.query.InvcCustomerUserQuery;
import net.obnevex.protos.customers.infra.ref.InvcCustomerUserRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("Customers")
@AppEntityService(entityType = InvcCustomerUser.class)
public class InvcCustomerUserService {
    @Autowired
    private InvcCustomerUserRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    public boolean removeCustomerUserIfFound(InvcCustomerUser value){
        NAssert.requireNamedNonBlank(value,"customer-user");
        NAssert.requireNamedNonBlank(value.getCustomer(),"customer");
        NAssert.requireNamedNonBlank(value.getUser(),"user");
        List<InvcCustomerUser> old = findCustomerUsersByQuery(new InvcCustomerUserQuery()
                .whereCustomer().is(value.getCustomer())
                .whereUser().is(value.getUser()));
        for (InvcCustomerUser invcCustomerUser : old) {
            removeCustomerUser(invcCustomerUser.getId(),RemoveStrategy.HARD);
        }
        return !old.isEmpty();
    }

    public InvcCustomerUser addCustomerUserIfNotFound(InvcCustomerUser value){
        NAssert.requireNamedNonBlank(value,"customer-user");
        NAssert.requireNamedNonBlank(value.getCustomer(),"customer");
        NAssert.requireNamedNonBlank(value.getUser(),"user");
        List<InvcCustomerUser> old = findCustomerUsersByQuery(new InvcCustomerUserQuery()
                .whereCustomer().is(value.getCustomer())
                .whereUser().is(value.getUser()));
        if(!old.isEmpty()){
            return old.get(0);
        }
        return addCustomerUser(value);
    }

    public InvcCustomerUser addCustomerUser(InvcCustomerUser value){
        repo.addWithTrace(value);
        return value;
    }

    public void addCustomerUsers(List<InvcCustomerUser> customers) {
        for (InvcCustomerUser customerUser:customers) {
            addCustomerUser(customerUser);
        }
    }

    public InvcCustomerUser updateCustomerUser(InvcCustomerUser value){
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeCustomerUser(String id, RemoveStrategy removeStrategy){
        return entityManager.removeWithTrace(findCustomerUserById(id).get(), removeStrategy,repo);
    }

    public Map<String, Boolean> removeCustomerUsers(String[] ids) {
        Map<String, Boolean> result=new LinkedHashMap<>();
        for (String id : ids) {
            findCustomerUserById(id).get();
        }
        for (String id : ids) {
            result.put(id,removeCustomerUser(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<InvcCustomerUserRef> findCustomerUserRefByName(String name){
        return findCustomerUserByName(name).map(InvcCustomerUser::toRef);
    }

    public NOptional<InvcCustomerUserRef> findCustomerUserRefById(String id){
        return findCustomerUserById(id).map(InvcCustomerUser::toRef);
    }

    public NOptional<InvcCustomerUser> findCustomerUserById(String id){
        if(NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("tax"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<InvcCustomerUser> findCustomerUserByRef(InvcCustomerUserRef ref) {
        if(NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("tax"));
        }
        return findCustomerUserById(ref.getId());
    }

    public NOptional<InvcCustomerUser> findCustomerUserByName(String name){
        return NOptional.ofNamedSingleton(findCustomerUsersByQuery(new InvcCustomerUserQuery().whereName().is(name)),"tax "+name);
    }

    public List<InvcCustomerUserRef> findCustomerUserRefsByQuery(InvcCustomerUserQuery query){
        return repo.findRefsByQuery(query);
    }

    public List<InvcCustomerUser> findCustomerUsersByQuery(InvcCustomerUserQuery query){
        return repo.findByQuery(query);
    }

    public AppPaginated<InvcCustomerUser> findPaginatedCustomerUsersByQuery(InvcCustomerUserQuery query){
        return repo.findPaginatedByQuery(query);
    }

    public long countCustomerUsersByQuery(InvcCustomerUserQuery query){
        return repo.countByQuery(query);
    }

    public boolean isEmptyCustomerUsersByQuery(InvcCustomerUserQuery query){
        return repo.isEmptyByQuery(query);
    }

    public boolean existsCustomerUsersByQuery(InvcCustomerUserQuery query){
        return repo.existsByQuery(query);
    }

    public NCreated<InvcCustomerUser> findOrCreateCustomerUser(String idOrName) {
        return findCustomerUserById(idOrName)
                .orElseGetOptionalFrom(() -> findCustomerUserByName(idOrName))
                .map(NCreated::ofExisting)
                .orElseGet(() -> {
                    InvcCustomerUser item = new InvcCustomerUser();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    addCustomerUser(item);
                    return NCreated.ofNew(item);
                });
    }
}
