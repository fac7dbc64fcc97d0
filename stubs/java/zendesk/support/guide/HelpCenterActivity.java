/*
 * Launches an activity that draws nothing and drops the configurations handed to show, whereas the
 * Guide SDK passes them on to its screens.
 */
package zendesk.support.guide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import zendesk.configurations.Configuration;

/**
 * Stand-in for the Zendesk Guide SDK's help-centre screen (not served): its builder; show starts
 * this screen with the chosen buttons as extras.
 */
public class HelpCenterActivity extends Activity {
    public static final String EXTRA_CONTACT_US_VISIBLE = "contactUsButtonVisible";
    public static final String EXTRA_CONVERSATIONS_MENU = "showConversationsMenuButton";

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private boolean contactUsButtonVisible = true;
        private boolean conversationsMenuButton = true;

        public Builder withContactUsButtonVisible(boolean visible) {
            contactUsButtonVisible = visible;
            return this;
        }

        public Builder withShowConversationsMenuButton(boolean show) {
            conversationsMenuButton = show;
            return this;
        }

        public void show(Context context, Configuration... configurations) {
            context.startActivity(new Intent(context, HelpCenterActivity.class)
                    .putExtra(EXTRA_CONTACT_US_VISIBLE, contactUsButtonVisible)
                    .putExtra(EXTRA_CONVERSATIONS_MENU, conversationsMenuButton)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
