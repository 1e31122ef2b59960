// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.app;

import java.lang.reflect.Method;

/**
 * Runs the application class that calls it: a new instance of that class, through its
 * NAppRunner method.
 */
public final class NApp {
    private final Class<?> appClass;
    private final String[] args;

    private NApp(Class<?> appClass, String[] args) {
        this.appClass = appClass;
        this.args = args;
    }

    public static NApp builder(String[] args) {
        return new NApp(StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).getCallerClass(), args);
    }

    public void run() {
        try {
            Object app = appClass.getDeclaredConstructor().newInstance();
            for (Method m : appClass.getMethods()) {
                if (m.isAnnotationPresent(NAppRunner.class)) {
                    m.invoke(app);
                    return;
                }
            }
            throw new IllegalStateException("no @NAppRunner method in " + appClass.getName());
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
