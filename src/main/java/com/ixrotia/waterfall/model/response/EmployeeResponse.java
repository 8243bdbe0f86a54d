package com.ixrotia.waterfall.model.response;

import java.io.Serializable;

/**
 * Holds the DataBean for an employee. Serializable because the list is kept in the app snapshot
 * file.
 */
public class EmployeeResponse extends BaseResponse {

    public static class DataBean implements Serializable {
        private String userName;
        private String email;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getEmail() {
            return email;
        }
    }
}
