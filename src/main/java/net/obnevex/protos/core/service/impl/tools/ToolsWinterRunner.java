/*
 * Chooses and runs command-line tools before Spring starts. It scans the caller's package and
 * net.obnevex.protos for classes annotated with AppWinterTool, orders them by @Order, then moves
 * @DependsOn targets ahead of their dependents. Each tool is bound to its bean name in kebab case.
 * A matched tool is instantiated outside Spring and its runWinter method is called. The return
 * value tells the caller whether to start Spring: true with no arguments, otherwise true only when
 * a matched tool that is also an AppSpringRunner carries one of four annotations, and false after
 * --help.
 */
package net.obnevex.protos.core.service.impl.tools;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.obnevex.nuts.Nuts;
import net.obnevex.nuts.cmdline.NCmdLine;
import net.obnevex.nuts.cmdline.NCmdLineMatcher;
import net.obnevex.nuts.io.NOut;
import net.obnevex.nuts.reflect.NTypeLoader;
import net.obnevex.nuts.text.NMsg;
import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NBooleanRef;
import net.obnevex.nuts.util.NIllegalArgumentException;
import net.obnevex.nuts.util.NNameFormat;
import net.obnevex.nuts.util.NRef;
import net.obnevex.nuts.util.NStringBuilder;
import net.obnevex.protos.core.service.api.tools.AppSpringRunner;
import net.obnevex.protos.core.service.api.tools.AppTenantTool;
import net.obnevex.protos.core.service.api.tools.AppTool;
import net.obnevex.protos.core.service.api.tools.AppWinterRunner;
import net.obnevex.protos.core.service.api.tools.AppWinterTool;

import org.springframework.beans.factory.annotation.AnnotatedBeanDefinition;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.context.annotation.AnnotationBeanNameGenerator;
import org.springframework.context.annotation.AnnotationConfigUtils;
import org.springframework.context.annotation.ClassPathScanningCandidateComponentProvider;
import org.springframework.core.annotation.Order;
import org.springframework.core.type.filter.AnnotationTypeFilter;
import org.springframework.stereotype.Component;
import org.springframework.stereotype.Service;

public class ToolsWinterRunner {

