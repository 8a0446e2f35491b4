/*
 * A runtime-retained annotation, so reflection can read it. It gives a field's command regex, an
 * optional permission (empty means none) and a players-only flag.
 */
package valrolin.customregex.commands.executor;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface CommandMeta {
	String name();
	String permission() default "";
	boolean playersOnly() default false;
}
