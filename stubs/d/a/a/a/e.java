/*
 * Stand-in for the shortened name of a list-animation library's item animator: it runs the rows'
 * ItemAnimationListener hooks for adds and removes and leaves moves and changes to AndroidX's
 * DefaultItemAnimator.
 */
package d.a.a.a;

import android.view.View;
import android.view.animation.Interpolator;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.animation.ItemAnimationListener;

import java.util.ArrayList;
import java.util.List;

public class e extends DefaultItemAnimator {
    private final Interpolator interpolator;
    private final List<RecyclerView.ViewHolder> pendingAdds = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> pendingRemoves = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> running = new ArrayList<>();

    public e(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        if (!(holder instanceof ItemAnimationListener)) {
            return super.animateAdd(holder);
        }
        endAnimation(holder);
        ((ItemAnimationListener) holder).prepareAdd(holder);
        pendingAdds.add(holder);
        return true;
    }

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        if (!(holder instanceof ItemAnimationListener)) {
            return super.animateRemove(holder);
        }
        endAnimation(holder);
        ((ItemAnimationListener) holder).prepareRemove(holder);
        pendingRemoves.add(holder);
        return true;
    }

    @Override
    public void runPendingAnimations() {
        super.runPendingAnimations();
        for (RecyclerView.ViewHolder holder : pendingRemoves) {
            play(holder, false);
        }
        for (RecyclerView.ViewHolder holder : pendingAdds) {
            play(holder, true);
        }
        pendingRemoves.clear();
        pendingAdds.clear();
    }

    private void play(final RecyclerView.ViewHolder holder, final boolean add) {
        running.add(holder);
        ViewCompat.animate(holder.itemView).setInterpolator(interpolator);
        ViewPropertyAnimatorListener listener = new ViewPropertyAnimatorListener() {
            @Override
            public void onAnimationStart(View view) {
                if (add) {
                    dispatchAddStarting(holder);
                } else {
                    dispatchRemoveStarting(holder);
                }
            }

            @Override
            public void onAnimationEnd(View view) {
                if (running.remove(holder)) {
                    ViewCompat.animate(view).setListener(null);
                    finish(holder, add);
                }
            }

            @Override
            public void onAnimationCancel(View view) {
            }
        };
        if (add) {
            ((ItemAnimationListener) holder).playAdd(holder, listener);
        } else {
            ((ItemAnimationListener) holder).playRemove(holder, listener);
        }
    }

    /** Leaves the row in place and visible, for a removed row's reuse too, and reports the end. */
    private void finish(RecyclerView.ViewHolder holder, boolean add) {
        holder.itemView.setAlpha(1f);
        holder.itemView.setTranslationY(0f);
        if (add) {
            dispatchAddFinished(holder);
        } else {
            dispatchRemoveFinished(holder);
        }
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder holder) {
        ViewCompat.animate(holder.itemView).cancel();
        if (pendingAdds.remove(holder)) {
            finish(holder, true);
        }
        if (pendingRemoves.remove(holder)) {
            finish(holder, false);
        }
        super.endAnimation(holder);
    }

    @Override
    public void endAnimations() {
        for (RecyclerView.ViewHolder holder : new ArrayList<>(running)) {
            endAnimation(holder);
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(pendingAdds)) {
            endAnimation(holder);
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(pendingRemoves)) {
            endAnimation(holder);
        }
        super.endAnimations();
    }

    @Override
    public boolean isRunning() {
        return super.isRunning() || !pendingAdds.isEmpty() || !pendingRemoves.isEmpty() || !running.isEmpty();
    }
}
