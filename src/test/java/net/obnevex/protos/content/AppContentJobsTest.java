/*
 * Runs add, find, rename and hard-delete cycles through HTTP for announcements, CMS articles,
 * pages and dispositions, and custom list types. Most of them go through one shared helper, called
 * with each entity's base path. Two tests go further. One builds a small disposition tree and
 * checks how the listing flags treat child dispositions and soft-deleted articles. The other shows
 * that a soft-deleted announcement is hidden from the REST find but still returned by the
 * announcements module when the query asks for deleted records.
 */
package net.obnevex.protos.content;

import static net.obnevex.protos.TestApp.admin;
import static net.obnevex.protos.TestApp.json;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import net.obnevex.protos.TestApp;
import net.obnevex.protos.announcements.infra.query.AppAnnouncementQuery;
import net.obnevex.protos.announcements.service.api.AppAnnouncementsModule;

import org.junit.jupiter.api.Test;

/**
 * /announcements, /cms and /custom-types on the started program: each entity is added, found,
 * updated and removed through HTTP.
 */
class AppContentJobsTest {

    /**
     * Adds a value at path/entity, finds it by id and by name, renames it and removes it.
     */
    private static JsonNode addFindUpdateRemove(String path, String entity, Map<String, Object> value) throws Exception {
        // The path/entity pair must offer create, lookup by id and by name, a whole-object PUT, a
        // find with empty criteria and HARD removal, each answering the status passed to json.
        String token = admin();
        JsonNode added = json(201, "POST", path + "/" + entity, token, value);
        String id = added.get("id").asText();
        // Callers always pass the name as a String, so toString gives the plain name.
        String name = value.get("name").toString();
        assertEquals(name, json(200, "GET", path + "/" + entity + "/id/" + id, token, null).get("name").asText());
        assertEquals(id, json(200, "GET", path + "/" + entity + "/name/" + name, token, null).get("id").asText());
        ((ObjectNode) added).put("name", name + "-2");
        json(200, "PUT", path + "/" + entity, token, added);
        // Empty criteria list every record, and the new name is searched among all the names
        // found.
        JsonNode found = json(200, "POST", path + "/" + entity + "/find", token, Map.of());
        assertTrue(found.findValuesAsText("name").contains(name + "-2"), found.toString());
        assertTrue(json(200, "DELETE", path + "/" + entity + "/" + id + "/HARD", token, null).asBoolean());
        json(404, "GET", path + "/" + entity + "/id/" + id, token, null);
        return added;
    }

    /**
     * Eight hex characters from a random UUID keep each name unique per run.
     */
    private static String unique(String prefix) {
        return prefix + UUID.randomUUID().toString().substring(0, 8);
    }

    @Test
    void anAnnouncementIsAddedFoundUpdatedAndRemoved() throws Exception {
        addFindUpdateRemove("/announcements", "announcement", Map.of("name", unique("news")));
    }

    @Test
    void cmsArticlesDispositionsAndPagesAreAddedFoundUpdatedAndRemoved() throws Exception {
        String token = admin();
        String root = unique("site");
        // find-or-create answers with a wrapper whose value field holds the disposition, hence
        // get("value").
        JsonNode created = json(201, "POST", "/cms/article-disposition/find-or-create/" + root, token, null);
        String dispositionId = created.get("value").get("id").asText();
        Map<String, Object> disposition = Map.of("id", dispositionId);
        addFindUpdateRemove("/cms", "article", Map.of("name", unique("article"), "disposition", disposition));
        addFindUpdateRemove("/cms", "page", Map.of("name", unique("page"), "urlName", "home", "disposition", disposition));
        // This cycle runs on a fresh disposition of its own, not on the one shared by the article
        // and the page above.
        addFindUpdateRemove("/cms", "article-disposition", Map.of("name", unique("section")));
    }

