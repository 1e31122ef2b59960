/*
 * Turns a list of X/Y/Z measurements into a textured glTF surface mesh and then a GLB.
 * generateGltf first has MagImageService write a colour PNG for the same id, then points a
 * MeshGltfWriter at that PNG in the workspace "magneto" folder as the mesh's texture material. It
 * sizes a grid from the X/Y spread of the points and gives each cell a vertex whose height comes
 * from the nearest measurements. It then adds the grid as a plane, writes <id>.gltf and hands that
 * path to MagGlbService for conversion. The grid sizing and nearest-point search repeat those of
 * the image step, so the grid and the texture image have the same width and height.
 */
package net.obnevex.protos.magneto.service.impl.entity;

import de.javagl.jgltf.impl.v2.Material;

import io.github.chadj2.mesh.MeshBuilder;
import io.github.chadj2.mesh.MeshGltfWriter;
import io.github.chadj2.mesh.MeshVertex;

import java.io.File;
import java.io.IOException;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import javax.vecmath.Point3f;

import net.obnevex.protos.core.infra.App;
import net.obnevex.protos.magneto.infra.model.MagGltfData;
import net.obnevex.protos.magneto.infra.model.MagMeasurementItem;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MagGltfService {
    @Autowired
    MagGlbService magGlbService;
    @Autowired
    MagImageService magImageService;


    /**
     * The list must hold at least one item, because the bounds start from element 0. The result is
     * whatever the GLB conversion returns, and a failure while building, writing or converting is
     * rethrown unchecked.
     */
    public Boolean generateGltf(List<MagMeasurementItem> magMeasurementItemList, String id){
        magImageService.generateImage(magMeasurementItemList, id);
        // Min and max start at the first item's value, so a value above the max can never also be
        // below the min, which is why each axis can use an else-if.
        double maxPositionOnZ = magMeasurementItemList.get(0).getZ();
        double minPositionOnZ = magMeasurementItemList.get(0).getZ();
        double maxPositionOnX = magMeasurementItemList.get(0).getX();
        double minPositionOnX = magMeasurementItemList.get(0).getX();
        double maxPositionOnY = magMeasurementItemList.get(0).getY();
        double minPositionOnY = magMeasurementItemList.get(0).getY();
        for (int i = 0; i < magMeasurementItemList.size(); i++) {
            double currentZ = magMeasurementItemList.get(i).getZ();
            double currentX = magMeasurementItemList.get(i).getX();
            double currentY = magMeasurementItemList.get(i).getY();
            if (currentZ > maxPositionOnZ) {
                maxPositionOnZ = currentZ;
            } else if (currentZ < minPositionOnZ) {
                minPositionOnZ = currentZ;
            }
            if (currentX > maxPositionOnX) {
                maxPositionOnX = currentX;
            } else if (currentX < minPositionOnX) {
                minPositionOnX = currentX;
            }
            if (currentY > maxPositionOnY) {
                maxPositionOnY = currentY;
            } else if (currentY < minPositionOnY) {
                minPositionOnY = currentY;
            }
        }
        System.out.println("maxZ= "+maxPositionOnZ+" minZ= "+minPositionOnZ);
        System.out.println("maxX= "+maxPositionOnX+" minX= "+minPositionOnX);
        System.out.println("maxY= "+maxPositionOnY+" minY= "+minPositionOnY);
        // Spans of the data on each axis: rangeZ later normalises heights, while rangeX and rangeY
        // decide the grid size.
        double rangeZ = maxPositionOnZ - minPositionOnZ;
        double rangeX = maxPositionOnX - minPositionOnX;
        double rangeY = maxPositionOnY - minPositionOnY;



        //region gltf
        MagGltfData magGltfData = new MagGltfData();
        // The image and the models stand in Magneto's folder of the workspace.
        String outPath = App.getBootConfig().getWorkspaceFolder("magneto");
        // Same folder and name that MagImageService uses for its PNG, so the texture URI points at
        // the image generated just above.
        File file = new File(outPath, id+".png");
        magGltfData.setTexturePng(file.toURI().toString());
        magGltfData.setOutPath(outPath);
        magGltfData.setWriter(new MeshGltfWriter());
        magGltfData.getWriter().setBasePath(new File(outPath));
        magGltfData.getWriter().setAlphaMode(MeshGltfWriter.AlphaMode.OPAQUE_DS);
        //endregion

        //region build
        Material _material;
        String fileName = id.toString();
        System.out.println("fileName= "+fileName);
        MeshBuilder _meshBuilder = new MeshBuilder(fileName);
        _material = magGltfData.getWriter().newTextureMaterial(magGltfData.getTexturePng());
        _meshBuilder.setMaterial(_material);
        //endregion

        //region heightmap
        int multiplier=1;
        //endregion

        System.out.println("rangeZ="+rangeZ);
        System.out.println("rangeX= "+rangeX+" rangeX*512= "+Math.round(rangeX*multiplier));
        System.out.println("rangeY= "+rangeY+" rangeY*512= "+Math.round(rangeY*multiplier));
        // The multiplier is the number of grid cells per unit of X/Y; it stays 1 for wide data and
        // grows in steps of 100 for narrow data.
        double adoptedRangeX = rangeX;
        double adoptedRangeY = rangeY;
        // Wide data: if either span exceeds 50, both spans are just rounded to whole cells at one
        // cell per unit, and a grid above 65535 cells is refused. Example: spans 120.4 by 80.6
        // give a 120 by 81 grid of 9720 cells.
        if (adoptedRangeX > 50 || adoptedRangeY > 50){
            adoptedRangeX = Math.round(rangeX);
            adoptedRangeY = Math.round(rangeY);
            if (adoptedRangeX*adoptedRangeY > 65535) {
                throw new RuntimeException("There is a problem in your measurements: Try to cover all the surface");
            }
        }
        //Scale up small ranges until both exceed 50, failing if the grid grows too large
        else{
            // Narrow data: the multiplier goes 101, 201, 301 and so on until both scaled spans
            // pass 50. Example: spans 0.2 by 0.3 give 20.2 by 30.3 at 101, 40.2 by 60.3 at 201 and
            // 60.2 by 90.3 at 301, which stops with a 60 by 90 grid. A zero span could never pass
            // 50, so it throws rather than looping, as does a grid over 65535 cells.
            do{
                multiplier+=100;
                adoptedRangeX = rangeX;
                adoptedRangeY = rangeY;
                adoptedRangeX = adoptedRangeX * multiplier;
                adoptedRangeY = adoptedRangeY * multiplier;
                if (adoptedRangeX*adoptedRangeY > 65535 || rangeX == 0 || rangeY == 0) {
                    throw new RuntimeException("There is a problem in your measurements: Try to cover all the surface");
                }
            } while (adoptedRangeX <= 50 || adoptedRangeY <= 50);
        }

        //region test

        int _width = (int) Math.round(adoptedRangeX);
        int _height = (int) Math.round(adoptedRangeY);
        float _coordLength = (float) rangeZ;
        int _xIdx, _yIdx;
        // One vertex per cell, indexed [x][y]; every slot is filled by addVertex before addPlane
        // reads the grid.
        MeshVertex[][] _meshGrid = new MeshVertex[_width][_height];

        // Up to this many of the latest nearer points are averaged for a cell's height.
        int kNearest = 3;
        for (_xIdx = 0; _xIdx < _width; _xIdx++) {
            for (_yIdx = 0; _yIdx < _height; _yIdx++) {

                int k;
                List<MagMeasurementItem> nearestDataList = new ArrayList<>();
                double distance;
                // Cell-space distance from this cell to the first point, where a point maps to ((x
                // - minX) * multiplier, (y - minY) * multiplier). Starting from it means item 0
                // ties at k = 0 and enters nearestDataList, so the list is never empty.
                double minDistance = Math.sqrt(((_xIdx-(magMeasurementItemList.get(0).getX()*multiplier-minPositionOnX*multiplier))*(_xIdx-(magMeasurementItemList.get(0).getX()*multiplier-minPositionOnX*multiplier))+(_yIdx-(magMeasurementItemList.get(0).getY()*multiplier-minPositionOnY*multiplier))*(_yIdx-(magMeasurementItemList.get(0).getY()*multiplier-minPositionOnY*multiplier))));

                for(k=0; k < magMeasurementItemList.size();k++){
                    distance = Math.sqrt(((_xIdx-(magMeasurementItemList.get(k).getX()*multiplier-minPositionOnX*multiplier))*(_xIdx-(magMeasurementItemList.get(k).getX()*multiplier-minPositionOnX*multiplier))+(_yIdx-(magMeasurementItemList.get(k).getY()*multiplier-minPositionOnY*multiplier))*(_yIdx-(magMeasurementItemList.get(k).getY()*multiplier-minPositionOnY*multiplier))));

                    // A point is appended only when it is at least as close as every earlier
                    // point, so the last entry is the nearest point and the entries before it held
                    // the minimum earlier. Example: distances 5, 3, 4, 2 leave the list holding
                    // the points at 5, 3 and 2.
                    if (distance > minDistance) {
                        // Both branches call addVertex on the last point, so each cell gets
                        // exactly one vertex whichever way the final comparison goes.
                        if(k == magMeasurementItemList.size()-1 ){
                            addVertex(nearestDataList, kNearest, _meshBuilder,_meshGrid,minPositionOnZ,rangeZ, _xIdx, _yIdx);

                        }

                    } else {
                        minDistance = distance;

                        //store the nearest data
                        nearestDataList.add(magMeasurementItemList.get(k));

                        if(k == magMeasurementItemList.size()-1 ){
                            addVertex(nearestDataList, kNearest, _meshBuilder,_meshGrid,minPositionOnZ,rangeZ, _xIdx, _yIdx);



                        }

                    }

                }

            }
        }
        //endregion

        //region build
        _meshBuilder.addPlane(_meshGrid,true);
        try {
            // build runs after addPlane so the whole grid goes into the writer, and writeGltf then
            // saves what was built.
            _meshBuilder.build(magGltfData.getWriter());
            File _outFile = getFile(_meshBuilder.getName(), magGltfData.getOutPath());
            magGltfData.getWriter().writeGltf(_outFile);
            //endregion
            String[] paths = new String[1];
            // This matches the file getFile returned, because the mesh name is the id; the
            // converter receives a one-element path array.
            paths[0] = outPath+"/"+fileName+".gltf";

            // The converter's Boolean becomes the method's result.
            Boolean finish = magGlbService.conversionGltf2Glb(paths);
            if(finish) {
                System.out.println("Finished... ");
            }
            return finish;
        } catch (IOException e) {
            throw new RuntimeException(e);
        } catch (Exception e) {
            // Any checked or unchecked failure from building, writing or converting leaves as a
            // RuntimeException that wraps it.
            throw new RuntimeException(e);
        }
    }

    //region Get File
    public static File getFile(String name, String outPath) {
        // Resolves <outPath>/<name>.gltf and creates its folder if it is missing, so writeGltf has
        // a directory to write into.
        File _outFile = Paths.get(outPath, name + ".gltf").toFile();
        _outFile.getParentFile().mkdirs();
        return _outFile;
    }
    //endregion

    //region extension function
    void addVertex(List<MagMeasurementItem> nearestDataList, int kNearest, MeshBuilder _meshBuilder, MeshVertex[][] _meshGrid,double minPositionOnZ,double rangeZ, int i, int j){
        // The height for cell (i, j) is the mean Z of the last three entries of nearestDataList,
        // or just the last entry's Z when the list holds one or two items. The list is never empty
        // here because item 0 always enters it.
        double mean=0;
        int size = nearestDataList.size();
        if(size>=kNearest){
            mean+=nearestDataList.get(size-1).getZ();
            mean+=nearestDataList.get(size-2).getZ();
            mean+=nearestDataList.get(size-3).getZ();
            mean=mean/kNearest;}
        else{
            mean+=nearestDataList.get(size-1).getZ();
        }
        // Scales Z into 0..20, so a mean halfway between min and max gives 10. When all Z are
        // equal, rangeZ is 0 and the result is 0.
        double zValue = rangeZ == 0 ? 0 : ((mean-minPositionOnZ)*20)/rangeZ;
        // Vertex x and y are the cell indices themselves, so the mesh spans width by height units
        // whatever the real scale of the data.
        Point3f _point = new Point3f((float) i, (float) j, (float) zValue);
        try {
            _meshGrid[i][j] = _meshBuilder.newVertex(_point);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }
    //endregion
}
