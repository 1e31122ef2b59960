/*
 * Starts an in-memory Mongo server once for the class, points a MongoTemplate at it and seeds four
 * documents into items. It then checks the criteria builders of MongoRepoHelper against those
 * documents, and the query builder and field sequences of MongoRepoBaseBase on the ItsmProject
 * collection. All tests share the one server and its data, and each inserts its own documents
 * under ids no other test uses. Repositories get the shared template through their mongoTemplate
 * field, and MongoQueryBuilder instances are built under AppCurrentPrincipal.callAsPrincipal with
 * a bootstrap principal.
 */
package net.obnevex.protos.core.dal.mongodb.repo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import com.mongodb.client.MongoClient;
import com.mongodb.client.MongoClients;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.common.ref.AppUserGroupRef;
import net.obnevex.protos.core.infra.entity.query.LongQuerySelector;
import net.obnevex.protos.core.infra.model.props.AppPropertyCondition;
import net.obnevex.protos.core.infra.model.security.AppPermissionInfo;
import net.obnevex.protos.core.infra.security.AppBootstrapPrincipal;
import net.obnevex.protos.core.infra.security.AppCurrentPrincipal;
import net.obnevex.protos.itsm.projects.dal.mongodb.entity.MongoItsmProject;
import net.obnevex.protos.itsm.projects.dal.mongodb.repo.MongoItsmProjectRepo;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmProject;
import net.obnevex.protos.itsm.projects.infra.query.ItsmProjectQuery;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmProjectRef;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

import org.bson.Document;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.data.mongodb.core.MongoTemplate;

/**
 * The listing rules that the REST queries rest on, run against an in-memory Mongo server.
 */
class MongoRepoHelperTest {
    /**
     * These are shared by every test, set up in start and closed in stop.
     */
    private static MongoServer server;
    private static MongoClient client;
    private static MongoTemplate template;

    @BeforeAll
    static void start() {
        server = new MongoServer(new MemoryBackend());
        // bind starts listening and returns the bound address, so the connection string uses
        // whatever host and port the server picked.
        client = MongoClients.create("mongodb://" + server.bind().getHostString() + ":" + server.getLocalAddress().getPort());
        template = new MongoTemplate(client, "test");
        // The four documents cover each trace state. a has no trace, b has deleted false, c has
        // deleted true, and d has a trace without the flag. a and b are open with ranks 1 and 2,
        // while c and d are closed with no rank.
        template.insert(List.of(
                new Document("_id", "a").append("status", "open").append("rank", 1L),
                new Document("_id", "b").append("status", "open").append("rank", 2L).append("trace", new Document("deleted", false)),
                new Document("_id", "c").append("status", "closed").append("trace", new Document("deleted", true)),
                new Document("_id", "d").append("status", "closed").append("trace", new Document())
        ), "items");
    }

    @AfterAll
    static void stop() {
        client.close();
        server.shutdown();
    }

    /**
     * A null criteria gives an unfiltered query, and ids come back sorted so that assertions can
     * compare fixed lists.
     */
    private static List<String> ids(org.springframework.data.mongodb.core.query.Criteria c) {
        return template.find(c == null ? new org.springframework.data.mongodb.core.query.Query()
                        : new org.springframework.data.mongodb.core.query.Query(c), Document.class, "items")
                .stream().map(d -> d.getString("_id")).sorted().collect(Collectors.toList());
    }

    @Test
    void softDeletedItemsAreListedOnlyWhenAskedFor() {
        // Only c counts as deleted: a missing trace, a missing flag and false all count as not
        // deleted.
        assertEquals(List.of("a", "b", "d"), ids(MongoRepoHelper.whereDeletedIs(false)));
        assertEquals(List.of("c"), ids(MongoRepoHelper.whereDeletedIs(true)));
    }

