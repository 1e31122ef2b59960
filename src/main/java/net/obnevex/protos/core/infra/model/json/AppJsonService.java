/*
 * Converts between AppJsonItem trees and plain Java objects in both directions. The target can be
 * picked by Class, by a type-name string or by both, and mapType translates a legacy type name.
 */
package net.obnevex.protos.core.infra.model.json;

import java.util.List;
import java.util.Map;

public interface AppJsonService {
    Object toObject(AppJsonItem obj);
    Object toExplodedObject(Object obj);

    Object toExplodedObject(AppJsonItem obj);

    <T> T toObject(AppJsonItem obj, Class<?> type);

    <T> List<T> toList(AppJsonItem obj, Class<T> type);

    <T> Map<String, T> toMap(AppJsonItem obj, Class<T> type);

    Object toObject(AppJsonItem obj, String type);

    Object toObject(AppJsonItem obj, String type, Class cls);

    String mapType(String legacyType);

    AppJsonItem toJson(Object obj);
}
