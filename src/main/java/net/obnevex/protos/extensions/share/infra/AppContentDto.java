/*
 * Flat, string-only form of a message. Contacts become plain strings, and body and data set become
 * text with a separate body content type. Attachments become strings. Lombok supplies chained
 * getters and setters.
 */
package net.obnevex.protos.extensions.share.infra;

import java.util.Date;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Getter
@Setter
@Accessors(chain = true)
public class AppContentDto {
    private String mediumType;
    private String mediumName;
    private Map<String,String> customMediumConfig;
    private String from;
    private String[] to;
    private String replyTo;
    private String[] cc;
    private String[] bcc;
    private Date sentDate;
    private String subject;
    private String bodyText;
    private String datasetText;
    private String bodyContentType;
    private int priority;
    private String[] attachments;
}
