/*
 * A lightweight reference to an entity that carries its id, display names, photo and a refType
 * label. Constructors fill it from a WithId entity, from another ref or from raw strings. Names
 * are read only when the entity implements WithName, and the photo only when it implements
 * WithPhoto. When no refType is given, it defaults to the simple class name with a trailing "Ref"
 * removed. Blankness depends on the id alone, and equality compares the id plus refType only when
 * both sides have one.
 */
package net.obnevex.protos.core.infra.entity.ref;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Objects;

import lombok.Data;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.WithId;
import net.obnevex.protos.core.infra.decorator.WithName;
import net.obnevex.protos.core.infra.decorator.WithPhoto;
import net.obnevex.protos.core.infra.entity.AppEntity;

@TypeScriptModel("Core")
@JsonIgnoreProperties("blank")
@Data
public class AppItemRef implements NBlankable, Cloneable {
    private String id;
    private String name;
    private String shortName;
    private String longName;
    private String photo;
    private String refType;


    protected AppItemRef() {
        // The label comes from the runtime class, so a subclass named FooRef gets the refType
        // "Foo".
        refType=resolveRefType(getClass());
    }

    /**
     * Copies every field except refType, so this ref keeps its own type label; it returns this so
     * calls can be chained.
     */
    public AppItemRef copyFrom(AppItemRef other) {
        this.id = other.id;
        this.name = other.name;
        this.shortName = other.shortName;
        this.longName = other.longName;
        this.photo = other.photo;
        return this;
    }

    public AppItemRef copyFrom(AppEntity other) {
        // The entity is first turned into a ref through toRef, and then only that ref's id, names
        // and photo are copied.
        return copyFrom(other.toRef());
    }

    // simple class name without a trailing "Ref" suffix
    private static String resolveRefType(Class<?> clazz) {
        String simpleName = clazz.getSimpleName();
        if(simpleName.endsWith("Ref")){
            // For example, "ProjectRef" has length 10, so substring(0,7) gives "Project"; a name
            // such as "Project" is returned whole.
            return simpleName.substring(0,simpleName.length()-3);
        }
        return simpleName;
    }

    public AppItemRef(WithId entity) {
        this.id=entity.getId();
        if(entity instanceof WithName){
            this.name=((WithName) entity).getName();
            this.shortName=((WithName) entity).getShortName();
            this.longName=((WithName) entity).getLongName();
        }
        if(entity instanceof WithPhoto){
            this.photo=((WithPhoto) entity).getPhoto();
        }
        // The label is derived from the entity's class, not from this ref's class.
        this.refType=resolveRefType(entity.getClass());
    }

    public AppItemRef(WithId entity,String refType) {
        this.id=entity.getId();
        if(entity instanceof WithName){
            this.name=((WithName) entity).getName();
            this.shortName=((WithName) entity).getShortName();
            this.longName=((WithName) entity).getLongName();
        }
        if(entity instanceof WithPhoto){
            this.photo=((WithPhoto) entity).getPhoto();
        }
        // Only null falls back to the derived label; an empty or blank string is kept as given.
        this.refType=refType==null? resolveRefType(entity.getClass()) : refType;
    }

    public AppItemRef(AppItemRef ref,String refType) {
        this.id=ref.getId();
        this.name=ref.getName();
        this.shortName=ref.getShortName();
        this.longName=ref.getLongName();
        this.photo=ref.getPhoto();
        // A null refType keeps the source ref's label.
        this.refType=refType==null? ref.getRefType() : refType;
    }

    public AppItemRef(String id,String refType) {
        this.id = id;
        // The id doubles as the name, so the ref still has something to display.
        this.name = id;
        this.refType=refType;
    }

    public AppItemRef(String id, String name, String refType) {
        this.id = id;
        this.name = name;
        this.refType=refType;
    }

    public AppItemRef(String id, String name, String shortName, String longName, String photo, String refType) {
        this.id = id;
        this.name = name;
        this.shortName = shortName;
        this.longName = longName;
        this.photo = photo;
        this.refType=refType;
    }

    public AppItemRef(String id, String name, String shortName, String longName) {
        this.id = id;
        this.name = name;
        this.shortName = shortName;
        this.longName = longName;
        // Unlike the other string constructors, this one derives refType from this object's
        // runtime class.
        this.refType=resolveRefType(getClass());
    }

    @Override
    public boolean isBlank() {
        // Only a blank id makes the ref blank. The "blank" property this getter exposes is ignored
        // by Jackson through the class annotation.
        return NBlankable.isBlank(id);
    }

    public static String idOf(AppItemRef a) {
        return a == null ? null : a.id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // An exact class match is required, so a subclass instance never equals a base AppItemRef
        // with the same id.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AppItemRef that = (AppItemRef) o;
        if (!Objects.equals(id, that.id)) {
            return false;
        }
        // refType is compared after trimming, and only when both sides are non-blank. For example,
        // id "7" with refType "User" equals id "7" with a null refType.
        if(!NBlankable.isBlank(this.refType) && !NBlankable.isBlank(that.refType)){
            return Objects.equals(this.refType.trim(),that.refType.trim());
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashing uses only the id, which stays consistent with equals because equal refs always
        // share an id.
        return Objects.hash(id);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName()+"{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", refType='" + refType + '\'' +
                '}';
    }

    @Override
    protected AppItemRef clone() {
        try {
            // The shallow copy shares field values, which is enough for the String fields declared
            // here.
            return (AppItemRef) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    public AppItemRef copy(){
        // Gives public access to the protected clone.
        return clone();
    }
}
