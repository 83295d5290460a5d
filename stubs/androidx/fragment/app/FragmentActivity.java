// Stand-in for AndroidX's FragmentActivity, which no reachable registry serves as a jar.
package androidx.fragment.app;

import androidx.activity.ComponentActivity;

/**
 * This class adds nothing to ComponentActivity, unlike AndroidX, where FragmentActivity hosts
 * fragments.
 */
public class FragmentActivity extends ComponentActivity {
}
