package com.ixrotia.waterfall.model.request;

/**
 * Body for registration, email login and the email checks. login_Type names the path: Google,
 * Facebook, Email, Emailcert, Emaillogin or Lostpassword. For Google and Facebook the password is
 * the provider's account id and tokenId the provider token. photoString is a photo URL, or the
 * Base64 of the photo for an Email registration.
 */
public class RegisterRequest {

    private String username;
    private String email;
    private String password;
    private String tokenId;
    private String photoString;
    private String login_Type;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public String getPhotoString() {
        return photoString;
    }

    public void setPhotoString(String photoString) {
        this.photoString = photoString;
    }

    public String getLogin_Type() {
        return login_Type;
    }

    public void setLogin_Type(String login_Type) {
        this.login_Type = login_Type;
    }
}
