// Stand-in for androidx.hilt:hilt-work's @HiltWorker (not served): marks a worker whose assisted factory the
// app component hands to HiltWorkerFactory.
package androidx.hilt.work;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface HiltWorker {
}
