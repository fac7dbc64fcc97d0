package zendesk.support;

/** Stand-in for the Zendesk SDK's provider store (not served). */
public class ProviderStore {
    private final RequestProvider requestProvider = new RequestProvider();

    public RequestProvider requestProvider() {
        return requestProvider;
    }
}
