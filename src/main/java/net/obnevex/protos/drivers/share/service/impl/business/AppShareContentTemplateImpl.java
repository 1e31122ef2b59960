/*
 * Expands a content template into one concrete share per data row and hands each share to the
 * best-scoring share provider. When the template carries a CSV data set, its first row names the
 * columns and each later non-blank row supplies the variable values; without a data set, a single
 * empty row yields one share in which every variable resolves to null. Text fields, recipient
 * values and text bodies are rendered through a moustache-style expression template, and HTML
 * bodies then have their img and a tags rewritten to tracker links created through the core
 * module. The returned runnable does nothing until it is run, and then passes each selected
 * provider runnable to shareAsync.
 */
package net.obnevex.protos.drivers.share.service.impl.business;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import net.obnevex.nuts.concurrent.NScoredRunnable;
import net.obnevex.nuts.expr.NExprContextBuilder;
import net.obnevex.nuts.expr.NExprTemplate;
import net.obnevex.nuts.expr.NExprVarResolver;
import net.obnevex.nuts.io.NInputContentProvider;
import net.obnevex.nuts.io.NInputSource;
import net.obnevex.nuts.text.NMsg;
import net.obnevex.nuts.util.NAssert;
import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.nuts.util.NScorable;
import net.obnevex.nuts.util.NStringMapFormat;
import net.obnevex.nuts.util.NStringMapFormatBuilder;
import net.obnevex.nuts.util.NStringUtils;
import net.obnevex.nuts.util.UncheckedException;
import net.obnevex.protos.core.infra.common.ref.AppUserGroupRef;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.model.StringHolder;
import net.obnevex.protos.core.infra.model.security.AppUserContact;
import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.core.service.api.security.AppUserContactLoaderComponent;
import net.obnevex.protos.core.service.impl.io.CsvReader;
import net.obnevex.protos.core.service.io.ByteArrayContentProvider;
import net.obnevex.protos.extensions.share.infra.AppContent;
import net.obnevex.protos.extensions.share.infra.AppContentContact;
import net.obnevex.protos.extensions.share.infra.AppContentTemplate;
import net.obnevex.protos.extensions.share.infra.AppRecipient;
import net.obnevex.protos.extensions.share.infra.DefaultAppContentContact;
import net.obnevex.protos.extensions.share.service.spi.AppShareContentSPI;
import net.obnevex.protos.extensions.share.service.spi.AppShareContentTemplateSPI;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.scheduling.annotation.Async;
import org.springframework.scheduling.annotation.EnableAsync;
import org.springframework.stereotype.Service;

@Service
@EnableAsync
public class AppShareContentTemplateImpl implements AppShareContentTemplateSPI {

    /**
     * Optional injection, so this may stay null when no provider bean exists; shareContentTemplate
     * substitutes an empty list in that case.
     */
    @Autowired(required = false)
    private List<AppShareContentSPI> providers;
    @Autowired
    @Lazy
    private AppCoreModule coreModule;
    @Autowired
    @Lazy
    private AppUserContactLoaderComponent contactLoaderComponent;

