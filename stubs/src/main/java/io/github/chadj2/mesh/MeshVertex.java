// Stand-in for the jgltf-mesh library (io.github.chadj2:jgltf-mesh), which Maven Central does not serve here:
// a vertex of a mesh, with its place in the builder's list.
package io.github.chadj2.mesh;

import javax.vecmath.Point3f;

public class MeshVertex {
    final int index;
    final Point3f point;

    MeshVertex(int index, Point3f point) {
        this.index = index;
        this.point = point;
    }
}
