/* Stand-in for the shortened name of AndroidX's ViewPropertyAnimatorListener (start, end, cancel). */
package a.h.k;

import androidx.core.view.ViewPropertyAnimatorListener;

public interface t extends ViewPropertyAnimatorListener {
}