    /**
     * Builds every per-row share before anything is sent, so a failure on any row returns an
     * invalid result and none of the earlier rows are shared. The valid result has score 1 and
     * runs the collected runnables in row order.
     */
    @Override
    public NScoredRunnable shareContentTemplate(AppContentTemplate content) {
        // The transaction id is fixed once here and copied into every generated content, so all
        // rows of one call share it.
        String transactionId = content.getTransactionId();
        if (NBlankable.isBlank(transactionId)) {
            transactionId = UUID.randomUUID().toString();
        }
        content.setTransactionId(transactionId);
        NInputContentProvider dataSet = content.getIteratorDataSet();
        List<Runnable> all = new ArrayList<>();
        List<List<String>> rows = new ArrayList<>();
        Map<String, Integer> colIndexes = new HashMap<>();
        boolean applyVars = true;
        boolean hasContentProvider = dataSet != null;
        if (dataSet != null) {
            // The reader is closed by try-with-resources, and a read failure is rethrown unchecked
            // instead of producing an invalid result.
            try (CsvReader br = new CsvReader(dataSet.inputStream())) {
                rows.addAll(br.readRows());
            } catch (IOException ex) {
                throw new UncheckedException(ex);
            }
            // A data set with no rows, not even a header, yields an invalid result naming the
            // medium type.
            if (rows.isEmpty()) {
                return NScoredRunnable.ofInvalid(() -> NMsg.ofMissingValue(NMsg.ofC("%s share content", content.getMediumType()).toString()));
            }
            // the first row holds the column names
            List<String> first = rows.remove(0);
            for (int i = 0; i < first.size(); i++) {
                colIndexes.put(first.get(i), i);
            }
        } else {
            // One empty row makes the loop below run exactly once, with every variable resolving
            // to null.
            rows.add(new ArrayList<>());
        }

        NInputContentProvider[] bodyParts = content.getBody();
        boolean finalApplyVars = applyVars;
        for (List<String> row : rows) {
            Function<String, Object> currRowVarsMapping;
            if (hasContentProvider) {
                // Skipped only for a data set: a row of ["", " "] produces no share, and if every
                // row is skipped the result is invalid.
                if (isBlankRow(row)) {
                    continue;
                }
                currRowVarsMapping = x -> {
                    Integer index = colIndexes.get(x);
                    if (index != null) {
                        if (index < row.size()) {
                            return row.get(index);
                        }
                    }
                    return null;
                };
            } else {
                currRowVarsMapping = x -> null;
            }
            // Single-line fields go through the text/plain path, so only variables are substituted
            // and no HTML tag rewriting happens.
            Function<String, String> txtMapping = x -> finalApplyVars ? prepareText(x, "text/plain", currRowVarsMapping) : x;

            AppContent appContent = new AppContent();

            // The generated content carries no data set of its own; each row is a finished share.
            appContent.setIteratorDataSet(null);

            appContent.setTransactionId(content.getTransactionId());

            appContent.setSubject(txtMapping.apply(content.getSubject()));

            appContent.setTo(mapAppContentContacts(content.getTo(), txtMapping));

            appContent.setCc(mapAppContentContacts(content.getCc(), txtMapping));

            appContent.setBcc(mapAppContentContacts(content.getBcc(), txtMapping));

            // Attachments, priority, sent date, custom config and action are passed through as
            // they are, without variable substitution.
            appContent.setAttachments(content.getAttachments());

            appContent.setReplyTo(mapAppContentContact(content.getReplyTo(), txtMapping));

            appContent.setMediumType(txtMapping.apply(content.getMediumType()));

            appContent.setMediumName(txtMapping.apply(content.getMediumName()));

            appContent.setPriority(content.getPriority());

            appContent.setFrom(mapAppContentContact(content.getFrom(), txtMapping));

            appContent.setSentDate(content.getSentDate());

            appContent.setCustomMediumConfig(content.getCustomMediumConfig());

            appContent.setAction(content.getAction());

            // Text bodies are read and rendered again for every row; bodies of any other content
            // type reuse the same provider object.
            NInputContentProvider[] newBody = new NInputContentProvider[bodyParts.length];
            for (int i = 0; i < bodyParts.length; i++) {
                newBody[i] = applyVars ? prepareNInputContentProvider(bodyParts[i], currRowVarsMapping) : bodyParts[i];
            }
            appContent.setBody(newBody);
            // Each provider returns a scored runnable for this content and the best score wins;
            // when no provider gives a usable one, the whole call becomes invalid at once.
            NOptional<NScoredRunnable> shareProvider = NScorable.query().fromStream(
                            (providers != null ? providers : Collections.<AppShareContentSPI>emptyList()).stream().map(x -> x.shareContent(appContent)))
                    .withName(() -> NMsg.ofMissingValue("Share Provider")).best();
            if (shareProvider.isPresent()) {
                // Only the chosen runnable is captured here; no sharing happens until the returned
                // runnable is run.
                all.add(() -> {
                    shareAsync(shareProvider.get());
                });
            } else {
                return NScoredRunnable.ofInvalid(() -> NMsg.ofMissingValue("Share Provider"));
            }
        }
        // Reached when every data row was blank, since the empty-row case always adds one entry or
        // returns earlier.
        if (all.isEmpty()) {
            return NScoredRunnable.ofInvalid(() -> NMsg.ofMissingValue(NMsg.ofC("%s share content", content.getMediumType()).toString()));
        }
        return NScoredRunnable.of(1, () -> {
            for (Runnable f : all) {
                f.run();
            }
        });
    }

