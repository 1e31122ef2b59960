package net.obnevex.protos.announcements.service.impl.entity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.announcements.dal.api.AppUserAnnouncementCacheRepo;
import net.obnevex.protos.announcements.infra.entity.AppUserAnnouncementCache;
import net.obnevex.protos.announcements.infra.query.AppUserAnnouncementCacheQuery;
import net.obnevex.protos.announcements.infra.ref.AppUserAnnouncementCacheRef;
import net.obnevex.protos.core.infra.decorator.AppEntityService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorDiscard;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule(value = "Announcements")
@AppEntityService(
entityType = AppUserAnnouncementCache.class)
public class AppUserAnnouncementCacheService {

    @Autowired
    private AppUserAnnouncementCacheRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    public AppUserAnnouncementCache addUserAnnouncementCache(AppUserAnnouncementCache value) {
        repo.addWithTrace(value);
        return value;
    }

    public AppUserAnnouncementCache updateUserAnnouncementCache(AppUserAnnouncementCache value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeUserAnnouncementCache(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findUserAnnouncementCacheById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeUserAnnouncementCaches(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findUserAnnouncementCacheById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeUserAnnouncementCache(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<AppUserAnnouncementCacheRef> findUserAnnouncementCacheRefById(String id) {
        return findUserAnnouncementCacheById(id).map(AppUserAnnouncementCache::toRef);
    }

    public NOptional<AppUserAnnouncementCache> findUserAnnouncementCacheById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("userAnnouncementCache"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<AppUserAnnouncementCache> findUserAnnouncementCacheByRef(AppUserAnnouncementCacheRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("userAnnouncementCache"));
        }
        return findUserAnnouncementCacheById(ref.getId());
    }

    public List<AppUserAnnouncementCacheRef> findUserAnnouncementCacheRefsByQuery(AppUserAnnouncementCacheQuery query) {
        return findUserAnnouncementCachesByQuery(query).stream().map(AppUserAnnouncementCache::toRef).collect(Collectors.toList());
    }

    public List<AppUserAnnouncementCache> findUserAnnouncementCachesByQuery(AppUserAnnouncementCacheQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<AppUserAnnouncementCache> findPaginatedUserAnnouncementCachesByQuery(AppUserAnnouncementCacheQuery query) {
        return repo.findPaginatedByQuery(query);
    }
}
