/*
 * Works out which module interface methods the current principal may call, as a map from method
 * name to {implementing bean, Method}. The candidates are the tenant's modules. For non-admins
 * these are narrowed to the modules named by the user's "Module.X" groups, with whitespace removed
 * from both sides before comparing.
 */
package net.obnevex.protos.chatbot.service.impl.entity;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import net.obnevex.protos.core.infra.App;
import net.obnevex.protos.core.infra.decorator.SimpleAppModule;
import net.obnevex.protos.core.infra.entity.ref.AppItemRef;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;

import org.springframework.stereotype.Service;

@Service
public class AllowedMethodsService {

    public  Map<String, Object[]> getAllowedMethods() {
        AppPrincipal principal = AppPrincipal.of();
        // The group "Module.Chat Bot" becomes "ChatBot", and groups without the prefix are
        // ignored.
        Set<String> userModuleNames = principal.getUserGroups().stream()
                .map(group -> group.getName())
                .filter(name -> name.startsWith("Module."))
                .map(name -> name.substring("Module.".length()).replaceAll("\\s+", ""))
                .collect(Collectors.toSet());

        Set<String> availableModules = principal.getTenantInfo()
                .getModules()
                .stream()
                .map(AppItemRef::getName)
                .map(name -> name.replaceAll("\\s+", ""))
                .collect(Collectors.toSet());

        if (!principal.isAdmin()) {
            availableModules.retainAll(userModuleNames);
        }

        Map<String, Object[]> allowedMethods = new HashMap<>();

        for (Map.Entry<String, Object> entry : App.getBeansWithAnyAnnotation(SimpleAppModule.class).entrySet()) {
            Object bean = entry.getValue();
            Class<?> beanClass = bean.getClass();
            SimpleAppModule moduleAnnotation = beanClass.getAnnotation(SimpleAppModule.class);

            if (moduleAnnotation == null) continue;

            String moduleName = moduleAnnotation.name();

            // The annotation name is compared as written, without whitespace removal, so it
            // matches only if it contains no whitespace.
            if (availableModules.contains(moduleName)) {
                for (Class<?> interf : beanClass.getInterfaces()) {
                    for (Method method : interf.getMethods()) {
                        // The key is the method name alone, so overloads and same-named methods in
                        // different modules overwrite one another and the last put wins. Every
                        // public method of each implemented interface is included, inherited ones
                        // as well.
                        allowedMethods.put(method.getName(), new Object[]{bean,method});
                    }
                }
            }
        }

        return allowedMethods;
    }
}
