package zendesk.core;

/** Stand-in for the Zendesk Support SDK's user identity (not served). */
public interface Identity {
}
