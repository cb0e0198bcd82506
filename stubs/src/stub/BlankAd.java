/*
 * Stand-in helper shared by the Pangle and GDT ad SDK stand-ins in stubs/: the plain blank ad
 * view they deliver. No ad network is reached.
 */
package stub;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public final class BlankAd {
    private BlankAd() {
    }

    public static boolean noPosition(String posId) {
        return posId == null || posId.isEmpty();
    }

    public static View view(Context context, View.OnClickListener onTap) {
        View view = new View(context);
        view.setBackgroundColor(0xFFE0E0E0);
        view.setContentDescription("ad");
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 150));
        view.setOnClickListener(onTap);
        return view;
    }

    /** Shows a full-screen ad as a dialog that a tap closes. */
    public static void showFull(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(view(activity, v -> dialog.dismiss()));
        dialog.show();
    }
}