    public static boolean runWinter(Class<?> clazz, String[] args) {
        // With no arguments, nothing is scanned and the caller is told to start Spring.
        if (args.length==0) {
            return true;
        }
        Nuts.require("-y");
        // Default filters are disabled, so only the AppWinterTool filter below selects classes;
        // plain @Component classes are not picked up.
        ClassPathScanningCandidateComponentProvider provider =
                new ClassPathScanningCandidateComponentProvider(false);

        provider.addIncludeFilter(new AnnotationTypeFilter(AppWinterTool.class));

        // Holders for lookups
        Map<String, BeanDefinition> byClassName = new HashMap<>();
        Map<String, BeanDefinition> byBeanName = new HashMap<>();
        Map<String, String> classToBeanName = new HashMap<>();
        AnnotationBeanNameGenerator nameGenerator = new AnnotationBeanNameGenerator();

        // The two roots can overlap; the class-name check below keeps the first definition found
        // for a class.
        String[] roots = new String[]{clazz.getPackage().getName(), "net.obnevex.protos"};

        for (String pkg : roots) {
            for (BeanDefinition bd : provider.findCandidateComponents(pkg)) {
                String className = bd.getBeanClassName();
                if (!byClassName.containsKey(className)) {
                    if (bd instanceof AnnotatedBeanDefinition) {
                        // Copies annotations such as @DependsOn into the bean definition, which
                        // resolveDependencies later reads through getDependsOn.
                        AnnotationConfigUtils.processCommonDefinitionAnnotations((AnnotatedBeanDefinition) bd);
                    }
                    byClassName.put(className, bd);

                    // With no registry, the name comes from an explicit annotation value or the
                    // decapitalized simple class name: ResetCacheTool becomes resetCacheTool, then
                    // reset-cache-tool as a command word.
                    String beanName = nameGenerator.generateBeanName(bd, null);
                    byBeanName.put(beanName, bd);
                    classToBeanName.put(className, beanName);
                }
            }
        }

        // Sort by @Order priority
        List<BeanDefinition> sortedByOrder = new ArrayList<>(byClassName.values());
        sortedByOrder.sort(Comparator.comparingInt((BeanDefinition bd) -> {
            if (bd instanceof AnnotatedBeanDefinition) {
                AnnotatedBeanDefinition abd = (AnnotatedBeanDefinition) bd;
                Map<String, Object> attr = abd.getMetadata().getAnnotationAttributes(Order.class.getName());
                return attr != null ? (Integer) attr.get("value") : Integer.MAX_VALUE;
            }
            return Integer.MAX_VALUE;
        }));

        // Recursive dependency resolver
        LinkedHashMap<String, BeanDefinition> finalRegistry = new LinkedHashMap<>();
        Set<String> visiting = new HashSet<>(); // For cycle detection

        // finalRegistry keeps insertion order, so dependencies land first. For example, if A
        // (@Order 1) depends on B (@Order 5), the order is B, then A, then the rest.
        for (BeanDefinition bd : sortedByOrder) {
            resolveDependencies(bd, byClassName, byBeanName, finalRegistry, visiting);
        }

        NCmdLine cmdLine = NCmdLine.of(args);
        // Starts false; it is only raised by matched Spring-capable tools, and --help resets it.
        NBooleanRef doSpring = NRef.ofFalse();
        NCmdLineMatcher matcher = cmdLine.matcher();
        for (Map.Entry<String, BeanDefinition> entry : finalRegistry.entrySet()) {

            String bn = classToBeanName.get(entry.getKey());
            if (bn != null) {
                String key = NNameFormat.LOWER_KEBAB_CASE.format(bn);
                matcher.when(key).asRaw(c -> {
                    // The tool is created by NTypeLoader, not by the Spring context, so no Spring
                    // wiring applies to this instance.
                    NTypeLoader typeLoader = NTypeLoader.of(entry.getValue().getBeanClassName());
                    Object runner = typeLoader.newInstance().get();
                    if (runner instanceof AppWinterRunner) {
                        AppWinterRunner winterRunner = (AppWinterRunner) runner;
                        Class type = typeLoader.type().get();
                        if (runner instanceof AppSpringRunner) {
                            // The flag is OR-accumulated, so once one matched tool sets it, later
                            // tools cannot clear it; only --help can.
                            doSpring.or(
                                    type.getAnnotation(AppTenantTool.class) != null
                            ).or(
                                    type.getAnnotation(AppTool.class) != null
                            ).or(
                                    type.getAnnotation(Component.class) != null
                            ).or(
                                    type.getAnnotation(Service.class) != null
                            );
                        }
                        winterRunner.runWinter(c);
                    } else {
                        // A class annotated with AppWinterTool that does not implement
                        // AppWinterRunner fails when its word is matched, not during the scan.
                        throw new NIllegalArgumentException(NMsg.ofC("%s expected to extend AppWinterRunner. ignored",typeLoader.className()));
                    }
                });
            }
        }

        matcher.when("--help").asRaw(c -> {
            for (Map.Entry<String, BeanDefinition> entry : finalRegistry.entrySet()) {
                String bn = classToBeanName.get(entry.getKey());
                if (bn != null) {
                    String key = NNameFormat.LOWER_KEBAB_CASE.format(bn);
                    NTypeLoader typeLoader = NTypeLoader.of(entry.getValue().getBeanClassName());
                    Class type = typeLoader.type().get();
                    AppWinterTool winterTool = (AppWinterTool) type.getAnnotation(AppWinterTool.class);
                    AppTenantTool tenantTool = (AppTenantTool) type.getAnnotation(AppTenantTool.class);
                    AppTool tool = (AppTool) type.getAnnotation(AppTool.class);
                    // A LinkedHashSet drops identical descriptions repeated across the three
                    // annotations and keeps the order: winter, tenant, tool.
                    Set<String> descriptions = new LinkedHashSet<>();
                    if (winterTool != null && !NBlankable.isBlank(winterTool.description())) {
                        descriptions.add(winterTool.description());
                    }
                    if (tenantTool != null && !NBlankable.isBlank(tenantTool.description())) {
                        descriptions.add(tenantTool.description());
                    }
                    if (tool != null && !NBlankable.isBlank(tool.description())) {
                        descriptions.add(tool.description());
                    }
                    NOut.println(key);
                    for (String d : descriptions) {
                        NOut.println(new NStringBuilder(d).indent("  ").toString());
                    }
                }
            }
            // consume the remaining arguments so no other tool runs
            c.skipAll();
            // Help output must not be followed by a Spring start, even if an earlier matched tool
            // raised the flag.
            doSpring.set(false);
        });

        // Arguments are matched one after another until none remain; several tools can run in a
        // single invocation.
        while (!cmdLine.isEmpty()) {
            matcher.require();
        }


        return doSpring.get();
    }

    private static void resolveDependencies(BeanDefinition bd,
                                            Map<String, BeanDefinition> byClass,
                                            Map<String, BeanDefinition> byName,
                                            LinkedHashMap<String, BeanDefinition> target,
                                            Set<String> visiting) {
        String className = bd.getBeanClassName();

        if (target.containsKey(className)) {
            return; // Already resolved and added to ordered registry
        }

        // A class still being visited means a dependency loop. For example, A depends on B and B
        // depends on A, so the exception is thrown on re-entering A.
        if (visiting.contains(className)) {
            throw new RuntimeException("Circular Winter dependency: " + className);
        }

        visiting.add(className);

        // Process @DependsOn
        if (bd.getDependsOn() != null) {
            for (String depName : bd.getDependsOn()) {
                // Looks up the dependency by bean name first, then by class name. Names that match
                // no scanned tool are skipped silently.
                BeanDefinition depBd = byName.getOrDefault(depName, byClass.get(depName));
                if (depBd != null) {
                    resolveDependencies(depBd, byClass, byName, target, visiting);
                }
            }
        }

        // Removed before insertion so a shared dependency reached through two paths is not
        // mistaken for a cycle; the target check then returns early on revisits.
        visiting.remove(className);
        target.put(className, bd);
    }
}
