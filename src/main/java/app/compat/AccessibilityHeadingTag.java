/*
 * Ties a view's Boolean accessibility-heading value to the tag id tag_accessibility_heading by
 * passing that id, Boolean.class, 0 and 28 to the ViewTag superclass. Reads and writes go through
 * HeadingApi, and two values count as different only when booleansEqual reports them unequal.
 */
package app.compat;

import android.view.View;

import id.flutter.flutter_background_service.R;

public final class AccessibilityHeadingTag extends ViewTagHelper.ViewTag {
    public AccessibilityHeadingTag() {
        super(R.id.tag_accessibility_heading, Boolean.class, 0, 28);
    }

    @Override // view.ViewTagHelper.ViewTag
    public final Object getValue(View view) {
        return ViewTagHelper.HeadingApi.getHeading(view);
    }

    @Override // view.ViewTagHelper.ViewTag
    public final void setValue(View view, Object obj) {
        ViewTagHelper.HeadingApi.setHeading(view, (Boolean) obj);
    }

    @Override // view.ViewTagHelper.ViewTag
    public final boolean valuesDiffer(Object obj, Object obj2) {
        return !ViewTagHelper.ViewTag.booleansEqual((Boolean) obj, (Boolean) obj2);
    }
}
