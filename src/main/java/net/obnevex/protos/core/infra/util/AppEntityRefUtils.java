/*
 * Parses colon-separated text into an AppEntityRef, and compares refs or searches collections of
 * them by id alone. Because only ids are compared, two refs with different names but the same id
 * count as equal.
 */
package net.obnevex.protos.core.infra.util;

import java.util.Collection;
import java.util.Objects;

import net.obnevex.nuts.util.NStringUtils;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;

public class AppEntityRefUtils {
    /**
     * The number of colon-separated parts picks the layout. One part fills id, name and short
     * name; two parts are shortId:name; three are id:shortName:name; four add longName; five add
     * photo. For example, a:b:c builds id a, short name b and name c. Null or empty text throws,
     * and so does any other part count.
     */
    public static AppEntityRef parseAppEntityRef(String text){
        if(text==null || text.isEmpty()){
            throw new IllegalArgumentException("Unsupproted");
        }
        String[] splitted = NStringUtils.split(text.trim(), ":", true, false).toArray(String[]::new);
        if(splitted.length==1){
            String shortId = splitted[0];
            return new AppEntityRef(shortId,shortId,shortId,null,null,null);
        }else if(splitted.length==2){
            String shortId = splitted[0];
            String name = splitted[1];
            return new AppEntityRef(shortId,name,shortId,null,null,null);
        }else if(splitted.length==3){
            String id = splitted[0];
            String shortName = splitted[1];
            String name = splitted[2];
            return new AppEntityRef(id,name,shortName,null,null,null);
        }else if(splitted.length==4){
            String id = splitted[0];
            String shortName = splitted[1];
            String name = splitted[2];
            String longName = splitted[3];
            return new AppEntityRef(id,name,shortName,longName,null,null);
        }else if(splitted.length==5){
            String id = splitted[0];
            String shortName = splitted[1];
            String name = splitted[2];
            String longName = splitted[3];
            String photo = splitted[4];
            return new AppEntityRef(id,name,shortName,longName,photo,null);
        }
        throw new IllegalArgumentException("Unsupported");
    }
    /**
     * Equal when AppEntityRef.idOf gives equal ids for both refs; Objects.equals lets two null ids
     * match.
     */
    public static <T extends AppEntityRef> boolean eq(T a, T b) {
        return Objects.equals(AppEntityRef.idOf(a), AppEntityRef.idOf(b));
    }

    /**
     * A null or empty list accepts every item and so filters nothing; otherwise the item's id must
     * be present in the list.
     */
    public static <T extends AppEntityRef> boolean listEmptyOrContains(Collection<T> list, T item) {
        if (list == null || list.isEmpty()) {
            return true;
        }
        return listContains(list, item);
    }

    public static <T extends AppEntityRef> boolean listContains(Collection<T> list, T item) {
        String id = AppEntityRef.idOf(item);
        return listContainsId(list,id);
    }

    /**
     * A null id matches a null element or an element whose id is null. A non-null id skips null
     * elements and needs an exact equals match. The list itself must not be null, since it is
     * iterated directly.
     */
    public static <T extends AppEntityRef> boolean listContainsId(Collection<T> list, String id) {
        if (id == null) {
            for (T t : list) {
                if (t == null) {
                    return true;
                }
                if (t.getId() == null) {
                    return true;
                }
            }
        } else {
            for (T t : list) {
                if (t != null) {
                    String i = t.getId();
                    if (id.equals(i)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

}
