package com.dalralix.virtualrace.API;

/**
 * The account's sign-in details: email, password, username and the token the server hands out.
 * Also the JSON body and reply of the account endpoints.
 */
public class Credential {
    private String email;
    private String password;
    private String username;
    private String token;

    /**
     * All four fields are set only here and there are no setters, so another token needs a new
     * Credential.
     */
    public Credential(String email, String password, String username, String token) {
        this.email = email;
        this.password = password;
        this.username = username;
        this.token = token;
    }

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }

    public String getUsername() {
        return username;
    }

    public String getToken() {
        return token;
    }
}
