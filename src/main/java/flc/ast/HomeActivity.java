/*
 * Puts TimeFragment into the activity's content frame. It also installs an insets listener that
 * pads that frame from the system bar insets on each dispatch and returns the insets unchanged.
 */
package flc.ast;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentActivity;

import app.ui.insets.WindowInsetsHelper;
import flc.ast.fragment.timer.TimeFragment;

/** Launcher: shows the countdown screen, its content padded clear of the system bars. */
public class HomeActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View content = findViewById(android.R.id.content);
        WindowInsetsHelper.applyWindowInsetsListener(content, (v, insets) -> {
            WindowInsetsHelper.layoutPaddingApplier.apply(v, insets.getInsets(WindowInsetsCompat.Type.systemBars()));
            return insets;
        }, true);
        // A recreated activity gets its fragment back from the fragment manager, so adding only on
        // first creation avoids a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new TimeFragment()).commit();
        }
    }
}
