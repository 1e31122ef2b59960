/*
 * Calls the repository's helpers and services directly, without HTTP. It covers Utils.parseDate
 * for date filters, RestUtils.fillClientInfo with a mock servlet request for the caller's address
 * and system, and the NutsEnterpriseModule2 lookups for ids with no version. The last test points
 * maven.repo.local at a temporary folder, so a descriptor that is not stored is read from a POM
 * there. It restores that process-wide property afterwards.
 */
package net.obnevex.protos.nutsenterprise;

import static net.obnevex.protos.TestApp.asAdmin;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.Map;
import java.util.UUID;

import net.obnevex.nuts.artifact.NArtifactNotFoundException;
import net.obnevex.protos.TestApp;
import net.obnevex.protos.core.infra.model.CallerInfo;
import net.obnevex.protos.core.infra.model.HttpInfo;
import net.obnevex.protos.modules.nuts.enterprise.infra.Utils;
import net.obnevex.protos.modules.nuts.enterprise.infra.entity.NutsDescriptorEntity;
import net.obnevex.protos.modules.nuts.enterprise.infra.entity.NutsShortIdEntity;
import net.obnevex.protos.modules.nuts.enterprise.infra.model.PackageDescriptorInfo;
import net.obnevex.protos.modules.nuts.enterprise.infra.model.RepoRequest;
import net.obnevex.protos.modules.nuts.enterprise.infra.model.RequestAgent;
import net.obnevex.protos.modules.nuts.enterprise.service.api.NutsEnterpriseModule;
import net.obnevex.protos.modules.nuts.enterprise.service.api.NutsEnterpriseModule2;
import net.obnevex.protos.modules.nuts.enterprise.ws.rest.RestUtils;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.mock.web.MockHttpServletRequest;

/**
 * The rules of the artifact repository: date filters, the caller's address and system, the
 * resolution of ids without a version, and grouped removal.
 */
class NutsEnterpriseRulesTest {

    @Test
    void datesAreKeywordsDaysOrRanges() {
        // The keyword yesterday gives the date one day before today, as an ISO string.
        assertEquals(LocalDate.now().minusDays(1).toString(), Utils.parseDate("yesterday"));
        // A plain date comes back unchanged as a string, while the forms below return maps of
        // query operators.
        assertEquals("2024-01-02", Utils.parseDate("2024-01-02"));
        // A leading > gives a strict lower bound, a trailing ... gives an inclusive one, and a...b
        // gives both inclusive ends.
        assertEquals(Map.of("$gt", "2024-01-02"), Utils.parseDate(">2024-01-02"));
        assertEquals(Map.of("$gte", "2024-01-02"), Utils.parseDate("2024-01-02..."));
        assertEquals(Map.of("$gte", "2024-01-02", "$lte", "2024-02-03"), Utils.parseDate("2024-01-02...2024-02-03"));
        // Slash-separated dates are rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> Utils.parseDate("2024/01/02"));
    }

    @Test
    void aLocalCallerIsKnownByItsProxyHeadersAndItsAgentIsSplit() {
        MockHttpServletRequest request = new MockHttpServletRequest();
        request.setRemoteAddr("127.0.0.1");
        // A loopback remote address with a Forwarded header; its For parameter, written with a
        // capital F, supplies 10.0.0.7.
        request.addHeader("Forwarded", "proto=https;For=10.0.0.7");
        RepoRequest body = new RepoRequest();
        body.setAgent(new RequestAgent());
        // From an id with a version and a query part, the platform name java and the simple
        // version 17 are taken.
        body.getAgent().setPlatform("java#17.0.2?s=17");
        // A shell value that does not parse as an id is kept as plain text, and its name stays
        // null.
        body.getAgent().setShell("not an id:");
        CallerInfo caller = RestUtils.fillClientInfo(request, body);
        assertEquals("10.0.0.7", caller.getHttp().getUserHostAddress());
        assertEquals("java", caller.getClient().getPlatformName());
        assertEquals("17", caller.getClient().getPlatformSimpleVersion());
        assertEquals("not an id:", caller.getClient().getShell());
        assertEquals(null, caller.getClient().getShellName());
        // Once X-Forwarded-For is also present, its first entry wins over the Forwarded header;
        // the same body is reused.
        request.addHeader("X-Forwarded-For", "10.0.0.9, 10.0.0.1");
        assertEquals("10.0.0.9", RestUtils.fillClientInfo(request, body).getHttp().getUserHostAddress());
        HttpInfo local = new HttpInfo();
        local.setUserHostAddress("127.0.0.1");
        // A loopback address counts as admin.
        assertTrue(Utils.isAdmin(local));
        assertThrows(IllegalArgumentException.class, () -> Utils.checkAdmin(caller.getHttp()));
    }

