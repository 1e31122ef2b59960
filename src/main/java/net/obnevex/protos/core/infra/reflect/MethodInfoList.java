/*
 * Keeps MethodInfo entries under three String-keyed lookups: one method per signature string, and
 * lists grouped by name and by parameter-count key.
 */
package net.obnevex.protos.core.infra.reflect;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MethodInfoList {
    private final Map<String,MethodInfo> bySignature=new HashMap<>();
    private final Map<String, List<MethodInfo>> byName=new HashMap<>();
    private final Map<String, List<MethodInfo>> byParamCount=new HashMap<>();

}
