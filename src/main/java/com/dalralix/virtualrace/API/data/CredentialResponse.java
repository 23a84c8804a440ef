/*
 * Pairs a token string with the Credential record of its user.
 */
package com.dalralix.virtualrace.API.data;

import com.dalralix.virtualrace.API.Credential;

public class CredentialResponse {
    public String token;
    public Credential user;
}
