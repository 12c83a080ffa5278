package app.ui.animation;

import a.h.k.t;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Callbacks around item add and remove animations; each starting call pairs with a finished call.
 */
public interface ItemAnimationListener {
    public void onAddStarting(RecyclerView.d0 item);
    public void onAddFinished(RecyclerView.d0 item);
    public void onRemoveStarting(RecyclerView.d0 item, t animation);
    public void onRemoveFinished(RecyclerView.d0 item, t animation);
}
