package zendesk.support.request;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/** Stand-in for the Zendesk Support SDK's ticket form (not served): its builder; show starts this screen with the tags. */
public class RequestActivity extends Activity {
    public static final String EXTRA_TAGS = "tags";

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String[] tags = new String[0];

        public Builder withTags(String... tags) {
            this.tags = tags.clone();
            return this;
        }

        public void show(Context context) {
            context.startActivity(new Intent(context, RequestActivity.class)
                    .putExtra(EXTRA_TAGS, tags)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
