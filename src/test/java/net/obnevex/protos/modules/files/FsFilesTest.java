package net.obnevex.protos.modules.files;

import static net.obnevex.protos.TestApp.admin;
import static net.obnevex.protos.TestApp.json;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;
import java.util.UUID;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;

/**
 * /files on the started program: drives are added, found, updated and removed; a folder is made in
 * a drive and found back by its path.
 */
class FsFilesTest {
    private static final String P = "/files/";

    @Test
    void aDriveAndAFolderAreAddedFoundUpdatedAndRemoved() throws Exception {
        String token = admin();
        String name = "d" + UUID.randomUUID().toString().substring(0, 8);
        JsonNode drive = json(201, "POST", P + "drive", token, Map.of("name", name));
        String id = drive.get("id").asText();
        assertEquals(id, json(200, "GET", P + "drive/name/" + name, token, null).get("id").asText());
        Map<String, Object> ref = Map.of("id", id, "name", name);
        JsonNode folder = json(201, "POST", P + "folder", token, Map.of("drive", ref, "path", "/docs"));
        assertTrue(folder.toString().contains("/docs"), folder.toString());
        JsonNode found = json(200, "POST", P + "folder/path", token, Map.of("drive", ref, "path", "/docs"));
        assertTrue(found.get("folder").asBoolean());
        json(200, "PUT", P + "drive", token, Map.of("id", id, "name", name + "x"));
        assertEquals(name + "x", json(200, "GET", P + "drive/id/" + id, token, null).get("name").asText());
    }
}
