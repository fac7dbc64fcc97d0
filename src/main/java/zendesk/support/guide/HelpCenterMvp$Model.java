/*
 * Asynchronous data contract for a settings lookup and a filtered search, each answering through a
 * ZendeskCallback.
 */
package zendesk.support.guide;

import com.zendesk.service.ZendeskCallback;

import java.util.List;

public interface HelpCenterMvp$Model {
    void getSettings(ZendeskCallback callback);

    void search(List<Long> categoryIds, List<Long> sectionIds, String query, String[] labelNames, ZendeskCallback callback);
}
