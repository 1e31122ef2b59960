/*
 * Turns share requests into content templates and hands each one to the content-template SPI,
 * which returns a task that is run at once. customShareContent copies a DTO's addresses, body and
 * optional CSV dataset into a template. sendEmail renders an email for a single recipient from a
 * template whose variables come from the caller first and from tenant built-ins second. The tenant
 * name and logo are read from the current principal. The logo and the protosNgUrl variable both
 * rely on the same frontend-URL fallback.
 */
package net.obnevex.protos.drivers.share.service.impl.business;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.function.Function;

import net.obnevex.nuts.expr.NExprContextBuilder;
import net.obnevex.nuts.expr.NExprTemplate;
import net.obnevex.nuts.expr.NExprVarResolver;
import net.obnevex.nuts.io.NInputContentProvider;
import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NStringUtils;
import net.obnevex.protos.core.infra.model.FsResource;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.core.service.io.ByteArrayContentProvider;
import net.obnevex.protos.extensions.share.infra.AppContentDto;
import net.obnevex.protos.extensions.share.infra.AppContentTemplate;
import net.obnevex.protos.extensions.share.infra.AppEmailBuilder;
import net.obnevex.protos.extensions.share.infra.AppRecipient;
import net.obnevex.protos.extensions.share.service.spi.AppShareContentTemplateSPI;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service
public class AppEmailBusiness {
    private static final Logger LOG = LoggerFactory.getLogger(AppEmailBusiness.class);

    /**
     * Frontend base URL from configuration; getProtosNgUrlOk falls back to a fixed default when it
     * is blank.
     */
    @Value("${protos.ng.url}")
    private String protosNgUrl;

    @Autowired
    private AppShareContentTemplateSPI appShareContentService;

    @Autowired
    @Lazy
    private AppCoreModule core;

    /**
     * The local variable starts as null, so the configured property is used unless it is blank, in
     * which case the fixed default is returned; the result is never blank.
     */
    private String getProtosNgUrlOk() {
        String webFrontendUrl = null;
        if (NBlankable.isBlank(webFrontendUrl)) {
            webFrontendUrl = protosNgUrl;
        }
        if (NBlankable.isBlank(webFrontendUrl)) {
            webFrontendUrl = "https://erp.example";
        }
        return webFrontendUrl;
    }

    /**
     * Changes the DTO itself. A null custom config is replaced with an empty map so the template
     * never gets null, and the medium name is cleared before it is copied, so the template carries
     * only the medium type.
     */
    public void customShareContent(AppContentDto content) {
        if (content.getCustomMediumConfig() == null) {
            content.setCustomMediumConfig(new HashMap<>());
        }
        content.setMediumName(null);
        AppContentTemplate template = new AppContentTemplate();
        template.setMediumName(content.getMediumName());
        template.setMediumType(content.getMediumType());
        template.setCustomMediumConfig(content.getCustomMediumConfig());
        template.setFrom(AppRecipient.ofEmail(content.getFrom()));
        template.setCc(AppRecipient.ofEmails(content.getCc()));
        template.setTo(AppRecipient.ofEmails(content.getTo()));
        template.setBcc(AppRecipient.ofEmails(content.getBcc()));
        template.setSubject(content.getSubject());
        // A blank content type means text/html. Body text must be non-null; its bytes are UTF-8,
        // the part's charset.
        template.setBody(new NInputContentProvider[]{
                new ByteArrayContentProvider("email", NStringUtils.firstNonBlank(content.getBodyContentType(), "text/html"), content.getBodyText().getBytes(StandardCharsets.UTF_8))
        });
        template.setPriority(content.getPriority());
        template.setReplyTo(AppRecipient.ofEmail(content.getReplyTo()));
        // On this path attachments are set to an empty array rather than left null.
        template.setAttachments(new NInputContentProvider[0]);
        // The dataset is attached only when its text is non-blank, as a CSV named dataset.csv that
        // the template uses as its iterator data set.
        if (!NBlankable.isBlank(content.getDatasetText())) {
            template.setIteratorDataSet(ByteArrayContentProvider.ofCsv("dataset.csv", content.getDatasetText().getBytes()));
        }
        shareContent(template);
    }

    /**
     * Asks the SPI for a task built from the template and runs it on the calling thread, so
     * sending is synchronous and anything the task throws reaches the caller.
     */
    public void shareContent(AppContentTemplate content) {
        appShareContentService.shareContentTemplate(content).run();
    }

