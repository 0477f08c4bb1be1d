// Stand-in for AndroidX's ViewCompat accessibility properties (view tags before their SDK).
package app.compat;

import android.os.Build;
import android.view.View;

public final class ViewTagHelper {
    public abstract static class ViewTag {
        public final int tagKey;
        public final Class<?> type;
        public final int frameworkMinimumSdk;

        /**
         * contentChangeType is ignored here, while AndroidX keeps it to report accessibility state
         * changes when a value is set through tags.
         */
        protected ViewTag(int tagKey, Class<?> type, int contentChangeType, int frameworkMinimumSdk) {
            this.tagKey = tagKey;
            this.type = type;
            this.frameworkMinimumSdk = frameworkMinimumSdk;
        }

        public abstract Object getValue(View view);

        public abstract void setValue(View view, Object value);

        public abstract boolean valuesDiffer(Object oldValue, Object newValue);

        public final Object get(View view) {
            if (Build.VERSION.SDK_INT >= frameworkMinimumSdk) {
                return getValue(view);
            }
            Object tag = view.getTag(tagKey);
            return type.isInstance(tag) ? tag : null;
        }

        public final void set(View view, Object value) {
            if (Build.VERSION.SDK_INT >= frameworkMinimumSdk) {
                setValue(view, value);
            } else if (valuesDiffer(get(view), value)) {
                view.setTag(tagKey, value);
            }
        }

        public static boolean booleansEqual(Boolean a, Boolean b) {
            return (a != null && a) == (b != null && b);
        }
    }

    public static final class HeadingApi {
        public static Boolean getHeading(View view) {
            return view.isAccessibilityHeading();
        }

        public static void setHeading(View view, Boolean heading) {
            view.setAccessibilityHeading(heading != null && heading);
        }
    }

    public static final class StateDescriptionApi {
        public static CharSequence getStateDescription(View view) {
            return view.getStateDescription();
        }

        public static void setStateDescription(View view, CharSequence description) {
            view.setStateDescription(description);
        }
    }
}
