/* Stand-in for the shortened name of AndroidX's ViewPropertyAnimatorCompat: hands on to it. */
package a.h.k;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import java.lang.ref.WeakReference;

public class s {
    public final WeakReference<View> a;
    private final ViewPropertyAnimatorCompat animator;

    public s(View view) {
        a = new WeakReference<>(view);
        animator = ViewCompat.animate(view);
    }

    public s k(float translationY) {
        animator.translationY(translationY);
        return this;
    }

    public s a(float alpha) {
        animator.alpha(alpha);
        return this;
    }

    public s c(long duration) {
        animator.setDuration(duration);
        return this;
    }

    public void f(View view, t listener) {
        animator.setListener(listener);
    }

    public void i() {
        animator.start();
    }
}
