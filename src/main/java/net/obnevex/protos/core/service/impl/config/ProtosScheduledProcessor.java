/*
 * Finds methods annotated with @ProtosScheduled while beans are post-processed and turns each
 * annotation into a schedule: cron, fixed delay, fixed rate or disabled. The schedule comes from
 * an inline TSON expression or from environment properties. postProcessBeforeInitialization fills
 * taskDefinitions. configureTasks then installs a daemon thread pool and registers every collected
 * definition, unless protos.enable-schedulers is false. Registration happens only from
 * configureTasks, so it relies on annotated beans being post-processed before that call. Each
 * registered task skips its run until the application status is STARTED, then invokes the method
 * for all tenants, optionally scoped to a module.
 */
package net.obnevex.protos.core.service.impl.config;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import net.obnevex.nuts.elem.NElement;
import net.obnevex.nuts.elem.NElementReader;
import net.obnevex.nuts.elem.NTupleElement;
import net.obnevex.nuts.log.NLog;
import net.obnevex.nuts.text.NMsg;
import net.obnevex.nuts.time.NDuration;
import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NLiteral;
import net.obnevex.nuts.util.NNameFormat;
import net.obnevex.nuts.util.NStringUtils;
import net.obnevex.protos.core.infra.App;
import net.obnevex.protos.core.infra.model.AppStatus;
import net.obnevex.protos.core.infra.util.AppModuleUtils;
import net.obnevex.protos.core.infra.util.ProtosScheduled;
import net.obnevex.protos.core.service.api.util.Sudo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.config.BeanPostProcessor;
import org.springframework.core.env.Environment;
import org.springframework.scheduling.annotation.SchedulingConfigurer;
import org.springframework.scheduling.concurrent.ThreadPoolTaskScheduler;
import org.springframework.scheduling.config.IntervalTask;
import org.springframework.scheduling.config.ScheduledTaskRegistrar;
import org.springframework.stereotype.Component;

@Component
public class ProtosScheduledProcessor implements BeanPostProcessor, SchedulingConfigurer {

    @Autowired
    private Environment environment;
    /**
     * Shared state: postProcessBeforeInitialization appends to this list and registerAllTasks
     * reads it.
     */
    private final List<TaskDefinition> taskDefinitions = new ArrayList<>();
    /**
     * Stays null until configureTasks runs; registerAllTasks returns early while it is null.
     */
    private ScheduledTaskRegistrar taskRegistrar;

    @Override
    public Object postProcessBeforeInitialization(Object bean, String beanName) {
        // Only methods declared directly on the bean's runtime class are scanned; inherited
        // methods are not.
        Method[] methods = bean.getClass().getDeclaredMethods();
        // Module detected from the bean; it is used when the annotation's own module is blank.
        String globalModule = AppModuleUtils.detectObjectModuleName(bean).orNull();

        for (Method method : methods) {
            ProtosScheduled annotation = method.getAnnotation(ProtosScheduled.class);
            if (annotation != null) {
                // value is an inline expression and property is an environment key, so only one
                // source may be given.
                if(!NBlankable.isBlank(annotation.value()) && !NBlankable.isBlank(annotation.property())){
                    throw new IllegalArgumentException("cannot define both property and value in @ProtosScheduled");
                }
                // With all three attributes blank the method is left unscheduled.
                if(NBlankable.isBlank(annotation.value()) && NBlankable.isBlank(annotation.property()) && NBlankable.isBlank(annotation.defaultExpr())){
                    //noop
                    continue;
                }
                String currModule = NStringUtils.firstNonBlank(annotation.module(), globalModule);
                // defaultExpr is resolved as an environment property name; the result is null when
                // that property is blank or absent.
                ProtosScheduledInfo defInfo = parseScheduledConfigByName(annotation.defaultExpr());
                ProtosScheduledInfo scheduledInfo;
                // property wins over value; if the property is unset the result is null, no
                // defaults apply and the method is skipped.
                if (!NBlankable.isBlank(annotation.property())) {
                    scheduledInfo = parseScheduledConfigByName(annotation.property());
                    if(scheduledInfo!=null){
                        scheduledInfo.applyDefaults(defInfo);
                    }
                } else if (!NBlankable.isBlank(annotation.value())) {
                    scheduledInfo = parseScheduledConfigByExpr(annotation.value());
                    if(scheduledInfo!=null){
                        scheduledInfo.applyDefaults(defInfo);
                    }
                }else{
                    // Reached only when defaultExpr is the sole attribute given.
                    scheduledInfo =defInfo;
                }
                // isValid is false for DISABLED, so disabled methods are dropped here, as are
                // fixedDelay() or fixedRate() with no duration that no default filled.
                if (scheduledInfo != null && scheduledInfo.isValid()) {
                    scheduledInfo.module = currModule;
                    taskDefinitions.add(new TaskDefinition(bean, method, scheduledInfo));
                }

            }
        }
        return bean;
    }

