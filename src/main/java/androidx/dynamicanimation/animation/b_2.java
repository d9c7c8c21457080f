package androidx.dynamicanimation.animation;

/** The loop that drives a spring system frame by frame: started when a spring moves, stopped when all rest. */
public abstract class b_2 {
    /** The spring system this loop advances. */
    public Object b;

    public b_2(int kind) {
    }

    /** Starts the loop. */
    public abstract void f();

    /** Stops the loop. */
    public abstract void g();
}
