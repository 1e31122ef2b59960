package net.obnevex.protos.drivers.serviceimpl;

import net.obnevex.protos.drivers.serviceimpl.tasks.WkfTaskListener;

import org.flowable.common.engine.api.delegate.event.FlowableEngineEventType;
import org.flowable.engine.ProcessEngine;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationListener;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.event.ContextRefreshedEvent;

@Configuration
public class FlowableConfig implements ApplicationListener<ContextRefreshedEvent> {

    @Autowired
    private WkfTaskListener globalTaskCreatedListener;
    @Autowired
    private ProcessEngine processEngine;

    @Override
    public void onApplicationEvent(ContextRefreshedEvent event) {
        processEngine.getProcessEngineConfiguration().getEventDispatcher().addEventListener(globalTaskCreatedListener, FlowableEngineEventType.TASK_CREATED);
    }


}
