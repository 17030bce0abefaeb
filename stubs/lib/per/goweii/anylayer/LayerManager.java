package per.goweii.anylayer;

import android.animation.Animator;
import android.view.View;

/**
 * Stand-in for AnyLayer's callback types, which no registry here serves.
 */
public class LayerManager {
    public interface IAnim {
        Animator inAnim(View content);

        Animator outAnim(View content);
    }

    public interface IDataBinder {
        void bind(AnyLayer layer);
    }
}
