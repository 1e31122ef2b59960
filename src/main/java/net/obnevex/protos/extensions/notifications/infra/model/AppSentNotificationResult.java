/*
 * Holds the outcome of a send: the id assigned to the notification and how many recipients it
 * reached. Its setters return void, so unlike the request they cannot be chained.
 */
package net.obnevex.protos.extensions.notifications.infra.model;

public class AppSentNotificationResult {
    /**
     * Stays 0 until setRecipientsNumber is called.
     */
    private int recipientsNumber;
    private String id;

    public AppSentNotificationResult() {
    }

    public int getRecipientsNumber() {
        return recipientsNumber;
    }

    public void setRecipientsNumber(int recipientsNumber) {
        this.recipientsNumber = recipientsNumber;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
