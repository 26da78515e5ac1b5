/*
 * Holds one message's subject, HTML content, optional template name with its model, and
 * attachments as plain mutable fields; encode and type have only getters, so every Email reports
 * "UTF-8" and "html".
 */
package com.eltebex.mailing;

import java.util.List;
import java.util.Map;

public class Email {

    private String subject;
    private String content;
    /**
     * Empty rather than null by default; the tests pass "" to mean no template.
     */
    private String template = "";
    private Map model;
    private String encode = "UTF-8";
    private String type = "html";
    private List<FileAttachment> attachment;

    public String getSubject() { return subject; }
    public void setSubject(String subject) { this.subject = subject; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getTemplate() { return template; }
    public void setTemplate(String template) { this.template = template; }
    public Map getModel() { return model; }
    public void setModel(Map model) { this.model = model; }
    public String getEncode() { return encode; }
    public String getType() { return type; }
    public List<FileAttachment> getAttachment() { return attachment; }
    public void setAttachment(List<FileAttachment> attachment) { this.attachment = attachment; }

}