    /**
     * Keeps only the first resolved contact, or null when the recipient resolves to none, as used
     * for from and reply-to.
     */
    private AppContentContact mapAppContentContact(AppRecipient recipient, Function<String, String> txtMapping) {
        List<AppContentContact> li = mapAppContentContacts(recipient, txtMapping);
        if (li.isEmpty()) {
            return null;
        }
        return li.get(0);

    }

    /**
     * Resolves one recipient to contacts according to its type. A null recipient or blank value
     * gives an empty list, while a non-blank value with a blank type fails the named assertion.
     * USER_ID and USER_GROUP_ID values are used as written; the other types pass through the
     * template first, so a value such as {{email}} takes the row's email column.
     */
    private List<AppContentContact> mapAppContentContacts(AppRecipient recipient, Function<String, String> txtMapping) {
        if (recipient == null) {
            return new ArrayList<>();
        }
        if (NBlankable.isBlank(recipient.getValue())) {
            return new ArrayList<>();
        }
        NAssert.requireNamedNonBlank(recipient.getType(), "type");
        switch (recipient.getType()) {
            case USER_ID: {
                // An unknown user id yields an empty list, not a failure.
                AppUserContact userContact = contactLoaderComponent.loadUserContactById(AppUserRef.of(recipient.getValue())).orNull();
                ArrayList<AppContentContact> r = new ArrayList<>();
                if (userContact != null) {
                    r.add(mapAppContentContact(userContact));
                }
                return r;
            }
            case EMAIL: {
                String emailAddress = txtMapping.apply(recipient.getValue());
                List<AppContentContact> li = contactLoaderComponent.loadUserContactByEmail(emailAddress).stream().map(this::mapAppContentContact).collect(Collectors.toList());
                // When no user has that address, a bare contact with only the rendered address is
                // sent, so external addresses still receive the share; a value rendering to blank
                // gives no contact.
                if (li.isEmpty() && !NBlankable.isBlank(emailAddress)) {
                    ArrayList<AppContentContact> r = new ArrayList<>();
                    DefaultAppContentContact contact = new DefaultAppContentContact();
                    contact.setEmailAddress(emailAddress);
                    r.add(contact);
                    return r;
                }
                return li;
            }
            case PHONE_NUMBER: {
                String phoneNumber = txtMapping.apply(recipient.getValue());
                List<AppContentContact> li = contactLoaderComponent.loadUserContactByPhoneNumber(phoneNumber).stream()
                        .map(this::mapAppContentContact).collect(Collectors.toUnmodifiableList());
                // Same fallback as for email: an unmatched, non-blank number becomes a contact
                // holding only that number.
                if (li.isEmpty() && !NBlankable.isBlank(phoneNumber)) {
                    ArrayList<AppContentContact> r = new ArrayList<>();
                    DefaultAppContentContact contact = new DefaultAppContentContact();
                    contact.setPhoneNumber(phoneNumber);
                    r.add(contact);
                    return r;
                }
                return li;
            }
            // User and group lookups have no fallback; an unmatched name simply contributes no
            // contact.
            case USER_NAME: {
                return contactLoaderComponent.loadUserContactByUserName(txtMapping.apply(recipient.getValue())).stream()
                        .map(this::mapAppContentContact).collect(Collectors.toUnmodifiableList());
            }
            case USER_GROUP_NAME: {
                return contactLoaderComponent.loadUserContactByGroupName(txtMapping.apply(recipient.getValue())).stream()
                        .map(this::mapAppContentContact).collect(Collectors.toUnmodifiableList());
            }
            case USER_GROUP_ID: {
                return contactLoaderComponent.loadUserContactByGroupId(AppUserGroupRef.of(recipient.getValue())).stream()
                        .map(this::mapAppContentContact).collect(Collectors.toUnmodifiableList());
            }
        }

        // Reached only for a recipient type with no case above.
        return new ArrayList<>();
    }

