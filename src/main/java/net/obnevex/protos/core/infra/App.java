/*
 * Keeps the Spring application context in a static field so that static helpers anywhere can look
 * up beans. It tracks a lifecycle status that moves from INIT to STARTING to STARTED inside the
 * ready-event listener, which logs all bean names and then runs the single AppInitializer bean. It
 * can also merge the environment's property sources into plain maps. The static lookups depend on
 * Spring having called setApplicationContext first; until then ctx is null and the context
 * optional is empty.
 */
package net.obnevex.protos.core.infra;

import java.lang.annotation.Annotation;
import java.util.AbstractMap;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.extern.java.Log;

import net.obnevex.nuts.text.NMsg;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.config.ProtosCascadeConfig;
import net.obnevex.protos.core.infra.model.AppStatus;

import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.boot.context.event.ApplicationReadyEvent;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.context.event.EventListener;
import org.springframework.core.annotation.Order;
import org.springframework.core.env.ConfigurableEnvironment;
import org.springframework.core.env.EnumerablePropertySource;
import org.springframework.core.env.Environment;
import org.springframework.core.env.PropertySource;
import org.springframework.stereotype.Component;

@Component
@Order(2)
@Log
public class App implements ApplicationContextAware {
    /**
     * Static so that code that is not a Spring bean can reach the context; assigned once Spring
     * calls setApplicationContext.
     */
    private static ApplicationContext ctx;
    /**
     * Changed only in onStartApplication and read through getStatus and requireApplicationStarted.
     */
    private static AppStatus status = AppStatus.INIT;
    private static String loadedAppName;
    /**
     * Created on the first call to getBootConfig and reused afterwards.
     */
    private static ProtosCascadeConfig bootConfig;
    private static final org.slf4j.Logger LOG= LoggerFactory.getLogger(App.class);

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        ctx = applicationContext;
    }

    /**
     * Keys are bean names, and the LinkedHashMap keeps them in the order found. A bean that
     * carries several of the given annotations appears once, taken from the first annotation that
     * matched it. With no arguments, the result is an empty map.
     */
    public static Map<String, Object> getBeansWithAnyAnnotation(Class<? extends Annotation>... all) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (Class<? extends Annotation> c : all) {
            for (Map.Entry<String, Object> e : getApplicationContext()
                    .get().getBeansWithAnnotation(c).entrySet()) {
                if (!m.containsKey(e.getKey())) {
                    m.put(e.getKey(), e.getValue());
                }
            }
        }
        return m;
    }

    public static <T> Map<String, T> getBeansOfType(Class<T> cls) {
        return getApplicationContext().get().getBeansOfType(cls);
    }

    /**
     * The optional is empty only when the context is absent; Spring's getBean(Class) still throws
     * when no bean, or more than one, matches.
     */
    public static <T> NOptional<T> getBean(Class<T> cls) {
        return getApplicationContext()
                .flatMap(c -> NOptional.ofNamed(c.getBean(cls), "Bean of Type " + cls.getName()))
                ;
    }

    public static NOptional<ApplicationContext> getApplicationContext() {
        return NOptional.ofNamed(ctx, "Spring Application Context");
    }

    public static AppStatus getStatus() {
        return status;
    }

    /**
     * Throws during both INIT and STARTING, so code run from AppInitializer.initialize() also
     * fails this check.
     */
    public static void requireApplicationStarted() {
        if (status != AppStatus.STARTED) {
            throw new IllegalArgumentException("Application is not yet started");
        }
    }

    /**
     * Integer.MAX_VALUE places this listener after other ordered listeners of the ready event.
     */
    @Order(Integer.MAX_VALUE)
    @EventListener(ApplicationReadyEvent.class)
    public void onStartApplication() {
        String[] beanDefinitionNames = getApplicationContext().get().getBeanDefinitionNames();
        // Sorted so that the log lists bean names alphabetically.
        Arrays.sort(beanDefinitionNames);
        log.info(NMsg.ofC("Loaded %s beans",beanDefinitionNames.length).toString());
        for (String beanDefinitionName : beanDefinitionNames) {
            log.info(NMsg.ofC("\t%s",beanDefinitionName).toString());
        }
        System.out.println();

        // If initialize() throws, status stays STARTING and never reaches STARTED.
        status = AppStatus.STARTING;
        // Needs exactly one AppInitializer bean; otherwise getBean throws before initialization
        // runs.
        AppInitializer m = getBean(AppInitializer.class).get();
        m.initialize();
        status = AppStatus.STARTED;
    }

    /**
     * Sources are visited in the environment's precedence order, and the containsKey check keeps
     * the first value seen. If two sources both define server.port, the value from the earlier
     * source wins. Sources that cannot list their property names are skipped.
     */
    public Map<String, Object> loadSourceProperties() {
        Map<String, Object> map = new HashMap<>();
        ConfigurableEnvironment environment = (ConfigurableEnvironment) getBean(Environment.class).get();
        for (PropertySource<?> propertySource : environment.getPropertySources()) {
            if (propertySource instanceof EnumerablePropertySource) {
                EnumerablePropertySource<?> e = (EnumerablePropertySource<?>) propertySource;
                for (String propertyName : e.getPropertyNames()) {
                    if (!map.containsKey(propertyName)) {
                        map.put(propertyName, e.getProperty(propertyName));
                    }
                }
            }
        }
        return map;
    }

    /**
     * Uses a manual collector instead of Collectors.toMap because toMap rejects null values, and a
     * null property value must stay null here.
     */
    public Map<String, String> loadSourcePropertiesAsStrings() {
        return loadSourceProperties().entrySet()
                .stream().map(x -> new AbstractMap.SimpleEntry<>(
                                x.getKey(),
                                x.getValue() == null ? null : String.valueOf(x.getValue())
                        )
                )
                .collect(HashMap<String, String>::new, (m, x) -> m.put(x.getKey(), x.getValue()), HashMap::putAll)
                ;
    }

    public static ProtosCascadeConfig getBootConfig() {
        if (bootConfig == null) {
            bootConfig = new ProtosCascadeConfig();
        }
        return bootConfig;
    }

}