    @Override
    public void configureTasks(ScheduledTaskRegistrar taskRegistrar) {
        // Create a thread pool task scheduler
        ThreadPoolTaskScheduler threadPoolTaskScheduler = new ThreadPoolTaskScheduler();
        // All scheduled tasks share these 10 threads; daemon threads do not keep the JVM alive.
        threadPoolTaskScheduler.setPoolSize(10);
        threadPoolTaskScheduler.setThreadNamePrefix("protos-scheduled-task-pool-");
        threadPoolTaskScheduler.setDaemon(true);
        // The scheduler must be initialized before the registrar can schedule tasks on it.
        threadPoolTaskScheduler.initialize();

        taskRegistrar.setTaskScheduler(threadPoolTaskScheduler);

        // Store the registrar and register all collected tasks
        this.taskRegistrar = taskRegistrar;
        registerAllTasks();
    }

    private void registerAllTasks() {
        if (taskRegistrar == null) {
            return;
        }

        // Property absent or not readable as a boolean means true; only a boolean false value
        // disables every collected task.
        boolean enableSchedulers = NLiteral.of(environment.getProperty("protos.enable-schedulers")).asBoolean().orElse(true);

        if (enableSchedulers) {
            for (TaskDefinition taskDef : taskDefinitions) {
                addScheduledAnnotation(taskDef.bean, taskDef.method, taskDef.scheduledInfo);
            }
        }
    }

    /**
     * Parses a TSON expression such as fixedRate(d1, d2), giving FIXED_RATE with fixedRate d1 and
     * initialDelay d2, or cron("expr"), or disabled. Blank input, an unnamed or unknown tuple and
     * any other element all end in the exception at the bottom.
     */
    private ProtosScheduledInfo parseScheduledConfigByExpr(String configExpr) {
        if(!NBlankable.isBlank(configExpr)) {
            NElement parsed = NElementReader.ofTson().read(configExpr);
            if (parsed.isNamedTuple()) {
                NTupleElement tuple = parsed.asTuple().get();
                // The tuple name is normalized with NNameFormat.VAR_NAME before matching the case
                // labels.
                switch (NNameFormat.VAR_NAME.format(tuple.name().get())) {
                    case "cron": {
                        List<NElement> p = tuple.params();
                        // cron needs exactly one string parameter; any other count or a non-string
                        // throws.
                        if (p != null && p.size() == 1) {
                            NElement e = p.get(0);
                            if (e.isAnyString()) {
                                ProtosScheduledInfo i = new ProtosScheduledInfo();
                                i.type = ProtosScheduledType.CRON;
                                i.cron = e.asStringValue().get();
                                return i;
                            } else {
                                throw new IllegalArgumentException("cron: expected string, got " + e);
                            }
                        }
                        throw new IllegalArgumentException("cron: expected 1 param");
                    }
                    case "fixedDelay": {
                        ProtosScheduledInfo i = new ProtosScheduledInfo();
                        i.type = ProtosScheduledType.FIXED_DELAY;
                        List<NElement> p = tuple.params();
                        // Parameters after the second are ignored; with no parameters fixedDelay
                        // stays null and the task is valid only if defaults fill it.
                        if (p != null) {
                            if (p.size() > 0) {
                                i.fixedDelay = parseDuration(p.get(0)).toDuration();
                            }
                            if (p.size() > 1) {
                                i.initialDelay = parseDuration(p.get(1)).toDuration();
                            }
                        }
                        return i;
                    }
                    case "fixedRate": {
                        List<NElement> p = tuple.params();
                        ProtosScheduledInfo i = new ProtosScheduledInfo();
                        i.type = ProtosScheduledType.FIXED_RATE;
                        if (p != null) {
                            if (p.size() > 0) {
                                i.fixedRate = parseDuration(p.get(0)).toDuration();
                            }
                            if (p.size() > 1) {
                                i.initialDelay = parseDuration(p.get(1)).toDuration();
                            }
                        }
                        return i;
                    }
                    case "disabled": {
                        // Any parameters given to disabled are ignored.
                        tuple.params();
                        ProtosScheduledInfo i = new ProtosScheduledInfo();
                        i.type = ProtosScheduledType.DISABLED;
                        return i;
                    }
                }
            } else if (parsed.isName("disabled")) {
                ProtosScheduledInfo i = new ProtosScheduledInfo();
                i.type = ProtosScheduledType.DISABLED;
                return i;
            }
        }
        throw new IllegalArgumentException("unsupported expr " + configExpr);
    }

