package com.ixrotia.waterfall.model.request;

/**
 * A message from the user to the company, sent as an email by the backend.
 */
public class SendWebEmail {

    private String email;
    private String firstName;
    private String secondName;
    private String subject;
    private String message;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setSecondName(String secondName) {
        this.secondName = secondName;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
