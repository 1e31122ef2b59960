/*
 * Draws a colour heightmap PNG from X/Y/Z measurements. generateImage finds the bounds and picks
 * an image size from the X/Y spans, scaling narrow data up by a multiplier. For each pixel it
 * finds the nearest measurements, and addPixel colours the pixel by their mean Z on a hue scale
 * that runs from red at the highest Z to blue/violet at the lowest. The image is saved as <id>.png
 * in the workspace "magneto" folder.
 */
package net.obnevex.protos.magneto.service.impl.entity;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import net.obnevex.protos.core.infra.App;
import net.obnevex.protos.magneto.infra.model.MagMeasurementItem;

import org.springframework.stereotype.Service;

@Service
public class MagImageService {
    /**
     * Needs a non-empty list, because the bounds start at element 0. Sizing problems throw
     * RuntimeException; false is returned only when writing the file throws IOException.
     */
    public Boolean generateImage(List<MagMeasurementItem> magMeasurementItemList, String id){

        // Min and max start at the first item's value, so a value cannot beat both at once, and
        // each axis can use an else-if.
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
        // rangeZ normalises the colour scale, while rangeX and rangeY decide the image size.
        double rangeZ = maxPositionOnZ - minPositionOnZ;
        double rangeX = maxPositionOnX - minPositionOnX;
        double rangeY = maxPositionOnY - minPositionOnY;

        //region Heightmap size
        int multiplier = 1;
        //endregion

        System.out.println("rangeZ="+rangeZ);
        System.out.println("rangeX= "+rangeX+" rangeX*512= "+Math.round(rangeX*multiplier));
        System.out.println("rangeY= "+rangeY+" rangeY*512= "+Math.round(rangeY*multiplier));
        double adoptedRangeX = rangeX;
        double adoptedRangeY = rangeY;
        // Wide data: if either span exceeds 50, both spans are rounded at one pixel per unit and
        // an image above 65535 pixels is refused. Example: spans 120.4 by 80.6 give a 120 by 81
        // image.
        if (adoptedRangeX > 50 || adoptedRangeY > 50){
            adoptedRangeX = Math.round(rangeX);
            adoptedRangeY = Math.round(rangeY);
            if (adoptedRangeX*adoptedRangeY > 65535) {
                throw new RuntimeException("There is a problem in your measurements: Try to cover all the surface");
            }
        }
        //Scale up small ranges until both exceed 50, failing if the image grows too large
        else{
            // Checked before the loop: a zero span stays 0 under any multiplier and could never
            // pass 50, so the loop would never end.
            if (rangeX == 0 || rangeY == 0) {
                throw new RuntimeException("There is a problem in your measurements: Try to cover all the surface");
            }
            // The multiplier goes 101, 201, 301 and so on. Example: spans 0.2 by 0.3 reach 60.2 by
            // 90.3 at 301, which gives a 60 by 90 image.
            do{
                multiplier+=100;
                adoptedRangeX = rangeX;
                adoptedRangeY = rangeY;
                adoptedRangeX = adoptedRangeX * multiplier;
                adoptedRangeY = adoptedRangeY * multiplier;
                if (adoptedRangeX*adoptedRangeY > 65535) {
                    throw new RuntimeException("There is a problem in your measurements: Try to cover all the surface");
                }
            } while (adoptedRangeX <= 50 || adoptedRangeY <= 50);
        }
        System.out.println("adoptedRangeX= "+adoptedRangeX+" multiplier = "+multiplier);
        System.out.println("adoptedRangeY= "+adoptedRangeY+" multiplier = "+multiplier);
        // Width follows X and height follows Y, so pixel (i, j) is the cell at i along X and j
        // along Y.
        BufferedImage img = new BufferedImage((int)Math.round(adoptedRangeX), (int)Math.round(adoptedRangeY), BufferedImage.TYPE_3BYTE_BGR);
        File file = null;
        int kNearest = 3;

        for(int i= 0; i<(int)Math.round(adoptedRangeX);i++){
            for(int j=0; j<(int)Math.round(adoptedRangeY); j++){
                int k;
                List<MagMeasurementItem> nearestDataList = new ArrayList<>();
                double distance;
                // Pixel-space distance to the first point, with a point mapped to ((x - minX) *
                // multiplier, (y - minY) * multiplier). Item 0 ties with it at k = 0, so
                // nearestDataList is never empty.
                double minDistance = Math.sqrt(((i-(magMeasurementItemList.get(0).getX()*multiplier-minPositionOnX*multiplier))*(i-(magMeasurementItemList.get(0).getX()*multiplier-minPositionOnX*multiplier))+(j-(magMeasurementItemList.get(0).getY()*multiplier-minPositionOnY*multiplier))*(j-(magMeasurementItemList.get(0).getY()*multiplier-minPositionOnY*multiplier))));

                for(k=0; k < magMeasurementItemList.size();k++){
                    distance = Math.sqrt(((i-(magMeasurementItemList.get(k).getX()*multiplier-minPositionOnX*multiplier))*(i-(magMeasurementItemList.get(k).getX()*multiplier-minPositionOnX*multiplier))+(j-(magMeasurementItemList.get(k).getY()*multiplier-minPositionOnY*multiplier))*(j-(magMeasurementItemList.get(k).getY()*multiplier-minPositionOnY*multiplier))));
                    // Only points at least as close as all earlier ones are appended, so the list
                    // runs from farther to nearer and its last entry is the closest point.
                    if (distance > minDistance) {
                        // Both branches colour the pixel on the last point, so every pixel is set
                        // exactly once.
                        if(k == magMeasurementItemList.size()-1 ){
                            addPixel(nearestDataList, kNearest, img,minPositionOnZ, maxPositionOnZ,rangeZ, i, j);
                        }

                    } else {
                        minDistance = distance;

                        //store the nearest data
                        nearestDataList.add(magMeasurementItemList.get(k));

                        if(k == magMeasurementItemList.size()-1 ){
                            addPixel(nearestDataList, kNearest, img,minPositionOnZ, maxPositionOnZ,rangeZ, i, j);
                        }

                    }
                }
            }
        }
        try {
            // Output file path
            file = new File(App.getBootConfig().getWorkspaceFolder("magneto"), id+".png");
            // Creates the workspace folder if needed, so ImageIO.write has a directory to write
            // into.
            file.getParentFile().mkdirs();
            System.out.println("file path= "+file.getAbsolutePath());

            // Writing to file, second parameter must be a string, Last parameter
            // must be an object of type File.
            ImageIO.write(img, "png", file);       //ImageIO class present in javax.imageio package.
        } catch (IOException e) {
            // An IOException from writing is printed and reported as false instead of being
            // thrown.
            System.out.println("Exception= " + e);
            return false;
        }
        System.out.println("Image created");
        return true;

    }