    @Test
    void anIdWithoutVersionOrAtReleaseResolvesByItsShortId() {
        NutsEnterpriseModule module = TestApp.context().getBean(NutsEnterpriseModule.class);
        NutsEnterpriseModule2 server = TestApp.context().getBean(NutsEnterpriseModule2.class);
        String shortId = "g" + UUID.randomUUID().toString().replace("-", "") + ":app";
        NutsShortIdEntity e = new NutsShortIdEntity();
        e.setName(shortId);
        e.setShortName(shortId);
        e.setInfo(new PackageDescriptorInfo());
        e.getInfo().setStableVersion("3.0");
        // The add fills in the entity's id, which the grouped removal and the lookup below use.
        asAdmin(() -> module.addNutsShortIdEntity(e));
        CallerInfo caller = CallerInfo.newFilled();
        // #RELEASE resolves through the short id and carries its stable version.
        assertEquals("3.0", asAdmin(() -> server.onPreInstaller(shortId + "#RELEASE", caller)).getStableVersion());
        // An explicit version with no stored descriptor is not resolved.
        assertFalse(asAdmin(() -> server.onPreInstaller(shortId + "#1.0", caller)).isResolved());
        // #* is also treated as having no version and is found through the short id, while a
        // concrete missing version throws.
        assertTrue(asAdmin(() -> server.findStoredDescriptor(shortId + "#*", caller)).isResolved());
        assertThrows(NArtifactNotFoundException.class, () -> asAdmin(() -> server.findStoredDescriptor(shortId + "#1.0", caller)));
        // one unknown id: nothing is removed
        assertThrows(RuntimeException.class, () -> asAdmin(() -> module.removeNutsShortIdEntities(new String[]{e.getId(), "missing" + shortId})));
        assertTrue(asAdmin(() -> module.findNutsShortIdEntityById(e.getId())).isPresent());
    }

    @Test
    void aDescriptorNotStoredIsSearchedInTheLocalMavenRepositoryAndKept(@TempDir Path repo) throws Exception {
        NutsEnterpriseModule2 server = TestApp.context().getBean(NutsEnterpriseModule2.class);
        String group = "t34g" + UUID.randomUUID().toString().replace("-", "");
        // Uses the local repository layout group/artifact/version/artifact-version.pom; the group
        // has no dots, so it is a single folder.
        Path dir = Files.createDirectories(repo.resolve(group).resolve("app").resolve("2.0"));
        // The dependency version is a property reference, so the reading must substitute 4.1 from
        // the properties block.
        Files.writeString(dir.resolve("app-2.0.pom"), "<project><name>App</name><properties><lib.version>4.1</lib.version></properties>"
                + "<dependencies><dependency><groupId>org.lib</groupId><artifactId>lib</artifactId><version>${lib.version}</version><scope>test</scope>"
                + "<exclusions><exclusion><groupId>org.old</groupId><artifactId>old</artifactId></exclusion></exclusions></dependency></dependencies></project>");
        // The previous value is kept so the finally block can restore it.
        String old = System.getProperty("maven.repo.local");
        System.setProperty("maven.repo.local", repo.toString());
        try {
            CallerInfo caller = CallerInfo.newFilled();
            // Version 3.0 has no folder, so nothing is found and null comes back.
            assertEquals(null, asAdmin(() -> server.findPackageDescriptor(group + ":app#3.0", caller, true)));
            // With no version given, the only folder present, 2.0, is used.
            NutsDescriptorEntity found = asAdmin(() -> server.findPackageDescriptor(group + ":app", caller, true));
            assertEquals(group + ":app#2.0", found.getId());
            assertEquals("App", found.getName());
            assertEquals("4.1", found.getDependencies().get(0).getVersion());
            assertEquals("test", found.getDependencies().get(0).getScope());
            // Each exclusion becomes a groupId:artifactId string.
            assertEquals("org.old:old", found.getDependencies().get(0).getExclusions()[0]);
            // kept: found again with no search
            assertEquals("App", asAdmin(() -> server.findPackageDescriptor(group + ":app#2.0", caller, false)).getName());
        } finally {
            // A property absent before the test is cleared rather than set, because
            // System.setProperty rejects a null value.
            if (old == null) {
                System.clearProperty("maven.repo.local");
            } else {
                System.setProperty("maven.repo.local", old);
            }
        }
    }
}
