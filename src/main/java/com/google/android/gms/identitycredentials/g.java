package com.google.android.gms.identitycredentials;

/**
 * Client for requesting credentials.
 */
public interface g {
  /**
   * Takes a GetCredentialRequest and returns a task of type j.
   */
  com.google.android.gms.tasks.Task f(GetCredentialRequest req);
}