    @Test
    void aDispositionListsItsOwnArticlesItsChildrensInATreeAndRemovedOnesWhenAsked() throws Exception {
        String token = admin();
        String root = json(201, "POST", "/cms/article-disposition", token, Map.of("name", unique("site"))).get("id").asText();
        // child hangs under root through hierarchyInfo.parentId. other is a separate disposition,
        // so its article must never appear in root's listings.
        String child = json(201, "POST", "/cms/article-disposition", token, Map.of("name", unique("section"),
                "hierarchyInfo", Map.of("parentId", root))).get("id").asText();
        String other = json(201, "POST", "/cms/article-disposition", token, Map.of("name", unique("site"))).get("id").asText();
        String own = unique("own");
        String sub = unique("sub");
        String removed = unique("removed");
        json(201, "POST", "/cms/article", token, Map.of("name", own, "disposition", Map.of("id", root)));
        json(201, "POST", "/cms/article", token, Map.of("name", sub, "disposition", Map.of("id", child)));
        json(201, "POST", "/cms/article", token, Map.of("name", unique("other"), "disposition", Map.of("id", other)));
        String r = json(201, "POST", "/cms/article", token, Map.of("name", removed, "disposition", Map.of("id", root))).get("id").asText();
        // The soft-deleted article stays stored but flagged, which is what the false/false listing
        // below brings back.
        json(200, "DELETE", "/cms/article/" + r + "/SOFT", token, null);
        // The expected results fix the meaning of the two flags: a first true adds the articles of
        // child dispositions (sub), and a second true leaves out removed ones. With false/false
        // the soft-deleted article comes back, but the child's article does not.
        assertEquals(List.of(own), names(json(200, "GET", "/cms/article/disposition/" + root + "/false/true", token, null)));
        assertEquals(List.of(own, sub), names(json(200, "GET", "/cms/article/disposition/" + root + "/true/true", token, null)));
        assertEquals(List.of(own, removed), names(json(200, "GET", "/cms/article/disposition/" + root + "/false/false", token, null)));
    }

    /**
     * Sorting makes the check independent of server order. The expected lists are already sorted
     * because the prefixes own, removed and sub sort in that order.
     */
    private static List<String> names(JsonNode articles) {
        List<String> names = new ArrayList<>();
        articles.forEach(a -> names.add(a.get("name").asText()));
        return names.stream().sorted().toList();
    }

    @Test
    void aCustomListTypeIsAddedFoundUpdatedAndRemoved() throws Exception {
        JsonNode added = addFindUpdateRemove("/custom-types", "custom-list-type",
                Map.of("name", unique("colors"), "options", List.of(Map.of("id", "r", "label", "red"))));
        // added is the created node, renamed locally by the helper, and it still carries the
        // options it was created with.
        assertEquals("red", added.get("options").get(0).get("label").asText());
    }

    @Test
    void aSoftRemovedAnnouncementLeavesTheListingUntilDeletedOnesAreAskedFor() throws Exception {
        String token = admin();
        String name = unique("news");
        String id = json(201, "POST", "/announcements/announcement", token, Map.of("name", name)).get("id").asText();
        assertTrue(json(200, "DELETE", "/announcements/announcement/" + id + "/SOFT", token, null).asBoolean());
        // With the announcement soft-deleted, the REST find for its exact name returns an empty
        // list.
        assertEquals(0, json(200, "POST", "/announcements/announcement/find", token, Map.of("name", Map.of("eq", name))).size());
        // Deleted records are asked for through the module bean with whereDeleted true, called
        // inside TestApp.asAdmin.
        AppAnnouncementsModule module = TestApp.context().getBean(AppAnnouncementsModule.class);
        assertEquals(id, TestApp.asAdmin(
                () -> module.findAnnouncementsByQuery(new AppAnnouncementQuery().whereName().is(name).whereDeleted().is(true))).get(0).getId());
        // Hard removal still succeeds on a soft-deleted record.
        assertTrue(json(200, "DELETE", "/announcements/announcement/" + id + "/HARD", token, null).asBoolean());
    }
}
