package org.bridedor.godtools.article.generated.callback;

/**
 * Forwards every click to the listener, which must be non-null; a null listener makes onClick
 * throw a NullPointerException.
 */
public final class OnClickListener implements android.view.View.OnClickListener {
    public final Listener mListener;
    // the source id is not kept; clicks are always reported with id 1
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
    }
    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnClick(1 , callbackArg_0);
    }
    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