    /**
     * Adapts a loaded user contact; each getter reads from userContact when called. getProperty
     * trims and lowercases the name, so " Email " and "emailAddress" both return the email
     * address, and any unknown name returns null.
     */
    private AppContentContact mapAppContentContact(AppUserContact userContact) {
        return new AppContentContact() {
            @Override
            public String getEmailAddress() {
                return userContact.getEmailAddress();
            }

            @Override
            public String getPhoneNumber() {
                return userContact.getPhoneNumber();
            }

            @Override
            public AppUserRef getUser() {
                return AppUserRef.of(userContact.getId());
            }

            @Override
            public String getProperty(String name) {
                switch (NStringUtils.strip(name).toLowerCase()) {
                    case "email":
                    case "emailaddress": {
                        return userContact.getEmailAddress();
                    }
                    case "phone":
                    case "phonenumber": {
                        return userContact.getPhoneNumber();
                    }
                    default: {
                        return null;
                    }
                }
            }
        };
    }

    /**
     * A null array gives null rather than an empty array; otherwise each recipient's contacts are
     * flattened in order, nulls are dropped and equal contacts are kept once.
     */
    private AppContentContact[] mapAppContentContacts(AppRecipient[] recipients, Function<String, String> txtMapping) {
        if (recipients == null) {
            return null;
        }
        return Arrays.stream(recipients)
                .flatMap(x -> mapAppContentContacts(x, txtMapping).stream())
                .filter(Objects::nonNull)
                .distinct()
                .toArray(AppContentContact[]::new);
    }


