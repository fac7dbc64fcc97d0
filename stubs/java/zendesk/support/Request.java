package zendesk.support;

/** Stand-in for a Zendesk support ticket (SDK not served). */
public class Request {
    private final String id;

    public Request(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
