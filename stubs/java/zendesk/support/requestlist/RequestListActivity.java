package zendesk.support.requestlist;

import android.app.Activity;

/** Stand-in for the Zendesk SDK's ticket list screen (not served). */
public class RequestListActivity extends Activity {
}
