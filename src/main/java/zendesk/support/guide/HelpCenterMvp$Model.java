package zendesk.support.guide;

import com.zendesk.service.f;

import java.util.List;

/**
 * Both calls return void, so any result reaches the caller only through the callback.
 */
public interface HelpCenterMvp$Model {
    void getSettings(f callback);

    void search(List<Long> categoryIds, List<Long> sectionIds, String query, String[] labelNames, f callback);
}
