/*
 * Holds the claims of an ID token payload in fields named exactly like the claims, underscores
 * included, with a getter and setter for each. It only stores values; nothing here checks expiry,
 * issuer, audience or at_hash.
 */
package com.ixrotia.waterfall.model.response;

public class IdTokenPayload {

    /**
     * Times and flags are boxed types, so an absent claim stays null. Unboxing it, as in long t =
     * getExp(), then throws NullPointerException.
     */
    private Long auth_time;
    private String at_hash;
    private String aud;
    private Boolean email_verified;
    private Boolean nonce_supported;
    /**
     * exp and iat are kept as raw numbers, with no conversion to a date.
     */
    private Long exp;
    private Long iat;
    private String iss;
    private String sub;
    private String email;

    /**
     * The parameter is named message, but the value stored is the email claim.
     */
    public void setEmail (String message) {
        this.email = message;
    }

    public String getEmail () {
        return email;
    }

    public Boolean getEmail_verified() {
        return email_verified;
    }

    public Boolean getNonce_supported() {
        return nonce_supported;
    }

    public Long getAuth_time() {
        return auth_time;
    }

    public Long getExp() {
        return exp;
    }

    public Long getIat() {
        return iat;
    }

    public String getAt_hash() {
        return at_hash;
    }

    public String getAud() {
        return aud;
    }

    public String getIss() {
        return iss;
    }

    public String getSub() {
        return sub;
    }

    public void setAt_hash(String at_hash) {
        this.at_hash = at_hash;
    }

    public void setAud(String aud) {
        this.aud = aud;
    }

    public void setAuth_time(Long auth_time) {
        this.auth_time = auth_time;
    }

    public void setEmail_verified(Boolean email_verified) {
        this.email_verified = email_verified;
    }

    public void setExp(Long exp) {
        this.exp = exp;
    }

    public void setIat(Long iat) {
        this.iat = iat;
    }

    public void setIss(String iss) {
        this.iss = iss;
    }

    public void setNonce_supported(Boolean nonce_supported) {
        this.nonce_supported = nonce_supported;
    }

    public void setSub(String sub) {
        this.sub = sub;
    }
}
