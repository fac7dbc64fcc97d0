package zendesk.support.requestlist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/** Stand-in for the Zendesk SDK's ticket list screen (not served): its builder; show starts this screen. */
public class RequestListActivity extends Activity {

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public void show(Context context) {
            context.startActivity(new Intent(context, RequestListActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
