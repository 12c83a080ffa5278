package app.ui.animation;

import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Hooks of a row's add and remove animations: each prepare call comes before its play call.
 */
public interface ItemAnimationListener {
    public void prepareAdd(RecyclerView.ViewHolder item);
    public void prepareRemove(RecyclerView.ViewHolder item);
    public void playAdd(RecyclerView.ViewHolder item, ViewPropertyAnimatorListener animation);
    public void playRemove(RecyclerView.ViewHolder item, ViewPropertyAnimatorListener animation);
}
