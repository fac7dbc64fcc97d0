package zendesk.support;

import com.zendesk.service.ZendeskCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Zendesk SDK's ticket provider (not served): there is no ticket server, so the
 * user's ticket list is the tickets created through this provider, none so far.
 */
public class RequestProvider {
    private final List<Request> requests = new ArrayList<>();

    public void getAllRequests(ZendeskCallback<List<Request>> callback) {
        callback.onSuccess(new ArrayList<>(requests));
    }
}
