package net.obnevex.protos.magneto.infra.model;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Map;

import lombok.Data;

import org.json.JSONObject;

/**
 * The state of one glTF to GLB conversion: the glTF read, its folder and name, the binary buffers
 * gathered so far, where each buffer starts in the GLB binary chunk, and whether the GLB was
 * written.
 */
@Data
public class MagGlbData {
    private String rootPath;
    private String fileName;
    private JSONObject gltf;
    private int bufferOffset;
    private List<ByteArrayOutputStream> outputBuffers;
    private Map<Integer, Long> bufferMap;
    private boolean finished;

    public void addBufferOffset(int length) {
        bufferOffset += length;
    }
}
