package net.obnevex.protos.magneto.infra.model;

import io.github.chadj2.mesh.MeshGltfWriter;

import lombok.Data;

/**
 * The writer of one glTF mesh, the texture it uses and the folder it is written to.
 */
@Data
public class MagGltfData {
    private MeshGltfWriter writer;
    private String texturePng;
    private String outPath;
}
