/*
 * Service for attachment types. Adding and updating go straight to the repository with trace,
 * lookups by query, name or id wrap repository results, and removal goes through AppEntityManager
 * with a chosen strategy. Name lookups and findOrCreateAttachmentType build the same exact-name
 * query, so they agree on what counts as an existing type. Bulk removal checks every id before
 * removing any.
 */
package net.obnevex.protos.modules.attachments.service.impl;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppModule;
import net.obnevex.protos.core.infra.model.AppModuleType;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.modules.attachments.dal.api.FsAttachmentTypeRepo;
import net.obnevex.protos.modules.attachments.infra.FsAttachmentsModuleId;
import net.obnevex.protos.modules.attachments.infra.entity.FsAttachmentType;
import net.obnevex.protos.modules.attachments.infra.query.FsAttachmentTypeQuery;
import net.obnevex.protos.modules.attachments.infra.ref.FsAttachmentTypeRef;
import net.obnevex.protos.modules.attachments.service.api.FsAttachmentsModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The attachments module: attachment types, stored through FsAttachmentTypeRepo.
 */
@Service
@AppModule(name = FsAttachmentsModuleId.NAME, moduleType = AppModuleType.LIB)
public class FsAttachmentsModuleImpl implements FsAttachmentsModule {
    @Autowired
    private FsAttachmentTypeRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    @Override
    public FsAttachmentType addAttachmentType(FsAttachmentType type) {
        // Returns the same instance that was handed to the repository.
        repo.addWithTrace(type);
        return type;
    }

    @Override
    public List<FsAttachmentType> findAttachmentTypesByQuery(FsAttachmentTypeQuery query) {
        return repo.findByQuery(query);
    }

    @Override
    public AppPaginated<FsAttachmentType> findPaginatedAttachmentTypesByQuery(FsAttachmentTypeQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    @Override
    public NOptional<FsAttachmentType> findAttachmentTypeByName(String name) {
        // The name query's result list is turned into a single-value optional, labelled
        // "fsAttachmentType " + name.
        return NOptional.ofNamedSingleton(findAttachmentTypesByQuery(new FsAttachmentTypeQuery().whereName().is(name)), "fsAttachmentType " + name);
    }

    @Override
    public NOptional<FsAttachmentType> findAttachmentTypeById(String id) {
        // Null or blank ids return an empty optional with a missing-id message, without calling
        // the repository.
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("fsAttachmentType"));
        }
        return repo.findById(id);
    }

    @Override
    public List<FsAttachmentTypeRef> findAttachmentTypeRefsByQuery(FsAttachmentTypeQuery q) {
        return findAttachmentTypesByQuery(q).stream().map(FsAttachmentType::toRef).collect(Collectors.toList());
    }

    @Override
    public FsAttachmentType updateAttachmentType(FsAttachmentType type) {
        repo.updateWithTrace(type);
        return type;
    }

    @Override
    public boolean removeAttachmentType(String id, RemoveStrategy strategy) {
        // The type is loaded first, so an unknown id fails in get() before the entity manager is
        // called. Removal then uses this repo and the caller's strategy.
        return entityManager.removeWithTrace(findAttachmentTypeById(id).get(), strategy, repo);
    }

    @Override
    public Map<String, Boolean> removeAttachmentTypes(String[] ids) {
        // A LinkedHashMap keeps the results in the order the ids were given.
        Map<String, Boolean> result = new LinkedHashMap<>();
        // fail before removing anything if any id is unknown
        for (String id : ids) {
            findAttachmentTypeById(id).get();
        }
        // Each removal uses the DEFAULT strategy. For example, ids {"a", "b"} produce a map of a
        // then b, each holding what its removal returned.
        for (String id : ids) {
            result.put(id, removeAttachmentType(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    @Override
    public NCreated<FsAttachmentType> findOrCreateAttachmentType(String k) {
        // Looks up by exact name; if several types match, the first one in the returned list is
        // reused.
        List<FsAttachmentType> found = findAttachmentTypesByQuery(new FsAttachmentTypeQuery().whereName().is(k));
        if (!found.isEmpty()) {
            return NCreated.ofExisting(found.get(0));
        }
        // Only the name is set on the new type before it is added with trace.
        FsAttachmentType t = new FsAttachmentType();
        t.setName(k);
        // ofNew marks the result as newly created, unlike ofExisting above.
        return NCreated.ofNew(addAttachmentType(t));
    }
}
