/*
 * Tests the /files endpoints of the running program over HTTP. A file is read back as raw text
 * from "file/path/pfs:<drive name>:<path>", so each check compares a body with the exact content
 * that was sent. Files are sent by addFile as hand-built multipart requests, since they carry both
 * fields and content. newDrive gives each test its own drive, and created requires a 201 before it
 * parses the body.
 */
package net.obnevex.protos.modules.files;

import static net.obnevex.protos.TestApp.admin;
import static net.obnevex.protos.TestApp.call;
import static net.obnevex.protos.TestApp.json;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Map;
import java.util.UUID;

import com.fasterxml.jackson.databind.JsonNode;

import net.obnevex.protos.TestApp;

import org.junit.jupiter.api.Test;

/**
 * /files on the started program: drives are added, found, updated and removed; a folder is made in
 * a drive and found back by its path; a file is sent with its content, read back and removed. Then
 * the rules of adding a file whose name is taken, and of paths.
 */
class FsFilesTest {
    /**
     * Every endpoint path in these tests starts with this prefix.
     */
    private static final String P = "/files/";

    @Test
    void aDriveAndAFolderAreAddedFoundUpdatedAndRemoved() throws Exception {
        String token = admin();
        // The drive name is "d" followed by the first 8 characters of a random UUID.
        String name = "d" + UUID.randomUUID().toString().substring(0, 8);
        JsonNode drive = json(201, "POST", P + "drive", token, Map.of("name", name));
        String id = drive.get("id").asText();
        assertEquals(id, json(200, "GET", P + "drive/name/" + name, token, null).get("id").asText());
        // The drive is referred to by both id and name.
        Map<String, Object> ref = Map.of("id", id, "name", name);
        JsonNode folder = json(201, "POST", P + "folder", token, Map.of("drive", ref, "path", "/docs"));
        assertTrue(folder.toString().contains("/docs"), folder.toString());
        // The folder is looked up by drive and path, and the answer marks it as a folder.
        JsonNode found = json(200, "POST", P + "folder/path", token, Map.of("drive", ref, "path", "/docs"));
        assertTrue(found.get("folder").asBoolean());
        // The drive is renamed to its name plus "x", and the file reads below use the new name.
        json(200, "PUT", P + "drive", token, Map.of("id", id, "name", name + "x"));
        assertEquals(name + "x", json(200, "GET", P + "drive/id/" + id, token, null).get("name").asText());

        // The file's content is the drive's old name, so the read after it has a known body to
        // compare.
        assertEquals(201, addFile(token, id, "/docs/a.txt", null, name).statusCode());
        // The read goes through the renamed drive, "<name>x", so the path follows the drive's
        // current name.
        assertEquals(name, call("GET", P + "file/path/pfs:" + name + "x:/docs/a.txt", token, null).body());
        Map<String, Object> file = Map.of("drive", ref, "path", "/docs/a.txt");
        // The DELETE takes an array of drive and path pairs and gives back how many files it
        // removed, here 1.
        assertEquals(1, json(200, "DELETE", P + "files", token, Map.of("files", new Object[]{file})).asInt());
        assertFalse(json(200, "POST", P + "file/path-exists", token, file).get("value").asBoolean());
        json(200, "DELETE", P + "drive/" + id + "/HARD", token, null);
        assertEquals(404, call("GET", P + "drive/id/" + id, token, null).statusCode());
    }

    @Test
    void aTakenNameIsRefusedKeptRenamedOrOverriddenAsAsked() throws Exception {
        String token = admin();
        JsonNode d = newDrive(token);
        String drive = d.get("id").asText();
        // The first file keeps its id, and each later request at the same path is checked against
        // it.
        String first = created(addFile(token, drive, "/b.txt", null, "one")).get("id").asText();
        // ERROR refuses a taken path with 400.
        assertEquals(400, addFile(token, drive, "/b.txt", "ERROR", "two").statusCode());
        // IGNORE gives back the existing file, whose content stays "one".
        assertEquals(first, created(addFile(token, drive, "/b.txt", "IGNORE", "two")).get("id").asText());
        assertEquals("one", call("GET", P + "file/path/pfs:" + d.get("name").asText() + ":/b.txt", token, null).body());
        // RENAME stores the new file under "/b-2.txt" and leaves "/b.txt" as it was.
        assertTrue(created(addFile(token, drive, "/b.txt", "RENAME", "two")).toString().contains("/b-2.txt"));
        assertEquals("two", call("GET", P + "file/path/pfs:" + d.get("name").asText() + ":/b-2.txt", token, null).body());
        // OVERRIDE keeps the first file's id and replaces its content with "three".
        assertEquals(first, created(addFile(token, drive, "/b.txt", "OVERRIDE", "three")).get("id").asText());
        assertEquals("three", call("GET", P + "file/path/pfs:" + d.get("name").asText() + ":/b.txt", token, null).body());
    }

    @Test
    void aPathStaysInItsDriveAndABadFolderNameIsRefused() throws Exception {
        String token = admin();
        JsonNode d = newDrive(token);
        String drive = d.get("id").asText();
        // ".." segments cannot climb above the drive's root, so "/../../c.txt" is stored as
        // "/c.txt".
        assertEquals(201, addFile(token, drive, "/../../c.txt", null, "c").statusCode());
        assertEquals("c", call("GET", P + "file/path/pfs:" + d.get("name").asText() + ":/c.txt", token, null).body());
        // A folder name with "*" is refused with 400.
        assertEquals(400, addFile(token, drive, "/d*/e.txt", null, "d").statusCode());
    }

