package net.obnevex.protos.drivers.sms.service.impl.providers;

import java.util.Map;

import net.obnevex.nuts.net.NWebCli;
import net.obnevex.protos.drivers.sms.service.impl.SmsMessage;
import net.obnevex.protos.drivers.sms.service.impl.SmsProvider;

public class WinSms_SmsProvider implements SmsProvider {
    private Map<String, String> props;
    String apiKey;
    String holder;
    String url;


    /**
     * Api key, sender and gateway address come from winsms.api-key, winsms.from and winsms.url
     * (the WinSMS web API unless set). A missing key leaves the field null.
     */
    public WinSms_SmsProvider(Map<String, String> props) {
        this.props=props;
        apiKey=props.get("winsms.api-key");
        holder=props.get("winsms.from");
        url=props.getOrDefault("winsms.url", "https://www.winsmspro.com/sms/sms/api");
    }
    @Override
    public void sendSms(SmsMessage content) {
        // Credentials, recipient and text all travel as GET query parameters. The response body is
        // read and then discarded.
        NWebCli wcli = NWebCli.of();
        wcli.GET(url)
                .parameter("action","send-sms")
                .parameter("api_key",apiKey)
                .parameter("to",content.getTo())
                .parameter("from",holder)
                .parameter("sms",content.getText())
                .run().content().readString();
    }
}
