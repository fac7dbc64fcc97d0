package com.zendesk.service;

/** Stand-in for the Zendesk SDK's error answer (not served). */
public interface ErrorResponse {
    String getReason();
}
