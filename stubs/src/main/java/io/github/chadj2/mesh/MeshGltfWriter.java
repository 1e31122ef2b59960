// Stand-in for the jgltf-mesh library (io.github.chadj2:jgltf-mesh), which Maven Central does not serve here:
// gathers meshes into a glTF 2.0 model (jgltf-impl-v2) and writes it with its binary buffer beside it.
package io.github.chadj2.mesh;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.ObjectMapper;
import de.javagl.jgltf.impl.v2.Accessor;
import de.javagl.jgltf.impl.v2.Asset;
import de.javagl.jgltf.impl.v2.Buffer;
import de.javagl.jgltf.impl.v2.BufferView;
import de.javagl.jgltf.impl.v2.GlTF;
import de.javagl.jgltf.impl.v2.Image;
import de.javagl.jgltf.impl.v2.Material;
import de.javagl.jgltf.impl.v2.MaterialPbrMetallicRoughness;
import de.javagl.jgltf.impl.v2.Mesh;
import de.javagl.jgltf.impl.v2.MeshPrimitive;
import de.javagl.jgltf.impl.v2.Node;
import de.javagl.jgltf.impl.v2.Scene;
import de.javagl.jgltf.impl.v2.Texture;
import de.javagl.jgltf.impl.v2.TextureInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Map;

public class MeshGltfWriter {
    public enum AlphaMode {
        OPAQUE, OPAQUE_DS, BLEND, BLEND_DS, MASK
    }

    private final GlTF gltf = new GlTF();
    private final ByteArrayOutputStream bin = new ByteArrayOutputStream();
    private final Scene scene = new Scene();
    private File basePath = new File(".");
    private AlphaMode alphaMode = AlphaMode.OPAQUE;

    public MeshGltfWriter() {
        Asset asset = new Asset();
        asset.setVersion("2.0");
        gltf.setAsset(asset);
        gltf.addScenes(scene);
        gltf.setScene(0);
    }

    public void setBasePath(File basePath) {
        this.basePath = basePath;
    }

    public void setAlphaMode(AlphaMode alphaMode) {
        this.alphaMode = alphaMode;
    }

    /**
     * a material whose base color is the image at imageUri, written relative to the base path where it lies there.
     */
    public Material newTextureMaterial(String imageUri) {
        Image image = new Image();
        String base = basePath.toURI().toString();
        image.setUri(imageUri.startsWith(base) ? imageUri.substring(base.length()) : imageUri);
        gltf.addImages(image);
        Texture texture = new Texture();
        texture.setSource(gltf.getImages().size() - 1);
        gltf.addTextures(texture);
        TextureInfo info = new TextureInfo();
        info.setIndex(gltf.getTextures().size() - 1);
        MaterialPbrMetallicRoughness pbr = new MaterialPbrMetallicRoughness();
        pbr.setBaseColorTexture(info);
        Material material = new Material();
        material.setPbrMetallicRoughness(pbr);
        material.setAlphaMode(alphaMode.name().startsWith("BLEND") ? "BLEND" : alphaMode == AlphaMode.MASK ? "MASK" : "OPAQUE");
        material.setDoubleSided(alphaMode.name().endsWith("_DS"));
        gltf.addMaterials(material);
        return material;
    }

    void addMesh(String name, float[] positions, int[] indices, Material material) {
        ByteBuffer p = ByteBuffer.allocate(positions.length * 4).order(ByteOrder.LITTLE_ENDIAN);
        float[] min = {Float.MAX_VALUE, Float.MAX_VALUE, Float.MAX_VALUE};
        float[] max = {-Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE};
        for (int i = 0; i < positions.length; i++) {
            p.putFloat(positions[i]);
            min[i % 3] = Math.min(min[i % 3], positions[i]);
            max[i % 3] = Math.max(max[i % 3], positions[i]);
        }
        ByteBuffer ix = ByteBuffer.allocate(indices.length * 4).order(ByteOrder.LITTLE_ENDIAN);
        for (int i : indices) {
            ix.putInt(i);
        }
        MeshPrimitive primitive = new MeshPrimitive();
        primitive.addAttributes("POSITION", addAccessor(p.array(), 34962, 5126, positions.length / 3, "VEC3", min, max));
        primitive.setIndices(addAccessor(ix.array(), 34963, 5125, indices.length, "SCALAR", null, null));
        if (material != null) {
            primitive.setMaterial(gltf.getMaterials().indexOf(material));
        }
        Mesh mesh = new Mesh();
        mesh.setName(name);
        mesh.addPrimitives(primitive);
        gltf.addMeshes(mesh);
        Node node = new Node();
        node.setName(name);
        node.setMesh(gltf.getMeshes().size() - 1);
        gltf.addNodes(node);
        scene.addNodes(gltf.getNodes().size() - 1);
    }

    private int addAccessor(byte[] data, int target, int componentType, int count, String type, float[] min, float[] max) {
        BufferView view = new BufferView();
        view.setBuffer(0);
        view.setByteOffset(bin.size());
        view.setByteLength(data.length);
        view.setTarget(target);
        bin.writeBytes(data);
        gltf.addBufferViews(view);
        Accessor accessor = new Accessor();
        accessor.setBufferView(gltf.getBufferViews().size() - 1);
        accessor.setComponentType(componentType);
        accessor.setCount(count);
        accessor.setType(type);
        if (min != null) {
            accessor.setMin(new Number[]{min[0], min[1], min[2]});
            accessor.setMax(new Number[]{max[0], max[1], max[2]});
        }
        gltf.addAccessors(accessor);
        return gltf.getAccessors().size() - 1;
    }

    /**
     * writes the model to outFile and its buffer to a .bin file of the same name beside it.
     */
    public void writeGltf(File outFile) throws IOException {
        String binName = outFile.getName().replaceAll("\\.gltf$", "") + ".bin";
        Buffer buffer = new Buffer();
        buffer.setUri(binName);
        buffer.setByteLength(Math.max(1, bin.size()));
        gltf.setBuffers(null);
        gltf.addBuffers(buffer);
        Files.write(new File(outFile.getParentFile(), binName).toPath(), bin.toByteArray());
        new ObjectMapper().setSerializationInclusion(JsonInclude.Include.NON_NULL).writeValue(outFile, gltf);
    }
}