    public void sendEmail(AppEmailBuilder email) {
        AppContentTemplate content = new AppContentTemplate();
        // Only one To recipient is set; cc, bcc and reply-to stay unset.
        content.setTo(new AppRecipient[]{AppRecipient.ofEmail(email.getTo())});
        String subject = email.getSubject();
        if (NBlankable.isBlank(subject)) {
            subject = "PROTOS EMAIL";
        }
        // Example: app name MyApp with a blank subject gives "[MyApp] PROTOS EMAIL".
        content.setSubject("[" + resolveAppName() + "] " + subject);

        // Computed once, outside the resolver, so each protosNgUrl lookup during rendering reuses
        // it.
        String protosNgUrlOk = getProtosNgUrlOk();
        // Caller variables win, then the built-ins appLogo, appName, tenant and protosNgUrl; any
        // other name resolves to null. A caller function that returns null falls through to the
        // built-ins, so a caller cannot blank out a built-in.
        String htmlContent = runStringTemplate(email.getContent(), name -> {
            Function<String, Object> vs = email.getVars();
            Object v = vs == null ? null : vs.apply(name);
            if (v != null) {
                return v;
            }
            switch (name) {
                // builtins
                case "appLogo": {
                    return resolveAppLogo();
                }
                case "appName": {
                    return resolveAppName();
                }
                case "tenant": {
                    return AppPrincipal.of().getTenant();
                }
                case "protosNgUrl": {
                    return protosNgUrlOk;
                }
            }
            return null;
        });
        // The rendered text is always sent as an HTML part.
        content.setBody(new NInputContentProvider[]{
                ByteArrayContentProvider.ofHtml("email", htmlContent.getBytes())
        });
        content.setMediumType("email");
        // A null list leaves attachments unset; null entries are dropped before each resource is
        // turned into an input provider.
        List<FsResource> attachments = email.getAttachments();
        if (attachments != null) {
            content.setAttachments(
                    attachments.stream()
                            .filter(x -> x != null)
                            .map(FsResource::toInputContentProvider).toArray(NInputContentProvider[]::new)
            );
        }
        shareContent(content);
    }

    /**
     * A null template renders as empty text. Variables are exposed read-only next to the built-in
     * expression functions before the moustache-style placeholders are expanded.
     */
    private String runStringTemplate(String email, Function<String, Object> vars) {
        if (email == null) {
            email = "";
        }
        NExprTemplate nExprTemplate = NExprContextBuilder.of().declareBuiltins()
                .declareVars(NExprVarResolver.ofReadOnly(vars))
                .buildMutable().ofTemplate().withMoustacheStyle();
        return nExprTemplate.processString(email);
    }

    /**
     * Reads the app name from the current principal's tenant info; it is used both for the subject
     * prefix and for the appName variable.
     */
    private String resolveAppName() {
        return AppPrincipal.of().getTenantInfo().getAppName();
    }

    public String resolveAppLogo() {
        AppPrincipal principal = AppPrincipal.of();
        principal.getTenant();
        String icon = AppPrincipal.of().getTenantInfo().getIcon();

        icon = NStringUtils.strip(icon);
        String protosNgUrlOk = getProtosNgUrlOk();
        if (!NBlankable.isBlank(icon)) {
            // Si l'icône est une URL complète (http, https, ou data:), on la retourne directement
            if (icon.startsWith("http://") || icon.startsWith("https://") || icon.startsWith("data:")) {
                return icon;
            }

            // Sinon, on le considère comme un chemin relatif et on retire les '/' de début

            while (icon.startsWith("/")) {
                icon = icon.substring(1);
            }
            // S'il ne reste rien, on se rabat sur le logo par défaut
            if (!icon.isEmpty()) {
                // Gérer les différents environnements pour le chemin relatif
                if (protosNgUrlOk.startsWith("http://192.")) {
                    return "https://app.vendor.example/assets/tenants/" + icon;
                } else {
                    return protosNgUrlOk + "/assets/tenants/" + icon;
                }
            }
        }
        // Logo par défaut si :
        // - icône vide
        // - icône = "/"
        // - icône après strip() = "" (s'il était "/////")
        // Gérer les différents environnements pour le logo par défaut
        if (protosNgUrlOk.startsWith("http://192.")) {
            return "https://app.vendor.example/assets/tenants/protos.png";
        } else {
            return protosNgUrlOk + "/assets/tenants/protos.png";
        }
    }


}
