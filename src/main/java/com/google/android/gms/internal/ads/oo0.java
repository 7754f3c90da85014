/*
 * Factory whose zzb builds a gy from the shared executor n40.a, a context obtained from provider
 * b, and an oo signals object built from the same executor and provider c's own context.
 */
package com.google.android.gms.internal.ads;

public final class oo0 implements ux1 {

    public final cy1<ik1> a;
    public final cy1<wo0> b;
    public final cy1<oo> c;

    @Override
    public final Object zzb() {
        m40 executor = n40.a;
        io_2.D(executor);
        wo0 context = ((xo0) b).zzb();
        ap0 signalsFactory = (ap0) c;
        wo0 signalsContext = ((xo0) signalsFactory.b).zzb();
        oo signals = new oo(executor, signalsContext);
        return new gy(executor, context, signals);
    }

    public oo0(xo0 contextProvider, ap0 signalsProvider) {
        this.a = ho_2.p;
        this.b = contextProvider;
        this.c = signalsProvider;
    }
}
