package zendesk.support;

import zendesk.core.Zendesk;

/**
 * Stand-in for the Zendesk Support singleton (SDK not served): its providers exist once it is
 * started on an initialized Zendesk core, as in the SDK.
 */
public final class Support {
    public static final Support INSTANCE = new Support();

    private ProviderStore providerStore;

    private Support() {
    }

    public void init(Zendesk zendesk) {
        if (zendesk.isInitialized() && providerStore == null) {
            providerStore = new ProviderStore();
        }
    }

    public ProviderStore provider() {
        return providerStore;
    }
}
