package net.obnevex.protos.core.dal;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.beans.factory.support.BeanDefinitionRegistry;
import org.springframework.beans.factory.support.BeanDefinitionRegistryPostProcessor;
import org.springframework.context.EnvironmentAware;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;
import org.springframework.util.ClassUtils;

/**
 * Keeps one store per role: where a Mongo bean (a class under a dal.mongodb or dalmongodb package)
 * and a JPA bean (under dal.jpa or daljpa) serve the same type of the program (a repo interface, a
 * service), only the one of the app's store stays. The store is the setting protos.dal.store:
 * mongodb (the default) or jpa. The JPA store is taken only where the app has a JPA entity manager
 * factory; without one the Mongo beans stay. Types that only one store serves keep their bean in every app.
 */
@Component
public class AppStoreRepoSelector implements BeanDefinitionRegistryPostProcessor, EnvironmentAware {
    private static final Pattern MONGODB = Pattern.compile("\\.dal\\.?mongodb\\.");
    private static final Pattern JPA = Pattern.compile("\\.dal\\.?jpa\\.");
    private String store = "mongodb";

    @Override
    public void setEnvironment(Environment environment) {
        store = environment.getProperty("protos.dal.store", "mongodb").trim();
    }

    @Override
    public void postProcessBeanDefinitionRegistry(BeanDefinitionRegistry registry) throws BeansException {
        boolean jpa = "jpa".equals(store) && registry.containsBeanDefinition("entityManagerFactory");
        Pattern keep = jpa ? JPA : MONGODB;
        Pattern drop = jpa ? MONGODB : JPA;
        Set<String> keptRoles = new HashSet<>();
        Map<String, Set<String>> dropped = new LinkedHashMap<>();
        for (String name : registry.getBeanDefinitionNames()) {
            String cls = registry.getBeanDefinition(name).getBeanClassName();
            boolean kept = cls != null && keep.matcher(cls).find();
            if (kept) {
                keptRoles.addAll(rolesOf(cls));
            } else if (cls != null && drop.matcher(cls).find()) {
                dropped.put(name, rolesOf(cls));
            }
        }
        for (Map.Entry<String, Set<String>> e : dropped.entrySet()) {
            if (e.getValue().stream().anyMatch(keptRoles::contains)) {
                registry.removeBeanDefinition(e.getKey());
            }
        }
    }

    /**
     * The program's own types that the class extends or implements, less the shared dal bases and
     * the store packages themselves.
     */
    private Set<String> rolesOf(String className) {
        Set<String> roles = new HashSet<>();
        List<Class<?>> todo = new ArrayList<>();
        todo.add(ClassUtils.resolveClassName(className, getClass().getClassLoader()));
        while (!todo.isEmpty()) {
            Class<?> c = todo.remove(todo.size() - 1);
            if (c == null || !c.getName().startsWith("net.obnevex.protos.")) {
                continue;
            }
            if (!c.getName().startsWith("net.obnevex.protos.core.dal.") && !MONGODB.matcher(c.getName()).find() && !JPA.matcher(c.getName()).find()) {
                roles.add(c.getName());
            }
            todo.add(c.getSuperclass());
            todo.addAll(List.of(c.getInterfaces()));
        }
        return roles;
    }

    @Override
    public void postProcessBeanFactory(ConfigurableListableBeanFactory beanFactory) throws BeansException {
    }
}
