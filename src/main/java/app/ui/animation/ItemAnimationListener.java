package app.ui.animation;

import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Callbacks around item add and remove animations; each starting call pairs with a finished call.
 */
public interface ItemAnimationListener {
    public void onAddStarting(RecyclerView.ViewHolder item);
    public void onAddFinished(RecyclerView.ViewHolder item);
    public void onRemoveStarting(RecyclerView.ViewHolder item, ViewPropertyAnimatorListener animation);
    public void onRemoveFinished(RecyclerView.ViewHolder item, ViewPropertyAnimatorListener animation);
}
