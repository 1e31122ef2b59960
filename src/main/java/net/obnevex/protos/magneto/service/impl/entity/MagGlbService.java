/*
 * Converts glTF scenes on disk into binary GLB files, each written beside its source .gltf. Every
 * given path is walked recursively, and each .gltf file found is parsed. Its buffers and images,
 * from files or data URIs, are loaded into one list of byte streams, and the JSON is rewritten so
 * all buffer views point into buffer 0 at shifted offsets. One MagGlbData carries the root path,
 * name, running offset, streams and a buffer-index-to-offset map, reset per file.
 */
package net.obnevex.protos.magneto.service.impl.entity;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

import net.obnevex.protos.magneto.infra.model.MagGlbData;

import org.json.JSONArray;
import org.json.JSONObject;
import org.springframework.stereotype.Service;

@Service
public class MagGlbService {

    /**
     * All paths share one MagGlbData, so the result is true once any GLB has been written in the
     * call, and false if none was found or every write failed.
     */
    public Boolean conversionGltf2Glb(String[] paths) throws IOException {
        // initialize
        MagGlbData magGlbData = new MagGlbData();
        magGlbData.setRootPath("");
        magGlbData.setFileName("");
        magGlbData.setBufferOffset(0);
        magGlbData.setOutputBuffers(new ArrayList<>());
        magGlbData.setBufferMap(new HashMap<>());
        magGlbData.setFinished(false);
        for (String path : paths) {
            traverseFileTree(path, magGlbData);
        }
        return magGlbData.isFinished();
    }
    /**
     * A .gltf file sets the root path to its own folder, where its relative URIs and its output
     * resolve. A directory sets the root path only when none is set yet and is then walked entry
     * by entry; other files are ignored.
     */
    private void traverseFileTree(String path, MagGlbData magGlbData) throws IOException {

        File file = new File(path);

        if(file.isFile()) {
            String extension = getFileExtension(file);
            if (extension.equals(".gltf")) {
                magGlbData.setRootPath(file.getParent());
                String text = readFileToString(file);
                magGlbData.setFileName(removeFileExtension(file.getName()));
                magGlbData.setGltf(new JSONObject(text));
                checkRemaining(magGlbData);
            }
        } else if(file.isDirectory()) {
            if(magGlbData.getRootPath().isEmpty()){
                magGlbData.setRootPath(file.getPath());
            }
            File[] files = file.listFiles();
            if (files != null) {
                for (File entry : files) {
                    traverseFileTree(entry.getPath(),magGlbData);
                }
            }
        }
    }

    /**
     * Gives the lower-cased suffix from the last dot, dot included, e.g. "Scene.GLTF" gives
     * ".gltf"; a leading-only or trailing dot yields no extension.
     */
    private  String getFileExtension(File file) {
        String extension = "";

        String fileName = file.getName();
        int dotIndex = fileName.lastIndexOf(".");
        if (dotIndex > 0 && dotIndex < fileName.length() - 1) {
            extension = fileName.substring(dotIndex).toLowerCase();
        }

        return extension;
    }

    private  String removeFileExtension(String fileName) {
        int dotIndex = fileName.lastIndexOf(".");
        if (dotIndex > 0 && dotIndex < fileName.length() - 1) {
            return fileName.substring(0, dotIndex);
        }
        return fileName;
    }

