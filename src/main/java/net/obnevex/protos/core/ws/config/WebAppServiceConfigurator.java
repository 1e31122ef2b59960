/*
 * Adjusts the JSON mapper that Spring Boot builds, so that null properties are left out of written
 * JSON and constructor detection changes as the Javadoc below describes. The class also holds a
 * reflective constructor lookup and a deserializer for AppEntityQuery that builds its result
 * through a constructor of the active view class.
 */
package net.obnevex.protos.core.ws.config;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import java.io.IOException;
import java.lang.reflect.Constructor;

import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonItem;
import net.obnevex.protos.core.infra.model.json.AppJsonService;

import org.springframework.boot.jackson.autoconfigure.JsonMapperBuilderCustomizer;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

import tools.jackson.databind.cfg.ConstructorDetector;

@Configuration
public class WebAppServiceConfigurator {
    /**
     * A class with a no-argument constructor is read through it and its setters, as Jackson 2 did,
     * so that an absent field keeps its default; Jackson 3 would take a field constructor instead.
     */
    @Bean
    public JsonMapperBuilderCustomizer jsonCustomizer() {
        // NON_NULL drops any property whose value is null from serialized output.
        return builder -> builder.changeDefaultPropertyInclusion(incl ->
                incl.withValueInclusion(JsonInclude.Include.NON_NULL)
        ).constructorDetector(ConstructorDetector.DEFAULT.withAllowImplicitWithDefaultConstructor(false));
    }

    /**
     * Returns the declared constructor, made accessible even when non-public, or null on any
     * failure such as a missing constructor or a null class, so callers test for null instead of
     * catching.
     */
    private Constructor<?> getConstructorOfNull(Class<?> clazz, Class<?>...parameterTypes){
        try {
            Constructor<?> c = clazz.getDeclaredConstructor(parameterTypes);
            c.setAccessible(true);
            return  c;
        }catch (Exception e){
            return null;
        }
    }

    private class AppQueryStdDeserializer extends StdDeserializer<AppEntityQuery> {

        public <T extends AppEntityQuery> AppQueryStdDeserializer(Class<T> viewClass) {
            super(viewClass);
        }

        @Override
        public AppEntityQuery deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
            // The active view, rather than the handled type, chooses the class to build; with no
            // view active this is null, both lookups return null, and the exception at the end is
            // thrown.
            Class<?> activeView = deserializationContext.getActiveView();
            // A constructor taking AppJsonItem and AppJsonService is preferred, and the one taking
            // only AppJsonItem is tried next.
            Constructor<?> c = getConstructorOfNull(activeView, AppJsonItem.class, AppJsonService.class);
            if(c==null){
                c = getConstructorOfNull(activeView,AppJsonItem.class);
            }
            if(c!=null){
                try {
                    return (AppEntityQuery) c.newInstance(activeView, this);
                } catch (Exception e) {
                    // Any failure while constructing is rethrown as IllegalArgumentException, with
                    // the cause kept.
                    throw new IllegalArgumentException(e);
                }
            }
            // Reached only when the view class has neither constructor.
            throw new IllegalArgumentException("Jaama Kifech");
        }
    }
}
