package zendesk.core;

import android.content.Context;

/**
 * Stand-in for the Zendesk Support SDK's core singleton (not served): it keeps the help-centre
 * address, app and client ids it is started with and the identity set on it; it talks to no server.
 */
public final class Zendesk {
    public static final Zendesk INSTANCE = new Zendesk();

    private String zendeskUrl;
    private String applicationId;
    private String oauthClientId;
    private Identity identity;

    private Zendesk() {
    }

    public void init(Context context, String zendeskUrl, String applicationId, String oauthClientId) {
        this.zendeskUrl = zendeskUrl;
        this.applicationId = applicationId;
        this.oauthClientId = oauthClientId;
    }

    public boolean isInitialized() {
        return zendeskUrl != null && applicationId != null && oauthClientId != null;
    }

    public void setIdentity(Identity identity) {
        this.identity = identity;
    }

    public Identity getIdentity() {
        return identity;
    }
}
