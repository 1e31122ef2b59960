/*
 * Holds an item's French, English and Arabic names plus other names, tagged
 * @TypeScriptModel("Core").
 */
package net.obnevex.protos.core.infra.model.info;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@TypeScriptModel("Core")
@Data
public class AppNamesInfo implements Cloneable{
    private String fr;
    private String en;
    private String ar;
    private List<String> otherNames;

    @Override
    public AppNamesInfo clone() {
        try {
            AppNamesInfo r = (AppNamesInfo) super.clone();
            // super.clone shares the otherNames list; copying it lets the clone's list change
            // without touching the original. A null list stays null.
            if(r.otherNames!=null){
                r.otherNames=new ArrayList<>(r.otherNames);
            }
            return r;
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

}
