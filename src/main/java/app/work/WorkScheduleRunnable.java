package app.work;

import g2.p;

import x1.h_2;

import app.work.b_2;

/**
 * Hands one work spec to the processor's scheduler, logging it first.
 */
public final class WorkScheduleRunnable implements Runnable {
    public final b_2 processor;
    public final p workSpec;

    public WorkScheduleRunnable(b_2 processor, p workSpec) {
        this.processor = processor;
        this.workSpec = workSpec;
    }

    @Override
    public final void run() {
        h_2.c().a(b_2.d, String.format("Scheduling work %s", this.workSpec.a));
        // Delegates to the processor's scheduler field a.
        this.processor.a.e(this.workSpec);
    }
}