    private String readFileToString(File file) {
        StringBuilder contentBuilder = new StringBuilder();
        try (Stream<String> stream = Files.lines(file.toPath(), StandardCharsets.UTF_8))
        {
            stream.forEach(s -> contentBuilder.append(s).append("\n"));
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
        return contentBuilder.toString();
    }

    /**
     * Buffer indices and offsets must start at zero for each .gltf file, so state left by an
     * earlier file in the same run is cleared.
     */
    private void checkRemaining(MagGlbData magGlbData) throws IOException {
        System.out.println("check remaining");
        magGlbData.setBufferOffset(0);
        magGlbData.getOutputBuffers().clear();
        magGlbData.getBufferMap().clear();
        rebuildGLTF(magGlbData);
    }

    /**
     * Buffers take the first offsets, images follow them, views are then shifted using the offsets
     * both recorded, and only once all data is counted are lengths set and the GLB built.
     */
    private void rebuildGLTF(MagGlbData magGlbData) throws IOException {
        // Re-build GLTF according to filesystem
        // read and modify bufferViews
        processBuffers(magGlbData);
        processImages(magGlbData);
        processBufferViews(magGlbData);
        // update buffer lengths. After removing texture links all BufferViews
        // now point to Buffer 0
        updateBuffersLength(magGlbData);
        createGLB(magGlbData);
    }

    /**
     * Each buffer gets one stream, even an empty one, so stream i, buffer i and map key i stay
     * aligned; each starts at the running offset, which then grows by its 4-aligned size. Buffers
     * of 10 and 8 bytes start at 0 and 12, leaving the offset at 20.
     */
    private void processBuffers(MagGlbData magGlbData) throws IOException {
        JSONArray buffers = magGlbData.getGltf().getJSONArray("buffers");
        for (int index = 0; index < buffers.length(); index++) {
            ByteArrayOutputStream data = getStream(buffers.getJSONObject(index), magGlbData);
            if (data == null) {
                // no linked buffer: it holds no bytes, and keeps its place among the output buffers
                data = new ByteArrayOutputStream();
            }
            magGlbData.getOutputBuffers().add(data);
            buffers.getJSONObject(index).remove("uri");
            buffers.getJSONObject(index).put("byteLength", data.size());
            magGlbData.getBufferMap().put(index,(long) magGlbData.getBufferOffset());
            magGlbData.addBufferOffset(alignedLength(data.size()));
        }
    }

    /**
     * Images with a uri get their bytes appended after the buffers as a new view on buffer 0,
     * indexed by the view count before the append; map keys continue from the buffer count so they
     * match stream positions.
     */
    private void processImages(MagGlbData magGlbData) throws IOException {
        if (!magGlbData.getGltf().has("images")) {
            return;
        }
        JSONArray images = magGlbData.getGltf().getJSONArray("images");
        int bufferIndex = magGlbData.getGltf().getJSONArray("buffers").length();
        for (int i = 0; i < images.length(); i++) {
            JSONObject image = images.getJSONObject(i);
            ByteArrayOutputStream data = getStream(image, magGlbData);
            if (data != null) {
                JSONObject bufferView = new JSONObject();
                bufferView.put("buffer", 0);
                bufferView.put("byteOffset", magGlbData.getBufferOffset());
                bufferView.put("byteLength", data.size());
                magGlbData.getBufferMap().put(bufferIndex, (long) magGlbData.getBufferOffset());
                bufferIndex++;
                magGlbData.addBufferOffset(alignedLength(data.size()));
                int bufferViewIndex = magGlbData.getGltf().getJSONArray("bufferViews").length();

                JSONArray bufferViews = magGlbData.getGltf().getJSONArray("bufferViews");
                bufferViews.put(bufferView);

                magGlbData.getOutputBuffers().add(data);
                if (!image.has("bufferView")) {
                    image.put("bufferView", bufferViewIndex);
                }
                if (!image.has("mimeType")) {
                    // The MIME type comes from the uri, so this must run before the uri is removed
                    // below.
                    image.put("mimeType", getMimeType(image.getString("uri")));
                }
            }
            image.remove("uri");
        }
    }

    /**
     * A view with a byteOffset gets its buffer's start added, e.g. offset 4 in buffer 1 starting
     * at 12 becomes 16; one without gets 0. Image views already sit on buffer 0, which starts at
     * 0, so they keep their offsets.
     */
    private void processBufferViews(MagGlbData magGlbData) {
        JSONArray bufferViews = magGlbData.getGltf().getJSONArray("bufferViews");
        for (int i = 0; i < bufferViews.length(); i++) {
            JSONObject bufferView = bufferViews.getJSONObject(i);
            if (!bufferView.has("byteOffset")) {
                bufferView.put("byteOffset", 0);
            } else {
                long shift = bufferView.getLong("byteOffset") + (long) magGlbData.getBufferMap().get(bufferView.getInt("buffer"));
                bufferView.put("byteOffset", shift);
            }
            bufferView.put("buffer", 0);
        }
    }

    /**
     * byteLength becomes the whole running offset, the size of the binary chunk buffer 0 now
     * stands for.
     */
    private void updateBuffersLength(MagGlbData magGlbData) {
        JSONArray buffers = magGlbData.getGltf().getJSONArray("buffers");
        for (int i = 0; i < buffers.length(); i++) {
            JSONObject buffer = buffers.getJSONObject(i);
            buffer.put("byteLength", magGlbData.getBufferOffset());
        }
    }

    /**
     * Total size is the 12-byte header, 8-byte JSON chunk header, JSON padded to 4 bytes with
     * spaces (1001 bytes become 1004), 8-byte binary chunk header and the binary data. A write
     * error is printed and leaves the finished flag unset.
     */
    private void createGLB(MagGlbData magGlbData) {
        // magic word
        int MAGIC_NUMBER = 1179937895;
        String jsonBuffer = magGlbData.getGltf().toString();
        byte[] jsonBytes = jsonBuffer.getBytes(StandardCharsets.UTF_8);
        int jsonAlignedLength = alignedLength(jsonBytes.length);
        int padding = 0;
        if (jsonAlignedLength != jsonBytes.length) {
            padding = jsonAlignedLength - jsonBytes.length;
        }
        int binBufferSize = magGlbData.getBufferOffset();
        int totalSize = 12 + 8 + jsonAlignedLength + 8 + binBufferSize;

        String glbURL = magGlbData.getRootPath() + File.separator + magGlbData.getFileName() + ".glb";
        File glbFile = new File(glbURL);
        if (glbFile.exists()) {
            glbFile.delete();
        }
        try (DataOutputStream glbWriter = new DataOutputStream(new FileOutputStream(glbFile))) {

            // write header
            writeUInt32(glbWriter, MAGIC_NUMBER);
            // After the magic come container version 2 and the total length.
            writeUInt32(glbWriter, 2);
            writeUInt32(glbWriter, totalSize);
            // write json chunk header
            writeUInt32(glbWriter, jsonAlignedLength);
            int JSON = 0x4E4F534A;
            writeUInt32(glbWriter, JSON);
            // write json
            glbWriter.write(jsonBytes);
            // write whitespaces for json chunk finalize
            for (int i = 0; i < padding; i++) {
                glbWriter.writeByte(32);
            }
            // write bin chunk header
            writeUInt32(glbWriter, binBufferSize);
            // binary buffer flag
            int BIN = 0x004E4942;
            writeUInt32(glbWriter, BIN);
            // write buffer data
            for (int i = 0; i < magGlbData.getOutputBuffers().size(); i++) {
                long bufOffset = (long) glbWriter.size() + (long) magGlbData.getBufferMap().get(i);
                long thisBufIndex = bufOffset;

                // read buffer
                ByteArrayOutputStream byteArrayOutputStream = magGlbData.getOutputBuffers().get(i);
                byte[] byteData = byteArrayOutputStream.toByteArray();
                for (int x = 0; x < byteData.length; x++) {
                    glbWriter.writeByte(byteData[x]);
                    thisBufIndex += 1;
                }
                for (int x = byteData.length; x < alignedLength(byteData.length); x++) {
                    glbWriter.writeByte(0);
                }
            }

            // pad with zeros up to the declared total size
            long rest = totalSize - glbWriter.size();
            for (int x = 0; x < rest; x++) {
                glbWriter.writeByte(0);
            }
            magGlbData.setFinished(true);

            System.out.println("glbCreated... ");

            glbWriter.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * GLB integers are little-endian while DataOutputStream.writeInt is big-endian, so the bytes
     * are built through a ByteBuffer.
     */
    private void writeUInt32(DataOutputStream out, int v) throws IOException {
            writeUInt32(out, v, ByteOrder.LITTLE_ENDIAN);
    }
    private void writeUInt32(DataOutputStream out, long v, ByteOrder bo) throws IOException {
            out.write(toUInt32(v, bo));
    }

    private byte[] toUInt32(long v, ByteOrder bo) {
        ByteBuffer b = ByteBuffer.allocate(4);
        b.order(bo);
        b.putInt((int) v);
        return b.array();
    }

    /**
     * Gives null without a uri, decoded bytes for a data: URI, or else the file resolved against
     * the root path; read failures are rethrown naming that path.
     */
    private ByteArrayOutputStream getStream(JSONObject jObject, MagGlbData magGlbData) throws IOException {

        if (!jObject.has("uri")) {
            // there is no linked buffer!
            return null;
        } else if (isBase64(jObject.getString("uri"))) {
            // Handle embedded resources
            return decodeBase64(jObject.getString("uri"));
        } else {
            // Load the stream from the disk
            String uri = jObject.getString("uri");
            String pathToLoad = magGlbData.getRootPath() + File.separator + uri;

            File file = new File(pathToLoad);

            try (FileInputStream inputStream = new FileInputStream(file)) {

                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];

                int bytesRead;
                while ((bytesRead = inputStream.read(buffer)) != -1)
                {
                    outputStream.write(buffer, 0, bytesRead);
                }

                outputStream.close();
                return outputStream;
            } catch (IOException e) {
                throw new IOException("Cannot read resource: " + pathToLoad, e);
            }
        }
    }

    private  boolean isBase64(String uri) {
        if (uri.length() < 5) {
            return false;
        }
        return uri.substring(0, 5).equals("data:");
    }

    /**
     * Decodes only the text after the last comma, e.g. "AAAA" from
     * "data:application/octet-stream;base64,AAAA"; the media type is ignored.
     */
    private ByteArrayOutputStream decodeBase64(String uri) throws IOException {
        String base64url = uri.substring(uri.lastIndexOf(',') + 1);
        byte[] imageBytes = Base64.getDecoder().decode(base64url);
        ByteArrayOutputStream loadedStream = new ByteArrayOutputStream( );
        loadedStream.write( imageBytes );
        return loadedStream;
    }

    /**
     * Rounds up to a multiple of 4: 0 stays 0, 5 becomes 8 (5 % 4 = 1, so 3 is added), 8 stays 8.
     */
    private int alignedLength(int length) {
        // initialize byte length at 4
        int byteLength = 4;
        // bytes needed to reach the next multiple of byteLength
        int padding;
        if (length == 0) {
            padding = 0;
            return padding;
        }
        padding = length % byteLength;
        if (padding == 0) {
            return length;
        }
        padding = byteLength - padding;
        length += padding;
        return length;
    }

    /**
     * Matches the lower-cased name against ".ext" for each listed extension, e.g. "Tex.JPEG" gives
     * image/jpeg; no extension is listed twice, so the map's order does not change the result.
     */
    public String getMimeType(String filename) {
        Map<String, String[]> gltfMimeTypes = new HashMap<>();
        gltfMimeTypes.put("image/png", new String[]{"png"});
        gltfMimeTypes.put("image/jpeg", new String[]{"jpg", "jpeg"});
        gltfMimeTypes.put("text/plain", new String[]{"glsl", "vert", "vs", "frag", "fs", "txt"});
        gltfMimeTypes.put("image/vnd-ms.dds", new String[]{"dds"});
        for (String mimeType: gltfMimeTypes.keySet()) {
            for (String extension : gltfMimeTypes.get(mimeType)) {
                if(filename.toLowerCase().endsWith("." + extension)) {
                    return mimeType;
                }
            }
        }
        return  "application/octet-stream";
    }
}
