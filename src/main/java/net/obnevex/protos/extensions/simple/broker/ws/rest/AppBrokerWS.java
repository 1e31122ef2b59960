/*
 * Exposes a message broker over HTTP POST endpoints under /broker. Publish, read and peek go
 * through the injected broker service, while commit and rollback of a message id go to the
 * publisher SPI. Read and peek register a one-off subscriber that filters messages against the
 * request. They block on the service's future for a normalized timeout and return the message or a
 * named empty error through a DeferredResult. Read calls read on the accepted message's context,
 * while peek only inspects it.
 */
package net.obnevex.protos.extensions.simple.broker.ws.rest;

import java.util.concurrent.ExecutionException;

import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppModuleWS;
import net.obnevex.protos.core.infra.decorator.TypeScriptAuthorized;
import net.obnevex.protos.core.infra.decorator.TypeScriptService;
import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.core.ws.util.AppFacadeWSBase;
import net.obnevex.protos.extensions.broker.infra.AppBrokerMessage;
import net.obnevex.protos.extensions.broker.infra.AppBrokerMessageIdRequest;
import net.obnevex.protos.extensions.broker.infra.AppBrokerMessageRequest;
import net.obnevex.protos.extensions.broker.infra.AppBrokerMessageRequestHelper;
import net.obnevex.protos.extensions.broker.service.api.AppBrokerMessageContext;
import net.obnevex.protos.extensions.broker.service.api.AppBrokerService;
import net.obnevex.protos.extensions.broker.service.api.AppBrokerSubscriber;
import net.obnevex.protos.extensions.broker.service.spi.AppBrokerPublisherSPI;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.context.request.async.DeferredResult;

@RestController
@TypeScriptService(value = "Core")
@TypeScriptAuthorized
@RequestMapping("/broker")
@AppModuleWS(AppCoreModule.class)
public class AppBrokerWS extends AppFacadeWSBase {
    /**
     * Broker service backing publish, readOnce and peekOnce.
     */
    @Autowired
    private AppBrokerService service;

    /**
     * Publisher SPI used in this class only for commit and rollback by message id.
     */
    @Autowired
    private AppBrokerPublisherSPI appBrokerPublisherSPI;
    public AppBrokerWS() {
        // Hands the module name "Core" and service name "Broker" to the base facade.
        super("Core", "Broker");
    }

    @PostMapping("/publish")
    public ResponseEntity<AppBrokerMessage> publish(@RequestBody AppBrokerMessage message){
        // The posted message itself becomes the response body once publish returns.
        return created(()->{
            service.publish(message);
            return message;
        });
    }

    @PostMapping("/read")
    public DeferredResult<AppBrokerMessage> read(@RequestBody AppBrokerMessageRequest request){
        // no timeout given means 30s; otherwise at least one second
        long timeout = request.getTimeout();
        // Values are milliseconds for DeferredResult: 0 or 1 become 30000, 500 becomes 1000, and
        // 5000 stays 5000.
        if(timeout<=1){
            timeout=30000;
        } else if(timeout<=1000){
            timeout=1000;
        }
        DeferredResult<AppBrokerMessage> result = new DeferredResult<AppBrokerMessage>(timeout);
        // If the async timeout fires before any result is set, the client gets a named empty "No
        // message to read".
        result.onTimeout(() -> {
            result.setErrorResult(NOptional.ofNamedEmpty("No message to read"));
        });
        AppBrokerMessage message =null;
        try {
            // get() blocks the request thread until the service's future completes, so the
            // DeferredResult is normally already resolved when returned.
            message = service.readOnce(request.getToSubscriberId(),
                    request.getToModule(), request.getQueue(),
                    new AppBrokerSubscriber() {
                        @Override
                        public boolean onReceiveMessage(AppBrokerMessageContext messageContext) {
                            AppBrokerMessage m = messageContext.peek();
                            // Messages that fail the request's filter are declined with false
                            // before the context is touched further.
                            if(!AppBrokerMessageRequestHelper.accept(request,m)){
                                return false;
                            }
                            // Calls read on the context only after the peeked message passed the
                            // filter.
                            messageContext.read();
                            return true;
                        }
                    }
                    , timeout).get();
            result.setResult(message);
        } catch (InterruptedException e) {
            // An interruption while waiting is reported to the client as a timeout.
            result.setErrorResult(NOptional.ofNamedEmpty("timed out reading message"));
        } catch (ExecutionException e) {
            // A failure inside the future is reported with its message appended.
            result.setErrorResult(NOptional.ofNamedEmpty("error reading message : "+e.getMessage()));
        }
        return result;
    }

    @PostMapping("/peek")
    public DeferredResult<AppBrokerMessage> peek(@RequestBody AppBrokerMessageRequest request){
        long timeout = request.getTimeout();
        // Same timeout normalization as read.
        if(timeout<=1){
            timeout=30000;
        } else if(timeout<=1000){
            timeout=1000;
        }
        DeferredResult<AppBrokerMessage> result = new DeferredResult<AppBrokerMessage>(timeout);
        result.onTimeout(() -> {
            result.setErrorResult(NOptional.ofNamedEmpty("No message to read"));
        });
        AppBrokerMessage message =null;
        try {
            message = service.peekOnce(request.getToSubscriberId(),
                    request.getToModule(), request.getQueue(),
                    new AppBrokerSubscriber() {
                        @Override
                        public boolean onReceiveMessage(AppBrokerMessageContext messageContext) {
                            AppBrokerMessage m = messageContext.peek();
                            if(!AppBrokerMessageRequestHelper.accept(request,m)){
                                return false;
                            }
                            // No read call here, so an accepted message is only inspected through
                            // peek.
                            return true;
                        }
                    }
                    , timeout).get();
            result.setResult(message);
        } catch (InterruptedException e) {
            result.setErrorResult(NOptional.ofNamedEmpty("timed out reading message"));
        } catch (ExecutionException e) {
            result.setErrorResult(NOptional.ofNamedEmpty("error reading message : "+e.getMessage()));
        }
        return result;
    }

    @PostMapping("/commit")
    public ResponseEntity<Boolean> commit(@RequestBody AppBrokerMessageIdRequest messageIdRequest){
        // The body is true once commit returns; the base class's foundOne helper builds the
        // response.
        return foundOne(()->{
            appBrokerPublisherSPI.commit(messageIdRequest);
            return true;
        });
    }

    @PostMapping("/rollback")
    public ResponseEntity<Boolean> rollback(@RequestBody AppBrokerMessageIdRequest messageIdRequest){
        // Mirrors commit, but calls rollback on the publisher SPI for the same kind of id request.
        return foundOne(()->{
            appBrokerPublisherSPI.rollback(messageIdRequest);
            return true;
        });
    }

}
