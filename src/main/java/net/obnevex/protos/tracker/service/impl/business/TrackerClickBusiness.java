package net.obnevex.protos.tracker.service.impl.business;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.time.Instant;
import java.util.LinkedHashMap;
import java.util.Map;

import net.obnevex.nuts.io.NIOUtils;
import net.obnevex.nuts.util.NStringUtils;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.service.impl.util.AppWebUtils;
import net.obnevex.protos.core.service.impl.util.CypherTool;
import net.obnevex.protos.tracker.infra.entity.TrackerClick;
import net.obnevex.protos.tracker.infra.model.TrackerClickDto;
import net.obnevex.protos.tracker.infra.model.TrackerLinkDto;
import net.obnevex.protos.tracker.service.impl.entity.TrackerClickService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
@ForModule("Tracker")
@Generated
public class TrackerClickBusiness {
    private byte[] onepx;
    @Autowired
    private TrackerClickService clickService;
    @Value("${protos.security.passphrase}")
    private String passphrase;

    private byte[] loadImage() {
        URL resource = getClass().getResource("/net/obnevex/protos/tracker/service/impl/1px.png");
        try (InputStream is = resource.openStream()) {
            return NIOUtils.readBytes(is);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public byte[] getImage(String name) {
        if (onepx == null) {
            onepx = loadImage();
        }
        return onepx;
    }

    public String createLink(TrackerLinkDto value) {
        AppPrincipal.of().requireUserPermission("Tracker.Custom.CreateLink");
        StringBuilder url = new StringBuilder();
        url.append(NStringUtils.firstNonBlank(NStringUtils.stripToNull(
                value.getHost()), "https://tracker-host.example"));
        if (url.charAt(url.length() - 1) != '/') {
            url.append('/');
        }
        String tenant = AppPrincipal.of().getTenant();
        String fileName = NStringUtils.firstNonBlank(
                NStringUtils.strip(value.getName()), "default.png");
        String folder = NStringUtils.firstNonBlank(
                NStringUtils.strip(value.getFolder()), "default");
        checkValidUrlName(folder, "folder");
        checkValidUrlName(fileName, "name");
        url.append("public/").append(tenant).append("/").append("r")
                .append("/").append(folder)
                .append("/").append(fileName);
        Map<String, String> queryParams = new LinkedHashMap<>();
        if (value.getProperties() != null) {
            queryParams.putAll(value.getProperties());
        }
        if (value.getSecureProperties() != null && value.getSecureProperties().size() > 0) {
            queryParams.put("t", CypherTool.ofB64Url(passphrase).encryptJsonifiedOf(value.getSecureProperties()));
        }
        if (!queryParams.isEmpty()) {
            url.append("?");
            boolean first = true;
            for (Map.Entry<String, String> e : queryParams.entrySet()) {
                if (first) {
                    first = false;
                } else {
                    url.append('&');
                }
                url.append(AppWebUtils.urlEncode(e.getKey()))
                        .append("=")
                        .append(AppWebUtils.urlEncode(e.getValue()));
            }
        }

        return url.toString();
    }

    private static void checkValidUrlName(String folder, String name) {
        for (char c : folder.toCharArray()) {
            if ((c >= '0' && c <= '9')
                    || (c >= 'a' && c <= 'z')
                    || (c >= 'A' && c <= 'Z')
                    || c == '_'
                    || c == '-'
                    || c == '.'
            ) {
                //ok
            } else {
                throw new IllegalArgumentException("invalid character '" + c + "' in " + name + " " + folder);
            }
        }
    }

    public TrackerClick click(TrackerClickDto value) {
        TrackerClick trackerClick = new TrackerClick();
        String folder = NStringUtils.firstNonBlank(
                NStringUtils.strip(value.getFolder()), "default");
        String name = NStringUtils.firstNonBlank(
                NStringUtils.strip(value.getName()), "default.png");
        int dotIndex = name.lastIndexOf('.');
        switch (dotIndex < 0 ? "" : name.substring(dotIndex + 1).trim().toLowerCase()) {
            case "png":
            case "jpg":
            case "gif":
            case "jpeg":
            case "bmp": {
                name = name.substring(0, dotIndex);
                break;
            }
        }
        trackerClick.setFolder(folder);
        trackerClick.setName(name);
        trackerClick.setPath(folder + "/" + name);
        trackerClick.setFrom(Instant.now());
        trackerClick.setTo(trackerClick.getFrom());
        trackerClick.setHttp(value.getHttpInfo());
        Map<String, String> properties = value.getProperties();
        Map<String, String> resultParams = new LinkedHashMap<>();
        Map<String, String> emptyParams = new LinkedHashMap<>();
        if (properties != null) {
            for (Map.Entry<String, String> e : properties.entrySet()) {
                String key = NStringUtils.stripToNull(e.getKey());
                String value0 = NStringUtils.stripToNull(e.getValue());
                if (key != null && value0 != null) {
                    switch (key) {
                        case "t": {
                            Map<Object, Object> m = CypherTool.ofB64Url(passphrase).decryptJsonifiedString(value0, Map.class);
                            for (Map.Entry<Object, Object> oe : m.entrySet()) {
                                String k2 = NStringUtils.stripToNull(oe.getKey() == null ? null : String.valueOf(oe.getKey()));
                                String v2 = NStringUtils.stripToNull(oe.getValue() == null ? null : String.valueOf(oe.getValue()));
                                if (k2 != null && v2 != null) {
                                    resultParams.put(k2, v2);
                                }
                            }
                            break;
                        }
                        default: {
                            resultParams.put(key, value0);
                            break;
                        }
                    }
                }
            }
        }
        resultParams.putAll(emptyParams);
        trackerClick.setParameters(resultParams);
        trackerClick.setCount(1L);

        clickService.addTrackerClick(trackerClick);
        return trackerClick;
    }
}
