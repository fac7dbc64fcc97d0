package zendesk.support.guide;

import android.app.Activity;

import zendesk.configurations.Configuration;

/** Stand-in for the Zendesk Guide SDK's article screen (not served): the builder of its configuration. */
public class ViewArticleActivity extends Activity {

    public static Builder builder() {
        return new Builder();
    }

    /** The article screen's settings as the help centre passes them on. */
    public static final class ArticleConfiguration implements Configuration {
        public final boolean contactUsButtonVisible;

        ArticleConfiguration(boolean contactUsButtonVisible) {
            this.contactUsButtonVisible = contactUsButtonVisible;
        }
    }

    public static final class Builder {
        private boolean contactUsButtonVisible = true;

        public Builder withContactUsButtonVisible(boolean visible) {
            contactUsButtonVisible = visible;
            return this;
        }

        public Configuration config() {
            return new ArticleConfiguration(contactUsButtonVisible);
        }
    }
}
