// Stand-in for the jgltf-mesh library (io.github.chadj2:jgltf-mesh), which Maven Central does not serve here:
// collects vertices and the triangles of planes over vertex grids, and hands them to a MeshGltfWriter.
package io.github.chadj2.mesh;

import de.javagl.jgltf.impl.v2.Material;

import java.util.ArrayList;
import java.util.List;
import javax.vecmath.Point3f;

public class MeshBuilder {
    private final String name;
    private final List<MeshVertex> vertices = new ArrayList<>();
    private final List<Integer> indices = new ArrayList<>();
    private Material material;

    public MeshBuilder(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setMaterial(Material material) {
        this.material = material;
    }

    public MeshVertex newVertex(Point3f point) {
        MeshVertex v = new MeshVertex(vertices.size(), point);
        vertices.add(v);
        return v;
    }

    /**
     * two triangles for each cell of the grid; isCounterClockwise turns their faces.
     */
    public void addPlane(MeshVertex[][] grid, boolean isCounterClockwise) {
        for (int x = 0; x + 1 < grid.length; x++) {
            for (int y = 0; y + 1 < grid[x].length; y++) {
                MeshVertex a = grid[x][y], b = grid[x + 1][y], c = grid[x + 1][y + 1], d = grid[x][y + 1];
                addTriangle(a, b, c, isCounterClockwise);
                addTriangle(a, c, d, isCounterClockwise);
            }
        }
    }

    private void addTriangle(MeshVertex a, MeshVertex b, MeshVertex c, boolean isCounterClockwise) {
        indices.add(a.index);
        indices.add(isCounterClockwise ? b.index : c.index);
        indices.add(isCounterClockwise ? c.index : b.index);
    }

    public void build(MeshGltfWriter writer) {
        float[] positions = new float[vertices.size() * 3];
        for (MeshVertex v : vertices) {
            positions[v.index * 3] = v.point.x;
            positions[v.index * 3 + 1] = v.point.y;
            positions[v.index * 3 + 2] = v.point.z;
        }
        writer.addMesh(name, positions, indices.stream().mapToInt(Integer::intValue).toArray(), material);
    }
}
