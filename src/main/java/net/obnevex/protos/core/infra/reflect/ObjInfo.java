/*
 * Wraps an object, possibly null, together with its runtime class, and reads fields, writes fields
 * and invokes methods on it by reflection. Results are wrapped in new ObjInfo instances so calls
 * can be chained. invoke by name first fills missing argument classes from the argument values,
 * then resolves the method along the superclass chain. Reflection failures are rethrown as
 * IllegalArgumentException whose message carries a readable field or method signature.
 */
package net.obnevex.protos.core.infra.reflect;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.util.ArrayList;
import java.util.List;

public class ObjInfo<T> {
  private final T instance;
  /**
   * Null exactly when the instance is null; invoke relies on this as its null check.
   */
  private final Class<?> aClass;

  public static <T> ObjInfo<T> of(T t) {
    return new ObjInfo<>(t);
  }

  public ObjInfo(T instance) {
    this.instance = instance;
    this.aClass = instance == null ? null : instance.getClass();
  }

  public <V> ObjInfo<V> invoke(
      String method, Class[] types, Object... values) {
    Method declaredMethod = searchMethod(method, types, aClass, values);
    declaredMethod.setAccessible(true);
    return invoke(declaredMethod, values);
  }

  /**
   * Fills null slots in place from the runtime class of the matching argument, so the caller's
   * array is modified. Example: types {null, int.class} with values {"x", 3} becomes
   * {String.class, int.class}. A null argument leaves its slot null, and a value of 3 in a null
   * slot gives Integer, not int.
   */
  public Class[] searchMethodParamTypes(Class[] types, Object[] params) {
    if (types == null) {
      types = new Class[params.length];
    }
    for (int i = 0; i < types.length; i++) {
      if (types[i] == null) {
        if (i < params.length) {
          if (params[i] != null) {
            types[i] = params[i].getClass();
          }
        }
      }
    }
    return types;
  }

  public Method searchMethod(String method, Class[] types, Class cls, Object[] params) {
    Class[] typesOK = searchMethodParamTypes(types, params);
    // Walks superclasses only; interfaces are never visited.
    for (Class current = cls; current != null; current = current.getSuperclass()) {
      Method declaredMethod = null;
      try {
        declaredMethod = current.getDeclaredMethod(method, typesOK);
      } catch (Exception e) {
        // not declared here, keep looking in the superclass
      }
      if (declaredMethod != null) {
        declaredMethod.setAccessible(true);
        return declaredMethod;
      }
    }
    // Fallback when no exact signature matches: collect every method with this name in the chain,
    // whatever its parameters.
    List<Method> acceptable = new ArrayList<>();
    for (Class current = cls; current != null; current = current.getSuperclass()) {
      for (Method declaredMethod : current.getDeclaredMethods()) {
        if (declaredMethod.getName().equals(method)) {
          acceptable.add(declaredMethod);
        }
      }
    }
    // An override and the method it overrides are both declared, so they count as two and lead to
    // the exception.
    if (acceptable.size() == 1) {
      return acceptable.get(0);
    }
    throw new IllegalArgumentException("invalid method " + methodSig(cls, method, typesOK));
  }

  /**
   * The field is not made accessible here, so a private field fails unless the caller has already
   * opened it.
   */
  public <V> ObjInfo<V> get(Field field) {
    try {
      return of((V) field.get(instance));
    } catch (IllegalAccessException e) {
      StringBuilder sb = new StringBuilder();
      sb.append(e).append(" reading ").append(fieldSig(field));
      throw new IllegalArgumentException(sb.toString());
    }
  }

  public ObjInfo<T> set(Field field, Object value) {
    try {
      field.set(instance, value);
      return this;
    } catch (IllegalAccessException e) {
      StringBuilder sb = new StringBuilder();
      sb.append(e).append(" writing ").append(fieldSig(field));
      throw new IllegalArgumentException(sb.toString());
    }
  }

  /**
   * A null instance is rejected before the reflective call, static methods included.
   */
  public <V> ObjInfo<V> invoke(Method declaredMethod, Object... values) {
    if (aClass == null) {
      throw new NullPointerException();
    }
    declaredMethod.setAccessible(true);
    try {
      return new ObjInfo<>((V) declaredMethod.invoke(instance, values));
    } catch (IllegalArgumentException | IllegalAccessException | InvocationTargetException e) {
      StringBuilder sb = new StringBuilder();
      sb.append(e);
      if (e instanceof InvocationTargetException) {
        sb.append(" : ");
        sb.append(((InvocationTargetException) e).getTargetException());
      }
      sb.append(" calling ").append(methodSig(declaredMethod));
      throw new IllegalArgumentException(sb.toString());
    }
  }

  private String fieldSig(Field field) {
    StringBuilder sb = new StringBuilder();
    sb.append(
        field.getDeclaringClass().getSimpleName()
            + "::"
            + field.getName());
    return sb.toString();
  }

  /**
   * Produces text such as Foo::bar(String arg0, int arg1); the names are argN unless the class was
   * compiled with parameter names kept.
   */
  public static String methodSig(Method method) {
    StringBuilder sb = new StringBuilder();
    sb.append(method.getDeclaringClass().getSimpleName());
    sb.append("::");
    sb.append(method.getName());
    sb.append("(");
    Parameter[] parameters = method.getParameters();
    for (int i = 0; i < parameters.length; i++) {
      if (i > 0) {
        sb.append(", ");
      }
      sb.append(parameters[i].getType().getSimpleName());
      sb.append(" ");
      sb.append(parameters[i].getName());
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * A null array prints "..." and a null entry prints "null null"; otherwise each entry is the
   * simple name followed by the full class name.
   */
  private String methodSig(Class cls, String name, Class[] parameters) {
    StringBuilder sb = new StringBuilder();
    sb.append(cls.getSimpleName());
    sb.append("::");
    sb.append(name);
    sb.append("(");
    if (parameters == null) {
      sb.append("...");
    } else {
      for (int i = 0; i < parameters.length; i++) {
        if (i > 0) {
          sb.append(", ");
        }
        sb.append(parameters[i] == null ? "null" : parameters[i].getSimpleName());
        sb.append(" ");
        sb.append(parameters[i] == null ? "null" : parameters[i].getName());
      }
    }

    sb.append(")");
    return sb.toString();
  }

  public boolean isNull() {
    return instance == null;
  }

  public T get() {
    return instance;
  }
}