    private NDuration parseDuration(NElement n) {
        // Numbers and strings both go through their string form to NDuration.
        if (n.isOrdinalNumber() || n.isAnyString()) {
            return NDuration.of(n.asStringValue().get()).get();
        }
        throw new IllegalArgumentException("invalid duration " + n);
    }

    /**
     * Resolves the property configName. The base value must be non-blank, otherwise null is
     * returned even if suffixed keys are set. It is also parsed as an expression before the
     * suffixed keys are read, so an unparseable base value throws. The suffixed keys .cron,
     * .fixedDelay, .fixedRate and .disabled override the expression.
     */
    private ProtosScheduledInfo parseScheduledConfigByName(String configName) {
        String configValue = environment.getProperty(configName);
        if (NBlankable.isBlank(configValue)) {
            return null;
        }
        ProtosScheduledInfo asExpr = parseScheduledConfigByExpr(environment.getProperty(configName));
        String asCron = environment.getProperty(configName + ".cron");
        String asFixedDelay = environment.getProperty(configName + ".fixedDelay");
        String asFixedRate = environment.getProperty(configName + ".fixedRate");
        String asDisabled = environment.getProperty(configName + ".disabled");

        // Counts how many of cron, fixedDelay and fixedRate are set; disabled is not counted.
        int ambiguity=0;
        if (!NBlankable.isBlank(asCron)) {
            ambiguity++;
        }
        if (!NBlankable.isBlank(asFixedDelay)) {
            ambiguity++;
        }
        if (!NBlankable.isBlank(asFixedRate)) {
            ambiguity++;
        }
        // Precedence: more than one timing key throws; otherwise disabled=true wins, then cron,
        // then fixedRate, then fixedDelay, then the base expression.
        if (ambiguity > 1) {
            throw new IllegalArgumentException(NMsg.ofC("ambiguous %s : cron=%s  asFixedDelay=%s  asFixedRate=%s",
                    configName,
                    NStringUtils.formatStringLiteral(asCron),
                    NStringUtils.formatStringLiteral(asFixedDelay),
                    NStringUtils.formatStringLiteral(asFixedRate)
            ).toString());
        } else if (NLiteral.of(asDisabled).asBoolean().orElse(false)) {
            ProtosScheduledInfo i = new ProtosScheduledInfo();
            i.type = ProtosScheduledType.DISABLED;
            return i;
        } else if (!NBlankable.isBlank(asCron)) {
            ProtosScheduledInfo i = new ProtosScheduledInfo();
            i.type = ProtosScheduledType.CRON;
            i.cron=asCron;
            return i;
        } else if (!NBlankable.isBlank(asFixedRate)) {
            // Splits on comma or semicolon; for example "d1,d2" gives fixedRate d1 and
            // initialDelay d2, and three parts throw.
            List<String> p = NStringUtils.split(asFixedRate, ",;", true, true);
            ProtosScheduledInfo i = new ProtosScheduledInfo();
            i.type = ProtosScheduledType.FIXED_RATE;
            if (p.size() >= 1 && p.size() <= 2) {
                i.fixedRate = NDuration.of(p.get(0)).get().toDuration();
                if (p.size() > 1) {
                    i.initialDelay = NDuration.of(p.get(1)).get().toDuration();
                }
                return i;
            } else {
                throw new IllegalArgumentException("fixedDelay: expected 1 or 2 params : duration, initialDuration");
            }
        } else if (!NBlankable.isBlank(asFixedDelay)) {
            // Same one-or-two-part rule as fixedRate, filling fixedDelay instead.
            List<String> p = NStringUtils.split(asFixedDelay, ",;", true, true);
            ProtosScheduledInfo i = new ProtosScheduledInfo();
            i.type = ProtosScheduledType.FIXED_DELAY;
            if (p.size() >= 1 && p.size() <= 2) {
                i.fixedDelay = NDuration.of(p.get(0)).get().toDuration();
                if (p.size() > 1) {
                    i.initialDelay = NDuration.of(p.get(1)).get().toDuration();
                }
                return i;
            } else {
                throw new IllegalArgumentException("asFixedDelay: expected 1 or 2 params : duration, initialDuration");
            }
        } else {
            return asExpr;
        }
    }

