/*
 * dump writes two lines, each led by prefix: first the owner's toString followed by its lifecycle
 * state read at dump time, then the store's toString. With a two-space prefix and a resumed owner,
 * the first line reads "  Owner: <owner> RESUMED".
 */
package lifecycle.dump;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;

import java.io.PrintWriter;

/**
 * Выводит владельца, его состояние жизненного цикла и ViewModelStore.
 */
final class ViewModelDumper extends ViewModelDumpable {
    private final LifecycleOwner owner;
    private final ViewModelStore store;

    ViewModelDumper(LifecycleOwner owner, ViewModelStore store) {
        this.owner = owner;
        this.store = store;
    }

    @Override
    public void dump(String prefix, PrintWriter writer) {
        writer.print(prefix);
        writer.print("Owner: ");
        writer.print(owner);
        writer.print(" ");
        writer.println(owner.getLifecycle().getCurrentState());
        writer.print(prefix);
        writer.print("Store: ");
        writer.println(store);
    }
}
