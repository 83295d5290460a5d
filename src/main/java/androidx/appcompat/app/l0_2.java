package androidx.appcompat.app;

import app.dispatch.DispatchTask;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/** A serial executor: runs its tasks one after another on the given executor. */
public final class l0_2 implements Executor {
    public final ArrayDeque<Runnable> b = new ArrayDeque<>();
    public final Executor c;
    public Runnable d;

    public l0_2(Executor c) {
        this.c = c;
    }

    @Override
    public final synchronized void execute(Runnable r) {
        b.add(new DispatchTask(1, this, r));
        if (d == null) {
            a();
        }
    }

    public final synchronized void a() {
        d = b.poll();
        if (d != null) {
            c.execute(d);
        }
    }
}