    /**
     * DISABLED needs no case, because isValid already removed such definitions before
     * registration.
     */
    private void addScheduledAnnotation(Object bean, Method method, ProtosScheduledInfo scheduled) {
        Runnable task = createRunnableTask(bean, method, scheduled);

        switch (scheduled.type) {
            case CRON:
                taskRegistrar.addCronTask(task, scheduled.cron);
                break;
            case FIXED_RATE:
                if (scheduled.initialDelay != null) {
                    // An initial delay needs the IntervalTask form; without one the plain interval
                    // overload is used.
                    taskRegistrar.addFixedRateTask(new IntervalTask(task, scheduled.fixedRate, scheduled.initialDelay));
                } else {
                    taskRegistrar.addFixedRateTask(task, scheduled.fixedRate);
                }
                break;
            case FIXED_DELAY:
                if (scheduled.initialDelay != null) {
                    taskRegistrar.addFixedDelayTask(new IntervalTask(task, scheduled.fixedDelay, scheduled.initialDelay));
                } else {
                    taskRegistrar.addFixedDelayTask(new IntervalTask(task, scheduled.fixedDelay));
                }
                break;
        }
    }

    /**
     * Builds the per-run body; the bean, method and schedule are captured for the task's lifetime.
     */
    private Runnable createRunnableTask(Object bean, Method method, ProtosScheduledInfo scheduled) {
        return () -> {
            try {
                // Checked on every run, so runs before startup are skipped and logged, not
                // deferred.
                if (App.getStatus() != AppStatus.STARTED) {
                    //ignore!
                    NLog.of(ProtosScheduledProcessor.class).log(NMsg.ofC("application is not yet started, skipped scheduler %s", method));
                    return;
                }
                // Allows non-public methods; invoke passes no arguments, so the method must take
                // none or each run fails.
                method.setAccessible(true);
                // Blank module runs the method once per tenant; otherwise the tenant runs are
                // scoped to the module.
                if (NBlankable.isBlank(scheduled.module)) {
                    Sudo.runForAllTenants(() -> {
                        try {
                            method.invoke(bean);
                        } catch (Exception e) {
                            throw new RuntimeException("Failed to execute scheduled method: " + method.getName(), e);
                        }
                    });
                } else {
                    Sudo.runForAllTenantsWithModule(scheduled.module, () -> {
                        try {
                            method.invoke(bean);
                        } catch (Exception e) {
                            throw new RuntimeException("Failed to execute scheduled method: " + method.getName(), e);
                        }
                    });
                }
            }catch(RuntimeException ex){
                throw ex;
            } catch (Exception e) {
                throw new RuntimeException("Failed to execute scheduled method: " + method.getName(), e);
            }
        };
    }

    private enum ProtosScheduledType {
        DISABLED,
        CRON,
        FIXED_DELAY,
        FIXED_RATE
    }

    /**
     * Mutable holder filled by the parse methods; module is set only after validation passes.
     */
    private class ProtosScheduledInfo {
        ProtosScheduledType type;
        String cron;
        Duration fixedDelay;
        Duration initialDelay;
        Duration fixedRate;
        String module;

        /**
         * Only the timing field of the chosen type is required; initialDelay is optional; null
         * type and DISABLED are invalid.
         */
        public boolean isValid() {
            if(type==null){
                return false;
            }
            switch (type){
                case CRON:{
                    return !NBlankable.isBlank(cron);
                }
                case FIXED_RATE:{
                    return fixedRate!=null;
                }
                case FIXED_DELAY:{
                    return fixedDelay!=null;
                }
            }
            return false;
        }

        /**
         * Fills missing values from defInfo whatever defInfo's type is. For example, a FIXED_RATE
         * with no fixedRate and no initialDelay, given defaults fixedRate 10s and initialDelay 2s,
         * takes both. A partly filled fixed timing is left untouched. type is always set by the
         * parse methods that create these objects.
         */
        public void applyDefaults(ProtosScheduledInfo defInfo) {
            if(defInfo!=null){
                switch (type){
                    case CRON:{
                        cron=NStringUtils.firstNonBlank(cron,defInfo.cron);
                        break;
                    }
                    case FIXED_RATE:{
                        if(fixedRate==null && initialDelay==null && defInfo.fixedRate!=null) {
                            fixedRate = defInfo.fixedRate;
                            initialDelay = defInfo.initialDelay;
                        }
                        break;
                    }
                    case FIXED_DELAY:{
                        if(fixedDelay==null && initialDelay==null && defInfo.fixedDelay!=null) {
                            fixedDelay = defInfo.fixedDelay;
                            initialDelay = defInfo.initialDelay;
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Pairs a bean and its method with the resolved schedule until registration.
     */
    private record TaskDefinition(Object bean, Method method, ProtosScheduledInfo scheduledInfo) {
    }

}
