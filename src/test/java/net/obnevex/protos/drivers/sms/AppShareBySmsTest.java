package net.obnevex.protos.drivers.sms;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import net.obnevex.protos.TestApp;
import net.obnevex.protos.core.service.io.ByteArrayContentProvider;
import net.obnevex.protos.drivers.sms.service.impl.SmsGatewayStandIn;
import net.obnevex.protos.extensions.share.infra.AppContentTemplate;
import net.obnevex.protos.extensions.share.infra.AppRecipient;
import net.obnevex.protos.extensions.share.service.api.AppShareModule;

import org.junit.jupiter.api.Test;

/**
 * The "sms" medium of the share module, sent through the WinSMS provider to the gateway of this machine.
 */
class AppShareBySmsTest {

    @Test
    void anSmsGoesToEachNumberOfTheRecipientWithItsSubject() throws Exception {
        TestApp.admin();
        SmsGatewayStandIn gateway = TestApp.context().getBean(SmsGatewayStandIn.class);
        String a = "+1" + Math.abs(UUID.randomUUID().getMostSignificantBits());
        String b = "+2" + Math.abs(UUID.randomUUID().getMostSignificantBits());
        AppContentTemplate t = new AppContentTemplate();
        t.setMediumType("sms");
        t.setCustomMediumConfig(Map.of("mediumProvider", " WinSms ", "winsms.url", gateway.url(), "winsms.api-key", "k"));
        t.setSubject("Hi");
        t.setTo(new AppRecipient[]{AppRecipient.ofPhoneNumber(a + ";" + b)});
        t.setBody(new ByteArrayContentProvider[]{ByteArrayContentProvider.ofHtml("b", "code 42".getBytes())});
        TestApp.asAdmin(() -> {
            TestApp.context().getBean(AppShareModule.class).shareContentTemplate(t).run();
            return true;
        });
        List<String> got = gateway.outbox().stream().filter(m -> m.getTo().equals(a) || m.getTo().equals(b))
                .map(m -> m.getTo() + "|" + m.getText()).collect(Collectors.toList());
        assertEquals(List.of(a + "|Hi : code 42", b + "|Hi : code 42"), got);
    }
}
