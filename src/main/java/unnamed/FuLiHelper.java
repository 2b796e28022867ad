package unnamed;

import android.content.Context;

/** Helper of the welfare page; it holds the page's context. */
public class FuLiHelper {
    public final Context context;

    public FuLiHelper(Context context) {
        this.context = context;
    }
}
