/*
 * Stand-in for a colour chooser dialog that the app knows only by these short names (no registry
 * serves it). It shows a title over the swatches of a colour array in the given number of
 * columns; a tap on a swatch closes the dialog and reports the swatch's colour and number, and
 * cancelling reports a().
 */
package g.a.a;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.TypedArray;
import android.view.View;
import android.widget.GridLayout;

public class b_2 {
    public interface d_2 {
        void a();

        void b(int color, int position);
    }

    private final Activity activity;
    private int columns = 1;
    private int colorsResource;
    private String title;
    private d_2 listener;

    public b_2(Activity activity) {
        this.activity = activity;
    }

    public void k(int columns) {
        this.columns = columns;
    }

    /** An option whose meaning the callers do not show; it changes nothing here. */
    public void f(boolean option) {
    }

    public void j(int colorsResource) {
        this.colorsResource = colorsResource;
    }

    /** An option whose meaning the callers do not show; it changes nothing here. */
    public void m(boolean option) {
    }

    public void n(String title) {
        this.title = title;
    }

    public void l(d_2 listener) {
        this.listener = listener;
    }

    public void o() {
        GridLayout grid = new GridLayout(activity);
        grid.setColumnCount(columns);
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(grid)
                .setOnCancelListener(d -> listener.a())
                .create();
        int size = Math.round(40 * activity.getResources().getDisplayMetrics().density);
        TypedArray colors = activity.getResources().obtainTypedArray(colorsResource);
        for (int i = 0; i < colors.length(); i++) {
            int color = colors.getColor(i, 0);
            int position = i;
            View swatch = new View(activity);
            swatch.setBackgroundColor(color);
            swatch.setOnClickListener(v -> {
                dialog.dismiss();
                listener.b(color, position);
            });
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = size;
            params.height = size;
            params.setMargins(size / 8, size / 8, size / 8, size / 8);
            grid.addView(swatch, params);
        }
        colors.recycle();
        dialog.show();
    }
}
