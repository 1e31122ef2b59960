package net.obnevex.protos.announcements.service.impl.entity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.announcements.dal.api.AppAnnouncementRepo;
import net.obnevex.protos.announcements.infra.entity.AppAnnouncement;
import net.obnevex.protos.announcements.infra.query.AppAnnouncementQuery;
import net.obnevex.protos.announcements.infra.ref.AppAnnouncementRef;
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

@Service
@ForModule("Announcements")
@Generated
@AppEntityService(entityType = AppAnnouncement.class)
public class AppAnnouncementService {
    @Autowired
    private AppAnnouncementRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    public AppAnnouncement addAnnouncement(AppAnnouncement value) {
        repo.addWithTrace(value);
        return value;
    }

    public AppAnnouncement updateAnnouncement(AppAnnouncement value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeAnnouncement(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(
                findAnnouncementById(id).get(),
                removeStrategy
                , repo
        );
    }

    public Map<String, Boolean> removeAnnouncements(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        // make sure every id exists before removing any of them
        for (String id : ids) {
            findAnnouncementById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeAnnouncement(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<AppAnnouncementRef> findAnnouncementRefByName(String name) {
        return findAnnouncementByName(name).map(AppAnnouncement::toRef);
    }

    public NOptional<AppAnnouncementRef> findAnnouncementRefById(String id) {
        return findAnnouncementById(id).map(AppAnnouncement::toRef);
    }

    public NOptional<AppAnnouncement> findAnnouncementById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("announcement"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard(value = "ws")
    public NOptional<AppAnnouncement> findAnnouncementByRef(AppAnnouncementRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("announcement"));
        }
        return findAnnouncementById(ref.getId());
    }

    public NOptional<AppAnnouncement> findAnnouncementByName(String name) {
        return NOptional.ofNamedSingleton(findAnnouncementsByQuery(
                        new AppAnnouncementQuery()
                                .whereName().is(name)
                ),
                "announcement " + name)
                ;
    }

    public List<AppAnnouncementRef> findAnnouncementRefsByQuery(AppAnnouncementQuery query) {
        return findAnnouncementsByQuery(query).stream().map(AppAnnouncement::toRef).collect(Collectors.toList());
    }

    public List<AppAnnouncement> findAnnouncementsByQuery(AppAnnouncementQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<AppAnnouncement> findPaginatedAnnouncementsByQuery(AppAnnouncementQuery query) {
        return repo.findPaginatedByQuery(query);
    }
}
