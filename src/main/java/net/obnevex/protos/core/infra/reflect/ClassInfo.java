/*
 * Wraps a reflective Type and answers class questions about it, which only hold when that Type is
 * a plain Class; any other Type (such as a parameterized one) answers false to the primitive,
 * array and assignability checks. Component types are obtained through the owning ClassRepository.
 * Equality depends only on the wrapped Type.
 */
package net.obnevex.protos.core.infra.reflect;

import java.lang.reflect.Type;
import java.util.Objects;

public class ClassInfo {
    private final Type type;
    private final ClassRepository repo;

    public ClassInfo(Type type, ClassRepository repo) {
        this.type = type;
        this.repo = repo;
    }

    public boolean isClass() {
        return type instanceof Class;
    }


    public boolean isPrimitive() {
        return isClass() && ((Class) type).isPrimitive();
    }

    /**
     * Class.isAssignableFrom does no boxing or widening, so a primitive here only accepts the
     * identical primitive class.
     */
    public boolean isAssignableFrom(Class other) {
        return isClass() && ((Class) type).isAssignableFrom(other);
    }

    /**
     * Both sides must be plain classes; a non-Class Type on either side gives false.
     */
    public boolean isAssignableFrom(ClassInfo other) {
        return isClass() && other.isClass() && ((Class) type).isAssignableFrom((Class) other.type);
    }

    /**
     * Looked up through the repository, so repeated calls for the same array class yield the same
     * ClassInfo instance.
     */
    public ClassInfo getComponentType() {
        return repo.forClass(((Class) type).getComponentType());
    }

    public boolean isArray() {
        return isClass() && ((Class) type).isArray();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The repository is left out of the comparison, so infos from different repositories are
        // equal when they wrap the same Type.
        if (o == null || getClass() != o.getClass()) return false;
        ClassInfo typeInfo = (ClassInfo) o;
        return Objects.equals(type, typeInfo.type);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type);
    }

}
