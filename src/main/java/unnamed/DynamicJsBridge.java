package unnamed;

import android.content.Context;

/** The second object that the dynamic welfare page's web view offers to page scripts. */
public class DynamicJsBridge {
    public final Context context;

    public DynamicJsBridge(Context context) {
        this.context = context;
    }
}
