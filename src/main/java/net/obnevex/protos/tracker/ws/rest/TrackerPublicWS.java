package net.obnevex.protos.tracker.ws.rest;

import jakarta.servlet.http.HttpServletRequest;

import java.io.ByteArrayInputStream;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;
import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.common.ref.AppModuleRef;
import net.obnevex.protos.core.infra.decorator.AppModuleWS;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptAuthorized;
import net.obnevex.protos.core.infra.decorator.TypeScriptService;
import net.obnevex.protos.core.infra.decorator.TypeScriptUnauthorized;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.service.api.AppContext;
import net.obnevex.protos.core.service.api.util.Sudo;
import net.obnevex.protos.core.ws.util.AppModuleWSBase;
import net.obnevex.protos.core.ws.util.CoreWSHelper;
import net.obnevex.protos.tracker.infra.entity.TrackerClick;
import net.obnevex.protos.tracker.infra.model.TrackerClickDto;
import net.obnevex.protos.tracker.service.api.TrackerModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.InputStreamResource;
import org.springframework.core.io.Resource;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.view.RedirectView;

@RestController
@TypeScriptService("Tracker")
@TypeScriptAuthorized
@RequestMapping("/public")
@AppModuleWS(TrackerModule.class)
@Generated
@Slf4j
public class TrackerPublicWS extends AppModuleWSBase {

    @Autowired
    private TrackerModule tracker;

    @Autowired
    protected AppContext contexts;

    public TrackerPublicWS() {
        super("Tracker");
    }

    @TypeScriptUnauthorized
    @GetMapping(value = {
            "{tenant}/click/{folder}/{name}",
            "{tenant}/c/{folder}/{name}",
    })
    public ResponseEntity<Resource> click(
            @PathVariable("tenant") String tenant,
            @PathVariable("folder") String folder,
            @PathVariable("name") String name,
            HttpServletRequest request
    ) {
        return foundResponseEntityAnonymous(() -> {
            AppPrincipal o = this.contexts.getInternalPrincipal(tenant).get();
            if(o.getTenantInfo().getModules().contains(new AppModuleRef("Tracker"))){
                byte[] b = Sudo.callAsTenant(tenant, () -> {
                    TrackerClickDto value = new TrackerClickDto();
                    value.setFolder(folder);
                    value.setName(name);
                    // keep only the first value of each request parameter
                    value.setProperties(request.getParameterMap().entrySet().stream().collect(Collectors.toMap(x -> x.getKey(), x -> {
                        String[] values = x.getValue();
                        if (values != null && values.length > 0) {
                            return values[0];
                        }
                        return null;
                    })));
                    tracker.click(value);
                    return tracker.getImage(value.getName());
                });
                InputStreamResource resource = new InputStreamResource(new ByteArrayInputStream(b));
                return ResponseEntity.ok()
                        .contentLength(b.length)
                        .contentType(MediaType.IMAGE_PNG)
                        .header(HttpHeaders.CONTENT_DISPOSITION, "attachment;filename=\"" + name + "\"")
                        .body(resource);
            }else{
                byte[] b = tracker.getImage(name)
                        ;
                InputStreamResource resource = new InputStreamResource(new ByteArrayInputStream(b));
                return ResponseEntity.ok()
                        .contentLength(b.length)
                        .contentType(MediaType.IMAGE_PNG)
                        .header(HttpHeaders.CONTENT_DISPOSITION, "attachment;filename=\"" + name + "\"")
                        .body(resource);
            }
        });
    }

    @TypeScriptUnauthorized
    @GetMapping(value = {
            "{tenant}/redirect/{folder}/{name}",
            "{tenant}/r/{folder}/{name}",
    })
    public RedirectView redirect(
            @PathVariable("tenant") String tenant,
            @PathVariable("folder") String folder,
            @PathVariable("name") String name,
            HttpServletRequest request
    ) {
        return foundResponseRedirectViewAnonymous(() -> {
            AppPrincipal o = this.contexts.getInternalPrincipal(tenant).get();
            if(o.getTenantInfo().getModules().contains(new AppModuleRef("Tracker"))){
                return Sudo.callAsTenant(tenant,()->{
                    TrackerClickDto value = new TrackerClickDto();
                    value.setFolder(folder);
                    value.setName(name);
                    value.setHttpInfo(CoreWSHelper.createHttpInfo(request));
                    // keep only the first value of each request parameter
                    value.setProperties(request.getParameterMap().entrySet().stream().collect(Collectors.toMap(x -> x.getKey(), x -> {
                        String[] values = x.getValue();
                        if (values != null && values.length > 0) {
                            return values[0];
                        }
                        return null;
                    })));
                    String u = null;
                    try {
                        TrackerClick click = tracker.click(value);
                        u = click.getParameters().get("u");
                        log.error("click ({}) => {}", value, u);
                    }catch (RuntimeException ex){
                        log.error("unable to click ({}) : {}", value, ex);
                        throw ex;
                    }
                    if(!NBlankable.isBlank(u)){
                        return new RedirectView(u);
                    }
                    return new RedirectView("https://www.home.example");
                });
            }
            return new RedirectView("https://www.home.example");
        });
    }


}