    @Test
    void valueListsFilterByEqualityOrMembershipAndEmptyMeansNoFilter() {
        // One value matches by equality and several by membership. An empty list gives null,
        // meaning no filter, and and() with a null side keeps only the other criteria.
        assertEquals(List.of("c", "d"), ids(MongoRepoHelper.whereContainsVal2("status", List.of("closed"))));
        assertEquals(List.of("a", "b", "c", "d"), ids(MongoRepoHelper.whereContainsVal2("status", List.of("closed", "open"))));
        assertNull(MongoRepoHelper.whereContainsVal2("status", List.of()));
        assertEquals(List.of("a", "b"), ids(MongoRepoHelper.and(null, MongoRepoHelper.whereContainsVal2("status", List.of("open")))));
    }

    @Test
    void numberSelectorsMatchByEqualityAndByInequality() {
        assertEquals(List.of("b"), ids(MongoRepoHelper.whereCompare("rank", new LongQuerySelector<>(null).eq(2L))));
        // ne also matches c and d, which have no rank at all.
        assertEquals(List.of("a", "c", "d"), ids(MongoRepoHelper.whereCompare("rank", new LongQuerySelector<>(null).ne(2L))));
    }

    private static MongoRepoBaseBase<ItsmProject, ItsmProjectRef, ItsmProjectQuery, MongoItsmProject> projects() {
        MongoRepoBaseBase<ItsmProject, ItsmProjectRef, ItsmProjectQuery, MongoItsmProject> repo =
                new MongoRepoBaseBase<>(ItsmProject.class, ItsmProjectRef.class, ItsmProjectQuery.class, MongoItsmProject.class, true) {
                };
        // No container injects the template into this anonymous subclass, so the field is set
        // directly.
        repo.mongoTemplate = template;
        return repo;
    }

    @Test
    void aPermissionNarrowsARepositoryQueryThatAlreadyHasCriteria() {
        // Both documents have status open, but only p2 carries a read permission for all. A count
        // of 1 therefore shows that whereAllowed narrows a query that already had a condition.
        template.insert(List.of(
                new Document("_id", "p1").append("status", "open"),
                new Document("_id", "p2").append("status", "open").append("permissions", new Document("readPermission", new Document("all", true)))
        ), "ItsmProject");
        assertEquals(1, projects().queryBuilder(new ItsmProjectQuery()).whereIsNonNull("status", "open")
                .whereAllowed(new AppPermissionInfo("read", null, Set.of(AppUserGroupRef.of("g")), null)).getResultCount());
    }

    @Test
    void aFilteredSequenceIssuesTheNumbersAfterTheStoredOne() {
        template.insert(new Document("_id", "p9").append("issuesSequenceValue", 40L), "ItsmProject");
        // The stored value is 40, so the first call issues 41 and the next one 42, which shows
        // each call stores the number it issued. The variant given String::valueOf returns that
        // number as text.
        assertEquals(41, projects().nextFieldSequence(new ItsmProjectRef("p9"), "issuesSequenceValue", list -> list[0]));
        assertEquals("42", projects().nextFieldSequence(new ItsmProjectRef("p9"), "issuesSequenceValue", list -> 0, String::valueOf));
    }