    /**
     * A row is blank when it has no cells or only blank cells.
     */
    private boolean isBlankRow(List<String> row) {
        if (row.isEmpty()) {
            return true;
        }
        for (String s : row) {
            if (!NBlankable.isBlank(s)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Runs the selected provider's runnable for one row.
     */
    @Async
    protected void shareAsync(NScoredRunnable shareProvider) {
        shareProvider.run();
    }


    /**
     * Strips the prefix and lowercases the first letter of the rest, e.g. "trackerSecretToken"
     * with prefix "trackerSecret" gives "token". The rest must start upper-case and have at least
     * two characters, so "trackerfoo" and "trackerX" both give null.
     */
    private String resolveByPrefix(String s, String prefix) {
        if (s.startsWith(prefix)) {
            String rest = s.substring(prefix.length());
            if (rest.length() > 1 && Character.isUpperCase(rest.charAt(0))) {
                return Character.toLowerCase(rest.charAt(0)) + rest.substring(1);
            }
        }
        return null;
    }

    /**
     * Describes the rebuilt tag: its name, the attribute that will hold the tracker URL, and the
     * remaining plain attributes to copy over.
     */
    private static class ClickDto {
        String tagName;
        String urlAttr;
        String trackerUrl;
        Map<String, String> extra = new HashMap<>();

        public ClickDto(String tagName, String urlAttr) {
            this.tagName = tagName;
            this.urlAttr = urlAttr;
        }

        /**
         * E.g. tag a, attribute href, tracker URL T and extra {title=x} gives <a href="T"
         * title="x">. A null value prints the bare attribute name, a closing slash is not written
         * back, values are not escaped, and extra attributes follow HashMap order.
         */
        String toHtmlTag() {
            StringBuilder sb = new StringBuilder();
            sb.append("<").append(tagName);
            sb.append(" ").append(urlAttr);
            if (trackerUrl != null) {
                sb.append("=").append("\"").append(trackerUrl).append("\"");
            }
            for (Map.Entry<String, String> extraEntry :
                    extra.entrySet()) {
                sb.append(" ").append(extraEntry.getKey());
                if (extraEntry.getValue() != null) {
                    sb.append("=").append("\"").append(extraEntry.getValue()).append("\"");
                }
            }
            sb.append(">");
            return sb.toString();
        }
    }

    /**
     * Uses the default tag rendering of ClickDto.
     */
    private String convertHtmlTagTo(String tagName, String urlAttr, String url) {
        return convertHtmlTagTo(tagName, urlAttr, url, ClickDto::toHtmlTag);
    }

    /**
     * Scans the text passed as url for opening tags of tagName and replaces each one that names a
     * tracker with a tag pointing at a newly created tracker link. The tag name must be followed
     * by whitespace, so "<a href" matches but "<abbr" does not, and the match stops at the first
     * '>', even inside a quoted value.
     */
    private String convertHtmlTagTo(String tagName, String urlAttr, String url, Function<ClickDto, String> fct) {
        Pattern pattern = Pattern.compile("(?m)(?s)<" + tagName + "(?<content>[ \n\t\r][^>]*)/?>");
        StringBuilder sb = new StringBuilder();
        Matcher matcher = pattern.matcher(url);
        NStringMapFormat format = NStringMapFormatBuilder.of()
                .equalsChars("=")
                .build();
        // appendReplacement and appendTail rebuild the text piece by piece; quoteReplacement keeps
        // any '$' or '\' in the inserted text literal.
        while (matcher.find()) {
            String attrs = matcher.group("content");
            ClickDto dto = new ClickDto(tagName, urlAttr);
            attrs = attrs.trim();
            // A self-closing tag such as <img src=x /> loses its slash before the attributes are
            // parsed.
            if (attrs.endsWith("/")) {
                attrs = attrs.substring(0, attrs.length() - 1).trim();
            }
            // Attributes are parsed as key=value pairs with duplicates kept as lists; only the
            // first value of each key is used below.
            NOptional<Map<String, List<String>>> parsed = format.parseDuplicates(attrs.trim());
            // A tag with no attributes is kept as it was.
            if (attrs.isBlank()) {
                matcher.appendReplacement(sb, Matcher.quoteReplacement(matcher.group()));
                continue;
            }
            String value = null;
            try {
                Map<String, Object> args = new HashMap<>();
                Map<String, String> properties = new HashMap<>();
                Map<String, String> secureProperties = new HashMap<>();
                String name = null;
                String folder = null;
                // trackerName, trackerFolder and trackerHost become call arguments; the urlAttr
                // value becomes secure property u; trackerSecretX becomes secure property x and
                // trackerX becomes property x; any other attribute is copied onto the new tag.
                // Keys resolving to u or t are dropped, so a tag cannot override the reserved u.
                if (parsed.isPresent()) {
                    for (Map.Entry<String, List<String>> entry : parsed.get().entrySet()) {
                        String key = entry.getKey();
                        if (key != null) {
                            switch (key) {
                                case "trackerName": {
                                    String v = entry.getValue().get(0);
                                    if (v != null) {
                                        name = v;
                                        args.put("name", name);
                                    }
                                    break;
                                }
                                case "trackerFolder": {
                                    String v = entry.getValue().get(0);
                                    if (v != null) {
                                        folder = v;
                                        args.put("folder", folder);
                                    }
                                    break;
                                }
                                case "trackerHost": {
                                    args.put("url", entry.getValue().get(0));
                                    break;
                                }
                                default: {
                                    if (!NBlankable.isBlank(key)) {
                                        if (urlAttr.equals(key)) {
                                            secureProperties.put("u", entry.getValue().get(0));
                                        } else if (!entry.getValue().isEmpty()) {
                                            String propName = resolveByPrefix(key, "trackerSecret");
                                            if (propName != null) {
                                                if ("u".equals(propName) || "t".equals(propName)) {
                                                } else {
                                                    secureProperties.put(propName, entry.getValue().get(0));
                                                }
                                            } else {
                                                propName = resolveByPrefix(key, "tracker");
                                                if (propName != null) {
                                                    if ("u".equals(propName) || "t".equals(propName)) {
                                                    } else {
                                                        properties.put(propName, entry.getValue().get(0));
                                                    }
                                                } else {
                                                    // other attrs are just appended to the tag
                                                    if ("u".equals(key) || "t".equals(key)) {
                                                    } else {
                                                        dto.extra.put(key, entry.getValue().get(0));
                                                    }
                                                }
                                            }

                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // A link is created only when trackerName or trackerFolder is present; otherwise
                // value stays null and the tag is left unchanged.
                if (folder != null || name != null) {
                    args.put("properties", properties);
                    args.put("secureProperties", secureProperties);
                    value = coreModule.callJson("tracker.createLink", args, StringHolder.class).getValue();
                    dto.trackerUrl = value;
                    value = fct.apply(dto);
                }
            } catch (Exception ex) {
            }
            // Any exception from the tracker call or the rendering leaves value null, so a failing
            // tag is also kept as it was.
            if (value != null) {
                matcher.appendReplacement(sb, Matcher.quoteReplacement(value));
            } else {
                matcher.appendReplacement(sb, Matcher.quoteReplacement(matcher.group()));
            }
        }
        matcher.appendTail(sb);
        return sb.toString();
    }

    /**
     * Only text/plain and text/html bodies are rendered: the whole stream is read as a string,
     * processed, and re-encoded with the part's own name, content type and charset.
     */
    private NInputContentProvider prepareNInputContentProvider(NInputContentProvider b, Function<String, Object> vars) {
        String contentType = b.contentType();
        if (isSupportedTextContentType(contentType)) {
            return new ByteArrayContentProvider(b.name(), contentType, b.charset(),
                    encodeText(prepareText(NInputSource.of(b.inputStream()).readString(), contentType, vars), b.charset()));
        }
        return b;
    }

    /**
     * A blank charset falls back to the platform default encoding.
     */
    private static byte[] encodeText(String text, String charset) {
        if (NBlankable.isBlank(charset)) {
            return text.getBytes();
        }
        return text.getBytes(Charset.forName(charset));
    }

    /**
     * Matching is exact after trimming, so "text/html; charset=utf-8" is not treated as text and
     * its body stays unrendered.
     */
    private boolean isSupportedTextContentType(String contentType) {
        if (contentType != null) {
            switch (contentType.trim()) {
                case "text/plain":
                case "text/html":
                    return true;
            }
        }
        return false;
    }

    /**
     * HTML gets variables substituted first, so row values placed in tracker attributes reach the
     * tracker call; then img src and a href tags are rewritten. Null text and unsupported types
     * pass through unchanged.
     */
    private String prepareText(String text, String contentType, Function<String, Object> vars) {
        if (text == null) {
            return null;
        }
        if (isSupportedTextContentType(contentType)) {
            switch (contentType.trim()) {
                case "text/plain": {
                    return prepareText0(text, vars);
                }
                case "text/html": {
                    text = prepareText0(text, vars);
                    text = convertHtmlTagTo("img", "src", text);
                    text = convertHtmlTagTo("a", "href", text);
                    return text;
                }
            }
        }
        return text;
    }

    /**
     * Builds a new expression context on every call, with the built-in functions and the row
     * variables exposed read-only, and renders moustache-style placeholders against it.
     */
    private String prepareText0(String text, Function<String, Object> vars) {
        if (text == null) {
            text = "";
        }
        NExprTemplate nExprTemplate =
                NExprContextBuilder.of()
                        .declareBuiltins()
                        .declareVars(
                                NExprVarResolver.ofReadOnly(vars)
                        )
                        .buildMutable()
                        .ofTemplate().withMoustacheStyle();
        return nExprTemplate.processString(text);
    }
}
