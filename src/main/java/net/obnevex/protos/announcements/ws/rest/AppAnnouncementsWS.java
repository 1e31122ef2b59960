package net.obnevex.protos.announcements.ws.rest;

import java.util.List;
import java.util.Map;

import net.obnevex.protos.announcements.infra.entity.AppAnnouncement;
import net.obnevex.protos.announcements.infra.query.AppAnnouncementQuery;
import net.obnevex.protos.announcements.infra.query.AppAnnouncementQueryData;
import net.obnevex.protos.announcements.infra.ref.AppAnnouncementRef;
import net.obnevex.protos.announcements.service.api.AppAnnouncementsModule;
import net.obnevex.protos.core.infra.decorator.AppModuleWS;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptAuthorized;
import net.obnevex.protos.core.infra.decorator.TypeScriptService;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.ws.util.AppModuleWSBase;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@TypeScriptAuthorized
@RequestMapping("/announcements")
@AppModuleWS(AppAnnouncementsModule.class)
@TypeScriptService("Announcements")
@Generated
public class AppAnnouncementsWS extends AppModuleWSBase {

    public AppAnnouncementsWS() {
        super("Announcements");
    }

    @Autowired
    private AppAnnouncementsModule announcements;

    @PostMapping("announcement")
    public ResponseEntity<AppAnnouncement> addAnnouncement(@RequestBody AppAnnouncement value) {
        return created(() -> announcements.addAnnouncement(value));
    }

    @PutMapping("announcement")
    public ResponseEntity<AppAnnouncement> updateAnnouncement(@RequestBody AppAnnouncement value) {
        return updated(() -> announcements.updateAnnouncement(value));
    }

    @DeleteMapping("announcement/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeAnnouncement(@PathVariable("id") String id, @PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
        return removed(() -> announcements.removeAnnouncement(id, removeStrategy));
    }

    @DeleteMapping("announcements")
    public ResponseEntity<Map<String, Boolean>> removeAnnouncements(@RequestBody String[] value) {
        return removed(() -> announcements.removeAnnouncements(value));
    }

    @GetMapping("announcement-ref/name/{name}")
    public ResponseEntity<AppAnnouncementRef> findAnnouncementRefByName(@PathVariable("name") String name) {
        return foundOptional(() -> announcements.findAnnouncementRefByName(name));
    }

    @GetMapping("announcement/id-ref/{id}")
    public ResponseEntity<AppAnnouncementRef> findAnnouncementRefById(@PathVariable("id") String id) {
        return foundOptional(() -> announcements.findAnnouncementRefById(id));
    }

    @GetMapping("announcement/id/{id}")
    public ResponseEntity<AppAnnouncement> findAnnouncementById(@PathVariable("id") String id) {
        return foundOptional(() -> announcements.findAnnouncementById(id));
    }

    @GetMapping("announcement/name/{name}")
    public ResponseEntity<AppAnnouncement> findAnnouncementByName(@PathVariable("name") String name) {
        return foundOptional(() -> announcements.findAnnouncementByName(name));
    }

    @PostMapping("announcement/find-refs")
    public ResponseEntity<List<AppAnnouncementRef>> findAnnouncementRefsByQuery(@RequestBody AppAnnouncementQueryData query) {
        return foundList(() -> announcements.findAnnouncementRefsByQuery(validateQuery(query, AppAnnouncementQueryData::new, AppAnnouncementQuery::new)));
    }

    @PostMapping("announcement/find")
    public ResponseEntity<List<AppAnnouncement>> findAnnouncementsByQuery(@RequestBody AppAnnouncementQueryData query) {
        return foundList(() -> announcements.findAnnouncementsByQuery(validateQuery(query, AppAnnouncementQueryData::new, AppAnnouncementQuery::new)));
    }

    @PostMapping("announcement/find/paginated")
    public ResponseEntity<AppPaginated<AppAnnouncement>> findPaginatedAnnouncementsByQuery(
            @RequestBody AppAnnouncementQueryData query
    ) {
        return found(() -> announcements.findPaginatedAnnouncementsByQuery(
                validateQuery(query, AppAnnouncementQueryData::new, AppAnnouncementQuery::new)
        ));
    }
}