    @Test
    void aLinkIsRemovedAloneAndAMoveOntoATakenNameLeavesNoSource() throws Exception {
        String token = admin();
        JsonNode d = newDrive(token);
        Map<String, Object> ref = Map.of("id", d.get("id").asText());
        // The prefix for reads; appending a path such as "/a.txt" gives a full file address.
        String at = P + "file/path/pfs:" + d.get("name").asText() + ":";
        created(addFile(token, d.get("id").asText(), "/a.txt", null, "a"));
        // The link at "/l.txt" points to "/a.txt" in the same drive, and reading it gives a's
        // content.
        assertEquals(201, call("POST", P + "file-link", token, Map.of("sourceDrive", ref, "sourcePath", "/a.txt",
                "targetDrive", ref, "targetPath", "/l.txt")).statusCode());
        assertEquals("a", call("GET", at + "/l.txt", token, null).body());
        // Removing the link leaves its source and that source's content in place.
        json(200, "DELETE", P + "files", token, Map.of("files", new Object[]{Map.of("drive", ref, "path", "/l.txt")}));
        assertEquals("a", call("GET", at + "/a.txt", token, null).body());

        created(addFile(token, d.get("id").asText(), "/b.txt", null, "b"));
        // Moving "/b.txt" onto the taken "/a.txt" with OVERRIDE replaces a's content with b's.
        // Afterwards "/b.txt" must answer 404.
        json(200, "PUT", P + "move", token, Map.of("from", Map.of("drive", ref, "path", "/b.txt"),
                "to", Map.of("drive", ref, "path", "/a.txt"), "whenExists", "OVERRIDE"));
        assertEquals("b", call("GET", at + "/a.txt", token, null).body());
        assertEquals(404, call("GET", at + "/b.txt", token, null).statusCode());
    }

    @Test
    void removingOneOfTwoFilesWithTheSameBytesKeepsTheOthersContent() throws Exception {
        String token = admin();
        JsonNode d = newDrive(token);
        String drive = d.get("id").asText();
        // Both files hold the same bytes, "shared".
        created(addFile(token, drive, "/a.txt", null, "shared"));
        created(addFile(token, drive, "/b.txt", null, "shared"));
        json(200, "DELETE", P + "files", token, Map.of("files", new Object[]{Map.of("drive", Map.of("id", drive), "path", "/a.txt")}));
        // After one is removed, the other must still read back as "shared".
        assertEquals("shared", call("GET", P + "file/path/pfs:" + d.get("name").asText() + ":/b.txt", token, null).body());
        json(200, "DELETE", P + "drive/" + drive + "/HARD", token, null);
    }

    @Test
    void classifiersAreFoundByTheirParent() throws Exception {
        String token = admin();
        Map<String, Object> drive = Map.of("id", newDrive(token).get("id").asText());
        // Both classifiers are in the same drive with type "default", and the child names top as
        // its parent.
        String top = json(201, "POST", P + "classifier", token, Map.of("name", "top", "drive", drive, "type", "default")).get("id").asText();
        String child = json(201, "POST", P + "classifier", token, Map.of("name", "child", "drive", drive, "type", "default",
                "hierarchyInfo", Map.of("parentId", top))).get("id").asText();
        // The find filters on parentId with "eq". Only the child may match, so the result has
        // exactly one entry.
        JsonNode found = json(200, "POST", P + "classifier/find", token, Map.of("parentId", Map.of("eq", top)));
        assertEquals(1, found.size());
        assertEquals(child, found.get(0).get("id").asText());
    }

    private static JsonNode newDrive(String token) throws Exception {
        // Creates a drive named "d" plus 8 characters of a random UUID, and expects 201.
        return json(201, "POST", P + "drive", token, Map.of("name", "d" + UUID.randomUUID().toString().substring(0, 8)));
    }

    private static JsonNode created(HttpResponse<String> r) throws Exception {
        // The body is given as the failure message, so a refusal shows why.
        assertEquals(201, r.statusCode(), r.body());
        return TestApp.JSON.readTree(r.body());
    }

    /**
     * POST /files/file as a browser sends it: the request's fields and the content as multipart parts.
     */
    private static HttpResponse<String> addFile(String token, String drive, String path, String whenExists, String content) throws Exception {
        // A random boundary cannot occur in the test content.
        String b = "----files" + UUID.randomUUID();
        StringBuilder s = new StringBuilder();
        // When whenExists is null the field is left out entirely, so the server applies its own
        // choice for a taken path.
        Map<String, String> fields = whenExists == null ? Map.of("drive", drive, "path", path)
                : Map.of("drive", drive, "path", path, "whenExists", whenExists);
        // Each field becomes a form-data part: a boundary line, a Content-Disposition header, a
        // blank line, then the value, all ending in CRLF.
        fields.forEach((k, v) -> s.append("--").append(b).append("\r\nContent-Disposition: form-data; name=\"").append(k)
                .append("\"\r\n\r\n").append(v).append("\r\n"));
        // The content goes last as a text/plain file part named x.txt. The closing boundary is
        // followed by "--", which ends the body.
        s.append("--").append(b).append("\r\nContent-Disposition: form-data; name=\"content\"; filename=\"x.txt\"\r\n")
                .append("Content-Type: text/plain\r\n\r\n").append(content).append("\r\n--").append(b).append("--\r\n");
        // The program's port is read from Spring's local.server.port property, because this
        // request is sent directly instead of through the TestApp helpers.
        String port = TestApp.context().getEnvironment().getProperty("local.server.port");
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create("http://localhost:" + port + P + "file"))
                .header("Authorization", "Bearer " + token).header("Content-Type", "multipart/form-data; boundary=" + b)
                .POST(HttpRequest.BodyPublishers.ofString(s.toString())).build(), HttpResponse.BodyHandlers.ofString());
    }
}
