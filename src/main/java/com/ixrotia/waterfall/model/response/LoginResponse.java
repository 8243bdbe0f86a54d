package com.ixrotia.waterfall.model.response;

/**
 * Answer to the account calls (registration, login, password, token refresh, delete). The access
 * token is stored as tokenType followed by accessToken, with nothing between them.
 */
public class LoginResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String username;
        private String email;
        private String photoUrl;
        private String tokenType;
        private String accessToken;
        private String refreshToken;

        public int getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getEmail() {
            return email;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public String getTokenType() {
            return tokenType;
        }

        public String getAccessToken() {
            return accessToken;
        }

        public String getRefreshToken() {
            return refreshToken;
        }
    }
}
