// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.reflect;

import net.obnevex.nuts.text.NMsg;
import net.obnevex.nuts.util.NOptional;

/**
 * Loads a class by name through the thread's context class loader and creates instances of it
 * with its no-argument constructor.
 */
public final class NTypeLoader {
    private final String className;

    private NTypeLoader(String className) {
        this.className = className;
    }

    public static NTypeLoader of(String className) {
        return new NTypeLoader(className);
    }

    public String className() {
        return className;
    }

    public NOptional<Class<?>> type() {
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        try {
            return NOptional.of(Class.forName(className, false, cl == null ? NTypeLoader.class.getClassLoader() : cl));
        } catch (ClassNotFoundException | LinkageError ex) {
            return NOptional.ofError(NMsg.ofC("class not found %s", className), ex);
        }
    }

    public NOptional<Object> newInstance() {
        NOptional<Class<?>> t = type();
        if (!t.isPresent()) {
            return NOptional.ofError(() -> NMsg.ofC("class not found %s", className));
        }
        try {
            return NOptional.of(t.get().getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException | RuntimeException ex) {
            return NOptional.ofError(NMsg.ofC("unable to create %s", className), ex);
        }
    }
}
