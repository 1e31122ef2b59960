/*
 * Keeps a Spring-managed registry that maps a name to a class and resolves names back into
 * classes. getType returns an NOptional that holds a "Type Not found" message when nothing
 * matches.
 */
package net.obnevex.protos.core.infra.model.types;

import jakarta.annotation.PostConstruct;

import java.util.HashMap;
import java.util.Map;

import net.obnevex.nuts.text.NMsg;
import net.obnevex.nuts.util.NOptional;

import org.springframework.stereotype.Component;

@Component
public class AppTypesManager {
    private final Map<String, Class> types = new HashMap<>();

    /**
     * Keys by simple name, so a second class with the same simple name replaces the first in the
     * map.
     */
    public void register(Class type) {
        register(type.getSimpleName(), type);
    }

    public void register(String name, Class type) {
        types.put(name, type);
    }

    public NOptional<Class> getType(String name) {
        // A dotted name is always loaded through Class.forName and never looked up in the map; for
        // example "java.lang.String" resolves even if it was never registered.
        if (name.contains(".")) {
            Class<?> c = null;
            try {
                c = Class.forName(name);
            } catch (ClassNotFoundException e) {
                // unknown class: reported through the empty optional below
            }
            return NOptional.of(c, () -> NMsg.ofC("Type Not found %s", name));
        }
        return NOptional.of(types.get(name), () -> NMsg.ofC("Type Not found %s", name));
    }

    @PostConstruct
    private void init(){

    }


}
