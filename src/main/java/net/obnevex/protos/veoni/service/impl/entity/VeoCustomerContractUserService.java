/*
 * Manages users attached to customer contracts. Writes and queries go straight to the repository,
 * and removal is handed to the entity manager with the repository. Single-id lookups go through
 * findCustomerContractUserById, which answers an empty NOptional with a missing-id message for a
 * blank id. Bulk removal checks all ids before removing any. The ref list is built from fully
 * loaded entities, not from a ref-only repository query.
 */
package net.obnevex.protos.veoni.service.impl.entity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppEntityService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.GeneratorDiscard;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.veoni.dal.api.VeoCustomerContractUserRepo;
import net.obnevex.protos.veoni.infra.entity.VeoContractGroupUser;
import net.obnevex.protos.veoni.infra.entity.VeoCustomerContractUser;
import net.obnevex.protos.veoni.infra.query.VeoCustomerContractUserQuery;
import net.obnevex.protos.veoni.infra.ref.VeoCustomerContractUserRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@ForModule("FleetViewManager")
@AppEntityService(entityType = VeoCustomerContractUser.class)
public class VeoCustomerContractUserService {

    @Autowired
    private VeoCustomerContractUserRepo repo;

    @Autowired
    private AppEntityManager entityManager;

    /**
     * The write is not wrapped in Sudo.runPrivileged, and the argument itself is returned.
     */
    public VeoCustomerContractUser addCustomerContractUser(VeoCustomerContractUser value) {
        repo.addWithTrace(value);
        return value;
    }

    /**
     * Fails through get() for a blank or unknown id. If it returns, the result is what
     * removeWithTrace reports.
     */
    public boolean removeCustomerContractUser(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findCustomerContractUserById(id)
                .get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeCustomerContractUsers(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        // This is a validation pass: get() fails on the first blank or unknown id, so a bad id
        // anywhere in the array means nothing is removed.
        for (String id : ids) {
            findCustomerContractUserById(id).get();
        }
        for (String id : ids) {
            // A second occurrence of an id finds its key already present and is not removed again.
            // A failure in this loop leaves the ids before it already removed.
            result.computeIfAbsent(id, k -> removeCustomerContractUser(k, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public List<VeoCustomerContractUser> findCustomerContractUsersByQuery(VeoCustomerContractUserQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<VeoCustomerContractUser> findPaginatedCustomerContractUsersByQuery(VeoCustomerContractUserQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public long countCustomerContractUsersByQuery(VeoCustomerContractUserQuery query) {
        return repo.countByQuery(query);
    }

    public boolean existsCustomerContractUsersByQuery(VeoCustomerContractUserQuery query) {
        return repo.existsByQuery(query);
    }

    /**
     * A blank ref is rejected here. Otherwise its id goes through the blank-id check in
     * findCustomerContractUserById.
     */
    @GeneratorDiscard("ws")
    public NOptional<VeoCustomerContractUser> findCustomerContractUserByRef(VeoCustomerContractUserRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("CustomerContractUser"));
        }
        return findCustomerContractUserById(ref.getId());
    }

    /**
     * The result is always true once updateWithTrace returns; the method has no path that answers
     * false.
     */
    public boolean updateCustomerContractUser(VeoCustomerContractUser value) {
        repo.updateWithTrace(value);
        return true;
    }

    public NOptional<AppEntityRef> findCustomerContractUserRefById(String id) {
        return findCustomerContractUserById(id).map(VeoCustomerContractUser::toRef);
    }

    public NOptional<VeoCustomerContractUser> findCustomerContractUserById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("CustomerContractUser"));
        }
        return repo.findById(id);
    }

    public List<VeoCustomerContractUserRef> findCustomerContractUserRefsByQuery(VeoCustomerContractUserQuery query) {
        // Loads full entities through findCustomerContractUsersByQuery and converts each one with
        // toRef, keeping the query's order.
        return findCustomerContractUsersByQuery(query).stream()
                .map(VeoCustomerContractUser::toRef)
                .collect(Collectors.toList());
    }

}
