/*
 * Runnable that performs one of five deferred actions on a stored target, chosen by the kind code
 * given at construction. The target must have the class that kind expects, or the cast fails. Kind
 * 0 resumes an AuthFlowHandler, 1 updates a p_2 from its h field's popup state, 3 marks a
 * LoadingActivity as started from onboarding, and any other value hands a Function0 to
 * PaymentActivity.L. Kind 2 records Firebase Performance app-start subtraces, guarded by the
 * AppStartTrace r timer being unset.
 */
package app.auth2;

import com.google.android.material.textfield.p_2;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.util.Timer;
import com.obroto.bestvpn.bestvpn.ui.loading.LoadingActivity;

import kotlin.jvm.functions.Function0;

import od.PerfSession;
import od.TraceMetric;
import od.TraceMetric.TraceMetricBuilder;
import ru.cloudpayments.sdk.ui.PaymentActivity;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public TaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final void run() {
        switch (kind) {
            case 0:
                AuthFlowHandler ah = (AuthFlowHandler) target;
                int count = AuthFlowHandler.pendingCount;
                ah.resume();
                break;

            case 1:
                p_2 p1 = (p_2) target;
                // The popup state is read once and used both for the t call and for the m field,
                // so the two agree.
                boolean isPopupShowing = p1.h.isPopupShowing();
                p1.t(isPopupShowing);
                p1.m = isPopupShowing;
                break;

            case 2:
                AppStartTrace appStartTrace = (AppStartTrace) target;
                // r stays null until the first kind 2 run sets it. Later runs then skip this
                // block, so the subtraces are added only once.
                if (appStartTrace.r == null) {
                    appStartTrace.d.getClass();
                    appStartTrace.r = new Timer();
                    TraceMetricBuilder onDrawBuilder = TraceMetric.newBuilder();
                    onDrawBuilder.setName("_experiment_onDrawFoQ");
                    onDrawBuilder.setStartTime(appStartTrace.j().b);
                    Timer processStart = appStartTrace.j();
                    Timer timer = appStartTrace.r;
                    processStart.getClass();
                    // Duration is the difference between the c fields of the just-created r timer
                    // and the process start timer from j(). For example, c values 1500 and 1000
                    // give 500.
                    onDrawBuilder.setDuration(timer.c - processStart.c);
                    TraceMetric onDrawMetric = onDrawBuilder.build();
                    TraceMetricBuilder traceMetricBuilder = appStartTrace.f_3;
                    traceMetricBuilder.addSubtrace(onDrawMetric);
                    // The class-load subtrace is added only when i is set, and it spans from the
                    // same process start to the h() timer.
                    if (appStartTrace.i != null) {
                        TraceMetricBuilder classLoadBuilder = TraceMetric.newBuilder();
                        classLoadBuilder.setName("_experiment_procStart_to_classLoad");
                        classLoadBuilder.setStartTime(appStartTrace.j().b);
                        Timer processStartTime = appStartTrace.j();
                        Timer classLoadTime = appStartTrace.h();
                        processStartTime.getClass();
                        classLoadBuilder.setDuration(classLoadTime.c - processStartTime.c);
                        traceMetricBuilder.addSubtrace(classLoadBuilder.build());
                    }
                    // copyOnWrite precedes each direct write to instance, as the protobuf-lite
                    // builder requires, so the change does not leak into a shared built message.
                    traceMetricBuilder.copyOnWrite();
                    TraceMetric.getMutableAttributes(traceMetricBuilder.instance).put("systemDeterminedForeground", appStartTrace.w ? "true" : "false");
                    traceMetricBuilder.putCounter(appStartTrace.u, "onDrawCount");
                    PerfSession perfSession = appStartTrace.s.c();
                    traceMetricBuilder.copyOnWrite();
                    TraceMetric.addPerfSession(traceMetricBuilder.instance, perfSession);
                    appStartTrace.l(traceMetricBuilder);
                }
                break;

            case 3:
                LoadingActivity l = (LoadingActivity)target;
                LoadingActivity.markStartedFromOnboarding(l);
                break;

            default:
                // Any kind other than 0 to 3 reaches this branch, so the target must then be a
                // Function0.
                final Function0 function0 = (Function0) target;
                PaymentActivity.L(function0);
                break;
        }
    }
}