    //region extension function
    void addPixel(List<MagMeasurementItem> nearestDataList, int kNearest, BufferedImage img, double minPositionOnZ, double maxPositionOnZ, double rangeZ, int i, int j){
        // The pixel's value is the mean Z of the last three list entries, or just the last entry's
        // Z when the list holds one or two items.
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
        // This is 0 at the lowest Z and 1 at the highest, and 0 when all Z are equal.
        float percentageValue = rangeZ == 0 ? 0 : (float)((mean-minPositionOnZ)/rangeZ);
        float maxHSB = 0.7058824f;//A maximum Hue value of 0.7 corresponds to a blue/violet color for this scale.
        float minHSB = 0f;//A minimum Hue value of 0.0 corresponds to red.
        // With minHSB at 0 this reduces to (1 - p) * maxHSB: the lowest Z gets maxHSB, the highest
        // Z gets 0 (red), and a mean halfway between them gets about 0.353.
        float hue = percentageValue * minHSB + (1 - percentageValue) * maxHSB;
        System.out.println("hue= "+hue+" at i= 0"+i+ " j= "+j);
        // Saturation and brightness are fixed at full, so only the hue varies from pixel to pixel.
        Color color = new Color(Color.HSBtoRGB(hue, 1f, 1f));  //HSB: hue, saturation,brightness.
        img.setRGB(i,j,color.getRGB());


    }
    //endregion
}
