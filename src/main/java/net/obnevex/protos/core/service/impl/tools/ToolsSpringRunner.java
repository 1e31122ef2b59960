/*
 * Finds every AppSpringRunner bean in the running Spring application context and sorts them by
 * their class's @Order value, with unannotated classes last. Each runner is bound to a
 * command-line word made from its class's simple name in lower kebab case. Arguments are matched
 * until the command line is empty. A matched runner runs directly, or through Sudo according to
 * its AppTenantTool annotation: for one tenant, for all tenants, or for the tenants that support a
 * module.
 */
package net.obnevex.protos.core.service.impl.tools;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.obnevex.nuts.NApplication;
import net.obnevex.nuts.cmdline.NCmdLine;
import net.obnevex.nuts.cmdline.NCmdLineMatcher;
import net.obnevex.nuts.log.NLog;
import net.obnevex.nuts.text.NMsg;
import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NNameFormat;
import net.obnevex.protos.core.infra.App;
import net.obnevex.protos.core.infra.model.AppTenantInfo;
import net.obnevex.protos.core.service.api.AppContext;
import net.obnevex.protos.core.service.api.tools.AppSpringRunner;
import net.obnevex.protos.core.service.api.tools.AppTenantTool;
import net.obnevex.protos.core.service.api.util.Sudo;

import org.springframework.core.annotation.Order;

public class ToolsSpringRunner {

    public static void runSpring() {
        List<AppSpringRunner> runners = new ArrayList<>();
        for (AppSpringRunner o : App.getApplicationContext().get()
                .getBeansOfType(AppSpringRunner.class).values()) {
            runners.add(o);
        }
        // For example, @Order(1) sorts before @Order(5), which sorts before a class with no
        // @Order. List.sort is stable, so ties keep the order the bean map returned.
        runners.sort(Comparator.comparingInt(bd -> {
            Order order = bd.getClass().getAnnotation(Order.class);
            if (order == null) {
                return Integer.MAX_VALUE;
            }
            return order.value();
        }));

        if (!runners.isEmpty()) {
            NLog.of(ToolsSpringRunner.class)
                    .log(NMsg.ofC("Running command").asInfo());
            NCmdLine cmdLine = NApplication.of().cmdLine();

            NCmdLineMatcher matcher = cmdLine.matcher();
            for (AppSpringRunner entry : runners) {
                // For example, a class named ResetCacheRunner is matched by the word
                // reset-cache-runner.
                String key = NNameFormat.LOWER_KEBAB_CASE.format(entry.getClass().getSimpleName());
                matcher.when(key)
                        .asRaw(c -> {
                            runAppCmdlineRunner(entry,cmdLine);
                        });
            }
            // A runner may consume arguments, so this loop resumes from wherever the previous
            // runner left the command line.
            while (!cmdLine.isEmpty()) {
                matcher.require();
            }
        }
    }

    /**
     * Chooses how to run one matched runner from its AppTenantTool annotation; a blank tenant or
     * module attribute means that attribute is unset.
     */
    private static void runAppCmdlineRunner(AppSpringRunner r, NCmdLine cmdLine) {
        AppTenantTool tenantTool = r.getClass().getAnnotation(AppTenantTool.class);

        if (tenantTool == null) {
            // With no annotation, the runner reads the live command line, so whatever it leaves
            // unconsumed is matched again by the caller's loop.
            r.runSpring(cmdLine);
        } else if (NBlankable.isBlank(tenantTool.module())) {
            if (NBlankable.isBlank(tenantTool.tenant())) {
                Sudo.runForAllTenants(() -> {
                    // Each tenant gets its own copy, so every tenant run sees the same arguments.
                    r.runSpring(cmdLine.copy());
                });
            } else {
                Sudo.runAsRoot(tenantTool.tenant(), () -> {
                    r.runSpring(cmdLine.copy());
                });
            }
            // The copies never advance the original command line, so it is emptied here to stop
            // the caller's loop from matching the tool's own arguments.
            cmdLine.skipAll();
        } else {
            // With both module and tenant set, the tool runs only if that tenant is among those
            // supporting the module. Otherwise nothing runs, but the arguments are still skipped.
            if (!NBlankable.isBlank(tenantTool.tenant())) {
                for (AppTenantInfo appTenantInfo : App.getBean(AppContext.class).get().findTenantInfosSupportingModule(tenantTool.module())) {
                    if (appTenantInfo.getId().equals(tenantTool.tenant())) {
                        Sudo.runAsRoot(appTenantInfo.getId(), () -> {
                            r.runSpring(cmdLine.copy());
                        });
                        break;
                    }
                }
                cmdLine.skipAll();
                return;
            }
            Sudo.runForAllTenantsWithModule(tenantTool.module(), () -> {
                r.runSpring(cmdLine.copy());
            });
            cmdLine.skipAll();
        }
    }
}
