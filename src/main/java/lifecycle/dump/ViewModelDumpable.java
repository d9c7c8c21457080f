package lifecycle.dump;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.LifecycleOwner;

import java.io.PrintWriter;

/**
 * Абстрактный класс, позволяющий вывести содержимое
 * {@link androidx.lifecycle.ViewModelStoreOwner}
 * для диагностических целей.
 */
public abstract class ViewModelDumpable {

    /**
     * Создаёт диагностический объект, который может вывести содержимое
     * переданного ViewModelStoreOwner.
     *
     * @param activityOrFragment владелец ViewModelStore
     */
    public static <T extends LifecycleOwner & ViewModelStoreOwner> ViewModelDumpable create(T activityOrFragment) {
        // The type bound guarantees this cast succeeds; the store passed is the one the owner
        // returns at creation time.
        return new ViewModelDumper(activityOrFragment, ((ViewModelStoreOwner) activityOrFragment).getViewModelStore());
    }

    @Deprecated
    public abstract void dump(String prefix, PrintWriter printWriter);
}
