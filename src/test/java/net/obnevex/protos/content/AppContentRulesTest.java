/*
 * Checks find-or-create and batch removal in the content modules. Part of it calls AppCMSModule
 * directly under Sudo.callAsTenant for the protos tenant, and part of it goes over HTTP with an
 * admin token. Find-or-create returns a wrapper with the value and a flag telling whether it was
 * new. Each find-or-create test calls twice and compares the flag and the id of the two answers.
 */
package net.obnevex.protos.content;

import static net.obnevex.protos.TestApp.admin;
import static net.obnevex.protos.TestApp.json;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.fasterxml.jackson.databind.JsonNode;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.protos.TestApp;
import net.obnevex.protos.cms.infra.entity.AppArticleDisposition;
import net.obnevex.protos.cms.service.api.AppCMSModule;
import net.obnevex.protos.core.service.api.util.Sudo;

import org.junit.jupiter.api.Test;

/**
 * The rules of the content modules: find-or-create walks a path once and finds it again, by name
 * or by id; a batch removal with an unknown id removes nothing.
 */
class AppContentRulesTest {

    private static String unique(String prefix) {
        return prefix + UUID.randomUUID().toString().substring(0, 8);
    }

    @Test
    void aDispositionPathIsCreatedOnceThenFound() {
        AppCMSModule cms = TestApp.context().getBean(AppCMSModule.class);
        String root = unique("site");
        // The path has spaces around its segments and a trailing slash, yet the result is the last
        // segment, news, and its parent carries the root name. So segments are trimmed, empty ones
        // dropped, and the missing parents created.
        NCreated<AppArticleDisposition> created = Sudo.callAsTenant("protos", () -> cms.findOrCreateArticleDisposition(" " + root + " / news /"));
        assertTrue(created.isNew());
        assertEquals("news", created.get().getName());
        String parentId = created.get().getHierarchyInfo().getParentId();
        assertEquals(root, Sudo.callAsTenant("protos", () -> cms.findArticleDispositionById(parentId).get()).getName());
        // The same path written without spaces returns the same id with isNew false.
        NCreated<AppArticleDisposition> again = Sudo.callAsTenant("protos", () -> cms.findOrCreateArticleDisposition(root + "/news"));
        assertFalse(again.isNew());
        assertEquals(created.get().getId(), again.get().getId());
    }

    @Test
    void aPageIsFoundOrCreatedByNameOrId() throws Exception {
        String token = admin();
        String name = unique("page");
        // find-or-create answers 201 even when it only finds, so the new flag, not the status,
        // tells the two cases apart.
        JsonNode created = json(201, "POST", "/cms/page/find-or-create/" + name, token, null);
        assertTrue(created.get("new").asBoolean());
        assertEquals(name, created.get("value").get("shortName").asText());
        String id = created.get("value").get("id").asText();
        assertFalse(json(201, "POST", "/cms/page/find-or-create/" + name, token, null).get("new").asBoolean());
        // Passing the id instead of a name finds the same page, which still carries the name it
        // was created with.
        assertEquals(name, json(201, "POST", "/cms/page/find-or-create/" + id, token, null).get("value").get("name").asText());
    }

    @Test
    void aCustomListTypeIsCreatedOnceThenFound() throws Exception {
        String token = admin();
        String name = unique("sizes");
        JsonNode created = json(201, "POST", "/custom-types/custom-list-type/find-or-create/" + name, token, null);
        assertTrue(created.get("new").asBoolean());
        JsonNode again = json(201, "POST", "/custom-types/custom-list-type/find-or-create/" + name, token, null);
        assertFalse(again.get("new").asBoolean());
        assertEquals(created.get("value").get("id").asText(), again.get("value").get("id").asText());
    }

    @Test
    void aBatchRemovalWithAnUnknownIdRemovesNothing() throws Exception {
        String token = admin();
        String id = json(201, "POST", "/announcements/announcement", token, Map.of("name", unique("news"))).get("id").asText();
        // TestApp.call returns the raw response, so any error status is accepted rather than one
        // exact code.
        int status = TestApp.call("DELETE", "/announcements/announcements", token, List.of(id, "000000000000000000000000")).statusCode();
        assertTrue(status >= 400, "refused: " + status);
        // path returns a missing node when trace has no deleted field, and asBoolean on it is
        // false, so an absent flag and a false flag both show the known announcement was left in
        // place.
        assertFalse(json(200, "GET", "/announcements/announcement/id/" + id, token, null).get("trace").path("deleted").asBoolean());
    }
}