    @Test
    void aFilteredSequenceDoesNotIssueANumberThatAConcurrentRequestStored() {
        // The same check runs on the plain base repository and on MongoItsmProjectRepo, each
        // against its own project, p10 or p11.
        MongoItsmProjectRepo issuesRepo = new MongoItsmProjectRepo();
        issuesRepo.mongoTemplate = template;
        List<AppEntityRepo<ItsmProject, ItsmProjectRef, ItsmProjectQuery>> repos = List.of(projects(), issuesRepo);
        for (int i = 0; i < repos.size(); i++) {
            AppEntityRepo<ItsmProject, ItsmProjectRef, ItsmProjectQuery> repo = repos.get(i);
            template.insert(new Document("_id", "p1" + i).append("issuesSequenceValue", 40L), "ItsmProject");
            ItsmProjectRef ref = new ItsmProjectRef("p1" + i);
            // One-element arrays let the lambdas record a result, since captured locals must be
            // effectively final.
            long[] inner = new long[1];
            // The other request runs while the filter looks up its candidates, as an issue's filter queries the issues.
            long outer = repo.nextFieldSequence(ref, "issuesSequenceValue", list -> {
                // The guard makes sure the nested request is made only once, however many times
                // the filter runs.
                if (inner[0] == 0) {
                    inner[0] = repo.nextFieldSequence(ref, "issuesSequenceValue", l -> l[0]);
                }
                return list[0];
            });
            // From 40, the nested request gets 41 and the outer one gets 42 rather than 41 again,
            // so the outer call does not reuse a number stored while its filter ran.
            assertEquals(List.of(41L, 42L), List.of(inner[0], outer));
            String[] innerName = new String[1];
            String outerName = repo.nextFieldSequence(ref, "issuesSequenceValue", list -> {
                if (innerName[0] == null) {
                    innerName[0] = repo.nextFieldSequence(ref, "issuesSequenceValue", l -> 0, String::valueOf);
                }
                return 0;
            }, String::valueOf);
            // The same holds with the text formatter, continuing from 42: the inner request gets
            // 43 and the outer one 44.
            assertEquals(List.of("43", "44"), List.of(innerName[0], outerName));
        }
    }

    @Test
    void anIdOrShortNameSelectorMatchesTheIdOrTheShortName() {
        template.insert(List.of(new Document("_id", "s1").append("shortName", "alpha").append("tenant", "default"),
                new Document("_id", "s2").append("shortName", "beta").append("tenant", "default")), "ItsmProject");
        // Each pair maps the value searched for to the id expected: s1 matches by id, and beta
        // matches s2 by short name.
        for (String[] c : new String[][]{{"s1", "s1"}, {"beta", "s2"}}) {
            // The builder is created inside callAsPrincipal, so a bootstrap principal is the
            // current one while the query is built.
            MongoQueryBuilder<ItsmProjectRef, ItsmProjectQuery, MongoItsmProject> b = AppCurrentPrincipal.callAsPrincipal(new AppBootstrapPrincipal(),
                    () -> new MongoQueryBuilder<>(template, new ItsmProjectQuery().whereIdOrShortName().is(c[0]), MongoItsmProject.class, null, new ArrayList<>()));
            assertEquals(List.of(c[1]), b.getMongoResultList().stream().map(MongoItsmProject::getId).toList());
        }
    }

    @Test
    void aPropertyConditionWithoutValueFindsThePropertyWithoutValue() {
        // k has a value object holding only a type, v holds a real value x, and u repeats the
        // empty case of k in userProps.
        template.insert(new Document("_id", "v1").append("tenant", "default")
                .append("props", List.of(new Document("name", "k").append("value", new Document("type", "STRING")),
                        new Document("name", "v").append("value", new Document("type", "STRING").append("value", "x").append("stringValue", "x"))))
                .append("userProps", List.of(new Document("name", "u").append("value", new Document("type", "STRING")))), "ItsmProject");
        // EQ with a null value matches a property whose value holds no content, as with k, but not
        // v, which holds x. The userProps case follows the same rule through
        // whereUserPropertyCondition.
        for (Object[] c : new Object[][]{{new ItsmProjectQuery().whereExtensionCondition(AppPropertyCondition.EQ("k", null)), List.of("v1")},
                {new ItsmProjectQuery().whereExtensionCondition(AppPropertyCondition.EQ("v", null)), List.of()},
                {new ItsmProjectQuery().whereUserPropertyCondition(AppPropertyCondition.EQ("u", null)), List.of("v1")}}) {
            MongoQueryBuilder<ItsmProjectRef, ItsmProjectQuery, MongoItsmProject> b = AppCurrentPrincipal.callAsPrincipal(new AppBootstrapPrincipal(),
                    () -> new MongoQueryBuilder<>(template, (ItsmProjectQuery) c[0], MongoItsmProject.class, null, new ArrayList<>()));
            assertEquals(c[1], b.getMongoResultList().stream().map(MongoItsmProject::getId).toList());
        }
    }
}
