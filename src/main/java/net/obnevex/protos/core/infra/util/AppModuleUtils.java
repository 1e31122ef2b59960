/*
 * Works out which application module a class belongs to by reading module names from its
 * annotations. It also derives permission entries from the permission annotations on an object's
 * class. detectObjectStaticPermissions first resolves the module through detectObjectModuleName,
 * then prefixes each permission name with the uniformed module id. Module ids are compared only
 * after passing through MODULE_NAME_FORMAT, so CORE_MODULE_ID and isCoreModule depend on that
 * format.
 */
package net.obnevex.protos.core.infra.util;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.obnevex.nuts.text.NMsg;
import net.obnevex.nuts.util.NNameFormat;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppBusiness;
import net.obnevex.protos.core.infra.decorator.AppComponent;
import net.obnevex.protos.core.infra.decorator.AppCustomPermission;
import net.obnevex.protos.core.infra.decorator.AppCustomPermissions;
import net.obnevex.protos.core.infra.decorator.AppEntityInterceptor;
import net.obnevex.protos.core.infra.decorator.AppEntityService;
import net.obnevex.protos.core.infra.decorator.AppModule;
import net.obnevex.protos.core.infra.decorator.AppModuleConfig;
import net.obnevex.protos.core.infra.decorator.AppModuleDemo;
import net.obnevex.protos.core.infra.decorator.AppModuleRecover;
import net.obnevex.protos.core.infra.decorator.AppModuleStarted;
import net.obnevex.protos.core.infra.decorator.AppModuleUpgrade;
import net.obnevex.protos.core.infra.decorator.AppPermission;
import net.obnevex.protos.core.infra.decorator.AppPermissions;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.AppService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.security.PermInfo;

public class AppModuleUtils {

    /**
     * The one formatting rule applied to every module id before comparing or prefixing; changing
     * it changes every derived permission id and the value of CORE_MODULE_ID.
     */
    public static final NNameFormat MODULE_NAME_FORMAT = NNameFormat.CLASS_NAME;
    /**
     * Computed during class initialization from MODULE_NAME_FORMAT. That field must stay declared
     * above this one, because static fields initialize in textual order and a later declaration
     * would still be null here.
     */
    public static final String CORE_MODULE_ID =uniformModuleId("Core");

    public static final String uniformModuleId(String moduleId) {
        return MODULE_NAME_FORMAT.format(moduleId);
    }

    /**
     * Formats the argument with the same rule that built CORE_MODULE_ID before comparing, so the
     * raw spelling only has to format to the same string.
     */
    public static final boolean isCoreModule(String moduleId) {
        return CORE_MODULE_ID.equals(uniformModuleId(moduleId));
    }

    public static List<PermInfo> detectObjectStaticPermissions(Object obj) {
        // The module id is taken with get() on detectObjectModuleName's result and then formatted,
        // before the class null check below.
        String moduleId = uniformModuleId(detectObjectModuleName(obj).get());
        // Insertion-ordered set: PermInfo values equal under PermInfo's equals are kept once, in
        // first-seen order, and the returned list keeps that order.
        LinkedHashSet<PermInfo> all = new LinkedHashSet<>();
        Class cls = PlatformReflector.getTargetClass(obj);
        if (cls != null) {
            {
                AppPermission a = (AppPermission) cls.getAnnotation(AppPermission.class);
                if (a != null) {
                    String name = a.value().trim();
                    if (!name.isEmpty()) {
                        all.add(new PermInfo(
                                moduleId + "." + name, moduleId,
                                a.mode(),
                                a.type()
                        ));
                    }
                }
            }
            {
                AppPermissions a = (AppPermissions) cls.getAnnotation(AppPermissions.class);
                if (a != null) {
                    for (AppPermission b : a.value()) {
                        String name = b.value().trim();
                        if (!name.isEmpty()) {
                            all.add(new PermInfo(
                                    moduleId + "." + name, moduleId,
                                    b.mode(),
                                    b.type()
                            ));
                        }
                    }
                }
            }
            {
                // Custom permissions differ only in the .Custom. infix of the id; mode and type
                // are copied from the annotation in every branch.
                AppCustomPermission a = (AppCustomPermission) cls.getAnnotation(AppCustomPermission.class);
                if (a != null) {
                    String name = a.value().trim();
                    if (!name.isEmpty()) {
                        all.add(new PermInfo(
                                moduleId + ".Custom." + name, moduleId,
                                a.mode(),
                                a.type()
                        ));
                    }
                }
            }
            {
                AppCustomPermissions a = (AppCustomPermissions) cls.getAnnotation(AppCustomPermissions.class);
                if (a != null) {
                    for (AppCustomPermission b : a.value()) {
                        String name = b.value().trim();
                        if (!name.isEmpty()) {
                            all.add(new PermInfo(
                                    moduleId + ".Custom." + name, moduleId,
                                    b.mode(),
                                    b.type()
                            ));
                        }
                    }
                }
            }
        }

        return new ArrayList<>(all);
    }

