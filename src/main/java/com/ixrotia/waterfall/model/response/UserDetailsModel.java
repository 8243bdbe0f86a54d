package com.ixrotia.waterfall.model.response;

/**
 * The signed-in user, kept as Gson JSON in the preference user_login_data. accessToken is the
 * value sent in the Authorization header. loginDate is the epoch-ms time of the last sign-in or
 * token refresh.
 */
public class UserDetailsModel {

    private int userId;
    private String username;
    private String photoUrl;
    private String emailAddress;
    private String accessToken;
    private String refreshToken;
    private long loginDate;

    public UserDetailsModel(int userId, String username, String photoUrl, String emailAddress,
            String accessToken, String refreshToken) {
        this.userId = userId;
        this.username = username;
        this.photoUrl = photoUrl;
        this.emailAddress = emailAddress;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
    }

    public int getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public long getLoginDate() {
        return loginDate;
    }

    public void setLoginDate(long loginDate) {
        this.loginDate = loginDate;
    }
}
