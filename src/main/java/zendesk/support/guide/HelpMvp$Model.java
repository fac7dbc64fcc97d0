/*
 * Asynchronous article-loading contract, with results delivered through a ZendeskCallback.
 */
package zendesk.support.guide;

import com.zendesk.service.ZendeskCallback;

import java.util.List;

import zendesk.support.SectionItem;

public interface HelpMvp$Model {
    void getArticles(List<Long> categoryIds, List<Long> sectionIds, String[] labelNames, ZendeskCallback callback);

    /**
     * Loads articles of a single given section, narrowed by the label names.
     */
    void getArticlesForSection(SectionItem sectionItem, String[] labelNames, ZendeskCallback callback);
}