    /**
     * Same lookup as detectClassModuleName, run on the class that PlatformReflector.getTargetClass
     * returns for the object.
     */
    public static NOptional<String> detectObjectModuleName(Object obj) {
        return detectClassModuleName(PlatformReflector.getTargetClass(obj));
    }

    public static NOptional<String> detectClassModuleName(Class c) {
        Set<String> all = new HashSet<>();
        // Set by any matching annotation even when its module value is blank; at the end it
        // separates an annotated class with an empty module from a class with no annotation.
        boolean shouldHaveIncludedName=false;
        {

            // AppModule carries the name in name() and ForModule in value(); every other
            // annotation below is read through module().
            AppModule a = (AppModule) c.getAnnotation(AppModule.class);
            if (a != null) {
                String name = a.name().trim();
                if (!name.isEmpty()) {
                    all.add(name);
                }
                shouldHaveIncludedName=true;
            }
        }
        {
            ForModule a = (ForModule) c.getAnnotation(ForModule.class);
            if (a != null) {
                String name = a.value().trim();
                if (!name.isEmpty()) {
                    all.add(name);
                }
                shouldHaveIncludedName=true;
            }
        }
        {
            AppEntityInterceptor a = (AppEntityInterceptor) c.getAnnotation(AppEntityInterceptor.class);
            if (a != null) {
                String name = a.module().trim();
                if (!name.isEmpty()) {
                    all.add(name);
                }
                shouldHaveIncludedName=true;
            }
        }
        {
            AppService a = (AppService) c.getAnnotation(AppService.class);
            if (a != null) {
                String name = a.module().trim();
                if (!name.isEmpty()) {
                    all.add(name);
                }
                shouldHaveIncludedName=true;
            }
        }
        {
            AppBusiness a = (AppBusiness) c.getAnnotation(AppBusiness.class);
            if (a != null) {
                String name = a.module().trim();
                if (!name.isEmpty()) {
                    all.add(name);
                }
                shouldHaveIncludedName=true;
            }
        }
        {
            AppComponent a = (AppComponent) c.getAnnotation(AppComponent.class);
            if (a != null) {
                String name = a.module().trim();
                if (!name.isEmpty()) {
                    all.add(name);
                }
                shouldHaveIncludedName=true;
            }
        }
        {
            AppEntityService a = (AppEntityService) c.getAnnotation(AppEntityService.class);
            if (a != null) {
                String name = a.module().trim();
                if (!name.isEmpty()) {
                    all.add(name);
                }
                shouldHaveIncludedName=true;
            }
        }
        {
            AppPersistentEntity a = (AppPersistentEntity) c.getAnnotation(AppPersistentEntity.class);
            if (a != null) {
                String name = a.module().trim();
                if (!name.isEmpty()) {
                    all.add(name);
                }
                shouldHaveIncludedName=true;
            }
        }
        {
            AppModuleStarted a = (AppModuleStarted) c.getAnnotation(AppModuleStarted.class);
            if (a != null) {
                String name = a.module().trim();
                if (!name.isEmpty()) {
                    all.add(name);
                }
                shouldHaveIncludedName=true;
            }
        }
        {
            AppModuleRecover a = (AppModuleRecover) c.getAnnotation(AppModuleRecover.class);
            if (a != null) {
                String name = a.module().trim();
                if (!name.isEmpty()) {
                    all.add(name);
                }
                shouldHaveIncludedName=true;
            }
        }
        {
            AppModuleUpgrade a = (AppModuleUpgrade) c.getAnnotation(AppModuleUpgrade.class);
            if (a != null) {
                String name = a.module().trim();
                if (!name.isEmpty()) {
                    all.add(name);
                }
                shouldHaveIncludedName=true;
            }
        }
        {
            AppModuleDemo a = (AppModuleDemo) c.getAnnotation(AppModuleDemo.class);
            if (a != null) {
                String name = a.module().trim();
                if (!name.isEmpty()) {
                    all.add(name);
                }
                shouldHaveIncludedName=true;
            }
        }
        {
            AppModuleConfig a = (AppModuleConfig) c.getAnnotation(AppModuleConfig.class);
            if (a != null) {
                String name = a.module().trim();
                if (!name.isEmpty()) {
                    all.add(name);
                }
                shouldHaveIncludedName=true;
            }
        }
        {
            AppPermission a = (AppPermission) c.getAnnotation(AppPermission.class);
            if (a != null) {
                String name = a.module().trim();
                if (!name.isEmpty()) {
                    all.add(name);
                }
                shouldHaveIncludedName=true;
            }
        }
        {
            // Container annotations contribute their own module value and also each nested
            // entry's, so a container and its entries can disagree and produce the multiple-names
            // error.
            AppPermissions a = (AppPermissions) c.getAnnotation(AppPermissions.class);
            if (a != null) {
                String name = a.module().trim();
                if (!name.isEmpty()) {
                    all.add(name);
                }
                for (AppPermission appPermission : a.value()) {
                    name = appPermission.module().trim();
                    if (!name.isEmpty()) {
                        all.add(name);
                    }
                }
                shouldHaveIncludedName=true;
            }
        }
        {
            AppCustomPermission a = (AppCustomPermission) c.getAnnotation(AppCustomPermission.class);
            if (a != null) {
                String name = a.module().trim();
                if (!name.isEmpty()) {
                    all.add(name);
                }
                shouldHaveIncludedName=true;
            }
        }
        {
            AppCustomPermissions a = (AppCustomPermissions) c.getAnnotation(AppCustomPermissions.class);
            if (a != null) {
                String name = a.module().trim();
                if (!name.isEmpty()) {
                    all.add(name);
                }
                for (AppCustomPermission appPermission : a.value()) {
                    name = appPermission.module().trim();
                    if (!name.isEmpty()) {
                        all.add(name);
                    }
                }
                shouldHaveIncludedName=true;
            }
        }
        // Nothing was collected: the result is an error if some annotation was present with a
        // blank module, and otherwise an empty result meaning the class declares no module.
        if (all.isEmpty()) {
            if(shouldHaveIncludedName){
                // The message is passed as a lambda rather than built here.
                return NOptional.ofError(()-> NMsg.ofC("a module annotation used but module is empty in class %s", c.getSimpleName()));
            }
            return NOptional.ofEmpty(()-> NMsg.ofC("module not found on class %s", c.getSimpleName()));
        }
        // More than one distinct trimmed name is a conflict, and the message lists the whole set.
        if (all.size() > 1) {
            return NOptional.ofError(()-> NMsg.ofC("multiple module names %s in class %s", all, c.getSimpleName()));
        }
        // Exactly one name is left, so the first array element is that name, returned trimmed but
        // not formatted.
        return NOptional.of(all.toArray(new String[0])[0]);
    }
}
