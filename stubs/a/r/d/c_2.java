/* Stand-in for the shortened name of AndroidX's DefaultItemAnimator. */
package a.r.d;

import androidx.recyclerview.widget.DefaultItemAnimator;

public class c_2 extends DefaultItemAnimator {
}
